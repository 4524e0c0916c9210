/*
 * Finishes a backward step onto the first question. When the fade-out started by BackClickListener
 * ends, it re-checks the toggle matching the stored score for question 1 and hides the back
 * button. It then refreshes the counter and question text and starts the fade-in it was given. It
 * matches BackAnimationListener apart from the back button's visibility, and reads all state
 * through the MainFragment reached as owner.owner.
 */
package au.com.renrivik.stresstestapp;

import android.view.View;
import android.view.animation.Animation;

class BackFirstAnimationListener implements Animation.AnimationListener {
    /**
     * The BackClickListener that created this; its owner is the MainFragment being updated.
     */
    final BackClickListener owner;
    private final Animation animation;

    BackFirstAnimationListener(BackClickListener owner, Animation animation ) {
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Runs after the fade-out, when questionNo is already 1, so it reads scores[0] and the counter
     * shows 1 of the total.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Restore the toggle matching the stored answer; unanswered questions leave the toggles as they are
        int nTempAnswer = this.owner.owner.scores[ this.owner.owner.questionNo - 1 ];
        if( nTempAnswer == 3 ) {
            this.owner.owner.oftenToggle.setChecked( true );
            this.owner.owner.sometimesToggle.setChecked( false );
            this.owner.owner.rarelyToggle.setChecked( false );
            this.owner.owner.neverToggle.setChecked( false );
        }
        if( nTempAnswer == 2 ) {
            this.owner.owner.oftenToggle.setChecked( false );
            this.owner.owner.sometimesToggle.setChecked( true );
            this.owner.owner.rarelyToggle.setChecked( false );
            this.owner.owner.neverToggle.setChecked( false );
        }
        if( nTempAnswer == 1 ) {
            this.owner.owner.oftenToggle.setChecked( false );
            this.owner.owner.sometimesToggle.setChecked( false );
            this.owner.owner.rarelyToggle.setChecked( true );
            this.owner.owner.neverToggle.setChecked( false );
        }
        if( nTempAnswer == 0 ) {
            this.owner.owner.oftenToggle.setChecked( false );
            this.owner.owner.sometimesToggle.setChecked( false );
            this.owner.owner.rarelyToggle.setChecked( false );
            this.owner.owner.neverToggle.setChecked( true );
        }
        // Hidden because there is no earlier question to go back to from question 1.
        this.owner.owner.backButton.setVisibility( View.INVISIBLE );

        String counterString = this.owner.owner.questionNo + " of " + GlobalState.MAX_QS;
        this.owner.owner.counterText.setText( counterString );
        this.owner.owner.updateQuestionText();
        this.owner.owner.scrollView.startAnimation( this.animation );
    }
}
