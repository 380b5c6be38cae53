/*
 * Lists the files that can be printed, filtered by MIME type, and sends the chosen file to a print
 * or view Intent. onCreate either reuses the PrintableHolder kept from a configuration change or
 * builds a new one. It then attaches the holder's busy flags and adapter to this activity and
 * binds PrintableScannerService, whose binder receives the same busy-flag array in
 * onServiceConnected. The title-bar spinner shows while any busy flag is set. onDestroy detaches
 * the holder, and it stops the service only when no configuration change kept the holder.
 */
package com.syveza.printApp;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syveza.motoprint.mobile.R;

import java.io.File;

import unnamed.FileTypes;
import unnamed.FileItem;
import unnamed.FilterProvider;
import unnamed.FlagObserver;
import unnamed.AdapterOwnerBinder;
import unnamed.CredentialsHelper;
import unnamed.PrintableHolder;
import unnamed.ServiceBinder;
import unnamed.StartupGuard;

/**
 * ListActivity used to display and select files available to be printed.
 */
public class PrintableList extends ListActivity implements ServiceConnection {

    /**
     * MIME types used when the launching Intent has no "mimetype_filter" extra; they are passed to
     * a new PrintableHolder in onCreate.
     */
    private static final String [] DEFAULT_MIME_TYPES = {
        FileTypes.typeStringAt (0),
        FileTypes.typeStringAt (4),
        FileTypes.typeStringAt (10),
        FileTypes.typeStringAt (11),
        FileTypes.typeStringAt (12),
        FileTypes.typeStringAt (13),
        FileTypes.typeStringAt (1),
        FileTypes.typeStringAt (2),
        FileTypes.typeStringAt (3),
        FileTypes.typeStringAt (8),
        FileTypes.typeStringAt (9),
        FileTypes.typeStringAt (15) };

    /**
     * Survives configuration changes through onRetainNonConfigurationInstance and carries the
     * adapter and the busy-flag array shared with the scanner service.
     */
    private PrintableHolder holder;
    /**
     * Set only when the bound service hands back a ServiceBinder, and null again after a
     * disconnect, so each use checks for null first.
     */
    private ServiceBinder scannerBinder;
    /**
     * Reset to false in every onCreate and set to true only when the holder is handed on, so
     * onDestroy can tell a configuration change from a real exit.
     */
    private boolean retained;

    public static PrintableHolder getHolder (PrintableList dialog) {
        return dialog.holder;
    }

    /**
     * Returns print intent for the specified file item
     * @param item File item for which the print intent is required
     * @return New Intent instance used to print the specified file item
     */
    private Intent createPrintIntent (FileItem item) {
        return createFileIntent (item, this.getString (R.string.print_intent));
    }

    /**
     * Returns an Intent for the specified file item and action
     * 
     * @param item File item for which the Intent is required
     * @param action Intent Action
     * 
     * @return New Intent instance used to perform the specified action on the given file item
     */
    private Intent createFileIntent (FileItem item, final String action) {

        // The extra marks the Intent as started from inside the app. The data is a file URI built
        // from item.path and typed with item.mimeType, so the receiver resolves on both the action
        // and the type.
        final Intent intent = new Intent ();
        intent.putExtra ("com.syveza.printApp.KEY_INTERNALLY_LAUNCHED", true);
        intent.setAction (action);
        intent.setDataAndType (Uri.fromFile (new File (item.path)), item.mimeType);
        return intent;
    }

    private MenuItem queueItem;
    private MenuItem helpItem;

    /**
     * Returns null for a null or empty array. Otherwise the types are ORed inside parentheses and
     * an optional name-prefix LIKE is appended. For example, types {"a","b"} with prefix "x" give
     * (mimetype="a" OR mimetype="b")AND name LIKE 'x%'.
     */
    private static final String buildSelectionClause (String [] mimeTypes, String prefix) {

        String result = null;

        if (null != mimeTypes && mimeTypes.length > 0) {

            final StringBuilder builder = new StringBuilder ();

            builder.append ("(");
            for (int index = 0; index < mimeTypes.length; ++index) {

                builder.append ("mimetype=\"");
                builder.append (mimeTypes [index]);
                builder.append ("\"");
                if (index + 1 < mimeTypes.length) {
                    builder.append (" OR ");
                }
            }
            builder.append (")");

            if (null != prefix) {
                builder.append ("AND name LIKE '");
                // Quotes are doubled so the prefix stays inside the SQL literal
                builder.append (prefix.replace ("'", "''"));
                builder.append ("%'");
            }
            result = builder.toString ();
        }
        return result;
    }

    public static String buildFilterQuery (String [] mimeTypes, String prefix) {
        return buildSelectionClause (mimeTypes, prefix);
    }

    /**
     * Toggle the progress indicator on or off (used for indicating which items are busy)
     */
    private void updateProgressIndicator () {

        // The loop stops at the first true flag, so the spinner shows when any item is busy. An
        // empty array leaves enable false.
        final boolean [] busyFlags = PrintableHolder.getBusyFlags (holder);

        boolean enable = false;
        for (boolean flag : busyFlags) {
            enable = flag;
            if (enable) {
                break;
            }
        }
        setProgressBarIndeterminateVisibility (enable);
    }

    /**
     * Marks the specified item busy
     *
     * @param index Index of the busy item
     * @param busy Boolean indicating if associated entry is busy
     */
    private void setItemBusy (final int index, final boolean busy) {
        // The array is shared with the holder and the service, so the write is seen by both. An
        // index outside the array throws ArrayIndexOutOfBoundsException.
        final boolean [] busyFlags = PrintableHolder.getBusyFlags (holder);
        busyFlags [index] = busy;
        updateProgressIndicator ();
    }

