/*
 * Makes the timers that retry and time out SNMP requests.
 */
package unnamed;

public interface TaskScheduler {
    TimerScheduler create();
}
