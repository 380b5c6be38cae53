/*
 * Shows a list of printer-adding choices either as a dialog or as an embedded fragment, and
 * reports what the user picked. The show methods put the title, layout and menu items into the
 * arguments, which onCreate reads back and onCreateView turns into a list. A click on an item with
 * view id 1 to 4 sends that id to the host activity and dismisses the dialog. Cancelling sends a
 * copy of the callback message set up by bindHandler.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintAppBase;

public class DriverInstaller extends DialogFragment implements AdapterView.OnItemClickListener, HandlerBinder {
    private int layoutId;
    private ParcelableId[] controls;
    private String title;
    /**
     * Template message sent on cancel. It stays null unless a handler was supplied.
     */
    private Message callbackMessage;

    public DriverInstaller() {
        this.callbackMessage = null;
    }

    public DriverInstaller(Handler readyHandler) {
        if (readyHandler != null) {
            bindHandler(readyHandler);
        } else {
            this.callbackMessage = null;
        }
    }

    /**
     * The host activity has to implement MessageHost, or the cast throws. dismiss only runs when
     * the fragment is showing as a dialog.
     */
    private void dismissWithResult(int retval) {
        Message msg = Message.obtain();
        msg.what = 20548;
        msg.arg1 = retval;
        ((MessageHost) getActivity()).deliver(msg);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Arguments have to be set here, before the fragment is shown, because onCreate throws without
     * them. The existing bundle is reused when there is one.
     */
    private void showPrinterDialog(FragmentActivity hostActivity, String title2, int layoutId2, ParcelableId[] controls2, boolean useDialog) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString("title", title2);
        args.putInt("layoutId", layoutId2);
        args.putParcelableArray("controls", controls2);
        setArguments(args);
        // Large layouts, or callers passing useDialog, get a dialog. Otherwise the fragment is
        // embedded through MainFrag.
        if (PrintAppBase.dualPane || useDialog) {
            show(hostActivity.getSupportFragmentManager(), "PrinterNotFoundDlg");
        } else {
            MainFrag.showFragment(hostActivity, this, true, "PrinterNotFoundDlg");
        }
    }

    @Override
    public void bindHandler(Handler h) {
        // The message is created with arg1 2 and arg2 0. The add-printer and limited menus later
        // change arg2 to 1.
        this.callbackMessage = h.obtainMessage(4541764, 2, 0);
    }

    public void showAddPrinterMenu(FragmentActivity hostActivity, String title2) {
        // A handler must have been supplied by then, because callbackMessage is dereferenced here.
        this.callbackMessage.arg2 = 1;
        // Passes useDialog as true, so this menu always opens as a dialog.
        showPrinterDialog(hostActivity, title2, R.layout.add_or_remove_printers, new ParcelableId[]{new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.incompatible_device, R.string.incompatible_device_hint, 0), new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.find_printers, R.string.find_printers_hint, 1), new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.active_directory_work, R.string.active_directory_hint, 3), new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.printer_shares, R.string.printer_shares_hint, 2), new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.manual_add_title, R.string.manual_add_hint, 4)}, true);
    }

    public void showLimitedOptions(FragmentActivity hostActivity, String title2) {
        this.callbackMessage.arg2 = 1;
        showPrinterDialog(hostActivity, title2, R.layout.add_or_remove_printers, new ParcelableId[]{new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.incompatible_device, R.string.incompatible_device_hint, 0), new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.active_directory_work, R.string.active_directory_hint, 3), new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.printer_shares, R.string.printer_shares_hint, 2)}, false);
    }

    /**
     * Leaves arg2 at 0, so cancelling from this screen reports 0 there, while the other two menus
     * report 1.
     */
    public void showPrinterNotFound(FragmentActivity hostActivity) {
        showPrinterDialog(hostActivity, hostActivity.getString(R.string.printer_not_found), R.layout.add_or_remove_printers, new ParcelableId[]{new IndexedParcelable(R.layout.simple_list_item_text, R.string.cannot_find_desired_printer, 0), new IndexedParcelable(R.layout.simple_list_item_separator_add_printers, R.string.sep_auto_search, 0), new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.find_printers, R.string.find_printers_hint, 1), new IndexedParcelable(R.layout.simple_list_item_separator_add_printers, R.string.sep_advanced_search, 0), new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.active_directory_work, R.string.active_directory_hint, 3), new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.printer_shares, R.string.printer_shares_hint, 2), new PrinterListItem(R.layout.simple_list_item_2_add_printers, R.string.add_printer_manual, R.string.manual_add_hint, 4)}, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The fragment registers itself as the dialog's cancel listener so onCancel fires.
            // When it is embedded, the title goes on the activity instead.
            dialog.setOnCancelListener(this);
            dialog.setTitle(this.title);
            return;
        }
        getActivity().setTitle(this.title);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.callbackMessage != null) {
            // Sends a copy so the template stays usable for a later cancel.
            Message msg = Message.obtain(this.callbackMessage);
            if (msg != null) {
                msg.sendToTarget();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The instance is retained, so the fields read here survive configuration changes.
        setRetainInstance(true);
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("No arguments specified for PrinterSearchDialog!");
        }
        this.title = args.getString("title");
        this.layoutId = args.getInt("layoutId");
        // The "controls" array has to be present, because its length is read without a null check.
        // Each element is cast to ParcelableId.
        Parcelable[] menuParcelables = args.getParcelableArray("controls");
        this.controls = new ParcelableId[menuParcelables.length];
        int i = 0;
        for (Parcelable parc : menuParcelables) {
            this.controls[i] = (ParcelableId) parc;
            i++;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(this.layoutId, container, false);
        if (this.controls != null) {
            MenuItemAdapter adapter = new MenuItemAdapter(getActivity(), this.controls);
            ListView menu = (ListView) v.findViewById(android.R.id.list);
            menu.setAdapter(adapter);
            menu.setOnItemClickListener(this);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message keeps the retained dialog from being dismissed when its
        // view is torn down.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Goes by the clicked view's id, not by list position. Any id other than 1 to 4 leaves the
        // dialog open and sends nothing.
        switch (view.getId()) {
            case 1:
                dismissWithResult(1);
                return;
            case 2:
                dismissWithResult(2);
                return;
            case 3:
                dismissWithResult(3);
                return;
            case 4:
                dismissWithResult(4);
                return;
            default:
                return;
        }
    }
}
