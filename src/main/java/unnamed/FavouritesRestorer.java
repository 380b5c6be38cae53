package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Background thread that replaces the owner's items with favourites read from a stream and then
 * closes the stream.
 */
class FavouritesRestorer extends Thread
{
	final PrinterRegistry owner;
	private final InputStream 	input;


	FavouritesRestorer(PrinterRegistry owner, InputStream input)
	{
		super("RestoreFavourites");
		this.owner = owner;
		this.input=input;
	}


	@Override
	public void run()
	{
		if(input!=null)
		{
			FavouriteHeader head=null;

			// The lock is held on the items list for the whole read, so other code that locks it
			// waits until loading ends.
			synchronized(owner.printers)
			{
				// Clear any items that might be there from a previous loading.
				//
				if(owner.printers.size()>0)
				{
					owner.printers.clear();
				}
				Object obj;

				if(ObjectPersister.hasMagic(input))
				{
					// Read the header data object [REM: reusing 'obj' variable].
					//
					obj=ObjectPersister.readObject(input);
					// The header is optional; without one, the first object must already be the
					// Integer count.
					if(obj!=null && obj.getClass()==FavouriteHeader.class)
					{
						head=(FavouriteHeader)obj;

						// Now 'obj' should contain an Integer data object.
						obj=ObjectPersister.readObject(input);
					}
					if(obj!=null && obj.getClass()==Integer.class)
					{
						int count=((Integer)obj).intValue();
						int i;

						if(count>0)
						{
							// Reads exactly count objects; an object that fails or is not a
							// Printer is skipped but still counts.
							for(i=count;i-->0;)
							{
								try
								{
									obj=ObjectPersister.readObject(input);
									if(obj!=null && obj instanceof Printer)
									{
										owner.printers.add((Printer)obj);
									}
								}
								catch(Throwable e)
								{
									Logger2.logException(e);
								}
							}
						}
						if(head!=null)
						{
							// The current item is restored only after all items are added, so get
							// can find it.
							owner.defaultPrinter=owner.getPrinter(head.versionValue);
						}
					}
				}
			}

			try
			{
				// The stream is closed even when the magic check or the count fails, but only when
				// it is not null.
				input.close();
			}
			catch (IOException e)
			{
				Logger2.logException(e);
			}
		}
	}
}
