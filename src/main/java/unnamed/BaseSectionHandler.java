/*
 * Abstract base whose subclasses must supply begin and finish; isEnabled reports true and reset
 * does nothing unless a subclass overrides them.
 */
package unnamed;

abstract class BaseSectionHandler
{
	AxisScaleLayout sectionProps;
    int modeFirst=0;
    int modeSecond=1;
    int modeThird=2;
    ChartConverter sectionContext;
    public abstract void finish();

    public abstract void begin();

    boolean isEnabled()
    {
        return true;
    }

    public void reset()
    {
    }
    
}
