/*
 * Collects values from incoming binding records into a two-level table keyed by two bytes of each
 * record, then reports entries from it. handleBinding finds or creates a DocumentTables record for
 * the main and sub key and stores the header's integer value in the field chosen by a leaf byte.
 * listEntries later walks every record and turns those whose styleTable value is 3 or 4 into
 * CountState objects. The superclass receives the constructor argument and a fixed dotted
 * identifier.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PrinterMibTable2 extends MibTableBase {
    /**
     * Maps a main-key Integer to a Hashtable of sub-key Integers to DocumentTables; only
     * handleBinding fills it.
     */
    private final Hashtable subTables = new Hashtable();

    public PrinterMibTable2(String aMp) {
        super(aMp, "1.3.6.1.2.1.43.9");
    }

    /**
     * Order follows Hashtable enumeration, so it is not stable. Only the sub key goes into each
     * CountState, so the same sub key under two main keys yields two entries with equal numbers.
     * Records with other styleTable values are skipped.
     */
    public final Vector listEntries() {
        Vector result = new Vector();
        Enumeration eMain = subTables.elements();
        while (eMain.hasMoreElements()) {
            Hashtable subTable = (Hashtable) eMain.nextElement();
            Enumeration eSub = subTable.keys();
            while (eSub.hasMoreElements()) {
                Integer key = (Integer) eSub.nextElement();
                DocumentTables recTable = (DocumentTables) subTable.get(key);
                switch (recTable.styleTable.value) {
                    case 4:
                        CountState r = new CountState(key.intValue(), false);
                        result.addElement(r);
                        break;
                    case 3:
                        r = new CountState(key.intValue(), true);
                        result.addElement(r);
                        break;
                }
            }
        }
        return result;
    }

    /**
     * Worked example: bytes 9, 2, 1, 23, 1, 5 starting at pointer give leaf 23, main key 1 and sub
     * key 5. The header value then goes into styleTable of record (1, 5), and a value of 3 later
     * lists as CountState(5, true). Records that do not start with 9, 2, 1, or that have fewer
     * than six bytes, are ignored.
     */
    protected final void handleBinding(byte[] buffer, int pointer, Problem header) {

        DocumentTables currRec;
        int pos = pointer + 1;
        if (buffer[pointer] == 9) {
            // record layout after the type byte: 2, 1, leaf, main key, sub key
            int leafPos = pos + 2;
            int mainKeyPos = pos + 3;
            int subKeyPos = pos + 4;
            // Checking subKeyPos alone covers the leaf and main-key bytes, which lie before it.
            // Bytes are signed, so values from 0x80 up become negative keys.
            if (subKeyPos < buffer.length && buffer[pos] == 2 && buffer[pos + 1] == 1) {
                Integer mainKeyObj = new Integer(buffer[mainKeyPos]);
                Hashtable subTab;
                if (subTables.containsKey(mainKeyObj)) {
                    subTab = (Hashtable) subTables.get(mainKeyObj);
                } else {
                    subTab = new Hashtable();
                    subTables.put(mainKeyObj, subTab);
                }

                DocumentTables mainRec;
                Integer subKeyObj = new Integer(buffer[subKeyPos]);

                if (subTab.containsKey(subKeyObj)) {
                    mainRec = (DocumentTables) subTab.get(subKeyObj);
                } else {
                    mainRec = new DocumentTables(this);
                    subTab.put(subKeyObj, mainRec);
                }
                currRec = mainRec;
                switch (buffer[leafPos]) {
                    default:
                        break;
                    case 2:
                        // Leaves 2, 4 and 5 read the value but store nothing.
                        header.getValue().toInt();
                        break;
                    case 3:
                        currRec.stringTable.value = header.getValue().toInt();
                        break;
                    case 14:
                        currRec.layoutTable.value = header.getValue().toInt();
                        break;
                    case 13:
                        currRec.colorTable.value = header.getValue().toInt();
                        break;
                    case 21:
                        currRec.fontTable.value = header.getValue().toInt();
                        break;
                    case 22:
                        currRec.themeTable.value = header.getValue().toInt();
                        break;
                    case 6:
                        currRec.pageTable.value = header.getValue().toInt();
                        break;
                    case 23:
                        currRec.styleTable.value = header.getValue().toInt();
                        break;
                    case 4:
                        header.getValue().toInt();
                        break;
                    case 5:
                        header.getValue().toInt();
                        break;
                    case 24:
                        currRec.numberingTable.value = header.getValue().toInt();
                        break;
                }
            }
        }

    }
}
