/*
 * DefaultTimerScheduler: TODO-DESC
 */
package unnamed;

public class DefaultTimerScheduler {
}
