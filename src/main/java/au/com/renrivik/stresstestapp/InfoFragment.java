/*
 * Supplies the info screen's view by inflating a fixed layout into the given container, returning
 * null when there is no container so no UI is shown.
 */
package au.com.renrivik.stresstestapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class InfoFragment extends Fragment{

	@Override
	// Create view for info screen
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = null;
 
		if (container != null){
			// Display info text
			layout = (LinearLayout) inflater.inflate(
                    R.layout.info_frag_layout, container, false);        
		}
		// No container, no view
		else{
			layout = null;
		}
		return layout;
	}
}
