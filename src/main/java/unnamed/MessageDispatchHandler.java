/*
 * Handles messages for a FavouritesDialogFragment given through setHost; it accepts every message
 * and does nothing until a host is set. Each message is handled while holding the fragment's lock,
 * and message.what selects the action. The actions are delivering an activity result, reloading
 * the presenter's document and closing the progress dialog, or refreshing the adapter under its
 * own lock.
 */
package unnamed;

import android.os.Message;

class MessageDispatchHandler extends PausableHandler {
   private FavouritesDialogFragment host;

   /**
    * Refreshes the presenter's adapter while holding the adapter's lock. It does nothing when the
    * host, the presenter or the adapter is missing.
    */
   private void releaseBuffer() {
      if(this.host != null) {
         PrintPresenter presenter = this.host.controller;
         if(presenter != null && presenter.adapter != null) {
            ItemListAdapter2 adapter = presenter.adapter;
            if(adapter != null) {
               synchronized(adapter) {
                  adapter.refresh();
               }
            }
         }
      }

   }

   @Override
   public boolean filterMessage(Message message) {
      return true;
   }

   @Override
   public void processMessage(Message message) {
      if(this.host != null) {
         FavouritesDialogFragment fragment = this.host;
         synchronized(fragment) {
            switch(message.what) {
            // A result is delivered only once the fragment's view exists; a null result is
            // dropped.
            case 4281426:
               if(fragment.viewCreated) {
                  ActivityResult result = (ActivityResult)message.obj;
                  if(result != null) {
                     fragment.onActivityResult2(result.requestCode, result.resultCode, result.data);
                  }
               }
               break;
            // Points the adapter at the presenter's document, starts loading and shows the pending
            // state. The progress dialog is closed even when there is no presenter or adapter.
            case 4604756:
               PrintPresenter presenter = fragment.controller;
               if(presenter != null && presenter.adapter != null) {
                  presenter.adapter.setSource(presenter.document);
                  presenter.startLoadingTask();
                  PrinterListFragment.refreshStale(presenter.document, 0);
                  presenter.showPending();
               }

               if(fragment.progressDialog.isShowing()) {
                  fragment.progressDialog.dismiss();
               }
               break;
            case 5067350:
               this.releaseBuffer();
               break;
            case 5133124:
               // Only arg1 of 1 has an effect; other values do nothing.
               switch(message.arg1) {
               case 1:
                  PrintPresenter pendingPresenter = fragment.controller;
                  if(pendingPresenter != null) {
                     PrinterListFragment.refreshStale(pendingPresenter.document, 2);
                     pendingPresenter.showPending();
                  }
               default:
                  break;
               }
               break;
            case 5456725:
               // arg1 of 1 refreshes the adapter; any other value does nothing.
               switch(message.arg1) {
               case 1:
                  this.releaseBuffer();
               default:
               }
            default:
               break;
            }
         }
      }

   }

   public void setHost(FavouritesDialogFragment host) {
      this.host = host;
   }
}
