/*
 * Adds fast-scroll section indexing to a printer list. Section labels come from a space-separated
 * string resource, and setContacts loads the items and records each item's upper-cased server
 * friendly name as its sort key. The SectionIndexer methods map between label indexes and list
 * positions by comparing only the first character of a key under a primary-strength collator.
 * Positions found by search are cached per section character until the next setContacts call. That
 * call must happen before either lookup method is given a positive section or an in-range
 * position.
 */
package unnamed;

import android.util.SparseIntArray;
import android.widget.SectionIndexer;

import com.syveza.motoprint.mobile.R;

import java.text.Collator;
import java.util.Collection;
import java.util.Vector;

public class SectionIndexAdapter extends PrinterListAdapter2 implements SectionIndexer {
    private final String[] sectionIndexes;
    private final Collator collator;
    private String[] sectionKeys;
    private SparseIntArray sectionPositions;

    public SectionIndexAdapter(PrinterConnectionFragment fragment) {
        super(fragment);
        this.sectionIndexes = fragment.getString(R.string.section_indexes).split(" ");
        this.collator = Collator.getInstance();
        // Strength 0 is Collator.PRIMARY, so case and accent differences are ignored, e.g. "é"
        // matches the label "E".
        this.collator.setStrength(0);
    }

    /**
     * Compares just the first character of object, with an empty key standing in as a space,
     * against the whole label.
     */
    protected int compare(String object, String search) {
        if (object.length() == 0) {
            object = " ";
        } else {
            object = object.substring(0, 1);
        }

        return this.collator.compare(object, search);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        int result = 0;
        // Section 0 always maps to position 0 without a search.
        if (sectionIndex > 0) {
            if (sectionIndex >= this.sectionIndexes.length) {
                sectionIndex = this.sectionIndexes.length - 1;
            }

            int keyCount = this.sectionKeys.length;
            String section = this.sectionIndexes[sectionIndex];
            char key = section.charAt(0);
            // Integer.MIN_VALUE marks a character not yet cached.
            result = this.sectionPositions.get(key, Integer.MIN_VALUE);
            if (result == Integer.MIN_VALUE) {
                int sectionIndexStart;
                if (sectionIndex > 0) {
                    char previousKey = this.sectionIndexes[sectionIndex - 1].charAt(0);
                    sectionIndexStart = this.sectionPositions.get(previousKey, Integer.MIN_VALUE);
                    if (sectionIndexStart == Integer.MIN_VALUE) {
                        sectionIndexStart = 0;
                    }
                } else {
                    sectionIndexStart = 0;
                }

                // Binary search over the keys, starting from the previous section's position
                result = (sectionIndexStart + keyCount) / 2;
                int sectionIndexEnd = keyCount;
                int next;
                // Finds the first key whose first character does not sort before the label, or
                // keyCount if none; this holds only if sectionKeys are already in collator order,
                // which this class does not ensure. Example: keys A, B, B, D with label B settle
                // on 1.
                for (; result < sectionIndexEnd; result = next) {
                    int comparison = this.compare(this.sectionKeys[result], section);
                    if (comparison != 0) {
                        if (comparison < 0) {
                            if (++result >= keyCount) {
                                result = keyCount;
                                break;
                            }
                        } else {
                            sectionIndexEnd = result;
                            result = sectionIndexStart;
                        }
                    } else {
                        if (sectionIndexStart == result) {
                            break;
                        }

                        sectionIndexEnd = result;
                        result = sectionIndexStart;
                    }

                    next = (result + sectionIndexEnd) / 2;
                    sectionIndexStart = result;
                }

                // Caches the result under the label's first character, including keyCount for a
                // letter no key starts with.
                this.sectionPositions.put(key, result);
                return result;
            }
        }

        return result;
    }

    @Override
    public int getSectionForPosition(int position) {
        int result = 0;
        if (position >= 0 && position < this.sectionKeys.length) {
            String key = this.sectionKeys[position];

            // Returns the first label equal to the key's first character, or 0 when none is.
            for(int i = 0; i < this.sectionIndexes.length; ++i) {
                if (this.compare(key, this.sectionIndexes[i]) == 0) {
                    result = i;
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public Object[] getSections() {
        return this.sectionIndexes;
    }

    public void setContacts(Collection contacts) {
        if (contacts != null) {
            // Copies while holding the collection's monitor, which excludes writers that lock the
            // same object.
            synchronized(contacts) {
                this.setItems(new Vector(contacts));
            }

            synchronized(this.items){

                int length = this.items.size();
                // Keys and cached positions are rebuilt on every update, since a list of the same
                // count may hold other printers.
                this.sectionPositions = new SparseIntArray(this.sectionIndexes.length);
                this.sectionKeys = new String[length];
                int i = 0;

                for (Object item : this.items) {
                    // Each item must be a PrintJob; the key is its server's friendly name in upper
                    // case.
                    PrintJob job = (PrintJob) item;
                    this.sectionKeys[i] = job.getServer().getFriendlyName().toUpperCase();
                    ++i;
                }
            }
        }

    }
}
