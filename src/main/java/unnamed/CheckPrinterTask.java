/*
 * Checks a printer of the older discovery list SearchHolder off the UI thread with CheckAsyncTask's
 * check: the list's checking dialog shows meanwhile, and the checked printer goes back to the
 * list's onCheckFinished, once the checking flag is cleared and the task is off the model's list.
 */
package unnamed;

import java.util.Arrays;

class CheckPrinterTask extends CheckAsyncTask
{
   private final SearchHolder owner;

   CheckPrinterTask( SearchHolder owner )
   {
      super( null );
      this.owner = owner;
   }

   @Override
   protected Object doInBackground( Object [] jobs )
   {
      return this.checkPrinter( Arrays.copyOf( jobs, jobs.length, Printer [].class ) );
   }

   @Override
   protected void onPreExecute()
   {
      this.owner.showCheckingDialog();
   }

   @Override
   protected void deliverResult( Printer job )
   {
      ListenerRegistry.getOrCreate( job.getFormatting() ).removeProperty( "CheckingStatus" );
      // A released model has dropped its task list.
      if (this.owner.model.results != null)
         this.owner.model.results.remove( this );
      this.owner.onCheckFinished( job );
   }
}
