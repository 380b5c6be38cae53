/*
 * Runs print jobs one at a time on one background thread named RenderQueue. enqueue adds a job
 * under the queue lock, acquires RenderLock and wakes the worker. The worker takes the next job,
 * runs it and finishes it. When nothing is eligible it releases RenderLock and waits. cancelJob
 * and setAccepting use the same queue lock, and setAccepting switches between strict FIFO and
 * picking the first job that isJobBlocked does not flag.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class RenderQueue implements Runnable {
  final StateNotifier renderer;
  final private Queue queue = new LinkedList();
  private PrintJob2 currentJob;
  // Synchronized with a sync block on queue.
  private boolean ordered = true;
  private boolean running;
  private boolean jobStarted;
  
  RenderQueue(StateNotifier renderer) {
    this.renderer = renderer;
  }
  
  private void abortCurrentJob() {
    final PrintJob2 job = currentJob;
    if (job == null) {
      return;
    }
    // The abort runs on its own thread, so setAccepting returns without running it while holding
    // the queue lock.
    if (isJobBlocked(job)) {
      new Thread(new AbortJobTask(this, job), "AbortJob").start();
    }
  }
  
  private static boolean isJobBlocked(PrintJob3 job) {
    return ((PrintJob2) job).getSettings().getServer().isAvailable();
  }
  
  private PrintJob3 pollNextJob() {
    if (!ordered) {
      Iterator it = queue.iterator();
      while (it.hasNext()) {
        PrintJob3 nextJob = (PrintJob3) it.next();
        if (!isJobBlocked(nextJob)) {
          it.remove();
          return nextJob;
        }
      }
      return null;
    }
    return (PrintJob3) queue.poll();
  }
  
  private void waitForJob() {
    try {
      // After at least one job has run and the queue is empty, the renderer is told once with
      // null; the flag is cleared so repeated waits do not repeat the call.
      if (jobStarted) {
        renderer.jobStarted(null);
        jobStarted = false;
      }
      // Called only from takeNextJob inside synchronized (queue), which wait requires.
      queue.wait();
    } catch (InterruptedException e) {
      Log.exception(e);
    }
  }
  
  private void takeNextJob() {
    synchronized (queue) {
      while (running) {
        PrintJob3 job = pollNextJob();
        if (job != null) {
          currentJob = (PrintJob2)job;
          return;
        }
        // Released before each sleep; enqueue acquires it again for every job it adds.
        RenderLock.release();
        waitForJob();
      }
    }
    
  }
  
  private void processJobs() {
    while (running) {
      takeNextJob();
      if (currentJob != null) {
        runCurrentJob();
      }
    }
  }
  
  private void runCurrentJob() {
    synchronized (currentJob) {
      // A job whose slot is 4 is not started and goes straight to finish. If a started job reports
      // state 4, the worker blocks on the job's monitor until the job is notified.
      if (currentJob.getSlot() != 4) {
        jobStarted = true;
        currentJob.start(renderer);
        if (currentJob.getState() == 4) {
          try {
            currentJob.wait();
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      }
      currentJob.finish();
      currentJob = null;
    }
  }

  final void enqueue(PrintJob2 printJob) {
    synchronized (queue) {
      RenderLock.acquire();
      queue.add(printJob);
      queue.notifyAll();
    }
  }
  
  boolean cancelJob(final PrintJob3 job) {
    synchronized (queue) {
      boolean result;
      final PrintJob2 cj = currentJob;
      // Jobs are matched by id. A running job is cancelled on a separate thread and reported as
      // true; a queued job is cancelled and removed, and the result says whether it was still
      // queued.
      if (cj != null && cj.getId() == job.getId()) {
        result = true;
        new Thread(new CancelJobTask(this, cj), "CancelJob").start();
      } else {
        ((PrintJob2)job).cancel();
        result = queue.remove(job);
      }
      return result;
    }
  }
  
  void setAccepting(boolean ordered) {
    synchronized (queue) {
      this.ordered = ordered;
      if (this.ordered) {
        queue.notifyAll();
      } else {
        abortCurrentJob();
      }
    }
  }
  @Override
  public final void run() {
    try {
      processJobs();
    } finally {
      // Releases RenderLock whenever the worker loop exits, even by an exception.
      RenderLock.release();
    }
  }
  /**
   * Synchronized on this rather than on queue; a second call while running starts no second
   * thread.
   */
  final synchronized void start() {
    if (running) {
      return;
    }
    running = true;
    new Thread(this, "RenderQueue").start();
  }
  
}
