/*
 * Keeps a process-wide registry of named records in four static sorted maps, one per record kind.
 * Every public method synchronizes on the class. register sorts incoming records into the maps by
 * type code. The lookups return an entry only while isValid(1.0f) holds and evict it otherwise, so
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
     * Maps a name to a list of StringRecords; several may share a name as long as their keys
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
                StringRecord s = (StringRecord) iter.next();
                if (s.isValid(1.0f)) {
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

    public static final synchronized Context3 getStyle(String name) {
        return (Context3) getValidEntry(styleEntries, name);
    }

    public static final synchronized SrvRecord getTargetEntry(String name) {
        return (SrvRecord) getValidEntry(fontEntries, name);
    }

    public static final synchronized RuleRecord getRule(String name) {
        return (RuleRecord) getValidEntry(ruleEntries, name);
    }

    /**
     * Scans in name order and returns the first SrvRecord whose target equals the rule's name, or
     * null. Unlike the getters, it does not check validity.
     */
    public static final synchronized SrvRecord findTargetEntry(RuleRecord rule) {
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
            if (nr.isValid(1.0f)) {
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
                    case 12: // StringRecord
                        // A record whose key matches one already under this name replaces it: the
                        // old one is removed and the new one appended, so the list keeps
                        // registration order.
                        if (multiEntries.containsKey(name)) {
                            List sp2 = (List) multiEntries.get(name);
                            for (int i=0; i<sp2.size(); i++) {
                                StringRecord sr = (StringRecord) sp2.get(i);
                                if (sr.getKey().equals(((StringRecord) cq).getKey())) {
                                    sp2.remove(i);
                                    break;
                                }
                            }
                            sp2.add((StringRecord) cq);
                        }
                        else {
                            List sp2 = new ArrayList();
                            sp2.add((StringRecord) cq);
                            multiEntries.put(name, sp2);
                        }
                        break;
                    case 16: // Context3
                        styleEntries.put(name, (Context3) cq);
                        break;
                    case 33: // SrvRecord
                        fontEntries.put(name, (SrvRecord) cq);
                        break;
                    case 1: // RuleRecord
                        ruleEntries.put(name, (RuleRecord) cq);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
