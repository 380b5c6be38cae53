/*
 * Shows a list of ways to add a printer and starts the one the user picks. onCreateView builds six
 * rows: two separators and four entries whose last constructor argument is a method code from 1 to
 * 4. A click passes the view id to startAddMethod, which turns on the action bar's up arrow and
 * opens the matching screen. onActivityResult2 lets a finished child screen pop the back stack and
 * start another method named in the result intent. The instance is retained across activity
 * recreation, and onCreate turns the up arrow off again.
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

public class AddPrinterFragment extends Fragment
        implements AdapterView.OnItemClickListener, ActivityResultListener {

    /**
     * Maps a method code to a screen: 1 finds printers, 2 is the printer-shares entry handed to
     * FragmentHelper.attach, 3 opens ActiveDirectoryLauncher and 4 opens ManualAddPrinter. Each
     * case enables the up arrow before opening its screen, and any other code does nothing.
     */
    public static void startAddMethod(Fragment fragment, FragmentActivity activity, int method) {
        switch (method) {
            case 1:
                ActionBarHelper2.setDisplayHomeAsUp(activity, true);
                FindPrintersLauncher.show(fragment, activity);
                return;

            case 2:
                ActionBarHelper2.setDisplayHomeAsUp(activity, true);
                FragmentHelper.attach(fragment, activity);
                return;

            case 3:
                ActionBarHelper2.setDisplayHomeAsUp(activity, true);
                ActiveDirectoryLauncher.show(fragment, activity);
                return;

            case 4:
                ActionBarHelper2.setDisplayHomeAsUp(activity, true);
                ManualAddPrinter.show(fragment, activity);
                return;
        }
    }

    /**
     * The action comes from a string resource, so a receiver must compare against that same
     * resource value.
     */
    public static Intent createAddPrintersIntent(Context context) {
        Intent intent = new Intent(context, MainFrag.class);
        intent.setAction(context.getString(R.string.add_printers_intent));
        return intent;
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent intent) {
        // Only results for this request code are handled; any other is dropped.
        if (requestCode != 0x5345) {
            return;
        }
        FragmentManager fragmentManager;
        int addMethod;
        switch (resultCode) {
            // Only result code 3 continues. Every other code is ignored.
            default:
                return;

            case 3:
                fragmentManager = getFragmentManager();
                break;
        }
        // The child screen is popped before a follow-on method is pushed; getFragmentManager
        // returns null when the fragment is not attached.
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
        // A missing extra yields -1, which ends the handling here; a code outside 1 to 4 reaches
        // startAddMethod and is ignored there.
        addMethod = intent.getIntExtra("com.syveza.extra.add_printer_method", -1);
        if (addMethod != -1) {
            startAddMethod(this, getActivity(), addMethod);
            return;
        }
    }

    @Override
    public void onActivityCreated(Bundle arguments) {
        super.onActivityCreated(arguments);
        FragmentActivity activity = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            // A missing title id falls back to -1.
            int titleId = args.getInt("com.syveza.title_id", -1);
            // In dual pane the title shows its parent title too. Otherwise only the plain
            // title is set.
            if (PrintAppBase.dualPane) {
                MainFrag.setTitleFor(activity,
                        args.getInt("com.syveza.parent_title_id", -1),
                        titleId);
            } else {
                activity.setTitle(titleId);
            }
        }
        // Hides the indeterminate progress indicator in the activity's title area.
        activity.setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so the same instance survives activity recreation; the up arrow is turned off
        // here and turned back on by startAddMethod when a method screen opens.
        setRetainInstance(true);
        setHasOptionsMenu(false);
        ActionBarHelper2.setDisplayHomeAsUp(getActivity(), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last argument of each entry is its method code; separators pass 0, which
        // startAddMethod does not handle. Printer shares (2) is listed after Active Directory (3),
        // so the screen order differs from the code order.
        ParcelableId items[] = new ParcelableId[6];
        items[0] = new IndexedParcelable(R.layout.simple_list_item_separator_add_printers, R.string.sep_auto_search, 0);
        items[1] = new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.find_printers, R.string.find_printers_hint, 1);
        items[2] = new IndexedParcelable(R.layout.simple_list_item_separator_add_printers, R.string.sep_advanced_search, 0);
        items[3] = new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.active_directory_work, R.string.active_directory_hint, 3);
        items[4] = new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.printer_shares, R.string.printer_shares_hint, 2);
        items[5] = new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.add_printer_manual, R.string.manual_add_hint, 4);
        MenuItemAdapter adapter = new MenuItemAdapter(getActivity(), items);
        // Inflated without a parent; the fragment manager attaches the returned view.
        View root = inflater.inflate(R.layout.add_or_remove_printers, null);
        ListView list = (ListView) root.findViewById(android.R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        return root;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The clicked view's id, not its position, selects the method; ids 1 to 4 start it and any
        // other id is ignored.
        int itemType = view.getId();
        switch (itemType) {
            default:
                return;

            case 1:
            case 2:
            case 3:
            case 4:
                startAddMethod(this, getActivity(), itemType);
                return;
        }
    }
}
