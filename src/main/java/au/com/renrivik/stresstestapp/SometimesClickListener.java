package au.com.renrivik.stresstestapp;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Same flow as OftenClickListener, but it records sometimes as score 2 with weight 1.
 */
class SometimesClickListener implements View.OnClickListener {
	    // Member variables.
	    final MainFragment fragment;
	    
	    // Constructor
	    SometimesClickListener(MainFragment frag) {
	        fragment = frag;
	    }
	
	/*
	 * 
	 * Function name:	onClick
	 * Description:		On click action for Sometimes radio button
	 * Parameters:		Nil
	 * Returns:			Nil
	 * Pre conditions:	Nil
	 * Post conditions: Local and global parameters are updated.
	 *
	 */
	
	@Override
	public void onClick(View v){
		Logger.log("MainFragment", "Sometimes toggle button");
						
		// Change button colours
		fragment.oftenToggle.setChecked(false);
    	fragment.sometimesToggle.setChecked(true);
    	fragment.rarelyToggle.setChecked(false);
    	fragment.neverToggle.setChecked(false);
    	
		Logger.log("MainFragment", "Sometimes radio button");
    	
  	// Update, store result
		if(fragment.questionNo > 0){	
			// Score is 2 for sometimes, weight is 1
			if ((fragment.questionNo >= 1) && (fragment.questionNo <= 5)){
				// Score 2 is the value MainFragment maps back to the sometimes toggle when the
				// view is rebuilt.
				fragment.scores[fragment.questionNo - 1] = 2;
				fragment.weights[fragment.questionNo - 1] = 1;
			}
			// Score is 2 for sometimes, weight is 1
			else if ((fragment.questionNo >= 6) && (fragment.questionNo <= 12)){
				fragment.scores[fragment.questionNo - 1] = 2;
				fragment.weights[fragment.questionNo - 1] = 1;
			}
			// Score is 2 for sometimes, weight is 1			
			else{
				fragment.scores[fragment.questionNo - 1] = 2;
				fragment.weights[fragment.questionNo - 1] = 1;
			}
		
			// Update stored answer
			GlobalState.getInstance().setAnswer(fragment.scores[fragment.questionNo - 1], fragment.weights[fragment.questionNo - 1], fragment.questionNo);
			// Saving the number lets a rebuilt MainFragment resume after this question.
			GlobalState.getInstance().setQuestionNo(fragment.questionNo);
		}
		
		// Advance to next question, with delay
		fragment.questionNo++;
		
		// if it was the last question, then display score
		if (fragment.questionNo > GlobalState.MAX_QS){
			fragment.questionNo = 1;	// For when question page re-opened
			fragment.backButton.setVisibility(View.INVISIBLE);
			
			// Sum of scores multiplied by weights
			fragment.totalScore = 0;
			// Twenty answers of sometimes give 20 × 2 × 1 = 40. Scaled by 1.666667 that is
			// 66.66668, which rounds to 67.
			for(int i = 0; i < GlobalState.MAX_QS; i++){
				fragment.totalScore += (fragment.scores[i] * fragment.weights[i]);
			}
			
			// Scale score, max is 100
			fragment.totalScore = (int) Math.round(fragment.totalScore * 1.666667);
			
			// The cap holds the result at 100 if the weighted sum ever passes 60.
			if(fragment.totalScore > 100){
				fragment.totalScore = 100;
			}
			
			// Store result
			GlobalState.getInstance().setQuestionResult(fragment.totalScore);
  
			// Update fragment to display result			     	   
			if (fragment.fragmentContainer != null){
				// fragmentId stays 0 unless onCreateView built a view with a container.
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
			
			SometimesAnimationListener listener = new SometimesAnimationListener(this, a1);
			a2.setAnimationListener(listener);
			// The fade-out lasts 300 ms, and the new question is shown once a2 ends.
			fragment.scrollView.startAnimation(a2);                 
		}    		
	}
} // end SometimesClickListener Class
