/*
 * The session of a printer port named by its host (UrlMoniker): the data goes to the host's first
 * open raw port (LPR on 515 or a raw socket on 9100), with the file port's default lists.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

class UrlPortSettings extends FilePortDriverProvider {
    private final String host;

    UrlPortSettings(String displayName, String host) {
        super(host, null, null, null, null, null);
        this.host = host;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return new PortSelector(host).getOutputStream();
    }
}
