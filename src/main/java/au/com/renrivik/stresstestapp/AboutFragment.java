/*
 * Supplies the about screen's view by inflating a fixed layout into the container it is given; it
 * holds no state of its own.
 */
package au.com.renrivik.stresstestapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AboutFragment extends Fragment{

	@Override
	// Create view for about screen
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without a container the fragment returns null and shows no UI; attach is false because
		// the fragment manager adds the returned view.
		if (container != null){
			// Display about text
			LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.about_frag_layout, container, false);  
			return layout;
		}
		// No container, no view
		else{
			return null;
		}
	}

}
