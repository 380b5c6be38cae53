/*
 * Gesture listener that drives a GridViewSpecial: taps select or report items, scrolls and flings
 * move it vertically, and a long press triggers the view's long click. Every handler first checks
 * canHandleGestures and does nothing otherwise. Each fling stores a fresh Scroller on the grid.
 * onDown reads that scroller's state to tell a new touch from one that only stops a running fling.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.syveza.printPreview.GridViewSpecial;

public class GridGestureListener extends GestureDetector.SimpleOnGestureListener {
    final GridViewSpecial grid;
    
    public GridGestureListener(GridViewSpecial grid) {
       this.grid = grid;
    }
    
    @Override
    public boolean onDown(MotionEvent event)
    {
       // A touch during an unfinished fling only stops the scroller and returns false. Otherwise
       // the item under the finger is selected, or the selection is cleared with -1 when the point
       // hits no item, and true is returned.
       boolean result = false;
       if (GridViewSpecial.canHandleGestures(grid))
       {
          if (GridViewSpecial.getScroller(grid) == null || GridViewSpecial.getScroller(grid).isFinished())
          {
             int index = GridViewSpecial.indexAt(grid, event.getX(), event.getY());
             if (index >= 0 && index < GridViewSpecial.getGridAdapter(grid).getCount())
             {
                grid.setSelectedIndex(index);
             }
             else
             {
                grid.setSelectedIndex(-1);
             }
             result = true;
          }
          else
          {
             GridViewSpecial.getScroller(grid).forceFinished(true);
          }
       }
       
       return result;
    }
 
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
       boolean result = false;
       if (GridViewSpecial.canHandleGestures(grid))
       {
          // Vertical speed is clamped to plus or minus 2500, so a fling at 4000 is treated as
          // 2500.
          int scrollSpeed = 2500;
          if (velocityY > scrollSpeed)
             velocityY = scrollSpeed;
          else if (velocityY < -scrollSpeed)
             velocityY = -scrollSpeed;
          grid.setSelectedIndex(-1);
          // A new Scroller replaces any earlier one. The velocity is negated because a downward
          // finger fling must lower the scroll offset. Motion is vertical only and bounded between
          // 0 and getMaxScrollY.
          GridViewSpecial.setScroller(grid, new Scroller(grid.getContext()));
          GridViewSpecial.getScroller(grid).fling(0, grid.getScrollY(), 0, (int)-velocityY, 0, 0, 0, GridViewSpecial.getMaxScrollY(grid));
          // Calls computeScroll at once rather than waiting for the next draw.
          grid.computeScroll();
          result = true;
       }
       
       return result;
    }
 
    @Override
    public void onLongPress(MotionEvent event) 
    {
       if (GridViewSpecial.canHandleGestures(grid))
       {
          grid.performLongClick();
       }
    }
 
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) 
    {
       boolean result = false;
       if (GridViewSpecial.canHandleGestures(grid))
       {
          grid.setSelectedIndex(-1);
          // distanceY is the movement since the last scroll event and is positive when the finger
          // moves up, so the content follows the finger; the fraction is truncated.
          grid.scrollBy(0, (int)distanceY);
          grid.invalidate();
          result  = true;
       }
       return result;
    }
 
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event)
    {
       boolean result = false;
       if (GridViewSpecial.canHandleGestures(grid))
       {
          // Only taps on an existing item reach the listener. Taps on empty space return false and
          // leave the selection unchanged.
          int index = GridViewSpecial.indexAt(grid, event.getX(), event.getY());
          if (index >= 0 && index < GridViewSpecial.getGridAdapter(grid).getCount())
          {
             GridViewSpecial.getListener(grid).onImageClick(index);
             result = true;
          }
       }
       return result;
    }


 }
