/*
 * Holds the quiz progress in one process-wide instance: per-question scores and weights, the last
 * question answered, the final result, the fragment container id and two UI flags. Listeners and
 * fragments reach it through getInstance(), and reset() returns it to a fresh state when the
 * activity is destroyed. Question numbers are 1-based, from 1 to MAX_QS, and out-of-range numbers
 * are clamped rather than rejected.
 */
package au.com.renrivik.stresstestapp;

public class GlobalState {
	
	// Single shared instance
	static GlobalState instance = null; 
	
	/**
	 * Index i holds question i+1; -1 marks a question not yet answered.
	 */
	int[] scores;
	int[] weights;
	
	int fragID;
	int questionNo;
	int questionResult;
	int threshold = 240;
	
	final static int MAX_QS = 20;
	
	boolean buttonColourFlag = false;
	boolean freshStartFlag = true;
	
	/*
	 * 
	 * Function name  :    GlobalState
	 * Description    :    Constructor for class
	 * Parameters     :    Nil
	 * Returns        :    Nil
	 * Pre conditions :    Nil
	 * Post conditions:    Nil
	 *
	 */

	GlobalState(){
		questionNo = 0;
		questionResult = 0;
		scores = new int[MAX_QS];
		weights = new int[MAX_QS];
		
		// Initialise scores
		for(int i = 0; i < MAX_QS; i++){
			scores[i] = -1;
			weights[i] = -1;
		}
	}
	
	public static GlobalState getInstance(){
		if(instance == null){
			instance = new GlobalState();
			Logger.log("GlobalClass", "GlobalClass getInstance()");
		}
		return instance;
	}
	
	public void setQuestionNo(int qNo){
		Logger.log("GlobalClass",  "GlobalClass setQuestionNo()");
		
		// Clamps to 0..MAX_QS, where 0 means no question answered yet; e.g. -3 becomes 0 and 25
		// becomes 20.
		if(qNo < 0){
			questionNo = 0;
		}
		else if(qNo > MAX_QS){
			questionNo = MAX_QS;
		}
		else{
			questionNo = qNo;
		}
	}
	
	// Question number from 1 to 20
	public void setAnswer(int qAnswer, int qWeight, int qNumber){
		// Clamping means qNumber 0 writes slot 0 (question 1) and 25 writes slot 19; questionNo
		// also moves to that question.
		if(qNumber < 1){
			qNumber = 1;
		}
		else if(qNumber > MAX_QS){
			qNumber = MAX_QS;
		}		
		
		questionNo = qNumber;
		scores[qNumber-1] = qAnswer;
		weights[qNumber-1] = qWeight;
	}
	
	public void setButtonColourFlag(boolean flag){
		
		Logger.log("GlobalClass",  "GlobalClass setButtonColourFlag()");
		
		buttonColourFlag = flag;
	}
	
	/**
	 * Unlike the constructor, also sets freshStartFlag back to true; fragID, threshold and the
	 * colour flag keep their values.
	 */
	public void reset(){
		questionNo = 0;
		questionResult = 0;
		freshStartFlag = true;
		scores = new int[MAX_QS];
		weights = new int[MAX_QS];
		
		for(int i = 0; i < MAX_QS; i++){
			scores[i] = -1;
		}
		
		for (int i = 0; i < MAX_QS; i++){
			weights[i] = -1;
		}		
	}
	
	public void setQuestionResult(int result){
		Logger.log("GlobalClass",  "GlobalClass setQuestionResult()");
		
		questionResult = result;
	}
	
	public void setFreshStartFlag(boolean flag){
		Logger.log("GlobalClass",  "GlobalClass setFreshStartFlag()");
		
		freshStartFlag = flag;
	}
	
	public void setFragID(int id){
		Logger.log("GlobalClass",  "GlobalClass setFragID()");
		
		fragID = id;
	}
	
	public boolean getChangeButtonColourFlag(){
		Logger.log("GlobalClass",  "GlobalClass getChangeButtonColourFlag()");
		
		return buttonColourFlag;
	}
	
	public int getQuestionNo(){
		Logger.log("GlobalClass", "GlobalClass getQuestionNo()");
		
		return questionNo;
	}
	
	public int getScore(int qNo){
		if(qNo < 1){
			qNo = 1;
		}
		else if (qNo > MAX_QS){
			qNo = MAX_QS;
		}
		
		return scores[qNo - 1];
	}
	
	public int getQuestionResult(){
		Logger.log("GlobalClass", "GlobalClass getQuestionResult()");
		
		return questionResult;
	}
	
	public int getWeight(int qNo){
		
		if(qNo < 1){
			qNo = 1;
		}
		else if (qNo > MAX_QS){
			qNo = MAX_QS;
		}
		
		return weights[qNo - 1];
		
	}
	
	public int getFragID(){
		
		Logger.log("GlobalClass", "GlobalClass getFragID()");
		
		return fragID;
	}
}
