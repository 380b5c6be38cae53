/*
 * Runs one print-preview rendering session on a daemon thread. It creates a PrintPreviewSession
 * for the proxy and source, starts it unless cancelled, and then, again only if not cancelled,
 * stores it in the owner's jobs map under the proxy's path. The cancelled flag and the
 * hand-off are guarded by the jobs map's lock, so cancel either aborts the session still held
 * here or leaves alone one already handed to the map.
 */
package unnamed;

import android.os.RemoteException;

import com.syveza.printPreview.IPrintPreviewProxy;
import com.syveza.printPreview.PrintPreviewImpl;

public class RenderJob extends Thread
{

	final PrintPreviewImpl owner;
	private boolean cancelled;

	private final IPrintPreviewProxy previewProxy;
	private final String source;

	private PrintPreviewSession renderer;//not final because it is set to null once added to map.

	public RenderJob(PrintPreviewImpl owner, IPrintPreviewProxy previewProxy, String source) {
		super("renderJob");
		this.owner = owner;
		this.previewProxy = previewProxy;
		this.source = source;
		// As a daemon thread, it does not keep the process alive on its own.
		setDaemon(true);
	}//end ctor

	/*------------------------------------------------------------------------*
	| ACCESSOR/MODIFIER														  |
	*------------------------------------------------------------------------*/
	private boolean isCancelled()
	{
		// Reads the flag under the same lock that cancel uses to set it.
		synchronized (owner.jobs)
		{
			return cancelled;
		}//end sync
	}//end isCancelled

	/*------------------------------------------------------------------------*
	| THREAD START															  |
	*------------------------------------------------------------------------*/
	@Override
	public void run()
	{
		try
		{
			//begin a rendering session, and get to work.
			renderer = new PrintPreviewSession(previewProxy, source);

			// If cancel has already run, the session is never started.
			if (!isCancelled())
				//now work...
				renderer.start();

			//put the renderer into the map.
			synchronized (owner.jobs)
			{
				if (!isCancelled())
				{
					// After the put, renderer is cleared so that a later cancel does not abort a
					// session the map now holds.
					owner.jobs.put(previewProxy.getPath(), renderer);
					renderer = null;
				}//end if
			}//end sync

		}
		catch (RemoteException e)
		{
			// On a RemoteException the error is logged and the thread ends without storing a
			// session.
			Log.logThrowable(e);
		}//end try/catch

	}//end run

	/*------------------------------------------------------------------------*
	| CANCEL RENDERING														  |
	*------------------------------------------------------------------------*/

	public void cancel()
	{
		synchronized (owner.jobs)//prevents this.renderer from being nulled out while being used.
		{
			cancelled = true;
			// renderer is null before the session is created and after it is handed to the map; in
			// both cases only the flag is set.
			if (null != renderer)
				renderer.abort();
		}//end sync
	}//end cancel
}//end class RenderJob
