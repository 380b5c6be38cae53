/*
 * Displays print jobs from a shared Vector as list rows. The rows come from a private copy sorted
 * in reverse of JobInfo's natural order. notifyDataSetChanged and notifyDataSetInvalidated rebuild
 * that copy before observers re-query it, and getCount, getItem and getView read only the copy, so
 * whoever changes the job vector must call one of them afterwards. Tapping a row's cancel button
 * finds the row's adapter position from the view hierarchy, cancels that job, refreshes the
 * owner's queue adapter and dismisses the job's notification.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintAppBase;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

class PrintQueueAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * The caller's live job list, kept by reference; it is locked while being copied.
	 */
	private final Vector jobs;

	final PrintProgressFragment owner;

	/**
	 * Snapshot that backs every adapter query; it stays empty until the first notify call.
	 */
	private final Vector sortedJobs = new Vector();

	private final LayoutInflater inflater;

	/**
	 * Holding the jobs lock keeps other code that synchronizes on the same vector from changing it
	 * during enumeration; reverseOrder puts the greatest JobInfo first.
	 */
	private void rebuildSortedJobs() {
		synchronized (jobs) {
			if (false == sortedJobs.isEmpty()) {
				sortedJobs.removeAllElements();
			}
			for (Enumeration e = jobs.elements(); e.hasMoreElements();) {
				JobInfo job = (JobInfo) e.nextElement();
				sortedJobs.addElement(job);
			}
			{
				// Sort in reverse order
				Comparator comp = Collections.reverseOrder();
				Collections.sort(sortedJobs, comp);
			}
		}
	}

	PrintQueueAdapter(final PrintProgressFragment owner,
			final Vector listOfPrintJobs) {
		this.owner = owner;
		jobs = listOfPrintJobs;
		inflater = LayoutInflater.from(owner.getActivity());
	}

	/**
	 * The button's parent is the row and the row's parent is the list, so the row's child index
	 * plus the first visible position gives the adapter position: index 2 with first visible 10
	 * gives 12. Returns -1 if the button is detached.
	 */
	private int positionOf(final View v) {
		final View parent = (View) v.getParent();
		if (null != parent && null != parent.getParent()) {
			// Find its (position) index in it's parent in case it's recycled
			final ViewGroup vg = (ViewGroup) parent.getParent();
			final int position = owner.getListView().getFirstVisiblePosition();
			return vg.indexOfChild(parent) + position;
		}
		return -1;
	}

	public int getCount() {
		return sortedJobs.size();
	}

	public Object getItem(int position) {
		return sortedJobs.elementAt(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		ToolbarHolder holder;
		View v = convertView;
		if (v == null) {
			v = inflater.inflate(R.layout.queue_item_entry, parent, false);
			holder = new ToolbarHolder(this);
			holder.firstLabel = (TextView) v
					.findViewById(R.id.queued_file_name);
			holder.secondLabel = (TextView) v
					.findViewById(R.id.queued_printer_name);
			holder.thirdLabel = (TextView) v.findViewById(R.id.queued_status);
			holder.fourthLabel = (TextView) v.findViewById(R.id.queued_time);
			holder.closeButton = (ImageButton) v
					.findViewById(R.id.cancel_job_button);
			v.setTag(holder);
		} else {
			// A recycled row may still show the pressed or focused state from its previous job.
			v.setPressed(false);
			v.clearFocus();
			holder = (ToolbarHolder) v.getTag();
		}
		// The listener is set on every bind because no position is stored; onClick recovers it
		// from the hierarchy.
		holder.closeButton.setOnClickListener(this);
		final PrintJob3 j = (PrintJob3) sortedJobs.get(position);
		holder.closeButton.setVisibility(View.VISIBLE);
		holder.firstLabel.setText(j.getDisplayName());
		holder.secondLabel.setText(j.getResult().getFormatting().getShortName());
		holder.thirdLabel.setText(owner.statusText(j));
		// A missing colour resource is only logged, so a recycled row keeps the text colour from
		// its earlier job.
		try {
			final int sc = owner.statusColor(j);
			holder.thirdLabel.setTextColor(sc);
		} catch (Resources.NotFoundException e) {
			Log.logThrowable(e);
		}
		holder.fourthLabel.setText(owner.getString(R.string.sent_item,
				j.getMessage()));
		return v;
	}

	@Override
	public void notifyDataSetChanged() {
		rebuildSortedJobs();
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		rebuildSortedJobs();
		super.notifyDataSetInvalidated();
	}

	/**
	 * Clicks from anything other than an ImageButton are ignored; the job is read from the sorted
	 * snapshot, so positions match what was drawn.
	 */
	public void onClick(final View v) {
		if (v instanceof ImageButton) {
			final int position = positionOf(v);
			if (-1 != position) {
				final JobInfo job = (JobInfo) sortedJobs.get(position);
				PrintAppBase.cancelJob(job);
				owner.queueAdapter.update();
				final PrintApp appl = (PrintApp) owner.getActivity()
						.getApplication();
				appl.dismissJobNotification(job);
			}
		}
	}
}
