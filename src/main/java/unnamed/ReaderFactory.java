package unnamed;

/**
 * Creates a DefaultTimerScheduler that is given this factory.
 */
public class ReaderFactory implements TaskScheduler {

    @Override
    public TimerScheduler create() {
        return new DefaultTimerScheduler(this);
    }
}
