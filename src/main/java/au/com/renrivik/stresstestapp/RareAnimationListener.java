/*
 * Completes the move to the next question after a rarely answer. When the fade-out ends, it shows
 * the new counter, clears all four toggles for the next question, swaps in its text and starts the
 * fade-in.
 */
package au.com.renrivik.stresstestapp;

import android.view.animation.Animation;

class RareAnimationListener implements Animation.AnimationListener {
    final RareClickListener owner;
    private final Animation animation;

    RareAnimationListener( RareClickListener owner, Animation animation ) {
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
     * RareClickListener has already incremented questionNo, so the counter and text belong to the
     * next question.
     */
    @Override
    public void onAnimationEnd( Animation animation ) {
        String counterString = this.owner.owner.questionNo + " of " + GlobalState.MAX_QS;
        this.owner.owner.counterText.setText( counterString );
        this.owner.owner.oftenToggle.setChecked( false );
        this.owner.owner.sometimesToggle.setChecked( false );
        this.owner.owner.rarelyToggle.setChecked( false );
        this.owner.owner.neverToggle.setChecked( false );
        this.owner.owner.updateQuestionText();
        this.owner.owner.scrollView.startAnimation( this.animation );
    }
}
