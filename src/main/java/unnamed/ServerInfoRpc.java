/*
 * Client of the server service of a Windows host, over RPC on the \srvsvc pipe; lists the shares
 * of the server.
 */
package unnamed;

import java.net.UnknownHostException;
import java.text.ParseException;

public class ServerInfoRpc extends PipeRpcClient {

    public ServerInfoRpc(String server, NtlmEngine auth) {
        super(server, auth, "\\srvsvc");
    }

    @Override
    protected PairedShortRecord createAbstractSyntax() throws ParseException {
        return new PairedShortRecord(Uuid.parse("4b324fc8-1670-01d3-1278-5a47bf6ee188"), 3, 0);
    }

    /**
     * Connects when needed, then puts the shares of the given info level into entries and returns
     * the status of the call.
     */
    public int enumLevel1(int level, int maxLength, ChartSeriesHolder entries) throws UnknownHostException, AccessDeniedException, PresentationException, ReadException, RpcException {
        connect();
        ShareInfoBuffer call = new ShareInfoBuffer(getServerPath(), level, maxLength);
        sendRequest(call);
        entries.series = call.getShareEntries();
        return (int) call.getLength();
    }
}
