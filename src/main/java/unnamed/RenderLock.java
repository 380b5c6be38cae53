/*
 * Keeps the phone awake while the render queue holds jobs: taken for each queued job, released
 * when the queue runs empty or its thread ends.
 */
package unnamed;

final class RenderLock {
  static void acquire() {
    PowerManagerFacade.keepAwake();
  }

  static void release() {
    PowerManagerFacade.allowSleep();
  }
}
