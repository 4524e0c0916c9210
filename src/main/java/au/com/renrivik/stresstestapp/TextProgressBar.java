package au.com.renrivik.stresstestapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar that draws one line of text centred over the bar, using its own paint colour.
 */
public class TextProgressBar extends ProgressBar {
	
	// Text and paint used for drawing
	private String text = "HP";
	private Paint paint = new Paint();	
	
	// Constructors of progress bar
	public TextProgressBar(Context context) {
		super(context);
		paint.setColor(Color.BLACK);
	}

	/**
	 * Used when the view is inflated from XML. Every constructor sets black so all creation paths
	 * start alike.
	 */
	public TextProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.BLACK);
	}

	public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setColor(Color.BLACK);
	}
	
	/*
	 * 
	 * Function name:	onDraw
	 * Description:		Draw the Progress Bar with text in middle
	 * Parameters:		Drawing context
	 * Returns:			Nil
	 * Pre conditions:	Text and its style should be set.
	 * Post conditions:	Progress Bar is drawn with text in the middle
	 *
	 */
	@Override
	protected synchronized void onDraw (Canvas c){
		super.onDraw(c);
	
		// Bounds of the text
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		
		// Calculate position of text
		int x = (getWidth() / 2) - bounds.centerX();
		// drawText takes y as the baseline, and text bounds have a negative top, so subtracting
		// the centre centres the glyphs. Width 200 and centerX 15 give x 85; height 40 with bounds
		// top -20, bottom 0 gives centerY -10 and y 30.
		int y = (getHeight() / 2) - bounds.centerY();
		
		// Write text
		c.drawText(text, x, y, paint);
	}
	
	/*
	 * 
	 * Function name:	setText
	 * Description:		Set text that is used for the progress bar
	 * Parameters:		Text (string)
	 * Returns:			Nil
	 * Pre conditions:	Nil
	 * Post conditions:	Text for progress bar is set
	 *
	 */
	public synchronized void setText(String text){
		this.text = text;
		invalidate();
	}
	
	/*
	 * 
	 * Function name:	setTextColor
	 * Description:		Set text colour that is used for the progress bar
	 * Parameters:		ARGB colour
	 * Returns:			Nil
	 * Pre conditions:	Nil
	 * Post conditions:	Text colour for progress bar is set
	 *
	 */
	public void setTextColor(int argb){
		paint.setColor(argb);
		invalidate();
	}
}
