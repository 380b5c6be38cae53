/*
 * List fragment that shows a fixed menu of four entries and reports taps to its host activity,
 * which must implement MessageListener. The first entry is enabled only when the app has favourite
 * printers, and this is checked on each resume and in refreshItems. A click on an enabled entry
 * sends a Message to the host. The current and shown choices survive recreation through the
 * saved-instance Bundle.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintAppBase;

public class PrinterListFragment2 extends ListFragment {

	/**
	 * The array is static, so the enabled flags are shared by every instance of this fragment.
	 */
	static final IndexedFlag menuItems[] = {
			new IndexedFlag(R.string.manage_printers),
			new IndexedFlag(R.string.print_status),
			new IndexedFlag(R.string.add_printers),
			new IndexedFlag(R.string.about) };
	private FragmentActivity activityHost;
	private PrintApp printApp;
	private int curChoice = 0;
	private int shownChoice = -1;

	private void notifyCallback(int choice) {
		if (activityHost != null) {
			Message message = Message.obtain();
			// The message carries what 5064274, arg1 99 and the clicked position in arg2, and it
			// is sent only while the fragment is attached.
			message.what = 5064274;
			message.arg1 = 99;
			message.arg2 = choice;
			((MessageListener) activityHost).handleMessage(message);
		}
	}

	private void applyChoice() {
		// applyChoice needs the list view, so it does nothing until the fragment is resumed, and a
		// disabled entry is never checked; mode 1 is ListView single choice.
		if (isResumed() && curChoice != -1) {
			ListView listview = getListView();
			if (menuItems[curChoice].enabled) {
				listview.setChoiceMode(1);
				listview.setItemChecked(curChoice, true);
			}
		}
	}

	public void setCurChoice(int i) {

		curChoice = i;
		applyChoice();
	}

	public void refreshItems() {
		menuItems[0].enabled = printApp.countFavourites() > 0;
		MenuAdapter menuadapter = (MenuAdapter) getListAdapter();
		if (menuadapter != null) {
			menuadapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// Without a saved Bundle the defaults 0 and -1 stay, and a missing key gives -1.
		if (bundle != null) {
			curChoice = bundle.getInt("curChoice", -1);
			shownChoice = bundle.getInt("shownChoice", -1);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (!(activity instanceof MessageListener))
			throw new IllegalArgumentException(
					"Activity should implement the OnActivityCallback interface");
		else {
			activityHost = (FragmentActivity) activity;
			return;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setRetainInstance(true);
		printApp = (PrintApp) getActivity().getApplication();
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater,
			ViewGroup viewgroup, Bundle bundle) {
		return layoutinflater.inflate(R.layout.selector_list, viewgroup, false);
	}

	@Override
	public void onListItemClick(ListView listview, View view, int i, long l) {
		if (menuItems[i].enabled) {
			super.onListItemClick(listview, view, i, l);
			notifyCallback(i);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The adapter is dropped on pause and rebuilt on resume, after the enabled flag of the
		// first entry is recomputed.
		setListAdapter(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		menuItems[0].enabled = printApp.countFavourites() > 0;
		setListAdapter(new MenuAdapter(getActivity()));
		// Selection is reapplied only in dual pane.
		if (PrintAppBase.dualPane)
			applyChoice();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putInt("curChoice", curChoice);
		bundle.putInt("shownChoice", shownChoice);
	}
}
