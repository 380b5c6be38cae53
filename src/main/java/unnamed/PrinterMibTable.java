/*
 * Collects MIB binding values under a fixed subtree into records keyed by group and row, then
 * turns them into StatusItem entries with numeric language codes. handleBinding runs once per
 * binding and fills one field of a StringTriple per call, so a record builds up over several
 * bindings. getPrinterEntries reads the collected records. The m_bOld flag changes both the
 * classification and which records are dropped.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PrinterMibTable extends MibTableBase
{
    // Key: group index
    // Value: Hashtable:
    //  Key:  row index
    //  Value: StringTriple
    private final Hashtable entryIndexToGroupMapping = new Hashtable();
    /**
     * When true, kind 3 always maps to 21, and records still flagged old are left out of the
     * result.
     */
    private final boolean m_bOld;

    public PrinterMibTable(String objectIdentifier, boolean bOldPrinters)
    {
        super(objectIdentifier, "1.3.6.1.2.1.43.15");
        m_bOld = bOldPrinters;
    }

    /**
     * bytes[i] must be 15 and the next two bytes 1 and 1; the three bytes after those give the
     * column, group and row. E.g. i 8 with bytes[8..13] = 15,1,1,3,2,1 stores the value as the
     * first string of group 2, row 1. Bytes are signed, so values above 127 become negative keys.
     */
    @Override
    final protected void handleBinding(byte bytes[], int i, Problem pair)
    {
        int k = i + 1;
        if(bytes[i] != 15)
            return;

        int entryIndex = k + 2;
        int groupIndex = k + 3;
        int rowIndex = k + 4;
        // Checking rowIndex bounds every read from k to k+4; shorter byte arrays are ignored.
        if(rowIndex >= bytes.length || bytes[k] != 1 || bytes[k + 1] != 1)
            return;

        Integer p = new Integer(bytes[groupIndex]);
        Hashtable hashtable;
        if(entryIndexToGroupMapping.containsKey(p))
        {
            hashtable = (Hashtable) entryIndexToGroupMapping.get(p);
        } else
        {
            hashtable = new Hashtable();
            entryIndexToGroupMapping.put(p, hashtable);
        }
        Integer row = new Integer(bytes[rowIndex]);
        StringTriple record;
        if(hashtable.containsKey(row))
        {
            record = (StringTriple)hashtable.get(row);
        } else
        {
            record = new StringTriple();
            hashtable.put(row, record);
        }
        // The record already exists here even for columns that store nothing, so such a row still
        // yields an entry with null strings; columns 4 and 6 both write second, so the later
        // binding wins.
        switch(bytes[entryIndex])
        {
        default:
            return;

        case 3:
            record.first = pair.getValue().toString();
            return;

        case 4:
            record.second = pair.getValue().toString();
            return;

        case 5:
            record.third = pair.getValue().toString();
            return;

        case 6:
            record.second = pair.getValue().toString();
            return;

        case 2:
            // The int is narrowed to a byte, so kind codes above 127 wrap; getPrinterEntries
            // switches on this byte.
            record.kind = (byte)pair.getValue().toInt();
            return;

        case 8:
            pair.getValue().toInt();
            return;

        case 9:
            pair.getValue().toInt();
            return;
        }
    }

    /**
     * Maps each record's kind to a language code and an old-printer flag, refines kinds 1 and 5 by
     * the third and first strings, and skips old-flagged records when m_bOld is set. The result
     * order follows Hashtable enumeration, which is unspecified.
     */
    public final Vector getPrinterEntries()
    {
        final int PJL_PRINTER = 20;
        final int PJL_MULTIFUNCTION = 21;
        final int ESCPR1 = 24;
        final int ESCPR = 27;
        final int PJL_DPL = 42;
        final int PPDS = 18;
        final int SDL = 19;
        final int EPSON_HPRAW = 23;
        final int PDL_UNKNOWN = 26;
        final int COMPOSITE = 1;

        Vector vector = new Vector();
        Enumeration elements = entryIndexToGroupMapping.elements();
        while(elements.hasMoreElements())
        {
            Hashtable hashtable = (Hashtable)elements.nextElement();
            for(Enumeration elements1 = hashtable.elements(); elements1.hasMoreElements(); )
            {
                StringTriple record = (StringTriple)elements1.nextElement();
                int i;
                boolean bOldPrinter;
                // only kinds 1 and 5 are refined by the syntax and type strings
                boolean checkSyntax = false;
                switch(record.kind)
                {
                case 1:
                    i = -1;
                    bOldPrinter = true;
                    checkSyntax = true;
                    break;

                case 3:
                    i = PJL_PRINTER;
                    bOldPrinter = true;
                    // Kind 3 becomes 21 and counts as current if the first string is 3GUI, the
                    // second is 3, or m_bOld is set; e.g. with m_bOld true every kind-3 record
                    // yields 21 and is kept.
                    if((record.first != null && record.first.compareToIgnoreCase("3GUI") == 0) || (record.second != null && record.second.compareToIgnoreCase("3") == 0) || m_bOld)
                    {
                        i = PJL_MULTIFUNCTION;
                        bOldPrinter = false;
                    }
                    break;

                case 4:
                    i = PDL_UNKNOWN;
                    bOldPrinter = true;
                    break;

                case 5:
                    i = ESCPR;
                    bOldPrinter = false;
                    checkSyntax = true;
                    break;

                case 6:
                case 42:
                    i = PPDS;
                    bOldPrinter = true;
                    break;

                case 9:
                    i = EPSON_HPRAW;
                    bOldPrinter = false;
                    break;

                case 47:
                    i = SDL;
                    bOldPrinter = true;
                    break;

                case 54:
                    i = COMPOSITE;
                    bOldPrinter = true;
                    break;

                default:
                    i = -1;
                    bOldPrinter = true;
                    break;
                }
                // DPL in the third string takes priority over ESCPR1 in the first and changes only
                // the code: a kind-1 DPL record gets 42 but stays old-flagged, so m_bOld drops it,
                // while a kind-5 DPL record is kept.
                if(checkSyntax)
                {
                    if(record.third != null && record.third.compareToIgnoreCase("DPL") == 0)
                    {
                        i = PJL_DPL;
                    } else
                    if(record.first != null && record.first.compareToIgnoreCase("ESCPR1") == 0)
                    {
                        i = ESCPR1;
                        bOldPrinter = false;
                    }
                }
                if(m_bOld && bOldPrinter)
                    continue;

                // Records whose kind maps to no code keep -1 and are still emitted unless dropped
                // above; the first string goes along as the item's text.
                vector.addElement(new StatusItem(i, record.first));
            }
        }

        return vector;
    }
}
