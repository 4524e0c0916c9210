/*
 * Does the same end-of-animation steps as the often listener, for a sometimes answer, reaching the
 * screen through owner.fragment instead. Both listeners write the same fragment fields, so a
 * change to the refresh steps must be made in each.
 */
package au.com.renrivik.stresstestapp;

import android.view.animation.Animation;

/**
 * Ends the fade-out started after a "sometimes" answer. Runs while the question is hidden, so the
 * counter, cleared toggles and new question text appear only as the saved fade-in starts.
 */
class SometimesAnimationListener implements Animation.AnimationListener {
    final SometimesClickListener owner;
    /**
     * The fade-in to start on scrollView. The onAnimationEnd parameter of the same name shadows
     * it, which is why the field is read through this.
     */
    private final Animation animation;

    SometimesAnimationListener( SometimesClickListener owner, Animation animation ) {
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart( Animation animation ) {

    }

    @Override
    public void onAnimationRepeat( Animation animation ) {

    }

    @Override
    public void onAnimationEnd( Animation animation ) {
        // questionNo was already advanced, so this shows the question about to appear, e.g. "5 of
        // 20".
        String counterString = this.owner.fragment.questionNo + " of " + GlobalState.MAX_QS;
        this.owner.fragment.counterText.setText( counterString );
        this.owner.fragment.oftenToggle.setChecked( false );
        this.owner.fragment.sometimesToggle.setChecked( false );
        this.owner.fragment.rarelyToggle.setChecked( false );
        this.owner.fragment.neverToggle.setChecked( false );
        this.owner.fragment.updateQuestionText();
        // Runs after the fragment is updated, so the new content is what fades in.
        this.owner.fragment.scrollView.startAnimation( this.animation );
    }
}
