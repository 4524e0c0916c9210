/*
 * Shows the final stress score. When created inside a container, it reads the score from
 * GlobalState and colours and fills a progress bar out of 100. It shows the score text and a low,
 * moderate or severe advice string, and wires the back and restart buttons to their listeners. It
 * then resets GlobalState but writes the score back afterwards.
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

public class ResultFragment extends Fragment {
    @SuppressWarnings( "FieldCanBeLocal" )
    private Button backButton;

    @SuppressWarnings( "FieldCanBeLocal" )
    private Button restartButton;

    /**
     * Built with this fragment at construction, before any view exists.
     */
    public View.OnClickListener backListener = new BackButtonListener( this );

    public View.OnClickListener restartListener = new RestartButtonListener( this );

    /**
     * Found through the activity in onCreateView; RestartButtonListener checks it before
     * restarting.
     */
    FrameLayout fragmentContainer;

    private TextProgressBar progressBar;

    private TextView resultText;

    private TextView adviceText;

    public ResultFragment() {

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Stays null, and is returned as null, when no container is given, so no view or buttons
        // are set up.
        LinearLayout layout = null;
        if( container != null ) {
            layout = (LinearLayout) inflater.inflate( R.layout.result_frag_layout, container, false );
            this.fragmentContainer = (FrameLayout) getActivity().findViewById( R.id.fragment_container );

            this.backButton = (Button) layout.findViewById( R.id.buttonBack );
            this.backButton.setOnClickListener( this.backListener );
            this.restartButton = (Button) layout.findViewById( R.id.buttonRestart );
            this.restartButton.setOnClickListener( this.restartListener );

            this.progressBar = (TextProgressBar) layout.findViewById( R.id.progressBar );
            this.resultText = (TextView) layout.findViewById( R.id.resultTextView );
            this.adviceText = (TextView) layout.findViewById( R.id.adviceTextView );

            this.backButton.setVisibility( View.INVISIBLE );

            // Below 34 gives the green bar and low advice, 34 to 67 yellow and moderate, above 67
            // red and severe. A score of 50 therefore gets the yellow bar.
            int score = GlobalState.getInstance().getQuestionResult();
            if( score < 34 ) {
                this.progressBar.setProgressDrawable( getResources().getDrawable( R.drawable.green_progress ) );
                this.adviceText.setText( getResources().getString( R.string.LOW_STRESS ) );
            }
            else if( ( score >= 34 ) &&
                    ( score <= 67 ) ) {
                this.progressBar.setProgressDrawable( getResources().getDrawable( R.drawable.yellow_progress ) );
                this.adviceText.setText( getResources().getString( R.string.MODERATE_STRESS ) );
            }
            else {
                this.progressBar.setProgressDrawable( getResources().getDrawable( R.drawable.red_progress ) );
                this.adviceText.setText( getResources().getString( R.string.SEVERE_STRESS ) );
            }
            this.progressBar.setMax( 100 );
            this.progressBar.setProgress( score );
            this.progressBar.setText( String.valueOf( score ) );

            String resultString = "Score: " + String.valueOf( score ) + "/100";
            this.resultText.setText( resultString );

            // The score is stored again after reset so getQuestionResult still returns it
            // afterwards.
            GlobalState.getInstance().reset();
            GlobalState.getInstance().setQuestionResult( score );
        }
        return layout;
    }
}
