/*
 * Supplies the text for a printer test-page label from a small file and a string table. The
 * constructor reads up to three lines from the file: printer name, address and PDL name. It picks
 * UTF-16 when the first two bytes form a byte-order mark and UTF-8 otherwise. getProperty maps
 * each key to one of those values, the current date, or an entry in string table 1347702855. The
 * file-access overrides return null or false, so the object serves only properties. isAvailable
 * reflects the emptyFile flag.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.Date;

public class LabelFileProperties extends AlwaysActiveBase
{
    @Override public File resolveFile(String s){ return null; }
    @Override public ImageCodec resolveEntry(String s){ return null; }
    @Override public boolean isAvailable(){ return available; }
    @Override public boolean next(){ return false; }

    static private int maxPrinterLength = 48;

    private String printerName = "";
    private String address = "";
    private String pdlName = "";

    public boolean available;

    /**
     * Maps each of eleven label keys to an index from 1 to 11 in the string table. Any other key
     * returns the empty string without a lookup.
     */
    private static String lookupLabel(String key)
    {
        String s = "";
        int i;

        if(key.compareTo("PRINTER_LABEL") == 0)
            i = 1;
        else if(key.compareTo("ADDRESS_LABEL") == 0)
            i = 2;
        else if(key.compareTo("DATE_LABEL") == 0)
            i = 3;
        else if(key.compareTo("PDL_LABEL") == 0)
            i = 4;
        else if(key.compareTo("BODY_TEXT") == 0)
            i = 5;
        else if(key.compareTo("TEST_PAGE_HEADER") == 0)
            i = 6;
        else if(key.compareTo("UNCPATH_LABEL") == 0)
            i = 7;
        else if(key.compareTo("SUPPLIES_LABEL") == 0)
            i = 8;
        else if(key.compareTo("HTTP_SUPPLIES_LABEL") == 0)
            i = 9;
        else if(key.compareTo("HTTP_APP_LABEL") == 0)
            i = 10;
        else if(key.compareTo("HTTP_SUPPORT_LABEL") == 0)
            i = 11;
        else
            i = -1;

        if(i >= 0)
            s = StringsFacade.lookup(1347702855, i);

        return s;
    }

    private static String currentDate()
    {
        return DateFormat.getDateTimeInstance().format(new Date());
    }

    /**
     * True when the text starts with two backslash characters.
     */
    private static final boolean isUncPath(String s)
    {
        return s.startsWith("\\\\");
    }

    public LabelFileProperties(String fileName, boolean emptyFile)
    {
        // available depends only on the flag, not on whether the file could be read.
        available = !emptyFile;

        BufferedReader br = null;
        InputStreamReader isr = null;
        FileInputStream fis = null;
        try
        {
            try
            {
                String unicode = "UTF-8";
                fis = new FileInputStream(fileName);
                // Only the first two bytes are probed, and either byte order of the mark selects
                // UTF-16. Any other start keeps UTF-8, including a file shorter than two bytes,
                // where read returns -1.
                int bom0 = fis.read();
                int bom1 = fis.read();
                if ((bom0 == 0xfe) && (bom1 == 0xff))
                {
                    unicode = "UTF-16";
                }
                else if ((bom0 == 0xff) && (bom1 == 0xfe))
                {
                    unicode = "UTF-16";
                }
                // The probe stream is closed and the file reopened, so the reader starts at byte
                // zero and the UTF-16 decoder sees the mark it uses to find the byte order.
                fis.close();
                fis = null;

                fis = new FileInputStream(fileName);
                isr = new InputStreamReader(fis, unicode);
                br = new BufferedReader(isr);
                // A missing line leaves its field at the empty default, so a short file gives
                // empty values rather than null.
                String temp = br.readLine();
                if(temp != null)
                    printerName = temp;

                temp = br.readLine();
                if(temp != null)
                    address = temp;

                temp = br.readLine();
                if(temp != null)
                    pdlName = temp;
            }
            finally
            {
                // Closing the BufferedReader also closes the streams it wraps, so the later closes
                // repeat that.
                if (br != null)
                {
                    br.close();
                }
                if (isr != null)
                {
                    isr.close();
                }
                if (fis != null)
                {
                    fis.close();
                }
            }
        }
        catch (IOException e)
        {
            // Read failures, including a missing file, are logged, and the fields keep whatever
            // was read before the failure.
            Logger2.logException(e);
        }

    }

    private String getAddress()
    {
        return address;
    }

    private String getPrinter() {
        // Passes the name to TextUtil.truncate with the limit of 48.
        return TextUtil.truncate(printerName, maxPrinterLength);
    }

    private static String getAddressLabel()
    {
        return StringsFacade.lookup(1347702855, 12);
    }

    private String getPdlName()
    {
        return pdlName;
    }

    public String getProperty( String key )
    {
        String result;
        // Keys ending in _STRING are checked first, so such a key never reaches the fixed names
        // below.
        if ( key.endsWith( "_STRING" ) )
        {
            result = StringsFacade.lookupFormat( 1347702855, key );
        }
        else if ( key.compareTo( "PRINTER" ) == 0 )
        {
            result = getPrinter();
        }
        else if ( key.compareTo( "DATE" ) == 0 )
        {
            result = currentDate();
        }
        else if ( key.compareTo( "PDL" ) == 0 )
        {
            result = getPdlName();
        }
        else if ( key.compareTo( "ADDRESS" ) == 0 )
        {
            // ADDRESS shows the address unless it begins with two backslashes, when the address
            // label replaces it. UNC_PATH below does the opposite, so with a non-null label
            // exactly one of the two keys shows the real address.
            String address = getAddress();
            String label = getAddressLabel();
            result = address;
            if ( label != null && isUncPath(address) ) {
                result = label;
            }
        }
        else if ( key.compareTo( "UNC_PATH" ) == 0 )
        {
            String address = getAddress();
            String label = getAddressLabel();
            result = address;
            if ( label != null && !isUncPath(address) ) {
                result = label;
            }
        }
        else
        {
            // Every other key goes through lookupLabel, which returns the empty string for an
            // unknown key.
            result = lookupLabel( key );
        }

        return result;

    }
}
