/*
 * Base for handlers driven through onStart, onMove and onEnd. Subclasses must supply the first
 * two; onEnd does nothing and isAvailable returns true unless overridden.
 */
package unnamed;

abstract class AbstractPresenter
{
    AxisScaleLayout controller;
    ChartConverter view;
    int stateIdle = 0;
    int stateDragging = 1;
    int stateResizing = 2;
    
    public abstract void onStart();
    
    public abstract void onMove();
    
    public void onEnd() {
    }
    
    boolean isAvailable() {
        return true;
    }
}
