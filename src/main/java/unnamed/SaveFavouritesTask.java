/*
 * Thread that makes a single attachDocument call on the application for one job, passing false as
 * the second argument.
 */
package unnamed;

import com.syveza.printApp.PrintApp;

/**
 * Save Favourites Thread
 *
 */
public class SaveFavouritesTask extends Thread
{
	final PrintApp app;
	final ItemStore job;

	/**
	 * Constructs a new Save Favourites task.
	 *
	 * @param app application
	 * @param job job
	 */
	public SaveFavouritesTask(final PrintApp app, final ItemStore job)
	{
		super();
		this.app = app;
		this.job = job;
	}

	@Override
	public void run()
	{
		// There is no exception handling, so an unchecked exception from attachDocument ends this
		// thread.
		app.attachDocument(job, false);
	}
}
