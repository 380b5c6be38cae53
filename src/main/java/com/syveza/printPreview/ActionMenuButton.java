/*
 * A focusable TextView that paints a rounded rectangle behind its first line of text, then lets
 * TextView draw the text on top. The rectangle is recomputed on each draw into one reused RectF,
 * and any drawable state change forces a redraw.
 */
package com.syveza.printPreview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;

/**
 * A simple TextView that uses the android layout mechanisms and draws a rounded
 * background behind the first line of its text.
 */
public class ActionMenuButton extends TextView {

	public ActionMenuButton(final Context context) {
		super(context);
		init();
	}
	
    public ActionMenuButton(final Context context, final AttributeSet attrs) {
    	super(context, attrs);
    	init();
	}
    
    public ActionMenuButton(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
    
    private void init() {
    	setFocusable(true);
    	// The 5-pixel side padding leaves room for the -5 and +5 offsets used in draw.
    	setPadding(5, 0, 5, 1);
    	paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	paint.setColor(getContext().getResources().getColor(R.color.bubble_dark_background));
    }
    
	@Override
	public void draw(final Canvas canvas) {
		final Layout layout = getLayout();
		final RectF r = bounds;
		final int left = getCompoundPaddingLeft();
		final int top = getExtendedPaddingTop();
		
        // Example: left 5, first line from 0 to 40 gives x 0 to 50; if the view is 30 wide with no
        // scroll, the right edge is clipped to 30.
        r.set(left + layout.getLineLeft(0)-5,
        		top + layout.getLineTop(0)-1,
        		Math.min(left + layout.getLineRight(0)+5, getScrollX() + getRight() - getLeft()),
        		top + layout.getLineBottom(0)+1);
		// Rounded rectangle, 8x8
		canvas.drawRoundRect(r, 8, 8, paint);
		// Drawn after the background so the text stays on top.
		super.draw(canvas);
	}
	
	@Override
	protected void drawableStateChanged() {
		invalidate();
		super.drawableStateChanged();
	}
	private Paint paint;
	/**
	 * Reused on every draw so no rectangle is allocated per frame.
	 */
	private final RectF bounds= new RectF ();
}
