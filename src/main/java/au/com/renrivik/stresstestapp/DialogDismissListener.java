/*
 * Closes the dialog whose button was tapped by cancelling it, whatever button index arrives.
 */
package au.com.renrivik.stresstestapp;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    // Member variables.
    final MainActivity activity;
    
    // Constructor
    DialogDismissListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// cancel() also runs any cancel listener set on the dialog before dismissing it.
		dialogInterface.cancel();										
	}
}
