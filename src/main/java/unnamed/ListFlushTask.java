/*
 * Runnable that reloads a PrinterListFragment's list adapter while locked on that adapter, and
 * does nothing when the fragment's state or its adapter is null.
 */
package unnamed;

class ListFlushTask implements Runnable {
   final PrinterListFragment owner;

   ListFlushTask(PrinterListFragment owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      PrinterListController state = this.owner.state;
      if (state != null && state.adapter != null) {
         synchronized(state.adapter) {
            state.adapter.loadItems();
         }
      }
   }
}
