package unnamed;

class AbortNotifier implements Runnable {
  final PrintJobQueue owner;
  final PrintJob2  job;

  AbortNotifier( PrintJobQueue o, PrintJob2 j) {
    owner = o;
    job = j;
  }

  @Override
  public void run() {
    // abort() sets the aborted state before the notification, so a thread woken by notifyAll
    // already sees the final state.
    job.abort();
    synchronized (job) {
      owner.notifyCompleted(job);
      job.notifyAll();
    }
  }
}
