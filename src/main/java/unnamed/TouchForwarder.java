/*
 * Reports every touch on the view to its owner as user interaction. It returns false, so the touch
 * is not consumed and the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder implements View.OnTouchListener
{
    final ImageViewerFragment owner;
    
    TouchForwarder(final ImageViewerFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        this.owner.scheduleHideControls();
        return false;
    }
}
