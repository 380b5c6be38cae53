/*
 * Turns two-finger gestures into zoom calls on the owner's image view. Every event first goes to
 * the delegate listener; a second pointer going down starts a zoom when the fingers are far enough
 * apart, and moves then zoom by the ratio of current to starting spacing around the starting
 * midpoint. While no zoom is active, events also go to the owner's gesture detector.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.syveza.printPreview.ImageViewTouch;

/**  Touch listener that pinch-zooms the owner's image view and passes
 other touches on to the owner's gesture detector
 */
class PinchZoomTouchListener
  implements View.OnTouchListener
{
  final private PointF midPoint;
  final private float density;
  final ImageViewerFragment owner;
  final private View.OnTouchListener delegate;
  final private double minPinchSpacing;
  final private double minScaleDistance;
  final private double minScale;
  final private double maxScale;

  private double startSpacing;
  private boolean zooming;

  PinchZoomTouchListener(final ImageViewerFragment supervisor, final View.OnTouchListener ProxyChainer)
  {
    owner = supervisor;
    midPoint = new PointF();
    density = owner.getResources().getDisplayMetrics().density;
    // The start threshold scales with screen density, e.g. 80 pixels at density 2, while
    // minScaleDistance stays at 10 raw pixels.
    minPinchSpacing = 40*density;
    minScaleDistance = 10;
    minScale = 0.5;
    maxScale = 15;
    delegate = ProxyChainer;
  }

  private double spacing(final MotionEvent event)
  {
    final float x = event.getX(0) - event.getX(1);
    final float y = event.getY(0) - event.getY(1);
    return Math.sqrt( x*x + y*y);
  }

  private void computeMidPoint(final PointF point,final MotionEvent event)
  {
    point.set((event.getX(0) + event.getX(1))/2, (event.getY(0) + event.getY(1))/2);
  }

  @Override
  public boolean onTouch(final View v,final MotionEvent event)
  {
    delegate.onTouch(v,event);

    switch(event.getAction()&MotionEvent.ACTION_MASK){

        case MotionEvent.ACTION_POINTER_UP:
          zooming = false;
          break;

        case MotionEvent.ACTION_POINTER_DOWN:
          if (event.getPointerCount()==2){
            // Midpoint and starting spacing are captured once here; later moves reuse them, so the
            // zoom centre does not follow the fingers.
            computeMidPoint(this.midPoint,event);
            startSpacing = spacing(event);
            if (startSpacing>minPinchSpacing){
                zooming = true;
                owner.imageView.setBaseScalePending(zooming);
            }
          }
          break;
        case MotionEvent.ACTION_MOVE:
          if (zooming && event.getPointerCount()==2){
            final double distance = spacing(event);
            if (distance>minScaleDistance){
                final ImageViewTouch pView = owner.imageView;
                // Scale is relative to the starting spacing: 100 pixels at start and 250 now gives
                // 2.5, applied only when strictly between 0.5 and 15.
                final float ProxyChainer = (float)(distance/startSpacing);
                if ((ProxyChainer>minScale)&&(ProxyChainer<maxScale))
                   pView.zoomAt(ProxyChainer,midPoint.x,midPoint.y);
            }
          }
          break;

    }

    if (!zooming)
        owner.gestureDetector.onTouchEvent(event);
    
    return true;
  }

}
