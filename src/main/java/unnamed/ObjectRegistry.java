/*
 * Keeps a process-wide registry of named records in four static sorted maps, one per record kind.
 * Every public method synchronizes on the class. register sorts incoming records into the maps by
 * type code. The lookups return an entry only while isFresh(1.0f) holds and evict it otherwise, so
 * reading also prunes expired entries. String records are kept as lists per name, and takeReady
 * hands back those still valid while dropping the rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ObjectRegistry {

    /**
     * Maps a name to a list of StringRecord2s; several may share a name as long as their texts
     * differ.
     */
    private static final TreeMap multiEntries = new TreeMap();
    private static final TreeMap styleEntries = new TreeMap();
    private static final TreeMap fontEntries = new TreeMap();
    private static final TreeMap ruleEntries = new TreeMap();

    /**
     * Valid records are returned but stay registered; invalid ones are removed, and the name is
     * dropped once its list is empty. An unknown name gives an empty list, never null.
     */
    public static final synchronized Collection takeReady(String name) {
        List ready = new ArrayList();

        if (multiEntries.containsKey(name)) {
            List remove = new ArrayList();
            List dynamics = (List) multiEntries.get(name);

            Iterator iter = dynamics.iterator();
            while (iter.hasNext()) {
                StringRecord2 s = (StringRecord2) iter.next();
                if (s.isFresh(1.0f)) {
                    ready.add(s);
                }
                else {
                    remove.add(s);
                }
            }

            // Removal waits until after the loop, since removing from the list while iterating it
            // would throw ConcurrentModificationException.
            dynamics.removeAll(remove);
            if (dynamics.size() <= 0) {
                multiEntries.remove(name);
            }
        }

        return ready;
    }

    public static final synchronized KeyValueRecord getStyle(String name) {
        return (KeyValueRecord) getValidEntry(styleEntries, name);
    }

    public static final synchronized SrvRecord getTargetEntry(String name) {
        return (SrvRecord) getValidEntry(fontEntries, name);
    }

    public static final synchronized ARecord getRule(String name) {
        return (ARecord) getValidEntry(ruleEntries, name);
    }

    /**
     * Scans in name order and returns the first SrvRecord whose target equals the rule's name, or
     * null. Unlike the getters, it does not check validity.
     */
    public static final synchronized SrvRecord findTargetEntry(ARecord rule) {
        SrvRecord ol = null;

        Iterator iter = fontEntries.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) iter.next();
            SrvRecord tmp = (SrvRecord) mapEntry.getValue();

            if (tmp.getTarget().equals(rule.getName())) {
                    ol = tmp;
                    break;
            }
        }

        return ol;
    }

    /**
     * Not synchronized itself; it is only called from the synchronized getters, which hold the
     * class lock while it may remove an entry. It returns null both for an absent name and for an
     * entry found invalid and evicted.
     */
    private static final TaggedRecord getValidEntry(TreeMap entries, String name) {
        TaggedRecord nr = null;

        if (entries.containsKey(name)) {
            nr = (TaggedRecord) entries.get(name);
            if (nr.isFresh(1.0f)) {
                return nr;
            }
            else {
                entries.remove(name);
            }
        }

        return null;
    }

    public static final synchronized void clear() {
        multiEntries.clear();
        styleEntries.clear();
        fontEntries.clear();
        ruleEntries.clear();
    }

    /**
     * A null collection is ignored and unknown type codes are skipped. In the three single-valued
     * maps, a later record with the same name replaces the earlier one.
     */
    public static final synchronized void register(Collection others) {
        if (others != null) {
            Iterator records = others.iterator();
            while (records.hasNext()) {
                TaggedRecord cq = (TaggedRecord) records.next();
                String name = cq.getName();

                switch (cq.getType()) {
                    case 12: // StringRecord2
                        // A record whose text matches one already under this name replaces it: the
                        // old one is removed and the new one appended, so the list keeps
                        // registration order.
                        if (multiEntries.containsKey(name)) {
                            List sp2 = (List) multiEntries.get(name);
                            for (int i=0; i<sp2.size(); i++) {
                                StringRecord2 sr = (StringRecord2) sp2.get(i);
                                if (sr.getText().equals(((StringRecord2) cq).getText())) {
                                    sp2.remove(i);
                                    break;
                                }
                            }
                            sp2.add((StringRecord2) cq);
                        }
                        else {
                            List sp2 = new ArrayList();
                            sp2.add((StringRecord2) cq);
                            multiEntries.put(name, sp2);
                        }
                        break;
                    case 16: // KeyValueRecord
                        styleEntries.put(name, (KeyValueRecord) cq);
                        break;
                    case 33: // SrvRecord
                        fontEntries.put(name, (SrvRecord) cq);
                        break;
                    case 1: // ARecord
                        ruleEntries.put(name, (ARecord) cq);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
