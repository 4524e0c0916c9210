/*
 * Runs the question screen of a MAX_QS-question quiz. onCreateView copies saved answers from
 * GlobalState into local score and weight arrays, resumes at the question after the last one
 * recorded, wires four answer toggles plus back and restart buttons to separate listener objects,
 * and shows the question text, counter and saved choice. Answer listeners such as
 * OftenClickListener read and change this fragment's package-visible fields (questionNo, scores,
 * weights, toggles, scrollView) and store each answer in GlobalState, so onCreateView must set
 * those fields before any click.
 */
package au.com.renrivik.stresstestapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

public class MainFragment extends Fragment implements View.OnClickListener{
	// Log tag
	private final String logTag = "MainFragment";
	
	// Scroll view holding the question
	View scrollView;
	
	// Container for layout
	FrameLayout fragmentContainer;
	
	// Toggle radio buttons
	ToggleButton oftenToggle;
	/**
	 * The four toggles act as one radio group: an answer listener checks its own toggle and clears
	 * the other three.
	 */
	ToggleButton sometimesToggle;
	ToggleButton rarelyToggle;
	ToggleButton neverToggle;
	
	// Back and restart buttons
	Button backButton;
	private Button restartButton;
	
	// Fragment ID
	int fragmentId = 0;
	
	// TextViews in Main Fragment
	private TextView questionText;	
	/**
	 * Shows the progress as "n of MAX_QS".
	 */
	TextView counterText;

	// Declarations for onClickListeners
    View.OnClickListener oftenClickListener = new OftenClickListener(this);
    View.OnClickListener sometimesClickListener = new SometimesClickListener(this);
    View.OnClickListener rarelyClickListener = new RareClickListener(this);
    View.OnClickListener neverClickListener = new NeverClickListener(this);
    public View.OnClickListener backClickListener = new BackClickListener(this);
    public View.OnClickListener restartClickListener = new RestartClickListener(this);
    
    // Question state and answers
    int questionNo = 0;
    /**
     * Local copies of GlobalState's arrays, index i for question i+1, -1 for unanswered; answer
     * listeners write here first, then to GlobalState, and sum these for the result.
     */
    int[] scores;
    /**
     * Sum of score times weight, scaled by about 5/3 and capped at 100 by the answer listeners;
     * e.g. 20 answers of 3 with weight 1 give 60, then 100.
     */
    int totalScore = 0;
    int[] weights;

    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {        
		LinearLayout layout = null;
        
		// With no container the view stays null and none of the fields below are set.
		if (container != null){
			// New arrays on each view creation, so the screen always starts from GlobalState's
			// copy rather than answers left in this object.
			scores = new int[GlobalState.MAX_QS];			
			weights = new int[GlobalState.MAX_QS];
			
			// Continue after the last stored question
			questionNo = GlobalState.getInstance().getQuestionNo();
			
            // GlobalState keeps the last question answered, so the next one is shown; e.g. 0 after
            // a reset opens question 1, and 5 opens question 6.
            questionNo++;
            
			Logger.log(logTag, "nQuestionNo = " + String.valueOf(questionNo));
			
			for(int i = 0; i < GlobalState.MAX_QS; i++){
				// getScore and getWeight are 1-based, hence i+1 for slot i.
				scores[i] = GlobalState.getInstance().getScore(i+1);
				weights[i] = GlobalState.getInstance().getWeight(i+1);
			}
			
			// Display main fragment
			layout = (LinearLayout) inflater.inflate(
                    R.layout.main_frag_layout, container, false);
			
			// Set fragment ID to global state object
			fragmentId = R.id.fragment_container;
			// TestButtonListener later reads this id to place the result screen in the same
			// container, and the answer listeners only show the result while it is non-zero.
			GlobalState.getInstance().setFragID(fragmentId);			
			Logger.log(logTag, "Fragment ID = " + Integer.toString(fragmentId));
			
			// Find fragment container
			fragmentContainer = (FrameLayout)this.getActivity().findViewById(R.id.fragment_container);
			
			// Toggle buttons in fragment
			oftenToggle = (ToggleButton) layout.findViewById(R.id.oftenToggleButton);
            oftenToggle.setOnClickListener(oftenClickListener);
            sometimesToggle = (ToggleButton) layout.findViewById(R.id.sometimesToggleButton);
            sometimesToggle.setOnClickListener(sometimesClickListener);
            rarelyToggle = (ToggleButton) layout.findViewById(R.id.rarelyToggleButton);
            rarelyToggle.setOnClickListener(rarelyClickListener);
            neverToggle = (ToggleButton) layout.findViewById(R.id.neverToggleButton);
            neverToggle.setOnClickListener(neverClickListener);
            
            GlobalState.getInstance().getChangeButtonColourFlag();
            
            // Buttons in main fragment
            // Back button
            backButton = (Button) layout.findViewById(R.id.buttonBack);
            backButton.setOnClickListener(backClickListener);
            
            // Restart button
            restartButton = (Button)layout.findViewById(R.id.buttonRestart);        
            restartButton.setOnClickListener(restartClickListener);
            
            // Text displayed over progress bar
            counterText = (TextView) layout.findViewById(R.id.counterTextView);
            
            // Question display, on screen
            questionText = (TextView) layout.findViewById(R.id.questionTextView);
            
            // Initialise back button
			backButton.setVisibility(View.INVISIBLE);
            // Uses the resumed number, e.g. "6 of 20".
            String counter = String.valueOf(questionNo) + " of " + String.valueOf(GlobalState.MAX_QS);
			counterText.setText(counter);
			
			// Update text showing question
            updateQuestionText();
                        
            // if starting off on first question, back button is inactive.
            if (questionNo <= 1){
            }
            else{
            	// Back appears from question 2 on; on question 1 it stays invisible as set above.
            	backButton.setVisibility(View.VISIBLE);
            }
            // The answer listeners fade this view out and back in when moving to the next
            // question.
            scrollView = layout.findViewById(R.id.scrollView);
            
            // Get answer to question, -1 indicates question not yet answered
            int nResult = GlobalState.getInstance().getScore(questionNo);
            
            // Restores the saved choice for this question: -1 none, 0 never, 1 rarely, 2
            // sometimes, 3 often, matching the scores the answer listeners store (often 3,
            // sometimes 2); any other value leaves the toggles as inflated.
            if(nResult == -1){
            	oftenToggle.setChecked(false);
            	sometimesToggle.setChecked(false);
            	rarelyToggle.setChecked(false);
            	neverToggle.setChecked(false);
            }
            else if (nResult == 0){
            	oftenToggle.setChecked(false);
            	sometimesToggle.setChecked(false);
            	rarelyToggle.setChecked(false);
            	neverToggle.setChecked(true);
            }
            else if (nResult == 1){
            	oftenToggle.setChecked(false);
            	sometimesToggle.setChecked(false);
            	rarelyToggle.setChecked(true);
            	neverToggle.setChecked(false);
            }
            else if (nResult == 2){
            	oftenToggle.setChecked(false);
            	sometimesToggle.setChecked(true);
            	rarelyToggle.setChecked(false);
            	neverToggle.setChecked(false);
            }
            else if (nResult == 3){
            	oftenToggle.setChecked(true);
            	sometimesToggle.setChecked(false);
            	rarelyToggle.setChecked(false);
            	neverToggle.setChecked(false);
            }
		}
		// No container, no view
		else{
			layout = null;
		}
		return layout;
	}
	