    public static void setItemBusyFor (PrintableList list, int index, boolean busy) {
        list.setItemBusy (index, busy);
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        CredentialsHelper.onCredentialsResult (this, requestCode, resultCode, data);
    }

    @Override
    public void onCreate (final Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

        // A nonzero result from the startup check finishes the activity.
        if (0 != StartupGuard.check (getApplicationContext ()))
            finish ();

        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature (Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView (R.layout.printable_list);
        setProgressBarIndeterminateVisibility (false);

        final Intent intent = getIntent ();
        // -1 is the default returned when no title resource extra is present, so the title is set
        // only when the launcher supplied one.
        final int titleResourceId = intent.getIntExtra ("title_text", -1);
        if (-1 != titleResourceId)
            setTitle (titleResourceId);

        retained = false;
        // After a configuration change the previous instance's holder comes back here, which keeps
        // the adapter and busy flags. A new holder is built only on a fresh start.
        holder = (PrintableHolder) getLastNonConfigurationInstance ();
        if (null == holder) {

            final String [] mimeTypes = intent.getStringArrayExtra ("mimetype_filter");
            holder = new PrintableHolder (this, null == mimeTypes ? DEFAULT_MIME_TYPES : mimeTypes);
        }

        // Both attachments point shared objects at this instance, and onDestroy undoes them.
        FlagObserver.attach (holder.busyFlags, this);
        AdapterOwnerBinder.attach (holder.adapter, this);

        setListAdapter (holder.adapter);
        registerForContextMenu (getListView ());

        updateProgressIndicator ();
        // The filter provider backs the list's text filter enabled below, so typed characters
        // narrow the listed files.
        holder.adapter.setFilterQueryProvider (new FilterProvider (this, null));

        getListView ().setTextFilterEnabled (true);
        getListView ().setFastScrollEnabled (true);

        final Intent serviceIntent = new Intent (this, PrintableScannerService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later in
        // onServiceConnected, not here.
        bindService (serviceIntent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onCreateContextMenu (final ContextMenu menu, final View view, final ContextMenu.ContextMenuInfo info) {

        final AdapterView.AdapterContextMenuInfo adapterInfo = (AdapterView.AdapterContextMenuInfo) info;
        menu.clear ();

        // The FileItem comes from the row view's tag, not from the adapter position. Print is
        // always offered.
        final FileItem item = (FileItem) adapterInfo.targetView.getTag ();
        menu.add (R.string.print_file).setIntent (createPrintIntent (item));

        final PackageManager manager = getPackageManager ();

        final Intent viewIntent = createFileIntent (item, Intent.ACTION_VIEW);
        // View is offered only when at least one installed activity resolves the view Intent for
        // this file's type.
        if (0 < manager.queryIntentActivities (viewIntent, 0).size ())
            menu.add (R.string.view_file).setIntent (viewIntent);
    }

    @Override
    public boolean onCreateOptionsMenu (final Menu menu) {
        
        super.onCreateOptionsMenu (menu);
                
        // The returned items are kept so onOptionsItemSelected can match the selection by
        // identity.
        queueItem = menu.add (R.string.print_queue);
        helpItem = menu.add (R.string.help_menu);
        return true;
    }

    @Override
    public final void onDestroy () {

        super.onDestroy ();

        // Busy flags are cleared through the binder before unbinding, while the connection still
        // exists.
        if (null != scannerBinder)
            scannerBinder.clearBusyFlags (holder.busyFlags);

        unbindService (this);

        // A retained holder means a new instance will rebind, so the service keeps running across
        // the configuration change.
        if (!retained) {
            final Intent serviceIntent = new Intent (this, PrintableScannerService.class);
            stopService (serviceIntent);
        }

        if (null != holder) {

            // The adapter is detached only while this activity is still its owner, so an owner set
            // by another instance is left alone.
            if (null != holder.adapter && this == AdapterOwnerBinder.getOwner (holder.adapter))
                AdapterOwnerBinder.attach (holder.adapter, null);

            FlagObserver.attach (holder.busyFlags, null);
        }
    }

    @Override
    protected void onListItemClick (final ListView listView, final View view, final int position, final long id) {
        super.onListItemClick (listView, view, position, id);

        // A plain tap prints straight away, and the context menu offers the view option.
        final FileItem item = (FileItem) view.getTag ();
        startActivity (createPrintIntent (item));
    }

    @Override
    public boolean onOptionsItemSelected (final MenuItem item) {

        boolean result = true;

        if (queueItem == item) {
            PrintApp.openPrintQueue (this);
        } else if (helpItem == item) {
            final Intent intent = new Intent (this, Help.class);
            intent.putExtra ("HelpContext", 2);
            startActivity (intent);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final Object onRetainNonConfigurationInstance () {
        retained = true;
        return holder;
    }

    @Override
    public void onServiceConnected (final ComponentName className, final IBinder service) {

        // An exact class match is required, so any other binder type leaves scannerBinder as it
        // was.
        if (ServiceBinder.class == service.getClass ())
            scannerBinder = (ServiceBinder) service;

        if (null != scannerBinder) {

            // The spinner starts in the service's scanning state, and the service gets the
            // busy-flag array it will update.
            setProgressBarIndeterminateVisibility (scannerBinder.isScanning ());
            scannerBinder.setBusyFlags (holder.busyFlags);
        }
    }

    @Override
    public void onServiceDisconnected (final ComponentName className) {
        // Clearing the binder stops onDestroy from calling into a lost connection.
        scannerBinder = null;
    }
}
