/*
 * Restarts the questionnaire from the question screen. It marks all scores and weights as
 * unanswered with -1, sets questionNo to 1, resets GlobalState and fades the view out.
 * RestartAnimationListener then clears the toggles and shows the first question.
 */
package au.com.renrivik.stresstestapp;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class RestartClickListener implements View.OnClickListener {
    final MainFragment owner;

    RestartClickListener(MainFragment owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        for( int i = 0; i < GlobalState.MAX_QS; i++ ) {
            this.owner.scores[ i ] = -1;
        }
        for( int i = 0; i < GlobalState.MAX_QS; i++ ) {
            this.owner.weights[ i ] = -1;
        }
        // Set before the fade-out starts so the listener's counter shows question 1.
        this.owner.questionNo = 1;
        GlobalState.getInstance().reset();

        Animation fadeInAnimation = new AlphaAnimation( 0.0f, 1.0f );
        fadeInAnimation.setDuration( 300 );
        Animation fadeOutAnimation = new AlphaAnimation( 1.0f, 0.0f );
        fadeOutAnimation.setStartOffset( 0 );
        fadeOutAnimation.setDuration( 300 );
        fadeOutAnimation.setAnimationListener( new RestartAnimationListener( this, fadeInAnimation ) );
        this.owner.scrollView.startAnimation( fadeOutAnimation );
    }
}
