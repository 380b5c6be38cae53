/*
 * A list screen for the print queue, driven by an AdapterHolder. The holder is created once in
 * onActivityCreated and kept because the fragment is retained. It is reloaded, registered with
 * PrintAppBase and used as the list adapter in onResume, and unregistered in onPause.
 * describeStatus turns a job's state code into localized text, and getStatusColor turns its slot
 * code into a color. onStart sets the title from the fragment arguments.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintAppBase;

public class PrintQueueFragment extends ListFragment {

    AdapterHolder controller;

    /**
     * States 3 to 6 add a page line when getPriorityLevel is above 0; for example, 3 gives the
     * printing text, a newline and page_n formatted with "3". A null job or an unlisted state
     * gives an empty string.
     */
    final String describeStatus(JobInfo job) {
        StringBuffer statusStr = new StringBuffer();
        if (job != null)
            switch (job.getState()) {
            case 7:
            case 11:
                statusStr.append(getString(R.string.complete));
                break;
            case 1:
                statusStr.append(getString(R.string.queued));
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                statusStr.append(getString(R.string.printing));
                int nPgs = job.getPriorityLevel();
                if (nPgs > 0) {
                    statusStr.append("\n");
                    statusStr.append(getString(R.string.page_n, Integer.toString(nPgs)));
                }
                break;
            case 2:
            case 8:
            case 9:
            case 10:
                statusStr.append(getString(R.string.failed));
                break;
        }
        return statusStr.toString();
    }

    /**
     * Slots 1 to 4 map to the queued, printing, complete and failed colors.
     */
    final int getStatusColor(JobInfo job) {
        int cid = 0;
        if (job != null) switch (job.getSlot()) {
            case 1: cid = R.color.print_queue_status_queued;
                break;
            case 2: cid = R.color.print_queue_status_printing;
                break;
            case 3: cid = R.color.print_queue_status_complete;
                break;
            case 4: cid = R.color.print_queue_status_failed;
                break;
        }
        return getResources().getColor(cid);
    }

    public static Intent createStatusIntent(Context ctx) {
        Intent statusIntent = new Intent(ctx, MainFrag.class);
        statusIntent.setAction(ctx.getString(R.string.print_status_intent));
        return statusIntent;
    }

    public void onActivityCreated(Bundle saved) {
        super.onActivityCreated(saved);
        // Because setRetainInstance keeps the instance across configuration changes, the existing
        // controller is reused rather than rebuilt.
        if (controller == null) controller = new AdapterHolder(this);
    }

    public final void onCreate(Bundle stateInfo) {
        super.onCreate(stateInfo);
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // With an action bar in single pane, home navigation is disabled.
        if (PrintAppBase.atLeastHoneycomb && (!PrintAppBase.dualPane)) ActionBarHelper2.setHomeEnabledCompat(getActivity(), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle stateInfo) {
        // Without a parent container no view is inflated.
        return parent != null ? inflater.inflate(R.layout.print_progress, parent, false) : null;
    }

    public void onPause() {
        super.onPause();
        PrintAppBase.unregisterListener(controller);
    }

    public void onResume() {
        super.onResume();
        // The controller is reloaded before it is registered and set as the adapter; this depends
        // on onActivityCreated having run first.
        controller.reload();
        PrintAppBase.registerListener(controller);
        getListView().setAdapter(controller.adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity act = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives -1. In dual pane the parent title ID is passed along to
            // MainFrag.
            int titleID = args.getInt("com.syveza.title_id", -1);
            if (PrintAppBase.dualPane) MainFrag.setTitleFor(act,
                                                                            args.getInt("com.syveza.parent_title_id", -1), titleID);
            else act.setTitle(titleID);
        }
        controller.update();
    }

}
