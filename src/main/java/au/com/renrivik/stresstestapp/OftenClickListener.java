package au.com.renrivik.stresstestapp;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Records often, as score 3 with weight 1, for the current question. It then fades to the next
 * question, or after the last one totals the answers and shows ResultFragment.
 */
class OftenClickListener implements View.OnClickListener {
	    // Member variables.
	    final MainFragment fragment;
	    
	    // Constructor
	    OftenClickListener(MainFragment frag) {
	        fragment = frag;
	    }
	
	/*
	 * 
	 * Function name:	onClick
	 * Description:		On click for Often button
	 * Parameters:		Nil
	 * Returns:			Nil
	 * Pre conditions:	Nil
	 * Post conditions: Nil
	 *
	 */
	
	@Override
	public void onClick(View v){							
		// Check the radio button
		fragment.oftenToggle.setChecked(true);
    	fragment.sometimesToggle.setChecked(false);
    	fragment.rarelyToggle.setChecked(false);
    	fragment.neverToggle.setChecked(false);
		
		Logger.log("MainFragment", "Often toggle button");
				
		// Update, store result
		if(fragment.questionNo > 0){				
			// Score is 3 for often, weight is 1
			if ((fragment.questionNo >= 1) && (fragment.questionNo <= 5)){
				fragment.scores[fragment.questionNo - 1] = 3;
				fragment.weights[fragment.questionNo - 1] = 1;
			}
			// Score is 3 for often, weight is 1
			else if ((fragment.questionNo >= 6) && (fragment.questionNo <= 12)){
				fragment.scores[fragment.questionNo - 1] = 3;
				fragment.weights[fragment.questionNo - 1] = 1;
			}
			// Score is 3 for often, weight is 1			
			else{
				fragment.scores[fragment.questionNo - 1] = 3;
				fragment.weights[fragment.questionNo - 1] = 1;
			}
		
			// Update stored answer
			GlobalState.getInstance().setAnswer(fragment.scores[fragment.questionNo - 1], fragment.weights[fragment.questionNo - 1], fragment.questionNo);
			// Stores the answered number so a rebuilt MainFragment resumes at the following
			// question.
			GlobalState.getInstance().setQuestionNo(fragment.questionNo);
		}
		
		// Advance to next question, with delay
		fragment.questionNo++;
		
		// After question 20 the total comes from the local arrays. Twenty answers of often give 20
		// × 3 × 1 = 60, and 60 × 1.666667 rounds to 100, the top of the scale.
		if (fragment.questionNo > GlobalState.MAX_QS){
			fragment.questionNo = 1;	// For when question page re-opened
			fragment.backButton.setVisibility(View.INVISIBLE);
			
			// Sum of scores multiplied by weights
			fragment.totalScore = 0;
			for(int i = 0; i < GlobalState.MAX_QS; i++){
				fragment.totalScore += (fragment.scores[i] * fragment.weights[i]);
			}
			
			// Scale score, max is 100
			fragment.totalScore = (int) Math.round(fragment.totalScore * 1.666667);
			
			// The cap holds the result at 100 if the weighted sum ever goes past 60.
			if(fragment.totalScore > 100){
				fragment.totalScore = 100;
			}
							
			// Store result
			GlobalState.getInstance().setQuestionResult(fragment.totalScore);
			
			// Update fragment to display result			     	   
			if (fragment.fragmentContainer != null){
				// fragmentId is 0 only when onCreateView never built a view.
				if (fragment.fragmentId != 0){
					ResultFragment resultFragment = new ResultFragment();
					FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
					transaction.replace(fragment.fragmentId, resultFragment);
					transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
					transaction.commit();
				}
			}
		}	
		// Continue to next question
		else{
			if(fragment.questionNo > 1){
				fragment.backButton.setVisibility(View.VISIBLE);
			}            				          
            // Animate change of question
			final Animation a1 = new AlphaAnimation(0.0f, 1.0f);
			a1.setDuration(300); // 300 ms animation duration
			final Animation a2 = new AlphaAnimation(1.0f, 0.0f);
			a2.setStartOffset(0);
			a2.setDuration(300); // 300 ms animation duration
			
			OftenAnimationListener listener = new OftenAnimationListener(this, a1);
			a2.setAnimationListener(listener);
			// The fade-out lasts 300 ms, then OftenAnimationListener swaps the question and fades
			// back in over 300 ms, about 600 ms in all.
			fragment.scrollView.startAnimation(a2);       
        }                        			
	} // end onClick
}
