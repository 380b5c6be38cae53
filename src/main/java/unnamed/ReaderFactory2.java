package unnamed;

/**
 * Each call creates a new TimerScheduler tied to this factory.
 */
public class ReaderFactory2 implements LayoutProvider
{
    @Override
    public Layout getLayout()
    {
        return new TimerScheduler(this);
    }
}
