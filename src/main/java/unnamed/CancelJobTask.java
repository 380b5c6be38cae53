/*
 * Cancels the job that the render queue runs, then reports it as AbortJobTask does.
 */
package unnamed;

class CancelJobTask extends AbortJobTask {
  CancelJobTask(RenderQueue owner, PrintJob2 job) {
    super(owner, job);
  }

  @Override
  void stop() {
    job.cancel();
  }
}
