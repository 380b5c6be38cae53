/*
 * The print queue screen's state, kept across rotation: the filter (a position in
 * DisplayPrintQueue's filter values: 2 printing, 1 queued, 3 completed, 4 failed) and the list
 * adapter of the jobs that pass it, newest first, each row the job's spool file, printer, status
 * and date. When the monitor reports a change the list is reloaded on the UI thread.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.DisplayPrintQueue;
import com.syveza.printApp.PrintApp;

import java.io.File;
import java.util.Vector;

public class JobQueueState implements Runnable {
	private final DisplayPrintQueue owner;
	private final Vector jobs;
	private int filter;
	public final ArrayAdapter<SpoolJob> listAdapter;

	/** A null job list shows the jobs of PrintApp.printMonitor. */
	public JobQueueState(DisplayPrintQueue owner, Vector jobs) {
		this.owner = owner;
		this.jobs = (jobs != null) ? jobs : PrintApp.printMonitor.jobs;
		listAdapter = new ArrayAdapter<SpoolJob>(owner, R.layout.queue_item_entry, R.id.queued_file_name) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				SpoolJob j = getItem(position);
				((TextView) v.findViewById(R.id.queued_printer_name)).setText(j.printer != null ? j.printer.getFormatting().getShortName() : "");
				((TextView) v.findViewById(R.id.queued_status)).setText(DisplayPrintQueue.describeJobFor(JobQueueState.this.owner, j));
				((TextView) v.findViewById(R.id.queued_time)).setText(DisplayPrintQueue.dateText(j));
				v.findViewById(R.id.cancel_job_button).setVisibility(View.GONE);
				return v;
			}
		};
	}

	/** The filter value of a status: 1 queued, 2 printing, 3 completed, 4 failed. */
	static int filterOf(int status) {
		switch (status) {
			case 0:
			case 1:
				return 1;
			case 3:
			case 4:
			case 5:
			case 6:
				return 2;
			case 7:
			case 11:
				return 3;
			default:
				return 4;
		}
	}

	public static int getFilter(JobQueueState q) {
		return q.filter;
	}

	public static void setFilter(JobQueueState q, int position) {
		q.filter = position;
	}

	/** Refills the list with the jobs that pass the filter, the newest first. */
	public static void reload(JobQueueState q) {
		int wanted = DisplayPrintQueue.getFilterValues()[q.filter];
		q.listAdapter.setNotifyOnChange(false);
		q.listAdapter.clear();
		synchronized (q.jobs) {
			for (int i = q.jobs.size() - 1; i >= 0; i--) {
				SpoolJob j = (SpoolJob) q.jobs.elementAt(i);
				if (filterOf(j.status) == wanted)
					q.listAdapter.add(j);
			}
		}
		q.listAdapter.notifyDataSetChanged();
	}

	void changed() {
		owner.runOnUiThread(this);
	}

	public void run() {
		reload(this);
	}
}
