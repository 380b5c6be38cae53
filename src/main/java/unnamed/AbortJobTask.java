/*
 * Aborts the job that the render queue runs, then reports it to the queue's renderer, which wakes
 * the queue thread that waits on the job. CancelJobTask cancels it instead.
 */
package unnamed;

class AbortJobTask implements Runnable {
  final RenderQueue owner;
  final PrintJob2 job;

  AbortJobTask(RenderQueue owner, PrintJob2 job) {
    this.owner = owner;
    this.job = job;
  }

  void stop() {
    job.abort();
  }

  @Override
  public void run() {
    synchronized (job) {
      stop();
      owner.renderer.jobUpdated(job);
    }
  }
}
