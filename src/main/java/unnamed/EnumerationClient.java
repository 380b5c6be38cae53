/*
 * Lists servers over an SMB connection page by page. enumerate sends a request, gathers a possibly
 * multi-part response and hands each page's entries to an ItemConsumer. Each next request is built
 * from the previous one and an entry kept back from the last page. enumerate connects and always
 * disconnects, open passes the source given at construction to the connection, and close releases
 * it.
 */
package unnamed;

import java.util.ArrayList;

import lombok.SneakyThrows;

public class EnumerationClient {

    private final SmbConnection smbConnection;
    private final String remote;

    public EnumerationClient(String source, NtlmEngine ntlmEngine) {
        this.smbConnection = new SmbConnection(ntlmEngine);
        this.remote = source;
    }


    /**
     * Server enumeration procedure.
     *
     * @param s            the name passed to the first request
     * @param serverTypes  the server types to search for
     * @param enumListener a listener for results
     * @throws LmException if the server cannot be enumerated
     */
    @SneakyThrows
    public void enumerate(final String s,
                          final int serverTypes,
                          final ItemConsumer enumListener) {
        LanmanPipeTransaction req = null;
        NetServerEnum2Response resp;
        int entriesReadThisTime, status;
        NetServerInfoEntry prev = null;
        ArrayList entries;

        // Checked before connect, so a null listener fails without touching the connection.
        if (enumListener == null) {
            throw new IllegalArgumentException("Null enum listener");
        }

        try {
            smbConnection.connect();

            do {
                // The first pass builds the request from s and serverTypes; later passes wrap the
                // previous request with prev.
                if (req == null) {
                    req = new ObfuscationHeader(s, serverTypes);
                } else if (prev != null) {
                    req = new ProtectedRecord(req, prev);
                } else {
                    throw new LmException("Unexpected state while enumerating");
                }
                resp = new NetServerEnum2Response();

                final ResponseRecord response =
                        (ResponseRecord) SmbConnection.findCommand(smbConnection.transactIoctl(req),
                                                                   ResponseRecord.class);
                response.fillFields(resp);

                // A response spread over several messages is completed by receiving more messages
                // and appending each part to the first.
                if (!resp.isComplete()) {

                    NetServerEnum2Response tmp = resp;

                    while (!tmp.isComplete()) {

                        final ResponseRecord response2 =
                                (ResponseRecord) SmbConnection.findCommand(smbConnection.receiveResponse(),
                                                                           ResponseRecord.class);
                        tmp = new NetServerEnum2Response();
                        response2.fillFields(tmp);

                        resp.append(tmp);
                    }
                }

                // any other return code is error
                status = resp.getStatus();
                if (status != 0 && status != 234) {
                    throw new LmException(status);
                }
                entries = resp.getEntries();

                // Status 234 keeps the loop going: the last entry is removed and kept as prev to
                // seed the next request, so a page of 50 reaches the listener as 49. A page of one
                // would leave nothing to report, so it fails instead.
                if (status == 234) {
                    entriesReadThisTime = entries.size();
                    if (entriesReadThisTime == 1) {
                        throw new LmException("Max transaction buffer"
                                +
                                " size too small to enumerate correctly");
                    }
                    prev = (NetServerInfoEntry) entries.remove(entriesReadThisTime - 1);
                }
                enumListener.accept(entries);
            } while (status == 234);

            // finish runs only after the final page; an exception skips it, though the finally
            // block still disconnects.
            enumListener.finish();

        } finally {
            smbConnection.disconnect();
        }
    }


    /**
     * Close client and release resources.
     */
    public void close() {
        this.smbConnection.close();
    }


    /**
     * Open the encapsulated connection to the remote service.
     */
    public void open() {
        this.smbConnection.open(this.remote);
    }
}
