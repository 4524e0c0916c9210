/*
 * Completes a restart inside the question screen. When the fade-out started by
 * RestartClickListener ends, it clears all four toggles, hides the back button and shows the
 * counter for the reset questionNo. It then refreshes the question text and starts the fade-in.
 */
package au.com.renrivik.stresstestapp;

import android.view.View;
import android.view.animation.Animation;

class RestartAnimationListener implements Animation.AnimationListener {
    final RestartClickListener owner;
    private final Animation animation;

    RestartAnimationListener(RestartClickListener owner, Animation animation ) {
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart( Animation animation ) {

    }

    @Override
    public void onAnimationRepeat( Animation animation ) {

    }

    /**
     * RestartClickListener has set questionNo to 1 before the fade-out, so the counter reads 1 of
     * the total.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.owner.oftenToggle.setChecked( false );
        this.owner.owner.sometimesToggle.setChecked( false );
        this.owner.owner.rarelyToggle.setChecked( false );
        this.owner.owner.neverToggle.setChecked( false );
        this.owner.owner.backButton.setVisibility( View.INVISIBLE );

        String counterString = this.owner.owner.questionNo + " of " + GlobalState.MAX_QS;
        this.owner.owner.counterText.setText( counterString );
        this.owner.owner.updateQuestionText();
        this.owner.owner.scrollView.startAnimation( this.animation );
    }
}
