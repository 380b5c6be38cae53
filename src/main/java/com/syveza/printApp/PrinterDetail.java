/*
 * Shows details of one printer in a list and offers navigation to its location. The printer
 * arrives as a serialized wrapper in the launching Intent. It is resolved against the app's
 * document store when one exists, and it is kept in a PrinterDetailModel that survives
 * configuration changes. Location updates go through the model's LocationRelay, which onResume
 * attaches only when no recent location is cached and which onPause and onDestroy release. Each
 * new location is cached while the relay listens, and a refresh is posted to the UI thread.
 */
package com.syveza.printApp;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syveza.motoprint.mobile.R;

import unnamed.ItemStore;
import unnamed.LocationCache;
import unnamed.LocationRelay;
import unnamed.PrinterConnectionWrapper;
import unnamed.StartupGuard;
import unnamed.RefreshRunnable;
import unnamed.PrinterDetailModel;
import unnamed.PrinterItem;
import unnamed.Printer;

/**
 * Reports detail about a printer
 */
public class PrinterDetail extends ListActivity implements LocationListener {

    private PrinterDetailModel model;
    private MenuItem navigateItem;
    private MenuItem helpItem;

    /**
     * Returns the position in the adapter of the navigate item.
     *
     * @return Position of the navigate item
     */
    private final int getNavigablePosition () {

        // The navigate row sits one place lower when the printer has a server name. A printer with
        // a server name gives 2; no printer or no server name gives 1.
        return model.printer != null &&
                null != model.printer.getServer ().getServerName () ? 2 : 1;
    }

    /**
     * Helper method for creating an Intent to launch this activity with
     * a serializable object describing the printer.
     */
    public static Intent createIntent (final Context context, final PrinterItem printer) {

        // The printer is wrapped under the same key that onCreate reads back with
        // getSerializableExtra.
        final Intent intent = new Intent (context, PrinterDetail.class);
        intent.putExtra ("com.syveza.printApp.PRINTER_CONNECTION",
            new PrinterConnectionWrapper (printer));
        return intent;
    }

    /**
     * Returns the model associated with this activity
     *
     * @return Model of the given activity
     */
    public static PrinterDetailModel getModel (final PrinterDetail activity) {
        return activity.model;
    }

    @Override
    public boolean onContextItemSelected (final MenuItem item) {

        boolean result = false;

        // Only the navigate item is handled here, and its Intent was prepared when the context
        // menu was built.
        if (item == navigateItem) {
            result = true;
            PrintApp.startActivitySafely (this, item.getIntent ());
        }
        return result;
    }

    /**
     * Called after the printer detail activity is created
     */
    @Override
    public void onCreate (Bundle savedInstanceState) {

        super.onCreate (savedInstanceState);

        // A nonzero result from the startup check finishes the activity.
        if (0 != StartupGuard.check (getApplicationContext ()))
            finish ();

        setContentView (R.layout.printer_detail);
        setTitle (R.string.printer_detail);

        registerForContextMenu (getListView ());

        // A model retained from a configuration change is reused. A new one is built only on a
        // fresh start.
        model = (PrinterDetailModel) getLastNonConfigurationInstance ();
        if (null == model) {

            final PrintApp application = (PrintApp) getApplication ();
            final Intent intent = getIntent ();
            final PrinterConnectionWrapper wrapper = (PrinterConnectionWrapper)
                intent.getSerializableExtra ("com.syveza.printApp.PRINTER_CONNECTION");

            Printer printer = null;
            // With no wrapper in the Intent the printer stays null. With a wrapper, the document
            // store, when present, may swap in its own matching printer.
            if (null != wrapper) {
                printer = wrapper.getPrinter ();

                final ItemStore manager = application.getDocument ();
                if (null != manager)
                    printer = manager.resolvePrinter (printer);
            }

            model = new PrinterDetailModel (this, printer, application.printerStore);
        }

        // The owner is updated on every creation, so model callbacks reach the current instance
        // rather than one destroyed by a configuration change.
        model.callbacks.owner = this;
    }

