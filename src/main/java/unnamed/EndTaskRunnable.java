/*
 * Defers a call to the stored task's end() until run executes. run does nothing else.
 */
package unnamed;

 class EndTaskRunnable implements Runnable{

     final ReaderController owner;
     final ReaderThread task;

     EndTaskRunnable(ReaderController owner, ReaderThread task) {
         this.owner = owner;
         this.task = task;
     }

     @Override
     public void run() {
         task.end();
         return;
     }

 }
