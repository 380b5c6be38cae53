/*
 * Applies the print queue filter that the user picks, from the screen's spinner or, in the compact
 * UI, from the action bar's list, and reloads the queue's list.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

public class FilterSelectionListener implements AdapterView.OnItemSelectedListener, ActionBar.OnNavigationListener {
	private final JobQueueState state;

	public FilterSelectionListener(JobQueueState state, Activity activity) {
		this.state = state;
	}

	public FilterSelectionListener(JobQueueState state, Activity activity, Spinner spinner) {
		this(state, activity);
	}

	public boolean onNavigationItemSelected(int position, long id) {
		JobQueueState.setFilter(state, position);
		JobQueueState.reload(state);
		return true;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		onNavigationItemSelected(position, id);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
