/*
 * Where the network settings file lives (WINS servers, DNS servers and domain suffixes that
 * DnsConfig reads): a plain text file in the root of the external storage. Without it the
 * settings of the connected interface apply.
 */
package unnamed;

import android.os.Environment;

public class NetworkConfigFile {
    public static final String FILENAME = Environment.getExternalStorageDirectory() + "/sinet.cfg";
}
