/*
 * Switches the activity to the info screen when its button is tapped: it highlights the info
 * button, dims the test and about buttons, clears the shared fresh-start flag, and replaces the
 * container's fragment with an InfoFragment.
 */
package au.com.renrivik.stresstestapp;

import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

class InfoButtonListener implements View.OnClickListener {
    // Member variables.
    final MainActivity activity;

    // Constructor
    InfoButtonListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
	@Override
	public void onClick(View v) {
		// Set button colours
		activity.infoButton.setBackgroundColor(Color.argb(255, 169, 169, 169));
		activity.testButton.setBackgroundColor(Color.argb(255, 74, 72, 72));
		activity.aboutButton.setBackgroundColor(Color.argb(255, 74, 72, 72));
		
		// Clear fresh start flag
		GlobalState.getInstance().setFreshStartFlag(false);
		
		// Update fragment
		if (activity.findViewById(R.id.fragment_container) != null){			
			// Runs only when the activity's layout has a fragment container; the fragment shown
			// there before, such as the question screen, is replaced.
			InfoFragment infoFrag = new InfoFragment();			
	        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
	        transaction.replace(R.id.fragment_container, infoFrag);
	        transaction.commit();
		}	
	}

}
