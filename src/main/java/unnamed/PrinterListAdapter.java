package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filterable;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * List adapter for print jobs. Reads go through the filter's item collection, while items holds
 * the unfiltered list.
 */
public abstract class PrinterListAdapter extends BaseAdapter implements Filterable {
    private final LayoutInflater inflater;

    private final PrinterConnectionFragment fragment;

    protected Collection items;

    // The filter for the adapter
    private final SearchFilterAdapter filter;

    /**
     * Public constructor
     * 
     * @param activityFragment the fragment hosting this list
     */
    public PrinterListAdapter(PrinterConnectionFragment activityFragment) {
        // Starts with an empty synchronized Vector, so reads work before setItems is called.
        items = new Vector();
        fragment = activityFragment;
        inflater = LayoutInflater.from(fragment.getActivity());
        // create a new filter for this adapter
        filter = new JobListFilter(this);
    }

    /**
     * A helper to verify that a convertview can be reused
     * 
     * @param view
     * @return reusable
     */
    private boolean isReusable(View view) {
        // A recycled view counts as ours only if it contains the icon text item.
        return view != null && view.findViewById(R.id.list_item_icon_text) != null;
    }

    /**
     * Gets the PrintJob at the given index of this component's
     * displayed list
     * 
     * @param index
     *            the index of the PrintJob to get
     * @return the PrintJob at the given index of this component's displayed
     *         list, or null if there is none
     */
    @Override
    public PrintJob getItem(int index) {
        PrintJob result = null;
        Collection items = filter.getItems();
        synchronized (items) {
            Iterator i = items.iterator();
            while (i.hasNext()) {
                PrintJob printer = (PrintJob) i.next();
                // The index counts down to zero. A negative or too-large index finds no match and
                // returns null.
                if (index-- == 0) {
                    result = printer;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * A job counts as incompatible if its registry entry has the incompatible-printer property or
     * its severity is visible. A null item counts as compatible.
     */
    public boolean isIncompatible(int position) {
        boolean result = false;
        PrintJob printer = getItem(position);
        if (printer != null) {
            PropertyStore printerProperties = ObjectRegistry2
                    .forKey(printer.getServer());

            result = printerProperties
                    .getProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER") != null
                    || printer.getSeverity().isFatal();
        }

        return result;
    }

    /**
     * Splits this component's PrintJob list into two Vectors, depending on
     * whether each PrintJob's 'SaveAsFavourite' property differs from its
     * current favourite state.
     * 
     * @param favouriteList receives the PrintJobs to be made favourites
     * @param unfavouriteList receives the PrintJobs to be removed from favourites
     */
    public void splitFavourites(Vector favouriteList,
            Vector unfavouriteList) {
        synchronized (items) {
            Iterator i = items.iterator();

            while (i.hasNext()) {
                PrintJob info = (PrintJob) i.next();
                PropertyStore registryEntry = ObjectRegistry2
                        .forKey(info.getServer());
                Boolean faved = (Boolean) registryEntry
                        .getProperty("SaveAsFavourite");
                if (faved != null) {
                    if (faved.booleanValue() && !((Printer) info).isVisible()) {
                        favouriteList.add(info);
                    } else if (!faved.booleanValue() && ((Printer) info).isVisible()) {
                        unfavouriteList.add(info);
                    }
                }
            }
        }
    }

    /**
     * Get the total number of displayed items, filtered or not
     * 
     * @return The adapter's count with or without filtering
     */
    @Override
    public int getCount() {
        // Counts the filtered items, so getCount matches the positions that getItem accepts.
        Collection items = filter.getItems();
        // Get the items count
        synchronized (items) {
            return items.size();
        }
    }

    /**
     * Get the Id of the item at the given position
     * 
     * @param position
     *            The position in the array of items to retrieve
     * @return The Id of the item at the given position
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Get the view for the item at the given position
     * 
     * @param position
     *            The position in the array of items to retrieve
     * @param convertView
     *            An existing view to reuse
     * @param parent
     *            The view parent to bind to
     * @return The new view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        PrinterViewHolder viewWrapper;
        // Try to reuse the view
        if (isReusable(view)) {
            viewWrapper = (PrinterViewHolder) view.getTag();
        } else {
            if (view != null) {
                Logger2.logWarning("Wrong type of view supplied by OS - memory may become exhausted.");
            }
            // View is null or not reusable
            view = inflater.inflate(R.layout.list_item_text_checkbox,
                    null);
            viewWrapper = new PrinterViewHolder();
            viewWrapper.nameView = (TextView) view.findViewById(R.id.name);
            viewWrapper.statusView = (TextView) view.findViewById(R.id.status);
            viewWrapper.favouriteCheck = (CheckBox) view
                    .findViewById(R.id.FavouritesCheck);
            view.setTag(viewWrapper);
        }

        // The listener is set again on every bind, because a recycled view may hold another row's
        // listener.
        viewWrapper.favouriteCheck.setOnClickListener(fragment);

        // isIncompatible and getItem each walk the filtered list, so one bind costs two linear
        // walks.
        boolean enabled = !isIncompatible(position);
        PrintJob printer = getItem(position);

        if (printer != null) {
            // Get the printer properties
            PropertyStore printProperties = ObjectRegistry2
                    .forKey(printer.getServer());
            // Stores the checkbox in the job's registry entry, so code reading the registry can
            // reach the row's checkbox.
            printProperties.setProperty("CheckBoxView",
                    viewWrapper.favouriteCheck);
            // The job is tagged on the checkbox so the click listener can tell which row was
            // clicked.
            viewWrapper.favouriteCheck.setTag(printer);

            ServerEntry server = printer.getServer();
            viewWrapper.nameView.setText(server.getFriendlyName());
            viewWrapper.statusView.setText(server.getAddress3());
            Boolean favouritePrinter = (Boolean) printProperties
                    .getProperty("SaveAsFavourite");

            // A pending SaveAsFavourite choice outranks the stored favourite state.
            if (favouritePrinter != null) {
                viewWrapper.favouriteCheck.setChecked(favouritePrinter
                        .booleanValue());
            } else {
                viewWrapper.favouriteCheck.setChecked(((Printer) printer).isVisible());
            }

            if (!enabled) {
                Diagnostic state = printer.getSeverity();
                // A visible severity message takes priority over the unsupported label.
                if (state.isFatal()) {
                    viewWrapper.statusView.setText(PrinterStateStrings.getStateMessage(
                            fragment.getActivity(), state));
                } else {
                    if (printProperties
                            .getProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER") != null) {
                        viewWrapper.statusView.setText(R.string.unsupported);
                    }
                }
            }
        } else {
            Logger2.logWarning("Unexpected call to getView()");
            viewWrapper.nameView.setText(null);
            viewWrapper.statusView.setText(null);
        }

        view.setEnabled(enabled);
        viewWrapper.statusView.setEnabled(enabled);
        viewWrapper.nameView.setEnabled(enabled);
        viewWrapper.favouriteCheck.setEnabled(enabled);

        return view;
    }

    /**
     * Returns the filter used by this adapter.
     * 
     * @return The SearchFilterAdapter used by this adapter
     */
    @Override
    public BaseFilterAdapter getFilter() {
        return filter;
    }

    /**
     * Method used to update the list of items in the ListAdapter
     * 
     * @param newItems
     *            New items to show in this adapter's list
     */
    public void setItems(Collection newItems) {
        // Takes the lock on the new collection while the field is replaced.
        synchronized (newItems) {
            this.items = newItems;
        }

        // refresh the adapter
        notifyDataSetChanged();

        // trigger filter to apply current filter on updated items
        getFilter().refilter();
    }
}
