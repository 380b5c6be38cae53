/*
 * Loads a table mapping Unicode code points to CID numbers from a bundled text resource, then
 * answers lookups from it. The constructor reads the whole resource once. After that, lookupCid
 * queries the filled table, and fullWidthAdjust gives a halved width for one range of codes.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

public class UnicodeCidMap {
    /**
     * Keys and values are Integer, and the table is filled only by putMapping during construction.
     */
    Hashtable unicodeToCid = new Hashtable();

    public UnicodeCidMap() {
        boolean bl = false;
        String string = "";
        try {
            String string2;
            String string3 = System.getProperty("file.separator");
            // The path built here appears only in the error message; the data itself comes from
            // the resource lookup below.
            string = this.resolveFontDir(string3) + string3 + "Metrics";
            string = string + string3 + "unicode2cid.txt";
            InputStream inputStream = AppConfig.getSettings().getResourceAsStream("Metrics/unicode2cid.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            try (BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            // Each line holds a six character Unicode value, a separator and the CID
            while (!bl) {
                string2 = bufferedReader.readLine();
                // Reading stops at the end of the stream or at the first empty line.
                if (string2 == null || string2.length() == 0) {
                    bl = true;
                    continue;
                }
                // Integer.decode accepts decimal, 0x hex or leading-zero octal in the first six
                // characters. For a line "0x0041 34" the key is 65 and the CID is 34.
                Integer n = Integer.decode(string2.substring(0, 6));
                String string4 = string2.substring(7);
                Integer n2 = new Integer(string4);
                this.putMapping(n, n2);
            }
            }
        }
        catch (IOException iOException) {
            Log2.log(4, "Unable to process file: " + string + "\n");
        }
        catch (ParseException parseException) {
            Log2.log(4, "Unable to load Unicode-CID data\n");
        }
    }

    void putMapping(Integer n, Integer n2) {
        Integer n3 = new Integer(n);
        this.unicodeToCid.put(n3, n2);
    }

    /**
     * Returns half the width only for codes strictly between 65280 and 65375 with a width of 500,
     * and -1 otherwise. For example, (65281, 500) gives 250 and (65281, 600) gives -1.
     */
    public int fullWidthAdjust(int n, int n2) {
        int n3 = -1;
        if (n > 65280 && n < 65375 && n2 == 500) {
            n3 = n2 / 2;
        }
        return n3;
    }

    /**
     * An unmapped code point yields 0 rather than an error.
     */
    public int lookupCid(int n) {
        Integer n2 = new Integer(n);
        Integer n3 = (Integer)this.unicodeToCid.get(n2);
        if (n3 == null) {
            n3 = new Integer(0);
        }
        return n3;
    }

    /**
     * Falls back to a Fonts folder under the working directory when no fonts directory is
     * configured.
     */
    String resolveFontDir(String string) {
        String string2 = AppConfig.fontsDirectory;
        if (string2 == null) {
            string2 = System.getProperty("user.dir") + string + "Fonts";
        }
        return string2;
    }
}
