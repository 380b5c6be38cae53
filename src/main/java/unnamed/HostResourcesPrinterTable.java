package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Reads the host device table and finds the entry whose type is the printer device type.
 */
public class HostResourcesPrinterTable
    extends MibTableBase
{
    private final Hashtable entries = new Hashtable();
    
    public HostResourcesPrinterTable(String switchAddr)
    {
        // Value 1.3.6.1.2.1.25.3.2 is the OID of the device table:
        // hrDeviceTable OBJECT IDENTIFIER ::= { hrDevice 2 }
        super(switchAddr, "1.3.6.1.2.1.25.3.2");
    }

    /**
     * Returns the content of the first printer-type entry, or null if there is none; Hashtable
     * order makes the choice among several printers arbitrary.
     */
    public final String findPrinterDescription()
    {
        TypedValue entry = null;
        
        Enumeration enumeration = entries.elements();
        while (true)
        {
            if (enumeration.hasMoreElements() == true)
            {
                entry = (TypedValue)enumeration.nextElement();
                // 1.3.6.1.2.1.25.3.1.5 is the printer device type
                if (entry != null && entry.type != null && entry.type.equalsIgnoreCase("1.3.6.1.2.1.25.3.1.5") == true)
                {
                    break;
                }
            }
            else
            {
                entry = null;
                break;
            }
        }
        
        return (entry != null) ? entry.content : null;
    }

    /**
     * The device table lies outside the printer MIB, so only the MIB2 prefix is checked.
     */
    @Override
    protected boolean hasMib2Prefix(byte[] objid)
    {
        return startsWithMib2(objid);
    }
    
    @Override
    protected final void handleBinding(byte[] bufData, int offset, Problem problem)
    {
        int idx = offset;
        // Only column 3 of the varbind is parsed; everything else is ignored.
        int column = (int)(bufData[idx++]);
        if (column == 3)
        {
            idx++;  // skip integer tag (02)
            idx++;  // skip its length (01)
            
            // An integer tag with length 01 must precede the column and row index bytes
            if (idx+1 < bufData.length && bufData[idx-2] == 2 && bufData[idx-1] == 1)
            {
                // A single signed byte is used as the row index, so rows above 127 come out
                // negative.
                int index = (int)(bufData[idx+1]);
                Integer column2 = new Integer(index);
                TypedValue item = null;

                // Type and data for the same row may arrive separately, so both update one shared
                // entry.
                if (entries.containsKey(column2))
                {
                    item = (TypedValue)entries.get(column2);
                }
                else
                {
                    item = new TypedValue();
                    entries.put(column2, item);
                }

                switch((int)bufData[idx])
                {
                case 2:
                    // Column 2 indicates object ID
                    item.type = problem.getValue().toString();
                    break;

                case 3:
                    // Column 3 indicates object data
                    item.content = problem.getValue().toString();
                    break;

                default:
                    break;
                }
            }
        }
    }

    /** One row of the device table: its type OID and its description. */
    static final class TypedValue {
        String type;
        String content;
    }
}
