/*
 * Base for a host source that fills vectors with nodes, links, tags and docs; connect tries the
 * factory and substitutes a FallbackSource when that does not yield a source.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public abstract class RemoteSource {
    protected final String host;

    protected final PrinterId options;

    protected RemoteSource(String hostName, String deviceId, String fallback)
    {
        host = hostName;
        // Without a device id, fresh options are created; the fallback id is set in both cases.
        if (deviceId != null) {
            options = PrinterId.forDeviceId(deviceId);
        } else {
            options = PrinterId.create();
        }
        options.setFallbackId(fallback);
    }

    public static RemoteSource connect(String hostName)
    {
        RemoteSource source = null;
        if (hostName != null) {
            try {
                // lets the compiler accept the IOException handler below
                if (false) {
                    throw (IOException) null;
                }
                source = RemoteSourceFactory.open(hostName, 3000L, 3);
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }

        // A null host name, an IOException, or a null from the factory all end here, so connect
        // never returns null.
        if (source == null) {
            return new FallbackSource(hostName);
        } else {
            return source;
        }
    }

    public abstract String getLabel();

    public abstract void fetchNodes(Vector vec);

    public abstract void fetchLinks(Vector vec);

    public abstract void fetchTags(Vector vec);

    public abstract void fetchDocs(Vector vec);


    public PrinterId getOptions()
    {
        return options;
    }

    public abstract StreamHandle getSession();

    public boolean isReady()
    {
        // Ready only once the options report a command set.
        return options.hasCommandSet();
    }
}
