/*
 * Sleeps the current thread for a random time from 0 up to maxMillis, and restores the interrupt
 * flag if the sleep is interrupted.
 */
package unnamed;

public final class RandomDelay {
   public static final void sleepRandom(int maxMillis) {
      double random = Math.random();
      // For example, maxMillis 500 and random 0.42 give a delay of 210 ms.
      long delay = (long)((int)(random * (double)maxMillis));

      try {
         Thread.sleep(delay);
      } catch (Exception e) {
         if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
         }
      }

   }
}
