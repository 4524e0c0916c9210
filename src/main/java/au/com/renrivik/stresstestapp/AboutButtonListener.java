/*
 * Switches the activity to the about screen when its button is tapped: it highlights the about
 * button, dims the test and info buttons, clears the shared fresh-start flag, then swaps an
 * AboutFragment into the fragment container.
 */
package au.com.renrivik.stresstestapp;

import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

class AboutButtonListener implements View.OnClickListener {
    // Member variables.
    final MainActivity activity;

    // Constructor
    AboutButtonListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
	@Override
	public void onClick(View v) {
		// Set button colours
		activity.aboutButton.setBackgroundColor(Color.argb(255, 169, 169, 169));
		activity.testButton.setBackgroundColor(Color.argb(255, 74, 72, 72));
		activity.infoButton.setBackgroundColor(Color.argb(255, 74, 72, 72));
		
		// Clear fresh start flag
		GlobalState.getInstance().setFreshStartFlag(false);
		
		// Update fragment
		if (activity.findViewById(R.id.fragment_container) != null){
			// Reached only when the activity's layout has a fragment container; replace removes
			// whatever fragment was shown there before.
			AboutFragment aboutFrag = new AboutFragment();
	        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
	        transaction.replace(R.id.fragment_container, aboutFrag);
	        transaction.commit();
		}    			
	}

}
