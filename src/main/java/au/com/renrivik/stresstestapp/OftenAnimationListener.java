/*
 * Reacts only to the end of the animation it is attached to, and reads and writes the question
 * screen through parent.fragment. The fragment's questionNo must already point at the next
 * question, because the counter is built from it. The repeat and start callbacks do nothing.
 */
package au.com.renrivik.stresstestapp;

import android.view.animation.Animation;

/**
 * Runs when the fade-out ends: it shows the new counter and question with every toggle cleared,
 * then starts the fade-in a1.
 */
class OftenAnimationListener implements Animation.AnimationListener {
    // Member variables.
    final OftenClickListener parent;
    private final Animation a1;
    
    // Constructor
    OftenAnimationListener(OftenClickListener clickListener, final Animation a) {
    	parent = clickListener;
        a1 = a;
    }

	@Override
	public void onAnimationEnd(Animation arg0) {
		String counter = String.valueOf(parent.fragment.questionNo) + " of " + String.valueOf(GlobalState.MAX_QS);
		parent.fragment.counterText.setText(counter);
		// Cleared only now so the chosen answer stays checked while the old question fades.
		parent.fragment.oftenToggle.setChecked(false);
        parent.fragment.sometimesToggle.setChecked(false);
        parent.fragment.rarelyToggle.setChecked(false);
        parent.fragment.neverToggle.setChecked(false);
        parent.fragment.updateQuestionText();
        // Started last, after the text and toggles change, so the fade-in never shows the old
        // question.
        parent.fragment.scrollView.startAnimation(a1);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}
}
