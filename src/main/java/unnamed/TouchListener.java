package unnamed;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener
{
    final ImageViewerFragment fragment;

    TouchListener(ImageViewerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        fragment.scheduleHideControls();
        return false;
    }
}
