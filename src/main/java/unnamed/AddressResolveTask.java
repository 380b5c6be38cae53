package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;

import com.syveza.printApp.PrintApp;

/**
 * Runnable that resolves the typed address into a server identifier off the UI thread, then posts
 * the result to the binder's listener handler.
 */
class AddressResolveTask implements Runnable {
    final ConnectionResolver owner;

    AddressResolveTask(ConnectionResolver r) {
        this.owner = r;
    }

    public void run() {
        // Status code sent when no identifier or job could be resolved; replaced only when a job
        // lookup runs.
        int code = 2;
        ServerEntry id = null;
        PrintJob pj = null;

        String ip = null;

        // An empty host field skips all resolution, so the message still goes out with an empty
        // address.
        Editable addrstr = this.owner.hostField.getText();
        if (addrstr != null && addrstr.length() > 0) {
            String ucaddr;
            ip = addrstr.toString();

            String qhost = null;
            Editable qhoststr = this.owner.shareField.getText();
            if (qhoststr != null && qhoststr.length() > 0) {
                qhost = qhoststr.toString();
            }

            if (NetworkAddresses.isIpv4Address(ip)) {
                // A dotted IPv4 address yields an identifier only when a MAC address is found for
                // it.
                String mac = MacAddressCache.lookupAddressRetrying(ip);
                if (mac != null) {
                    id = PrintServiceIdentifiers.createInetPortDriverIdentifier(qhost, addrstr.toString(), mac);
                }
            } else if (Checker.isLocalPathSupported() && ConnectionResolver.isLocalPath(ip)) {
                ucaddr = PathUtils.canonicalPath(ip);
                id = PrintServiceIdentifiers.createVhaIdentifier(qhost != null ? qhost : ucaddr, ucaddr);
            } else if (ConnectionResolver.isUncPath(ip)) {
                // Splitting "\\host\share" on backslashes gives ["", "", "host", "share"]; any
                // other shape is ignored.
                String[] parts = ip.split("\\\\");
                if (parts.length == 4 && parts[0].length() == 0 && parts[1].length() == 0) {
                    String uhost = parts[2];
                    String ushare = qhost != null ? qhost : parts[3];
                    if (uhost != null && uhost.length() > 0 && ushare != null && ushare.length() > 0) {
                        if (NetworkAddresses.isIpv4Address(uhost)) {
                            NbCacheManager.add(uhost);
                            NetHost hnb = new NetHost(uhost);
                            // Waits up to 4000 ms with 3 tries for the host's NetBIOS name.
                            NetBiosName nbname = hnb.getLocal(4000L, 3);
                            if (nbname != null) {
                                id = PrintServiceIdentifiers.createUncIdentifier(nbname, parts[3], ushare, null);
                            }
                        }
                        // Falls back to a name-based identifier when the host is not IPv4 or its
                        // NetBIOS name was not found.
                        if (id == null) {
                            id = PrintServiceIdentifiers.createUncIdentifierForName(ushare, ip, null);
                        }
                    }
                }
            }
        }

        if (id != null) {
            PrintApp app = null;
            if (this.owner.binder != null) {
                app = this.owner.binder.app;
            }

            if (app != null) {
                String connectionName = app.getConnectionName();
                if (connectionName != null) {
                    PrintJob job = PrintServiceIdentifiers.getPrinterName(id, connectionName);
                    pj = app.getDocument().findJob(job);
                    code = ConnectionResolver.getStatusCode(pj);
                }
            }
        }

        // The message is always built and sent, even when nothing resolved, so the listener always
        // gets a reply.
        ResolveMessage resMsg = new ResolveMessage(this);
        resMsg.printJob = pj;
        if (ip == null) {
            ip = "";
        }
        resMsg.address = ip;

        Handler hand = null;
        if (this.owner.binder != null) {
            hand = this.owner.binder.listener;
        }

        if (hand != null) {
            // Carries the status code as arg1 and the address, never null, in the result object.
            Message m = hand.obtainMessage(5062985, code, 0, resMsg);
            hand.sendMessage(m);
        }
    }
}
