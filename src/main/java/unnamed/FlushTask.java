/*
 * Runnable that refreshes the owner's fragment list while locked on that fragment, and does
 * nothing when the owner's state or its fragment is null.
 */
package unnamed;

class FlushTask implements Runnable {
   final ManagePrintersFragment owner;

   FlushTask(ManagePrintersFragment owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      if (this.owner.state != null && this.owner.state.fragment != null) {
         synchronized(this.owner.state.fragment) {
            this.owner.state.fragment.refreshList();
         }
      }

   }
}
