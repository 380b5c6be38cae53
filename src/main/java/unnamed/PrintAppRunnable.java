/*
 * When run, passes the stored activity to the static PrintApp.showJobQueueing.
 */
package unnamed;

import android.app.Activity;

import com.syveza.printApp.PrintApp;

public class PrintAppRunnable implements Runnable
{
	final PrintApp app;
	final Activity activity;

	public PrintAppRunnable (PrintApp app, Activity activity)
	{
		this.app = app;
		this.activity = activity;
	}

	@Override
	public void run ()
	{
		PrintApp.showJobQueueing (activity);
	}
}
