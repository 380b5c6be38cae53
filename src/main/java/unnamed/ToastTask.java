/*
 * Requests a location again when retrying is enabled or the current location is invalid, shows a
 * toast with the outcome, and then attaches the document and closes the session.
 */
package unnamed;

import android.widget.Toast;

class ToastTask implements Runnable{

	final LocationSession task;

	ToastTask(LocationSession task0){
		task = task0;
	}

	public void run(){

		if(task.retryOnFailure || !task.callback.getLocation().isValid())
		{
			int result = task.settings.getController().requestLocation(task.context, task.activity, task.callback, StringsFacade.lookup(1129270867, 8));
			// a zero result is reported on the activity, any other result on the context
			if(task.activity!=null && result == 0)
			{
				final String msg = StringsFacade.lookupWithArgs(1129270867, 9, task.callback.getServer().getFriendlyName());
				Toast.makeText(task.activity, msg, Toast.LENGTH_SHORT).show();
			}
			else if(result != 0)
			{
				Toast.makeText(task.context, StringsFacade.lookup(1129270867, 7), Toast.LENGTH_LONG).show();
			}
		}
		// Runs whether or not a request was made; the flag passes whether an activity is present.
		task.pageRecord.attachDocument(task.sessionStore, task.activity!=null);
		task.close();
	}
}
