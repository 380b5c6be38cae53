/*
 * List adapter that shows items as single text rows and supports filtering and a fast-scroll
 * section index. The `items` vector is shared with BrowserItemFilter, and every access to it locks
 * on the vector. While the filter is active, entries flagged `isFilteredOut` are skipped, so
 * count, item and section positions refer only to visible entries. `setItems` replaces the
 * contents and refreshes the filter under the lock, then notifies listeners.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

class SectionIndexAdapter2 extends BaseAdapter implements Filterable, SectionIndexer {
    private final LayoutInflater            inflater;
    /**
     * Index labels come from a space-separated string resource; for example "# A B" gives sections
     * 0, 1 and 2.
     */
    private final String[]                  sections;

    private final BrowserItemFilter         filter;

    /**
     * Entries are read back as BrowserItem, and the filter and this adapter synchronize on this
     * same object.
     */
    final Vector                items;

    SectionIndexAdapter2(Context context) {
        inflater = LayoutInflater.from(context);

        sections = context.getString(R.string.section_indexes).split(" ");

        items = new Vector();
        filter = new BrowserItemFilter(this);
    }

    final void setItems(Collection newItems) {
        synchronized (items) {
            items.clear();
            items.addAll(newItems);
            // The filter is refreshed while the lock is still held, so it sees the new contents
            // before any reader does.
            filter.refresh();
        }

        // Listeners are told about the change after the lock is released.
        super.notifyDataSetChanged();
    }


    final boolean empty() {
        synchronized (items) {
            return items.size() == 0;
        }
    }


    final void clearItems() {
        synchronized (items) {
            items.clear();
        }

        super.notifyDataSetChanged();
    }


    public int getCount() {
        int  count = 0;
        synchronized (items) {
            // If the filter is active, only count the entries it does not exclude
            if (filter.isActive()) {
                Iterator i = items.iterator();
                while (i.hasNext()) {
                    count += ((BrowserItem) i.next()).isFilteredOut() ? 0 : 1;
                }
            } else {
                count = items.size();
            }
        }
        return count;
    }

    public Filter getFilter() {
        return filter;
    }

    public Object getItem(int position) {
        synchronized (items) {
            if (filter.isActive()) {
                // Find the entry at the given place among the entries the filter does not exclude
                Iterator i = items.iterator();

                // `j` counts down once for each visible entry. For example, for position 2 over
                // [x(out), y, z(out), w, v], y makes j 1, w makes it 0, and v is returned.
                int j = position;
                while (i.hasNext()) {
                    BrowserItem item = (BrowserItem) i.next();
                    if (!item.isFilteredOut()) {
                        if (j == 0) {
                            return item;
                        }

                        j--;
                    }
                }

                // A position past the last visible entry yields null.
                return null;
            }

            // Without a filter the position indexes the vector directly, and an out-of-range
            // position throws ArrayIndexOutOfBoundsException.
            return items.elementAt(position);
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public int getPositionForSection(int section) {
        synchronized (items) {
            int position = 0;
            // Section 0 and negative sections give position 0, and a section at or past the label
            // count gives the last index of the unfiltered list. If no visible name starts with
            // the label, the result is the number of visible entries scanned.
            if ((section > 0) && (section < sections.length)) {
                String startOfString = sections[section].toUpperCase();

                // This skips entries the filter excludes, so the result is an adapter position.
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    BrowserItem item = (BrowserItem) iterator.next();
                    if (filter.isActive() && item.isFilteredOut()) {
                        continue;
                    }

                    String name = item.getName().toUpperCase();
                    // Names and labels are compared in upper case. For example, with labels ["#",
                    // "A", "B"] and names Apple, Bee, section 2 skips Apple and returns 1.
                    if (name.startsWith(startOfString)) {
                        return position;
                    }

                    position++;
                }
            } else if (section > 0) {
                return items.size() - 1;
            }

            return position;
        }
    }

    public int getSectionForPosition(int position) {
        synchronized (items) {
            // The position indexes the unfiltered vector, even while the filter is active.
            if (position < items.size()) {
                // Entry p for position p; a negative position gives no entry.
                BrowserItem item = position >= 0 ? (BrowserItem) items.elementAt(position) : null;

                // Find the first character of the name of this entry, and compare it to the index letters

                if (item == null) {
                    return 0;
                }

                // The first label that is a prefix of the upper-cased name wins, so label order
                // decides between overlapping labels.
                for (int i = 0; i < sections.length; i++) {
                    String startOfString = sections[i].toUpperCase();
                    String name = item.getName().toUpperCase();
                    if (name.startsWith(startOfString)) {
                        return i;
                    }
                }

                // A name that matches no label maps to one past the last section.
                return sections.length;
            }

            // A position at or beyond the list size maps to section 0.
            return 0;
        }
    }

    public Object[] getSections() {
        return sections;
    }


    //
    // BaseAdapter
    //

    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the item in this position
        Object target = getItem(position);
        if (target != null) {
            // Only reuse the view if it was made for an item of the same class
            if ((convertView != null)  && (convertView.getTag() != target.getClass())) {
                convertView = null;
            }

            View view = convertView;
            if (view == null) {
                view = inflater.inflate(R.layout.simple_list_item_1, parent, false);
            }

            ((TextView) view).setText(target.toString());
            view.setTag(target.getClass());

            return view;
        }

        // When there is no item at this position, the recycled view is returned untouched.
        return convertView;
    }

}
