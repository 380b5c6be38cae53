/*
 * Feeds a list view with print jobs taken from a shared Vector, shown in reverse of their natural
 * order. Drawing never reads the shared Vector directly. Each notifyDataSetChanged or
 * notifyDataSetInvalidated copies it into sortedJobs under its lock and sorts the copy, and
 * getCount, getItem and getView all index that copy. Until one of those calls happens after
 * construction, the list has no rows. Each row's cancel button routes to onClick, which finds the
 * row's position from the view tree and cancels that job.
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
import java.util.Vector;

class QueueAdapter extends BaseAdapter implements View.OnClickListener
{
    private final Vector jobs;
    /**
     * sortedJobs is the only list that positions index, and it changes only inside
     * refreshSortedJobs.
     */
    private final Vector sortedJobs = new Vector();
    private final LayoutInflater inflater;
    final PrintQueueFragment fragment;

    QueueAdapter(PrintQueueFragment fragment, Vector jobs)
    {
        this.fragment = fragment;
        this.jobs = jobs;
        this.inflater = LayoutInflater.from(fragment.getActivity());
    }

    /**
     * The button's parent is taken as the row and the row's parent as the list. Child indexes
     * count from the first visible row, so adding getFirstVisiblePosition gives an adapter
     * position. For example, child index 2 with first visible position 10 is position 12. Returns
     * -1 when the button is detached.
     */
    private int getPosition(View view)
    {
        View row = (View)view.getParent();
        if(row == null)
            return -1;

        ViewGroup list = (ViewGroup)row.getParent();
        if(list == null)
            return -1;

        int firstItemId = this.fragment.getListView().getFirstVisiblePosition();
        return list.indexOfChild(row) + firstItemId;
    }

    private void refreshSortedJobs()
    {
        Vector vector = this.jobs;
        // Holding the shared Vector's lock stops other users of that lock from changing it
        // mid-copy. The elements must be Comparable JobInfo objects, or the cast or the sort
        // throws.
        synchronized(vector)
        {
            if(!this.sortedJobs.isEmpty())
                this.sortedJobs.removeAllElements();

            for(JobInfo job : (Vector<JobInfo>)this.jobs)
                this.sortedJobs.add(job) ;

            Comparator comparator = Collections.reverseOrder();
            Collections.sort(this.sortedJobs, comparator);
        }
    }

    public int getCount()
    {
        return sortedJobs.size();
    }

    public Object getItem(int position)
    {
        return sortedJobs.elementAt(position);
    }

    public long getItemId(int position)
    {
        // Ids are positions, so an id does not follow its job when the order changes.
        return position;
    }

    public View getView(int position, View reuseView, ViewGroup parent)
    {
        QueueItemHolder queueItemHolder;
        // A new row is inflated, and its child views are cached in a holder stored as the tag. A
        // recycled row reuses that holder after its pressed and focus state are cleared.
        if(reuseView == null)
        {
            reuseView = inflater.inflate(R.layout.queue_item_entry, parent, false);
            queueItemHolder = new QueueItemHolder(this);
            queueItemHolder.fileNameView = (TextView) reuseView.findViewById(R.id.queued_file_name);
            queueItemHolder.printerNameView = (TextView) reuseView.findViewById(R.id.queued_printer_name);
            queueItemHolder.statusView = (TextView) reuseView.findViewById(R.id.queued_status);
            queueItemHolder.timeView = (TextView) reuseView.findViewById(R.id.queued_time);
            queueItemHolder.cancelButton = (ImageButton) reuseView.findViewById(R.id.cancel_job_button);
            reuseView.setTag(queueItemHolder);
        }
        else
        {
            reuseView.setPressed(false);
            reuseView.clearFocus();
            queueItemHolder = (QueueItemHolder)reuseView.getTag();
        }

        // Every row shares the adapter itself as the listener, so onClick must work out the row
        // from the view.
        queueItemHolder.cancelButton.setOnClickListener(this);

        JobInfo job = (JobInfo)sortedJobs.get(position);
        queueItemHolder.cancelButton.setVisibility(View.VISIBLE);
        queueItemHolder.fileNameView.setText(job.getDisplayName());
        queueItemHolder.printerNameView.setText(job.getSettings().getServer().getFriendlyName());
        queueItemHolder.statusView.setText(fragment.describeStatus(job));

        try
        {
            // A missing colour resource is logged, and the row keeps its current text colour.
            queueItemHolder.statusView.setTextColor(fragment.getStatusColor(job));
        }
        catch(Resources.NotFoundException e)
        {
            Logger2.logException(e);
        }

        // The job is cast to PrintJob3 for the message shown in the time text, so a JobInfo that
        // is not a PrintJob3 throws ClassCastException here.
        queueItemHolder.timeView.setText(fragment.getString(R.string.sent_item, ((PrintJob3) job).getMessage()));
        return reuseView;
    }

    public void notifyDataSetChanged()
    {
        // The sorted copy is refreshed before the list is told to redraw, so the view reads the
        // new order.
        refreshSortedJobs();
        super.notifyDataSetChanged();
    }

    public void notifyDataSetInvalidated()
    {
        refreshSortedJobs();
        super.notifyDataSetInvalidated();
    }

    public void onClick(View view)
    {
        // Only clicks from an ImageButton, the row's cancel button, are handled.
        if(view instanceof ImageButton)
        {
            int position = getPosition(view);
            if(position != -1)
            {
                // After the job is cancelled, the fragment's controller is updated and the job's
                // notification is dismissed through the application.
                JobInfo job = (JobInfo)sortedJobs.get(position);
                PrintAppBase.cancelJob(job);
                fragment.controller.update();
                ((PrintApp)fragment.getActivity().getApplication()).dismissJobNotification(job);
            }
        }
    }
}
