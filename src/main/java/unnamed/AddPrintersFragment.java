/*
 * Shows the list of ways to add a printer and starts whichever one is chosen, or the one named in
 * the launching Intent's add-printer-method extra. The codes 1 to 4 are shared by the list items,
 * the Intent extra and the result data, and all of them go through runAddPrinterMethod. That
 * method turns on the ActionBar home-as-up arrow, which onCreate turns off for this menu. Results
 * come back through onActivityResult2, where a result of 3 for request 21317 pops the back stack
 * and runs the method named in the result data. createAddPrintersIntent builds an Intent that
 * opens MainFrag with this menu.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintAppBase;

/**
 * A main activity fragment for Add Printer options. This lists add printer methods.
 */
public class AddPrintersFragment extends Fragment implements AdapterView.OnItemClickListener,
                                                             BackPressHandler
{
	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		final FragmentActivity activity = getActivity();
		// Set the ActionBar to the fragment's title
		final Bundle b = getArguments();
		if (b != null)
		{
			// A missing title id falls back to -1, which is then passed on to setTitleFor or
			// setTitle unchanged.
			final int titleId = b.getInt("com.syveza.title_id", -1);
			if (PrintAppBase.dualPane)
			{
				MainFrag.setTitleFor(activity,
									 b.getInt("com.syveza.parent_title_id", -1),
									 titleId);
			}
			else
			{
				activity.setTitle(titleId);
			}
		}
		// Hides the indeterminate progress spinner in the title bar whenever this menu becomes
		// active.
		activity.setProgressBarIndeterminateVisibility(false);
		// If the fragment was started from an Intent with an explicit add printers method, run that
		// method once the fragment is active
		final int addMethod = activity.getIntent()
									  .getIntExtra("com.syveza.extra.add_printer_method",
												   -1);
		if (addMethod != -1)
		{
			// The extra is reset to -1 before the method runs. A recreated activity keeps the same
			// Intent, so without this reset the method would run again each time the fragment is
			// reattached.
			activity.getIntent().putExtra("com.syveza.extra.add_printer_method",
										  -1);
			runAddPrinterMethod(this, activity, addMethod);
		}
	}
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Keeps this fragment instance across configuration changes, so onCreate is not repeated
		// when the activity is recreated.
		setRetainInstance(true);
		setHasOptionsMenu(false);
		ActionBarCompat.setDisplayHomeAsUp(getActivity(), false);
	}
	@Override
	public View onCreateView(final LayoutInflater inflater,
							 final ViewGroup container,
							 final Bundle savedInstanceState)
	{
		final View rootView = inflater.inflate(R.layout.add_or_remove_printers, null);
		// Separators carry 0 as their last argument, and entries carry the add-printer code that
		// runAddPrinterMethod expects. The list order (1, 3, 2, 4) differs from the numeric order,
		// so reorder by position only.
		final ParcelableId[] items = new ParcelableId[]
		{
			new IndexedParcelable(R.layout.simple_list_item_separator_add_printers,
								R.string.sep_auto_search,
								0),
			new PrinterListItem(R.layout.simple_list_item_2_add_printers,
							 R.string.find_printers,
							 R.string.find_printers_hint,
							 1),
			new IndexedParcelable(R.layout.simple_list_item_separator_add_printers,
								R.string.sep_advanced_search,
								0),
			new PrinterListItem(R.layout.simple_list_item_2_add_printers,
							 R.string.active_directory_work,
							 R.string.active_directory_hint,
							 3),
			new PrinterListItem(R.layout.simple_list_item_2_add_printers,
							 R.string.printer_shares,
							 R.string.printer_shares_hint,
							 2),
			new PrinterListItem(R.layout.simple_list_item_2_add_printers,
							 R.string.add_printer_manual,
							 R.string.manual_add_hint,
							 4), };
		final MenuItemAdapter adapter = new MenuItemAdapter(getActivity(), items);
		final ListView list = (ListView)rootView.findViewById(android.R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		return rootView;
	}
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int i, final long id)
	{
		// Switches on the clicked view's id, not on its position, so only views whose id is 1 to 4
		// start a method and any other id is ignored.
		switch (view.getId())
		{
			case 1:
			case 2:
			case 3:
			case 4:
			{
				runAddPrinterMethod(this, getActivity(), view.getId());
				break;
			}
		}
	}
	/**
	 * A cross compat method to run an add printer method.
	 *
	 * @param targetFrag if provided, it is the Fragment to be replaced based on the add printer
	 *            method selected.
	 * @param addPrinterTask 1 (find printers), 2 (printer shares), 3 (active directory) or
	 *            4 (manual add); indicates the kind of search.
	 */
	public static void runAddPrinterMethod(final Fragment targetFrag,
										   final FragmentActivity activity,
										   final int addPrinterTask)
	{
		// Each code turns on home-as-up before handing targetFrag and the activity to its
		// launcher. A code other than 1 to 4 does nothing, including the -1 default used by
		// callers.
		switch (addPrinterTask)
		{
			case 1:
			{
				ActionBarCompat.setDisplayHomeAsUp(activity, true);
				FindPrintersLauncher.show(targetFrag, activity);
				break;
			}
			case 2:
			{
				ActionBarCompat.setDisplayHomeAsUp(activity, true);
				FragmentHelper2.attachFragment(targetFrag, activity);
				break;
			}
			case 3:
			{
				ActionBarCompat.setDisplayHomeAsUp(activity, true);
				ActiveDirectoryLauncher.show(targetFrag, activity);
				break;
			}
			case 4:
			{
				ActionBarCompat.setDisplayHomeAsUp(activity, true);
				AddPrinterDialogs.showAddPrinterDialog(targetFrag, activity);
				break;
			}
		}
	}
	@Override
	public void onActivityResult2(final int requestCode,
								  final int resultCode,
								  final Intent data)
	{
		switch (requestCode)
		{
			case 21317:
			{
				final FragmentManager manager = getFragmentManager();
				switch (resultCode)
				{
					// Only result code 3 is handled. The current entry is popped off the back
					// stack before the next method runs, so that method replaces the entry rather
					// than stacking on top of it.
					case 3:
					{
						if (manager != null)
						{
							manager.popBackStack();
						}
						final int method = data.getIntExtra("com.syveza.extra.add_printer_method",
															-1);
						if (method != -1)
						{
							runAddPrinterMethod(this, getActivity(), method);
						}
						break;
					}
				}
				break;
			}
		}
	}
	/**
	 * Create an intent that will launch MainFrag to display the add printers menu.
	 */
	public static Intent createAddPrintersIntent(final Context context)
	{
		// The action string comes from a resource, so whatever reads the Intent must compare
		// against that same resource.
		final Intent intent = new Intent(context, MainFrag.class);
		intent.setAction(context.getString(R.string.add_printers_intent));
		return intent;
	}
}
