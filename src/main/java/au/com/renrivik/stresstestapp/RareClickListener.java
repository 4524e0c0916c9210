/*
 * Handles the rarely answer. It checks only the rarely toggle, records a score of 1 with weight 1
 * for the current question in MainFragment and GlobalState, and moves questionNo on. After the
 * last question, it builds the scaled total, saves it and replaces this screen with
 * ResultFragment. Before that, it fades the question out and hands the redisplay to
 * RareAnimationListener.
 */
package au.com.renrivik.stresstestapp;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class RareClickListener implements View.OnClickListener {
    final MainFragment owner;

    RareClickListener( MainFragment owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick( View v ) {
        this.owner.oftenToggle.setChecked( false );
        this.owner.sometimesToggle.setChecked( false );
        this.owner.rarelyToggle.setChecked( true );
        this.owner.neverToggle.setChecked( false );
        Logger.log( "MainFragment", "Rarely toggle button" );

        // Each question range stores the same score 1 and weight 1. With questionNo at 0 or below,
        // nothing is stored, yet the number still increases.
        if( this.owner.questionNo > 0 ) {
            if( this.owner.questionNo >= 1 &&
                    this.owner.questionNo <= 5 ) {
                this.owner.scores[ this.owner.questionNo - 1 ] = 1;
                this.owner.weights[ this.owner.questionNo - 1 ] = 1;
            } else if( this.owner.questionNo >= 6 &&
                    this.owner.questionNo <= 12 ) {
                this.owner.scores[ this.owner.questionNo - 1 ] = 1;
                this.owner.weights[ this.owner.questionNo - 1 ] = 1;
            } else {
                this.owner.scores[ this.owner.questionNo - 1 ] = 1;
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
            // Scores times weights are summed. For example, a raw 24 becomes 24 × 1.666667 =
            // 40.000008, which rounds to 40.
            for( int i = 0; i < GlobalState.MAX_QS; i++ )
                this.owner.totalScore += this.owner.scores[ i ] * this.owner.weights[ i ];
            // Scale the raw total to a score out of 100
            this.owner.totalScore = (int) Math.round( this.owner.totalScore * 1.666667 );

            // Large totals overshoot: a raw 63 scales to 105.00002 and rounds to 105, so the
            // result is capped at 100.
            if( this.owner.totalScore > 100 )
                this.owner.totalScore = 100;

            GlobalState.getInstance().setQuestionResult( this.owner.totalScore );

            // The fragment is only replaced when MainFragment holds a container and a non-zero
            // fragment id. Otherwise only the stored result changes.
            if( this.owner.fragmentContainer != null && this.owner.fragmentId != 0 ) {
                ResultFragment frag = new ResultFragment();
                android.support.v4.app.FragmentTransaction ft = this.owner.getFragmentManager().beginTransaction();
                ft.replace( this.owner.fragmentId, frag );
                ft.setTransition( android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE );
                ft.commit();
            }
        } else {
            // Shown only once past question 1.
            if( this.owner.questionNo > 1 )
                this.owner.backButton.setVisibility( View.VISIBLE );

            Animation fadeInAnimation = new AlphaAnimation( 0.0f, 1.0f );
            fadeInAnimation.setDuration( 300 );
            Animation fadeOutAnimation = new AlphaAnimation( 1.0f, 0.0f );
            fadeOutAnimation.setStartOffset( 0 );
            fadeOutAnimation.setDuration( 300 );
            fadeOutAnimation.setAnimationListener( new RareAnimationListener( this, fadeInAnimation ) );
            this.owner.scrollView.startAnimation( fadeOutAnimation );
        }
    }
}
