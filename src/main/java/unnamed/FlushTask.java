/*
 * Runnable that reloads the owner's list adapter while locked on that adapter, and does
 * nothing when the owner's state or its adapter is null.
 */
package unnamed;

class FlushTask implements Runnable {
   final ManagePrintersFragment owner;

   FlushTask(ManagePrintersFragment owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      if (this.owner.state != null && this.owner.state.adapter != null) {
         synchronized(this.owner.state.adapter) {
            this.owner.state.adapter.loadItems();
         }
      }

   }
}
