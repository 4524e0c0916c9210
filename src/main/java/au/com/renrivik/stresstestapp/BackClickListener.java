/*
 * Steps the questionnaire back one question. It clears the stored score and weight of the question
 * being left, both in MainFragment and in GlobalState, then decrements questionNo and picks how to
 * redisplay. Landing on question 1, it fades with BackFirstAnimationListener, which hides the back
 * button. Above that, it uses BackAnimationListener, which keeps the button shown. Both listeners
 * restore the earlier answer when the fade-out ends.
 */
package au.com.renrivik.stresstestapp;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class BackClickListener implements View.OnClickListener {
    final MainFragment owner;

    BackClickListener( MainFragment owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick( View v ) {
        try {
            // The question being left is reset to -1, not the one returned to. From question 4,
            // scores[3] is cleared and scores[2] keeps its answer for the listener to restore.
            this.owner.scores[ this.owner.questionNo - 1 ] = -1;
            this.owner.weights[ this.owner.questionNo - 1 ] = -1;
            GlobalState.getInstance().setAnswer( this.owner.scores[ this.owner.questionNo - 1 ],
                    this.owner.weights[ this.owner.questionNo - 1 ], this.owner.questionNo );
        } catch( ArrayIndexOutOfBoundsException e ) {
            Logger.log( "MainFragment", "Out of bounds exception - nQuestionNo = " + this.owner.questionNo );
        }
        --this.owner.questionNo;

        // Below 1 the number is clamped back to 1 and no animation runs, so the shown question
        // does not change.
        if( this.owner.questionNo < 1 ) {
            this.owner.questionNo = 1;
            this.owner.backButton.setVisibility( View.INVISIBLE );
            // GlobalState is given questionNo - 1, one less than the question now shown.
            GlobalState.getInstance().setQuestionNo( this.owner.questionNo - 1 );
        } else if( this.owner.questionNo == 1 ) {
            GlobalState.getInstance().setQuestionNo( this.owner.questionNo - 1 );
            Animation fadeInAnimation = new AlphaAnimation( 0.0f, 1.0f );
            fadeInAnimation.setDuration( 300 );
            Animation fadeOutAnimation = new AlphaAnimation( 1.0f, 0.0f );
            fadeOutAnimation.setStartOffset( 0 );
            fadeOutAnimation.setDuration( 300 );
            fadeOutAnimation.setAnimationListener( new BackFirstAnimationListener( this, fadeInAnimation ) );
            this.owner.scrollView.startAnimation( fadeOutAnimation );
        }
        else {
            GlobalState.getInstance().setQuestionNo( this.owner.questionNo - 1 );
            Animation fadeInAnimation = new AlphaAnimation( 0.0f, 1.0f );
            fadeInAnimation.setDuration( 300 );
            Animation fadeOutAnimation = new AlphaAnimation( 1.0f, 0.0f );
            fadeOutAnimation.setStartOffset( 0 );
            fadeOutAnimation.setDuration( 300 );
            fadeOutAnimation.setAnimationListener( new BackAnimationListener( this, fadeInAnimation ) );
            this.owner.scrollView.startAnimation( fadeOutAnimation );
        }
    }
}