	@Override
	public void onClick(View v) {
		// Only logs; each button here is given its own listener object rather than the fragment
		// itself.
		Logger.log(logTag, "onClick");
	}
	
	/*
	 * 
	 * Function name:	updateQuestionText
	 * Description:		Update the text with new question
	 * Parameters:		Nil
	 * Returns:			Nil
	 * Pre conditions:	Nil
	 * Post conditions: Question text is updated
	 *
	 */
	
	public void updateQuestionText(){
		// Update question based on index
		if(questionNo < 1){
			// The clamped value is written back to the field, so listeners reading questionNo
			// afterwards see it; e.g. 0 becomes 1.
			questionNo = 1;
		}
		else if (questionNo > GlobalState.MAX_QS){
			questionNo = GlobalState.MAX_QS;
		}
		
		// Each number maps to its own string resource; because of the clamp above, the Q0 default
		// is reached only if MAX_QS exceeded 20.
		switch(questionNo){
		case 1:
			questionText.setText(this.getResources().getString(R.string.Q1));	
			break;
		case 2:
			questionText.setText(this.getResources().getString(R.string.Q2));	
			break;
		case 3:
			questionText.setText(this.getResources().getString(R.string.Q3));	
			break;
		case 4:
			questionText.setText(this.getResources().getString(R.string.Q4));	
			break;
		case 5:
			questionText.setText(this.getResources().getString(R.string.Q5));	
			break;
		case 6:
			questionText.setText(this.getResources().getString(R.string.Q6));	
			break;
		case 7:
			questionText.setText(this.getResources().getString(R.string.Q7));	
			break;
		case 8:
			questionText.setText(this.getResources().getString(R.string.Q8));	
			break;
		case 9:
			questionText.setText(this.getResources().getString(R.string.Q9));	
			break;
		case 10:
			questionText.setText(this.getResources().getString(R.string.Q10));	
			break;
		case 11:
			questionText.setText(this.getResources().getString(R.string.Q11));
			break;
		case 12:
			questionText.setText(this.getResources().getString(R.string.Q12));	
			break;
		case 13:
			questionText.setText(this.getResources().getString(R.string.Q13));	
			break;
		case 14:
			questionText.setText(this.getResources().getString(R.string.Q14));	
			break;
		case 15:
			questionText.setText(this.getResources().getString(R.string.Q15));	
			break;
		case 16:
			questionText.setText(this.getResources().getString(R.string.Q16));
			break;
		case 17:
			questionText.setText(this.getResources().getString(R.string.Q17));	
			break;
		case 18:
			questionText.setText(this.getResources().getString(R.string.Q18));	
			break;
		case 19:
			questionText.setText(this.getResources().getString(R.string.Q19));	
			break;
		case 20:
			questionText.setText(this.getResources().getString(R.string.Q20));	
			break;
		default:
			questionText.setText(this.getResources().getString(R.string.Q0));	
			break;
		} // end switch
	}
}
