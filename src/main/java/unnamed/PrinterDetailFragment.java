/*
 * Shows one printer's details as a list screen and passes renames, removals, location updates and
 * activity results to a presenter built from its arguments. show() packs two title IDs and a
 * serializable wrapper of the printer connection into the arguments. onActivityCreated reads them
 * back, swaps the connection for the stored printer's entry, builds the ExportContext, and
 * registers its recorder with the dialog fragments and with ObjectRegistry2 under the printer's
 * server. onResume starts location listening unless a recent fix exists and sets the list adapter,
 * while onPause and onDestroy stop it. Location callbacks post a DetailRefreshRunnable through the
 * recorder so the list is redrawn there.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintAppBase;

/**
 * This fragment is used to display a printer's detail information.
 * */
public class PrinterDetailFragment extends ListFragment
                                   implements    LocationListener,
                                                 ActivityResultListener {
    //---------------------------------------------------------------------
    
    private static final String fragmentTags[] = {RenameDialog.TAG,
                                                  RemovePrinterDialog.TAG};

    //---------------------------------------------------------------------
        
    /**
     * Creates the fragment and shows it. Arguments in the bundle are
     * provided for the following keys:
     *
     *  com.syveza.title_id        : The title ID resource
     *  com.syveza.parent_title_id : Parent title ID resource
     *  com.syveza.printApp.PRINTER_CONNECTION
     *                   : A Serializable wrapping the printer connection
     *
     * @param fragment    Fragment whose activity shows the details
     * @param context     Printer connection to show
     * @param titleId     Parent title ID
     */
    public static void show(Fragment fragment,
                                    PrintJob context,
                                    int titleId) {
        // A new instance is created on each call; its arguments are the only way the printer
        // reaches it, since onActivityCreated reads them back under the same keys.
        PrinterDetailFragment details = new PrinterDetailFragment();
        Bundle arguments = new Bundle();
        // The fragment's own title is always R.string.printer_detail, and the caller's title is
        // stored as the parent title for dual pane.
        arguments.putInt("com.syveza.title_id",
                         R.string.printer_detail);
        arguments.putInt("com.syveza.parent_title_id", titleId);
        // The connection is wrapped in SerializableContext so it can travel inside the Bundle and
        // survive the fragment being recreated.
        arguments.putSerializable("com.syveza.printApp.PRINTER_CONNECTION",
                                  new SerializableContext(context));
        details.setArguments(arguments);
        // The activity of the calling fragment hosts the new one, under the tag "PrinterDetail".
        MainFrag.showFragment(fragment.getActivity(),
                              details,
                              true,
                              "PrinterDetail");
    }

    //---------------------------------------------------------------------
    
    //
    // Member Variables
    //
    
    private FavouriteUpdateTask updateTask;
    
    /** Set after the context menu handler is called */
    private MenuItem navigateItem;

    /**
     * Host activity, set in onAttach; attaching to an activity that is not a MessageHost throws a
     * ClassCastException.
     */
    MessageHost listener;
    
    /**
     * Built once in onActivityCreated and kept across recreation because onCreate retains the
     * instance. showDialog, onActivityResult and onPrepareOptionsMenu check it for null, but the
     * lifecycle, menu, list and location callbacks use it directly and so rely on
     * onActivityCreated having run first.
     */
    ExportContext presenter;

    //---------------------------------------------------------------------
    
    /* Get the index of the navigable item. It is one further down when
     * the connection has a server name.
     */
    private final int getNavigableIndex() {
        // The navigable row is row 1, or row 2 when the presenter's listener has a server with a
        // server name; for example, with a server name set, only a click on row 2 opens the map.
        // onListItemClick and onCreateContextMenu both use this, so they always agree on the row.
        int idx = 1;
        if (presenter.listener != null && presenter.listener.getServer().getServerName() != null) {
            idx = 2;
        }
        return idx;
    }

    //---------------------------------------------------------------------

    //
    // Utility Methods
    //
    
    /**
     * @return A reference to the parent application
     */
    final PrintApp getPrintApp() {
        // The cast requires the application object to be a PrintApp, and getActivity() is only
        // non-null while the fragment is attached.
        return (PrintApp)getActivity().getApplication();
    }

    //---------------------------------------------------------------------
    
    /* Show the appropriate dialog
     * @param  dialogId  1 to rename the printer, 2 to remove it
     */

    private void showDialog(final int dialogId) {

        // Does nothing until the presenter exists. Dialog 1 gets the recorder and the server's
        // friendly name; dialog 2 gets only the recorder.
        if (presenter != null) {
            String tag = null;
            DialogFragment handler = null;
            switch (dialogId) {
                case 1:
                    handler = new RenameDialog(presenter.recorder,
                            presenter.listener.getServer().getFriendlyName());
                    tag = RenameDialog.TAG;
                    break;
                case 2:
                    handler = new RemovePrinterDialog(presenter.recorder);
                    tag = RemovePrinterDialog.TAG;
                    break;
                default:
                    // Any other ID throws here, so handler is never null when show is reached.
                    throw new IllegalStateException("Invalid dialog id provided");
            }

            // The tag is one of fragmentTags, which lets FragmentHandlerAttacher find the dialog
            // again after recreation and re-attach the recorder.
            handler.show(getFragmentManager(), tag);
        }
    }

    //---------------------------------------------------------------------
    
    //
    // Overrides
    //
    
    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {

        // Every result goes to PrintSetupDialog first. Request code 21059 then also dismisses the
        // credentials dialog if it is still showing; any other code stops after this step.
        PrintSetupDialog.handleResult(getActivity(), requestCode, resultCode, data);

        switch(requestCode) {
            //
            // Dialog loaded by the credentials helper
            //
            case 21059:
                Fragment credsFragment = getFragmentManager().findFragmentByTag(CredentialsDialog.TAG);
                if (credsFragment != null) {
                    ((DialogFragment) credsFragment).dismiss();
                }
        }
    }

    //---------------------------------------------------------------------
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        FragmentActivity current = getActivity();
        Bundle args = getArguments();
        
        if (null != args) {
            // -1 is used when the key is absent.
            int titleID = args.getInt("com.syveza.title_id", -1);
            // The parent title is only used in dual pane. Otherwise only this
            // screen's own title is set.
            if (PrintAppBase.dualPane) {
                // In dual pane both the parent title and this screen's title are set.
                MainFrag.setTitleFor(current,
                                         args.getInt("com.syveza.parent_title_id", -1),
                                         titleID);
            } else {
                current.setTitle(titleID);
            }
        }
        
        // Create the presenter on first use
        if (presenter == null) {
            
            SerializableContext details = null;
            
            // Only checked when the presenter is being built; once it exists, missing arguments
            // only skip the title step.
            if (null == args) {
                throw new IllegalStateException("Expecting arguments");
            } else {
                // If the key is missing, details is null, the connection stays null, and the
                // presenter is built with a null connection.
                details = (SerializableContext)
                                args.getSerializable(
                                          "com.syveza.printApp.PRINTER_CONNECTION");
            }
            
            PrintApp app = (PrintApp)getActivity().getApplication();
            PrintJob context = null;
            
            //
            // Resolve the connection against the stored printers
            //
            if (null != details) {
                context = details.getContext();
                ItemStore store = app.getDocument();
                
                if (null != store) {
                    // The passed connection is swapped for the stored printer's entry that
                    // resolvePrinter returns, so changes apply to the stored printer.
                    context = store.resolvePrinter((Printer) context);
                }
            }
            
            // The presenter combines this fragment, the resolved connection and the application's
            // controller.
            presenter = new ExportContext(this, context, app.getController());
        }
    
        // Runs on every activity creation, not only the first, so rename and remove dialogs that
        // outlived a recreation are pointed at the retained recorder again.
        FragmentHandlerAttacher.attachHandler(getFragmentManager(),
                presenter.recorder,
                fragmentTags);
        // The recorder is pointed at the current fragment instance; onDestroy sets it back to
        // null.
        presenter.recorder.setFragment(this);
        
        // The recorder is stored as a property of the printer's server object, and onDestroy
        // removes the same property.
        ObjectRegistry2.forKey(presenter.listener.getServer())
                 .setProperty("com.syveza.printApp.Locator",
                               presenter.recorder);
    }

    //---------------------------------------------------------------------
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before the presenter exists are dropped. Otherwise each one is
        // wrapped in an ActivityResult and sent as message 4281426, so it is handled through the
        // recorder instead of here.
        if (null != presenter) {
            presenter.recorder.sendMessage(presenter.recorder.obtainMessage(
                                        4281426,
                                        0,
                                        0,
                                        new ActivityResult(requestCode, resultCode, data)));
        }
    }

    //---------------------------------------------------------------------
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        try {
            // The host activity must implement MessageHost. If it does not, attaching fails
            // straight away with a clearer message.
            listener = (MessageHost) activity;
        } catch (ClassCastException castEx) {
            throw new ClassCastException(activity.toString() + " must implement OnArticleSelectedListener");
        }
    }

    //---------------------------------------------------------------------
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Returns false for any item other than the one added in onCreateContextMenu, so other
        // handlers can still take it.
        boolean result = false;

        // Matched by object identity with the item kept in navigateItem.
        if (item == navigateItem) {
            result = true;
            // The item carries the map view intent built in onCreateContextMenu.
            PrintApp.startActivitySafely(getActivity(), item.getIntent());
        }
        return result;
    }

    //---------------------------------------------------------------------
  
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onCreateOptionsMenu and onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        // Retaining the instance keeps presenter and updateTask across configuration changes,
        // which is why onActivityCreated only builds the presenter when it is null.
        setRetainInstance(true);
    }

    //---------------------------------------------------------------------

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        
        // The cast holds because the menu is opened for a list row, which gives
        // AdapterContextMenuInfo.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        GeoPosition coordinates = presenter.listener.getLocation();

        // The navigate entry is only added for the navigable row when the printer's coordinates
        // are valid.
        if (info.position == getNavigableIndex() && coordinates.isValid()) {
            navigateItem = menu.add(R.string.navigate_to_printer);
            // The geo URI uses the latitude, longitude and location text of the printer's
            // position.
            Uri uri = PrintApp.geoUri(coordinates.getLatitude(),
                                        coordinates.getLongitude(),
                                        coordinates.getLocation());
            navigateItem.setIntent(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
    
    //---------------------------------------------------------------------
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Supplies the rename, remove, update location and update credentials items handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.printer_detail, menu);
    }

    //---------------------------------------------------------------------
    
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, 
                             Bundle savedInstanceState) {
        
        return inflater.inflate(R.layout.printer_detail, container, false);
    }
    
    //---------------------------------------------------------------------
    
    @Override
    public void onDestroy() {
        // Clean-up here uses the presenter that onActivityCreated created.
        super.onDestroy();
        
        // Location listening stops and the relay leaves the app's tracker, also when onPause
        // already stopped it or onResume never attached it.
        presenter.cache.release(false);
        // The relay is removed from the config's listeners, matching the attach in onResume.
        presenter.config.removeListener(presenter.cache);
        
        // Close any pending location update
        if (updateTask != null) {
            // Only the most recent task is closed, because each update location request replaces
            // updateTask.
            updateTask.close();
        }
    
        // The recorder no longer refers to this destroyed instance.
        presenter.recorder.setFragment(null);
        
        //
        // Remove our location listener
        //
        ObjectRegistry2.forKey(presenter.listener.getServer())
                      .removeProperty("com.syveza.printApp.Locator");
    }

    //---------------------------------------------------------------------
    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // A plain tap on the same row that the context menu offers opens the map straight away.
        GeoPosition coordinates = presenter.listener.getLocation();
        
        // Taps on other rows, or when the coordinates are invalid, do nothing beyond the default
        // handling.
        if (position == getNavigableIndex() && coordinates.isValid()) {
            Uri uri = PrintApp.geoUri(coordinates.getLatitude(),
                                        coordinates.getLongitude(),
                                        coordinates.getLocation());
            PrintApp.startActivitySafely(getActivity(), new Intent(Intent.ACTION_VIEW, uri));
        }
    }
    
    //---------------------------------------------------------------------
    
    @Override
    public void onLocationChanged(Location loc) {
        // It is possible for the callback to be initiated with a null object.
        // In this case we simply do nothing.
        if (null != loc) {
            // The fix is saved to the shared LocationCache only while the relay is listening, but
            // the screen refresh is posted for every non-null fix.
            if (presenter.cache.isListening()) {
                LocationCache.getInstance().setLocation(loc);
            }
            // Refresh the screen on the handler's thread
            presenter.recorder.post(new DetailRefreshRunnable(this));
        }
    }

    //---------------------------------------------------------------------
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the four known items and is false only in the default case, so unknown
        // items pass on to other handlers.
        boolean handled = true;
        FragmentActivity activity = null;
        switch (item.getItemId()) {
            case R.id.rename_printer:
                showDialog(1);
                break;
    
            case R.id.remove_printer:
                showDialog(2);
                break;
    
            case R.id.update_printer_location:
                activity = getActivity();
                final PrintApp app = presenter.app;
                // The task is kept in updateTask so onDestroy can close it; the printer comes from
                // presenter.listener cast to Printer, and the activity is passed in two argument
                // positions.
                updateTask = new FavouriteUpdateTask(presenter.session,
                                              app,
                                              app,
                                              (Printer) presenter.listener,
                                              activity,
                                              activity,
                                              false,
                                              true);
                break;
    
            case R.id.update_credentials_menu:
                // Opens the credentials activity for the same printer, with this fragment as the
                // first argument.
                CredentialsHelper.launchCredentialsActivity(this,
                                                        getActivity(),
                                                        (Printer) presenter.listener,
                                                        null,
                                                        false);
                break;
                
            default:
                handled = false;
                break;
        }
        return handled;
    }

    //---------------------------------------------------------------------
    
    @Override
    public void onPause() {
        super.onPause();
        
        // Listening is released only if it is active, since onResume may have used a recent fix
        // without attaching.
        if (presenter.cache.isListening()) {
            presenter.cache.release(false);
        }
        
        // Paused here and resumed at the start of onResume.
        presenter.recorder.pause();
    }
    
    //---------------------------------------------------------------------
    
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The update credentials item stays only when the listener's severity category is -6;
        // while the presenter is null, the menu is left unchanged.
        if (null != presenter &&
            presenter.listener.getSeverity().getCategory() != -6) {
            menu.removeItem(R.id.update_credentials_menu);
        }
    }
    
    //---------------------------------------------------------------------
    
    @Override
    public void onProviderDisabled(String provider) {
    }
    
    //---------------------------------------------------------------------
    
    @Override
    public void onProviderEnabled(String provider) {
    }
    
    //---------------------------------------------------------------------
    
    @Override
    public void onResume() {
        super.onResume();
        
        // The recorder is resumed before any location work, which may post refreshes through it.
        presenter.recorder.resume();
        LocationCache cache = LocationCache.getInstance();
        
        LocationRelay relay = presenter.cache;
        
        // When notifyIfRecent returns true, no listener is attached and nothing needs releasing in
        // onPause.
        if (!cache.notifyIfRecent(relay)) {
            // No recent location, so start listening for updates
            relay.attach(this,
                         presenter.config);
            relay.startListening();
        }
        
        // The adapter is set again on each resume from the presenter's printer field.
        setListAdapter(presenter.printer);
    }

    //---------------------------------------------------------------------
    
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
    
    //---------------------------------------------------------------------

}
