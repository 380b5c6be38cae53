/*
 * Adapter for a list of printers: setItems installs the full collection, a PrinterListFilter
 * exposes a filtered view, and getCount, getItem and getView read that view while holding its
 * lock. Each row shows the printer's short name, its label and a favourite checkbox whose clicks
 * go to the owning fragment. Rows for printers marked incompatible or in a fatal state are
 * disabled, and their subtitle gives the reason.
 */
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
import java.util.Vector;

public class PrinterListAdapter2 extends BaseAdapter implements Filterable {
    private final LayoutInflater inflater;
    /**
     * Unfiltered collection; partitionFavourites scans this one, while the row methods use the
     * filter's items.
     */
    protected Collection items = new Vector();
    private final PrinterListFilter filter;
    private final PrinterConnectionFragment owner;

    public PrinterListAdapter2(PrinterConnectionFragment owner) {
        this.owner = owner;
        this.inflater = LayoutInflater.from(owner.getActivity());
        this.filter = new PrinterListFilter(this, this);
    }

    public int getCount() {
        Collection entries = this.filter.getItems();
        synchronized (entries) {
            return entries.size();
        }
    }

    /**
     * A Collection has no index access, so this counts down from position while iterating:
     * position 2 returns the third element. Any negative or too-large position returns null.
     */
    public Printer getItem(int position) {
        Printer result = null;
        Collection entries = this.filter.getItems();
        synchronized (entries) {
            int i = position;
            for (Printer entry : (Collection<Printer>) entries) {
                position = i - 1;
                if (i != 0) {
                    i = position;
                } else {
                    result = entry;
                    return result;
                }
            }
            return result;
        }
    }

    private boolean hasIconTextView(View view) {
        return (view == null || view.findViewById(R.id.list_item_icon_text) == null) ? false : true;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public boolean isIncompatible(int position) {
        Printer printer = getItem(position);
        if (printer == null) {
            return false;
        }
        boolean incompatible = false;
        PropertyStore vc = ListenerRegistry.getOrCreate(printer.getFormatting());
        if (vc.getProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER") != null || printer.getFrame().isFatal()) {
            incompatible = true;
        }
        return incompatible;
    }

    /**
     * Collects only entries whose SaveAsFavourite flag disagrees with isVisible: a true flag on a
     * printer that is not visible goes to favourites, and a false flag on a visible printer goes
     * to nonFavourites. Entries where flag and visibility agree, or with no flag, are skipped.
     */
    public void partitionFavourites(Vector favourites, Vector nonFavourites) {
        synchronized (this.items) {
            for (Printer entry : (Collection<Printer>) this.items) {
                Boolean isFavourite = (Boolean) ListenerRegistry.getOrCreate(entry.getFormatting()).getProperty("SaveAsFavourite");
                if (isFavourite != null) {
                    if (!isFavourite.booleanValue() || entry.isVisible()) {
                        if (!isFavourite.booleanValue() && entry.isVisible()) {
                            nonFavourites.add(entry);
                        }
                    } else {
                        favourites.add(entry);
                    }
                }
            }
        }
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // Reuses the supplied view only if it contains the icon-text id; otherwise it inflates a
        // new row and caches its three child views in a ViewHolder stored as the tag.
        if (!hasIconTextView(view)) {
            if (view != null) {
                Log.logWarn("Wrong type of view supplied by OS - memory may become exhausted.");
            }
            view = this.inflater.inflate(R.layout.list_item_text_checkbox, null);
            viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) view.findViewById(R.id.name);
            viewHolder.subtitleView = (TextView) view.findViewById(R.id.status);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.FavouritesCheck);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Set on every bind because the view may be recycled; the checkbox tag set below carries
        // this row's printer.
        viewHolder.checkBox.setOnClickListener(this.owner);
        boolean active = !isIncompatible(position);
        Printer printer = getItem(position);
        if (printer != null) {
            PropertyStore objects = ListenerRegistry.getOrCreate(printer.getFormatting());
            objects.setProperty("CheckBoxView", viewHolder.checkBox);
            viewHolder.checkBox.setTag(printer);
            DriverPort dp = printer.getFormatting();
            viewHolder.titleView.setText(dp.getShortName());
            viewHolder.subtitleView.setText(dp.getLabel());
            // An explicit SaveAsFavourite flag wins; without one the checkbox mirrors isVisible.
            Boolean favourite = (Boolean) objects.getProperty("SaveAsFavourite");
            if (favourite != null) {
                viewHolder.checkBox.setChecked(favourite.booleanValue());
            } else {
                viewHolder.checkBox.setChecked(printer.isVisible());
            }
            // For the subtitle text a fatal state takes priority over the incompatible marker; the
            // title keeps the short name.
            if (!active) {
                Diagnostic frame = printer.getFrame();
                if (frame.isFatal()) {
                    viewHolder.subtitleView.setText(PrinterStateText.describeState(this.owner.getActivity(), frame));
                } else if (objects.getProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER") != null) {
                    viewHolder.subtitleView.setText(R.string.unsupported);
                }
            }
        } else {
            // Reached when position lies beyond the filtered items; the row is blanked but still
            // returned, and because isIncompatible gave false it stays enabled.
            Log.logWarn("Unexpected call to getView()");
            viewHolder.titleView.setText(null);
            viewHolder.subtitleView.setText(null);
        }
        view.setEnabled(active);
        viewHolder.subtitleView.setEnabled(active);
        viewHolder.titleView.setEnabled(active);
        viewHolder.checkBox.setEnabled(active);
        return view;
    }

    /**
     * Locks the incoming collection, not the old one, while swapping; it then notifies observers
     * and asks the filter to refilter from the new items.
     */
    public void setItems(Collection items) {
        synchronized (items) {
            this.items = items;
        }
        notifyDataSetChanged();
        getFilter().refilter();
    }

    public AdapterFilter getFilter() {
        return this.filter;
    }
}
