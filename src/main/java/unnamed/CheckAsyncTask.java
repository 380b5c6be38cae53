/*
 * Checks a printer off the UI thread and reports back to the owning fragment in AsyncTask order:
 * onPreExecute shows the checking dialog, doInBackground runs checkPrinter, and onPostExecute
 * passes the printer to deliverResult. Every touch of the fragment's dialog or presenter holds the
 * fragment's lock. When finished, the task posts the printer through the presenter and removes
 * itself from the presenter's pending tasks.
 */
package unnamed;

import android.os.AsyncTask;

class CheckAsyncTask
extends AsyncTask
{
   private final PrinterConnectionFragment owner;
   
   public CheckAsyncTask(PrinterConnectionFragment owner)
   {
      this.owner = owner;
   }
   
   protected Printer checkPrinter(Printer ... params)
   {
      final Printer connection;
      // Exactly one printer must be passed to execute; zero or several throws before any work is
      // done.
      if (params.length == 1) {
         connection = params[0];
      }
      else {
         throw new IllegalStateException("Expecting printer connection in doInBackground");
      }
      
      final PropertyStore connectionPropertyStore = ListenerRegistry.getOrCreate(connection.getFormatting());
      
      Diagnostic frame = connection.getFrame();
      // For a default frame setSize is called and the frame is read again, so the refreshed frame
      // drives the compatibility check below.
      if (frame.isDefault()) {
         connection.setSize(3000, 3);
         frame = connection.getFrame();
      }
      // A fatal frame or category -6 leaves the incompatibility marker untouched; otherwise the
      // marker is removed when any of the three checks passes, and set to a placeholder object
      // when none does.
      if (!frame.isFatal() && frame.getCategory() != -6) {
         if (connection.isVisible() || connection.getFormatting().getFullName().equals("Print By Proxy") || connection.getBorder().isHidden()) {
            connectionPropertyStore.removeProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER");
         }
         else {
            connectionPropertyStore.setProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER", new Object());
         }
      }
      return connection;
   }

   protected void deliverResult(Printer connection)
   {
      super.onPostExecute(connection);
      
      if (connection != null) {
         final PropertyStore connectionPropertyStore = ListenerRegistry.getOrCreate(connection.getFormatting());
         // Clearing the checking flag comes before the presenter is told, so the flag is gone by
         // the time the message is handled.
         connectionPropertyStore.removeProperty("CheckingStatus");
         
         if (owner != null) {
            if (owner.presenter != null) {
               synchronized (owner) {
                  owner.presenter.sendMessage(owner.presenter.obtainMessage(5461057, 4, 0, connection));
                  if (owner.presenter.checkTasks != null) {
                     owner.presenter.checkTasks.remove(this);
                  }
               }
            }
         }
      }
      else {
         // A null printer is rejected here instead of being passed on.
         throw new IllegalStateException("Expecting printer connection in onPostExecute");
      }
   }
   
   @Override
   protected Object doInBackground(Object[] arg0)
   {
      return checkPrinter((Printer[]) arg0);
   }

   @Override
   protected void onPostExecute(Object result)
   {
      deliverResult((Printer) result);
   }

   @Override
   protected void onPreExecute()
   {
      super.onPreExecute();
      if (owner != null) {
         synchronized (owner) {
            owner.showCheckingDialog();
         }
      }
   }
}
