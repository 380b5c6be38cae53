/*
 * List fragment showing four fixed menu entries and reporting clicks to its host activity as
 * Message objects. onAttach rejects hosts that do not implement MessageHost. onCreate retains the
 * instance and caches the application object. onResume recomputes whether the first entry is
 * enabled and installs a fresh adapter, and onPause drops that adapter. The chosen position is
 * kept in currentChoice, highlighted when visible, and saved and restored through the
 * instance-state bundle.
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

/**
 *
 * A fragment whose layout is a list of selections.
 */
public class SelectorFragment extends ListFragment {
    /**
     * The array is static, so its enabled flags are shared by every instance of this fragment.
     */
    static final SelectorItem[] MENU_ITEMS = {
            new SelectorItem(R.string.manage_printers), new SelectorItem(R.string.print_status),
            new SelectorItem(R.string.add_printers), new SelectorItem(R.string.about)
    };
    private PrintApp printApp;

    private FragmentActivity activity;

    private int currentChoice = 0;

    private int shownChoice = -1;


    // Send selection to the host
    private void sendSelection(int selection) {
        // The cast assumes the host implements MessageHost, which onAttach has already enforced.
        if (activity != null) {
            Message msg = Message.obtain();
            msg.what = 5064274;
            msg.arg1 = 99;
            msg.arg2 = selection;
            ((MessageHost) activity).deliver(msg);
        }
    }

    // Update the selection if this is visible (called from onResume
    // and setChoice).
    private void updateSelection() {
        // This only runs while the fragment is resumed and the list view exists. A choice of -1,
        // the restore default, means no highlight.
        if (isResumed() && currentChoice != -1) {
            ListView listView = getListView();
            // A disabled entry is never checked, even when it is the current choice.
            if (MENU_ITEMS[currentChoice].enabled) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listView.setItemChecked(currentChoice, true);
            }
        }
    }

    /**
     * Set the current selection to the desired value.
     */
    public void setChoice(int selection) {
        currentChoice = selection;
        updateSelection();
    }

    /**
     * Refresh the items - call this whenever the items change
     */
    public void refreshItems() {
        // printApp is set in onCreate, so this must not run earlier. Between onPause and onResume
        // the adapter is null, and the notify is skipped.
        MENU_ITEMS[0].enabled = printApp.countFavourites() > 0;
        SelectorAdapter adapter = (SelectorAdapter) getListAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key yields -1, which leaves nothing highlighted.
            currentChoice = savedInstanceState.getInt("curChoice", -1);
            shownChoice = savedInstanceState.getInt("shownChoice", -1);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The interface check happens before the cast so that a host without it fails here with a
        // clear message.
        if (!(activity instanceof MessageHost)) {
            throw new IllegalArgumentException("Activity should implement the OnActivityCallback interface");
        }

        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // retain the instance so we don't rebuild the fragment after
        // any redrawing
        setRetainInstance(true);

        printApp = (PrintApp)getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.selector_list, container, false);

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Clicks on disabled entries are ignored entirely, including the superclass handling.
        if (MENU_ITEMS[position].enabled) {
            super.onListItemClick(l, v, position, id);
            sendSelection(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A new adapter is built on every resume, so clearing it here means refreshItems skips
        // notifications while the fragment is paused.
        setListAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        MENU_ITEMS[0].enabled = printApp.countFavourites() > 0;
        setListAdapter(new SelectorAdapter(getActivity()));

        // The current choice is only highlighted in dual-pane mode.
        if (PrintAppBase.dualPane)
            updateSelection();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("curChoice", currentChoice);
        outState.putInt("shownChoice", shownChoice);
    }
}
