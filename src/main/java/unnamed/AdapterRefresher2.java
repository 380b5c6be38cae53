/*
 * Runnable that, when run, tells the owner's adapter that its data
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
      this.owner.adapter.notifyDataSetChanged();
   }
}
