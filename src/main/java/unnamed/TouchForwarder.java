/*
 * Reports every touch on the view to its owner as user interaction. It returns false, so the touch
 * is not consumed and the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder implements View.OnTouchListener
{
    final ImageViewController owner;
    
    TouchForwarder(final ImageViewController owner) {
        this.owner = owner;
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        this.owner.onUserInteraction();
        return false;
    }
}
