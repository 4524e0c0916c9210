/*
 * Finishes a backward step to a question after the first. When the fade-out started by
 * BackClickListener ends, it re-checks the toggle that matches the score already stored for the
 * question now shown. It then makes the back button visible, refreshes the counter and question
 * text, and starts the fade-in it was given. All state lives in the MainFragment reached as
 * owner.owner, so questionNo must already hold the earlier question number when the fade-out ends.
 */
package au.com.renrivik.stresstestapp;

import android.view.View;
import android.view.animation.Animation;

class BackAnimationListener implements Animation.AnimationListener {
    /**
     * Reached as owner.owner to get the MainFragment whose scores, toggles and views are read and
     * updated.
     */
    final BackClickListener owner;
    /**
     * The fade-in to start once the watched fade-out has ended.
     */
    private final Animation animation;

    BackAnimationListener( BackClickListener owner, Animation animation ) {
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
     * Reads scores at questionNo - 1, so after going back from question 4 to 3 it restores the
     * answer kept in scores[2]. The text is swapped between the end of the fade-out and the start
     * of the fade-in.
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
        // Visible because BackClickListener only picks this listener when the new questionNo is
        // above 1.
        this.owner.owner.backButton.setVisibility( View.VISIBLE );

        String counterString = this.owner.owner.questionNo + " of " + GlobalState.MAX_QS;
        this.owner.owner.counterText.setText( counterString );
        this.owner.owner.updateQuestionText();
        this.owner.owner.scrollView.startAnimation( this.animation );
    }
}
