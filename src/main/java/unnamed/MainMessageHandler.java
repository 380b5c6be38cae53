/*
 * Dispatches queued Android messages against the MainFrag given through setFragment.
 * processMessage does nothing until both a fragment and its fragment manager exist. It then looks
 * up the SelectorFragment by tag and switches on msg.what, then on arg1 or arg2, to pop the back
 * stack, refresh the selector, show a position, finish, or run an add-printer method. Any message
 * no case marks handled is logged as a warning.
 */
package unnamed;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.syveza.printApp.MainFrag;

public class MainMessageHandler extends MessageHandlerBase
{
	private MainFrag fragment;

	MainMessageHandler ()
	{
	}
	
	@Override
	public boolean shouldQueue (Message msg)
	{
		// Accepts every message; processMessage does nothing while no fragment is set.
		return true;
	}

	@Override
	public void processMessage (Message msg)
	{
		boolean handled = false;

		if (fragment != null)
		{
			FragmentManager fm = fragment.getSupportFragmentManager ();

			if (fm != null)
			{
				Fragment fri = fm.findFragmentByTag ("SelectionFragment");
				SelectorFragment sf = null;

				// sf stays null when the tagged fragment is missing or of another type; case 1 is
				// then still marked handled but refreshes nothing.
				if (fri instanceof SelectorFragment)
					sf = (SelectorFragment) fri;

				switch (msg.what)
				{
					case 5064274:
					{
						switch (msg.arg1)
						{
							case 0:
								fm.popBackStack ();
								handled = true;
								break;
							case 1:
								if (sf != null)
									sf.refreshItems ();

								handled = true;
								break;
							case 99:
								MainFrag.showPosition (fragment, msg.arg2, true);
								handled = true;
								break;
							default:
								break;
						}

						break;
					}
					case 21317:
					{
						switch (msg.arg2)
						{
							case 2:
								if (MainFrag.isShowAddPrinters (fragment))
								{
									fragment.finish ();
								}
								else
								{
									MainFrag.showPosition (fragment, 0, false);
									ActionBarCompat.setDisplayHomeAsUp (fragment, false);
								}
								
								handled = true;
								break;
							default:
								break;
						}

						break;
					}
					case 20548:
					{
						final Fragment f = fm.findFragmentByTag ("AddPrinters");

						// A missing AddPrinters fragment still counts as handled, so no warning is
						// logged.
						if (f != null)
						{
							// The whole back stack is popped before the add-printer method runs
							// with the fragment found earlier.
							fm.popBackStack (null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
							AddPrintersFragment.runAddPrinterMethod (f, fragment, msg.arg1);
						}

						handled = true;
						break;
					}
				}

				if (!handled)
					Log.warn ("Unhandled message: " + msg);
			}
		}
	}

	public void setFragment (MainFrag fragment)
	{
		this.fragment = fragment;
	}
}
