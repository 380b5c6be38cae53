/*
 * Runnable that, when run, tells the adapter reached through the owner's host panel that its data
 * set changed.
 */
package unnamed;

class AdapterRefresher2 implements Runnable {
   final ListRefresher owner;

   AdapterRefresher2(ListRefresher refresher) {
      this.owner = refresher;
   }

   @Override
   public void run() {
      this.owner.host.panel.adapter.notifyDataSetChanged();
   }
}
