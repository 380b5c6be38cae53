/*
 * Reacts to a reported path: while the owner is open and the path is not null, it notifies the
 * owner and, for a new locator, caches the path, records it and starts a LocatorTask thread.
 */
package unnamed;

class BrowserLocator implements LocatorListener
{
	private boolean found;
	
	final LocatorOwner owner;
	
	BrowserLocator (LocatorOwner owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void onText (String path)
	{
		// found is updated on every call, even when the owner is closed.
		found = (path != null);
		
		if (!owner.closed && found)
		{
			owner.onBrowserFound ();
			FileLocator loc = new FileLocator (path);
			
			if (!owner.locatedBrowsers.contains (loc))
			{
				NbCacheManager.add (path);
				owner.locatedBrowsers.add (loc);
				new Thread (new LocatorTask (this, loc), "doBrowserLocated").start ();
			}
		}
	}

	public boolean isFound ()
	{
		return found;
	}
}
