/*
 * Handles the never answer. It checks only the never toggle, stores a score of 0 with weight 1 for
 * the current question in both MainFragment and GlobalState, and advances questionNo. Past the
 * last question, it totals and scales the scores, saves the result and swaps in ResultFragment.
 * Otherwise it fades the question out and lets NeverAnimationListener show the next one.
 */
package au.com.renrivik.stresstestapp;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class NeverClickListener implements View.OnClickListener {
    final MainFragment owner;

    NeverClickListener( MainFragment owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick( View v ) {
        this.owner.oftenToggle.setChecked( false );
        this.owner.sometimesToggle.setChecked( false );
        this.owner.rarelyToggle.setChecked( false );
        this.owner.neverToggle.setChecked( true );
        Logger.log( "MainFragment", "Never toggle button" );

        // Every question range stores the same score 0 and weight 1. Nothing is recorded while
        // questionNo is 0 or less, but the number still advances.
        if( this.owner.questionNo > 0 ) {
            if( this.owner.questionNo >= 1 &&
                    this.owner.questionNo <= 5 ) {
                this.owner.scores[ this.owner.questionNo - 1 ] = 0;
                this.owner.weights[ this.owner.questionNo - 1 ] = 1;
            } else if( this.owner.questionNo >= 6 &&
                    this.owner.questionNo <= 12 ) {
                this.owner.scores[ this.owner.questionNo - 1 ] = 0;
                this.owner.weights[ this.owner.questionNo - 1 ] = 1;
            } else {
                this.owner.scores[ this.owner.questionNo - 1 ] = 0;
                this.owner.weights[ this.owner.questionNo - 1 ] = 1;
            }
            GlobalState.getInstance().setAnswer( this.owner.scores[ this.owner.questionNo - 1 ],
                    this.owner.weights[ this.owner.questionNo - 1 ], this.owner.questionNo );
            GlobalState.getInstance().setQuestionNo( this.owner.questionNo );
        }
        ++this.owner.questionNo;

        if( this.owner.questionNo > GlobalState.MAX_QS ) {
            this.owner.questionNo = 1;
            this.owner.backButton.setVisibility( View.INVISIBLE );
            this.owner.totalScore = 0;
            // Each score is multiplied by its weight and summed. With weight 1, a raw total of 30
            // scales to 30 × 1.666667 = 50.00001, which rounds to 50.
            for( int i = 0; i < GlobalState.MAX_QS; i++ )
                this.owner.totalScore += this.owner.scores[ i ] * this.owner.weights[ i ];
            // Scale the raw total to a score out of 100
            this.owner.totalScore = (int) Math.round( this.owner.totalScore * 1.666667 );

            // The scaled total can pass 100: a raw 61 gives 101.67, rounded to 102, so it is
            // capped at 100.
            if( this.owner.totalScore > 100 )
                this.owner.totalScore = 100;

            GlobalState.getInstance().setQuestionResult( this.owner.totalScore );

            // The result screen is only swapped in when MainFragment has a container and a
            // non-zero fragment id. Otherwise the result is stored but the view is left as it is.
            if( this.owner.fragmentContainer != null && this.owner.fragmentId != 0 ) {
                ResultFragment frag = new ResultFragment();
                android.support.v4.app.FragmentTransaction ft = this.owner.getFragmentManager().beginTransaction();
                ft.replace( this.owner.fragmentId, frag );
                ft.setTransition( android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE );
                ft.commit();
            }
        } else {
            // The back button only appears from question 2 onward.
            if( this.owner.questionNo > 1 )
                this.owner.backButton.setVisibility( View.VISIBLE );

            Animation fadeInAnimation = new AlphaAnimation( 0.0f, 1.0f );
            fadeInAnimation.setDuration( 300 );
            Animation fadeOutAnimation = new AlphaAnimation( 1.0f, 0.0f );
            fadeOutAnimation.setStartOffset( 0 );
            fadeOutAnimation.setDuration( 300 );
            fadeOutAnimation.setAnimationListener( new NeverAnimationListener( this, fadeInAnimation ) );
            this.owner.scrollView.startAnimation( fadeOutAnimation );
        }
    }
}
