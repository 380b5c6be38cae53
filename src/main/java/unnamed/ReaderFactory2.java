/*
 * Scheduler factory that passes itself to each new DefaultTimerScheduler it creates.
 */
package unnamed;

public class ReaderFactory2 implements TaskScheduler
{
    @Override
    public TimerScheduler create()
    {
        return new DefaultTimerScheduler(this);
    }
}
