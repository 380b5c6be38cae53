/*
 * Shows a list of printer-search options, either as a dialog or embedded as a fragment, and
 * reports the chosen option to the hosting activity. showNotFoundMenu and showPrinterNotFound
 * build the list items and pass them through showDialog into the fragment arguments; onCreate
 * reads them back and onCreateView binds them to a ListView through a MenuItemAdapter. A click on
 * one of the four search items sends a message with what 20548 and a result code to the activity,
 * which must implement MessageListener. Cancelling sends a copy of the callback message prepared
 * by bindHandler.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintAppBase;

public class PrinterSearchDialog
      extends DialogFragment
      implements AdapterView.OnItemClickListener, HandlerBinder
{

      public PrinterSearchDialog()
      {
          // With no callback, onCancel sends nothing.
          callback = null;
      }

      public PrinterSearchDialog(Handler handler)
      {
          // A null handler leaves callback null, so showNotFoundMenu, which writes callback.arg2,
          // would throw.
          if(handler != null)
              bindHandler(handler);
          else
              callback = null;
      }

      private void dismissWithResult(int result)
      {
          // Message.obtain takes a message from the global pool; what 20548 matches the request
          // code given to setTargetFragment, and arg1 holds the result code chosen in onItemClick.
          Message msg = Message.obtain();
          msg.what = 20548;
          msg.arg1 = result;
          ((MessageListener)getActivity()).handleMessage(msg);
          // The message was handled synchronously by calling handleMessage directly, so the
          // activity has seen the result before the dialog is dismissed.
          Dialog dialog = getDialog();
          // When the fragment is embedded rather than shown as a dialog there is no Dialog and
          // nothing is dismissed here.
          if(dialog != null)
              dialog.dismiss();
      }

      /**
       * Stores the title, layout and list items in the arguments, because onCreate reads them back
       * from there and throws when they are absent. In dual pane it shows as a dialog;
       * otherwise it is embedded as a fragment.
       */
      private void showDialog(Fragment fragment, String title, int layout, ParcelableId controls[])
      {
          // An existing arguments bundle is reused, so any other entries already in it are kept.
          Bundle args = getArguments();
          if(args == null)
              args = new Bundle();
          args.putString("title", title);
          args.putInt("layoutId", layout);
          args.putParcelableArray("controls", controls);
          setArguments(args);
          setTargetFragment(fragment, 20548);
          // dualPane picks the presentation; both paths use the same tag.
          if(PrintAppBase.dualPane)
              show(fragment.getFragmentManager(), "PrinterNotFoundDlg");
          else
          {
              FragmentActivity activity = fragment.getActivity();
              MainFrag.showFragment(activity, this, true, "PrinterNotFoundDlg");
          }
      }

      @Override
      public void bindHandler(Handler handler)
      {
          // The template has what 4541764, arg1 2 and arg2 0; it is never sent itself, only copied
          // in onCancel.
          callback = handler.obtainMessage(4541764, 2, 0);
      }

      public void showNotFoundMenu(Fragment fragment, String title)
      {
          // bindHandler must have run first, since callback is dereferenced; a cancel after this
          // menu carries arg2 1 instead of 0.
          callback.arg2 = 1;
          // The first item gets id 0, while the last two carry the active directory and shares ids
          // that onItemClick switches on.
          showDialog(fragment, title, R.layout.add_or_remove_printers,
                  new ParcelableId[]{new PrinterListItem(R.layout.simple_list_item_2_dialog, R.string.incompatible_device,
                  R.string.incompatible_device_hint, 0),
                  new PrinterListItem(R.layout.simple_list_item_2_dialog, R.string.active_directory_work,
                  R.string.active_directory_hint, R.id.active_directory_search_item),
                  new PrinterListItem(R.layout.simple_list_item_2_dialog, R.string.printer_shares, R.string.printer_shares_hint,
                  R.id.shares_search_item)});
      }

      public void showPrinterNotFound(Fragment fragment)
      {
          // The text and separator items use id 0; only the four PrinterListItem entries carry
          // search ids, in the order auto, active directory, shares, manual.
          ParcelableId controls[] = {new IndexedParcelable(R.layout.simple_list_item_text, R.string.cannot_find_desired_printer, 0),
                  new IndexedParcelable(R.layout.simple_list_item_separator_text, R.string.sep_auto_search, 0),
                  new PrinterListItem(R.layout.simple_list_item_2_dialog, R.string.find_printers, R.string.find_printers_hint,
                  R.id.auto_search_item),
                  new IndexedParcelable(R.layout.simple_list_item_separator_text, R.string.sep_advanced_search, 0),
                  new PrinterListItem(R.layout.simple_list_item_2_dialog, R.string.active_directory_work,
                  R.string.active_directory_hint, R.id.active_directory_search_item),
                  new PrinterListItem(R.layout.simple_list_item_2_dialog, R.string.printer_shares, R.string.printer_shares_hint,
                  R.id.shares_search_item),
                  new PrinterListItem(R.layout.simple_list_item_2_dialog, R.string.add_printer_manual, R.string.manual_add_hint,
                  R.id.manual_search_item)};
          showDialog(fragment, fragment.getString(R.string.printer_not_found), R.layout.add_or_remove_printers, controls);
      }

      @Override
      public void onActivityCreated(Bundle savedInstanceState)
      {
          super.onActivityCreated(savedInstanceState);
          Dialog dialog = getDialog();
          if(dialog != null)
          {
              // Registering this fragment as the cancel listener is what makes onCancel run when
              // the user backs out of the dialog.
              dialog.setOnCancelListener(this);
              dialog.setTitle(title);
          } else
          {
              // Embedded, there is no dialog title bar, so the title goes on the activity instead.
              FragmentActivity activity = getActivity();
              activity.setTitle(title);
          }
      }

      @Override
      public void onCancel(DialogInterface dialog)
      {
          if(callback != null)
          {
              // Message.obtain(callback) makes a fresh copy with the same what, arg1, arg2 and
              // target, so the template stays unsent and can be copied again on a later cancel.
              Message msg = Message.obtain(callback);
              if(msg != null)
                  msg.sendToTarget();
          }
      }

      @Override
      public void onCreate(Bundle savedInstanceState)
      {
          super.onCreate(savedInstanceState);
          setHasOptionsMenu(true);
          // Retaining the instance keeps title, layoutId and controls across configuration changes
          // instead of recreating the fragment.
          setRetainInstance(true);
          Bundle args = getArguments();
          if(args == null)
              throw new IllegalArgumentException("No arguments specified for PrinterSearchDialog!");
          title = args.getString("title");
          layoutId = args.getInt("layoutId");
          // A bundle without "controls" gives null here and parcel.length throws.
          Parcelable parcel[] = args.getParcelableArray("controls");
          // The elements are cast one at a time because the returned array is a Parcelable[] and
          // cannot be cast to ParcelableId[] as a whole.
          controls = new ParcelableId[parcel.length];
          int index = 0;
          for(Parcelable p : parcel)
          {
              controls[index] = (ParcelableId)p;
              index++;
          }

      }

      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
      {
          // The layout must contain a ListView with id android.R.id.list, or findViewById returns
          // null and setAdapter throws.
          View v = inflater.inflate(layoutId, container, false);
          if(controls != null)
          {
              FragmentActivity activity = getActivity();
              MenuItemAdapter adapter = new MenuItemAdapter(activity, controls);
              ListView list = (ListView)v.findViewById(android.R.id.list);
              list.setAdapter(adapter);
              list.setOnItemClickListener(this);
          }
          return v;
      }

      @Override
      public void onDestroyView()
      {
          // Clearing the dismiss message keeps a retained dialog from being dismissed when its
          // view is destroyed during a configuration change.
          if(getDialog() != null && getRetainInstance())
              getDialog().setDismissMessage(null);
          super.onDestroyView();
      }

      @Override
      public void onItemClick(AdapterView parent, View view, int position, long id)
      {
          // Result codes: auto search 1, shares 2, active directory 3, manual 4.
          switch(view.getId())
          {
              case R.id.auto_search_item:
                  dismissWithResult(1);
                  break;

              case R.id.active_directory_search_item:
                  dismissWithResult(3);
                  break;

              case R.id.shares_search_item:
                  dismissWithResult(2);
                  break;

              case R.id.manual_search_item:
                  dismissWithResult(4);
                  break;

              // Clicks on text, separator or id-0 items do nothing and leave the dialog open.
              default:
                  return;
          }
      }

      private Message callback;
      private ParcelableId controls[];
      private int layoutId;
      private String title;
}
