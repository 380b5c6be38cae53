/*
 * Base of the list screens that browse the Windows network (domains, servers): a list fragment
 * that keeps its search task across configuration changes, shows a text while the list is empty,
 * and refreshes itself when the task reports a change.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public abstract class BrowserFragmentBase extends ListFragment {

	private final int emptyTextId;

	protected BaseSearchTask task;

	boolean viewCreated;

	protected BrowserFragmentBase(int emptyTextId) {
		this.emptyTextId = emptyTextId;
	}

	/**
	 * Creates the search task of this screen; called once, as the fragment is kept.
	 */
	protected abstract BaseSearchTask createState();

	/**
	 * Binds the list to the task's adapter once the view exists.
	 */
	protected abstract void initializeList(Bundle savedInstanceState);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		setHasOptionsMenu(true);
		if (task == null) {
			task = createState();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setEmptyText(getString(emptyTextId));
		viewCreated = true;
		initializeList(savedInstanceState);
		task.beginSearch();
		notifyChanged();
	}

	@Override
	public void onDestroyView() {
		viewCreated = false;
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		if (task != null) {
			task.releaseHost();
			task = null;
		}
		super.onDestroy();
	}

	/**
	 * Shows the list's new content and the progress of the search, on the UI thread and only
	 * while the view exists; the task may call it from its timer thread.
	 */
	public void notifyChanged() {
		final FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BaseSearchTask current = task;
				if (!viewCreated || current == null) {
					return;
				}
				ListAdapter adapter = current.adapter;
				if (adapter instanceof BaseAdapter) {
					((BaseAdapter) adapter).notifyDataSetChanged();
				}
				activity.setProgressBarIndeterminateVisibility(current.isSearching());
			}
		});
	}
}
