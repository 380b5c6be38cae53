/*
 * TaskScheduler: TODO-DESC
 */
package unnamed;

public interface TaskScheduler {
}
