/*
 * The source of a printer that did not tell its device id: it knows only the address, names the
 * printer by it, offers no paper, input or command choices and has no status to report.
 */
package unnamed;

import java.util.Vector;

class FallbackSource extends RemoteSource {

    FallbackSource(String hostName) {
        super(hostName, null, null);
    }

    @Override
    public String getLabel() {
        return host;
    }

    @Override
    public void fetchNodes(Vector vec) {
    }

    @Override
    public void fetchLinks(Vector vec) {
    }

    @Override
    public void fetchTags(Vector vec) {
    }

    @Override
    public void fetchDocs(Vector vec) {
    }

    @Override
    public StreamHandle getSession() {
        return null;
    }
}
