package unnamed;

class AbortNotifier implements Runnable {
  final PrintJobQueue owner;
  final PrintJob3  job;

  AbortNotifier( PrintJobQueue o, PrintJob3 j) {
    owner = o;
    job = j;
  }

  @Override
  public void run() {
    // The state is set before abort() and the notification, so a thread woken by notifyAll already
    // sees the final state.
    job.state = 9;
    job.abort();
    synchronized (job) {
      owner.notifyCompleted(job);
      job.notifyAll();
    }
  }
}