    @Override
    public void onCreateContextMenu (ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {

        final AdapterView.AdapterContextMenuInfo adapterInfo = (AdapterView.AdapterContextMenuInfo) info;
        // The menu item appears only for the navigate row and only when the printer's location
        // reports valid.
        if (adapterInfo.position == getNavigablePosition() && model.printer.getLocation ().isValid ()) {

            navigateItem = menu.add (R.string.navigate_to_printer);

            // The geo URI carries latitude, longitude and the location's own getLocation value,
            // and ACTION_VIEW lets any map app handle it.
            final Uri uri = PrintApp.geoUri (model.printer.getLocation ().getLatitude (),
                model.printer.getLocation ().getLongitude (), model.printer.getLocation ().getLocation ());
            navigateItem.setIntent (new Intent (Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {

        helpItem = menu.add (R.string.help_menu);
        return true;
    }

    /**
     * Destroys the printer detail activity
     * 
     */
    @Override
    protected void onDestroy () {

        super.onDestroy ();

        final LocationRelay tracker = PrinterDetailModel.getTracker (model);
        // The relay stops listening and leaves the app's tracker, also when onResume never
        // attached it.
        tracker.release (false);
        // The relay is removed from the tracking key after release, so the key no longer refers to
        // this instance.
        model.trackingKey.removeListener (tracker);
    }

    @Override
    protected void onListItemClick (final ListView listView, final View view, final int index, final long id) {

        super.onListItemClick (listView, view, index, id);
        // A tap on the navigate row opens the location directly, under the same conditions as the
        // context menu.
        if (index == getNavigablePosition() && model.printer.getLocation ().isValid ()) {

            final Uri uri = PrintApp.geoUri (model.printer.getLocation ().getLatitude (),
                model.printer.getLocation ().getLongitude (), model.printer.getLocation ().getLocation ());
            PrintApp.startActivitySafely (this, new Intent (Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    public void onLocationChanged (final Location location) {

        // Null locations are ignored. The shared cache is written only while the relay is
        // listening, and the list refresh is always posted through runOnUiThread.
        if (null != location) {

            if (PrinterDetailModel.getTracker (model).isListening ()) {
                LocationCache.getInstance ().setLocation (location);
            }
            runOnUiThread (new RefreshRunnable (this));
        }
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {

        boolean result = true;

        if (helpItem == item) {
            final Intent intent = new Intent (this, Help.class);
            // Help is opened with context value 8; PrintableList uses 2.
            intent.putExtra ("HelpContext", 8);
            startActivity (intent);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Pauses the activity making it inactive
     */
    @Override
    protected void onPause () {

        super.onPause ();

        final LocationRelay tracker = PrinterDetailModel.getTracker (model);
        // The relay is released only while it is listening, so a relay fed from the cache in
        // onResume is left alone.
        if (tracker.isListening ())
            tracker.release (false);
    }

    /**
     * Provider enable, disable and status events need no action; only location changes matter.
     */
    @Override
    public void onProviderDisabled (String provider) {
    }

    @Override
    public void onProviderEnabled (String provider) {
    }

    /**
     * Resumes the paused activity
     * 
     */
    @Override
    protected void onResume () {

        super.onResume ();

        final LocationRelay tracker = PrinterDetailModel.getTracker (model);
        // The tracker is attached only when no recent location is known; a recent one is handed
        // to the relay at once.
        if (!LocationCache.getInstance ().notifyIfRecent (tracker)) {

            // The relay is bound to this listener and the model's tracking key before listening
            // starts.
            tracker.attach (this, model.trackingKey);
            tracker.startListening ();
        }

        // The model's adapter is reattached on each resume, covering both fresh starts and
        // retained models.
        setListAdapter (model.adapter);
    }

    @Override
    public final Object onRetainNonConfigurationInstance () {
        // Keep the model across configuration changes
        return model;
    }

    @Override
    public void onStatusChanged (String provider, int status, Bundle extras) {
    }
}
