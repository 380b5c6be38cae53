/*
 * Runnable that hands a located file to the listener reached through the browser's owner.
 */
package unnamed;

class LocatorTask implements Runnable
{

	final BrowserLocator browser;
	final FileLocator file;
	
	LocatorTask(BrowserLocator locator, FileLocator locator1)
	{
	    browser = locator;
	    file = locator1;
	}

	@Override
	public void run()
	{
	    browser.owner.listener.onLocated(file);
	}
}
