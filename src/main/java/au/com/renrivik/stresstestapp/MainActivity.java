package au.com.renrivik.stresstestapp;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * Hosts the question, info and about screens in R.id.fragment_container and owns the three tab
 * buttons that the listeners recolour. Grey 169 marks the active tab and 74/72/72 marks the
 * others.
 */
public class MainActivity extends FragmentActivity{
	
	// Log tag
	private final String logTag = "MainActivity";
	
	// Context used for the alert dialog
	final Context context = this;
	
	// Buttons
    Button testButton;
    Button infoButton;
    Button aboutButton;
    
    // Onclick listener declarations
    public View.OnClickListener testClickListener = new TestButtonListener(this);
    public View.OnClickListener infoClickListener = new InfoButtonListener(this);
    public View.OnClickListener aboutClickListener = new AboutButtonListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Create layout, which contains the fragment container (R.id.fragment_container)
		setContentView(R.layout.activity_main);

		// Set colour of title bar
		try {
			// This throws if the title view is absent or its parent is not a FrameLayout. The
			// catch below lets onCreate carry on without the colour.
			FrameLayout actionBarContainer = (FrameLayout) this.getWindow().findViewById(android.R.id.title).getParent();
			actionBarContainer.setBackgroundColor(getResources().getColor(R.color.orange));
		}
		
		catch (Exception e){
			e.printStackTrace();
		}
		
		// Centring of title
		try{
			View decorView = getWindow().getDecorView();
			TextView title = (TextView)decorView.findViewById(android.R.id.title);
			title.setGravity(Gravity.CENTER);
		}
		
		catch (Exception e){
			e.printStackTrace();
		}

		// Enable button colour change from API 11
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// The flag lives in the shared GlobalState, so it outlasts this activity, and reset()
			// in onDestroy leaves it set.
			GlobalState.getInstance().setButtonColourFlag(true);
		}
		
		// Initialise the buttons and onClick actions
		// Main "Test" button
		testButton = (Button)findViewById(R.id.buttonTest);        
		testButton.setOnClickListener(testClickListener);
		// Info button
		infoButton = (Button)findViewById(R.id.buttonInfo);        
		infoButton.setOnClickListener(infoClickListener);
		// About button
        aboutButton = (Button)findViewById(R.id.buttonAbout);        
        aboutButton.setOnClickListener(aboutClickListener);
		        
		// Test button default should be active
		testButton.setBackgroundColor(Color.argb(255, 169, 169, 169));
		
		// Create the fragment and place in layout
		if (findViewById(R.id.fragment_container) != null) {			
			// Fragment is restored from saved state
			if (savedInstanceState != null) {
				// On restore the fragment manager brings back the previous fragment, and adding
				// another would stack two. This early return also skips the first-run check below.
				return;
			}
			else{
			MainFragment mainFragment = new MainFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mainFragment).commit();
			}				
		}
				
		// Show instructions on first run only, marked by the first run file
		String fileName = getResources().getString(R.string.FIRST_RUN_FILE_NAME);
		// Only the file's existence is checked, so its contents do not matter.
		File file = getApplicationContext().getFileStreamPath(fileName);
		
		if(file.exists()) {
			Logger.log(logTag, fileName + " exists!");
		}
		else {
			// Alert dialog with instructions
			// Get info from string resources
			String dialogMessage = getResources().getString(R.string.MAINALERT_MSG);
			String dialogTitle = getResources().getString(R.string.MAINALERT_TITLE);
			String dialogButton = getResources().getString(R.string.MAINALERT_BUTTON_TITLE);
			
			AlertDialog.Builder dialog = new AlertDialog.Builder(context);
			dialog.setTitle(dialogTitle);
			dialog.setMessage(dialogMessage);
			dialog.setCancelable(false);
			dialog.setPositiveButton(dialogButton, new DialogDismissListener(this));
			// The dialog cannot be dismissed by back or an outside tap, only by its button.
			dialog.create().show();
			
			// Write the first run file
			
			try{
				// The file is written straight after the dialog is shown, so the instructions
				// appear once even if the app closes before the button is pressed. If the write
				// fails they show again on the next launch.
				FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE);
				OutputStreamWriter writer = new OutputStreamWriter(fos);				
				String strData = "1";
				
				writer.write(strData);
				Logger.log(logTag, "Writing file " + fileName);
				writer.flush();
                writer.close();
                fos.close();
			}
			
			catch(Exception e){
				e.printStackTrace();
			}  
		}  // end else
	} // end onCreate

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/*
	 * 
	 * Function name:	onDestroy
	 * Description:		Destroy activity and reset global state
	 * Parameters:		Nil
	 * Returns:			Nil
	 * Pre conditions:	Nil
	 * Post conditions:	Nil
	 *
	 */
	
	@Override
	protected void onDestroy(){		
		// Reset global state.
		GlobalState.getInstance().reset();		
		// Answers and result are cleared before the activity goes, so the next launch starts at
		// question one. The fragment ID and the button colour flag are kept.
		super.onDestroy();
	} // end onDestroy
} // end MainActivity
