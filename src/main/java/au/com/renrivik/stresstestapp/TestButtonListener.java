/*
 * Handles the test button: it highlights the button, dims the info and about buttons, and chooses
 * what to show in the fragment container. A stored result of zero means the quiz is unfinished, so
 * a new MainFragment resumes it from GlobalState. A non-zero result shows a ResultFragment in the
 * container id MainFragment recorded, falling back to a new MainFragment when no id was recorded.
 */
package au.com.renrivik.stresstestapp;

import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

class TestButtonListener implements View.OnClickListener {
    // Member variables.
    final MainActivity activity;

    // Constructor
    TestButtonListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
	@Override
	public void onClick(View v) {
		// Set button colours
		activity.testButton.setBackgroundColor(Color.argb(255, 169, 169, 169));
		activity.infoButton.setBackgroundColor(Color.argb(255, 74, 72, 72));
		activity.aboutButton.setBackgroundColor(Color.argb(255, 74, 72, 72));
		
		// Create the fragment and place in layout
		if (activity.findViewById(R.id.fragment_container) != null) {		
			if(GlobalState.getInstance().getQuestionResult() == 0){
				MainFragment mainFragment = new MainFragment();				
		        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		        transaction.replace(R.id.fragment_container, mainFragment);
		        transaction.commit();
			}
			// Result already stored, jump to results screen
			else{
				int fragID = GlobalState.getInstance().getFragID();
				
				// 0 means no MainFragment has recorded its container yet, so the question screen
				// is shown instead of the result.
				if (fragID != 0){
					ResultFragment resultFragment = new ResultFragment();
					FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
					transaction.replace(fragID, resultFragment);
					transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
					transaction.commit();
				}
				else{
					MainFragment mainFragment = new MainFragment();				
			        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			        transaction.replace(R.id.fragment_container, mainFragment);
			        transaction.commit();
				}
			}
		}
	}

}
