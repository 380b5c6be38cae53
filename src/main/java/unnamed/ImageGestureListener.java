/*
 * Turns touch gestures into zoom, pan, page and control actions on a shared controller. Every
 * handler first checks the controller's lock and, while it is locked, returns false so the gesture
 * goes unused. A confirmed single tap toggles the controls and then refreshes them.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.syveza.printPreview.ImageViewTouch;

class ImageGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final ImageViewerFragment controller;

    ImageGestureListener(ImageViewerFragment paramImageViewController)
    {
        this.controller = paramImageViewController;
    }

    @Override
    public boolean onDoubleTap(MotionEvent paramMotionEvent)
    {
        if (this.controller.isPlaying()) {
            return false;
        }
        // Above 2x a double tap resets the zoom to 1x. At or below 2x it calls zoomAt with 3x at
        // the tap point, so repeated double taps switch between the two states.
        if (this.controller.imageView.getScale() > 2.0F) {
            this.controller.imageView.scaleCenter(1.0F);
        } else {
            this.controller.imageView.zoomAt(3.0F, paramMotionEvent.getX(), paramMotionEvent.getY());
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
    {
        if (this.controller.isPlaying()) {
            return false;
        }
        // Only horizontal speed beyond 2500 pixels per second counts. A leftward (negative) fling
        // moves one page forward and a rightward one moves back; vertical speed is ignored.
        if (Math.abs(paramFloat1) > 2500.0F)
        {
            if (paramFloat1 < 0.0F) {
                this.controller.navigateBy(1);
            } else if (paramFloat1 > 0.0F) {
                this.controller.navigateBy(-1);
            }
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
    {
        if (this.controller.isPlaying()) {
            return false;
        }
        ImageViewTouch localImageViewTouch = this.controller.imageView;
        if (localImageViewTouch.getScale() > 1.0F)
        {
            // Android gives scroll distances as the previous position minus the current one, so
            // they are negated to move the image with the finger. At 1x or below nothing pans.
            localImageViewTouch.translate(-paramFloat1, -paramFloat2);
            return true;
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent paramMotionEvent)
    {
        if (this.controller.isPlaying()) {
            return false;
        }
        this.controller.showControls();
        this.controller.scheduleHideControls();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent paramMotionEvent)
    {
        return !this.controller.isPlaying();
    }
}
