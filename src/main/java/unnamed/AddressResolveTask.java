/*
 * Works out a printer from the address typed into a ManualAddFragment and reports the outcome back
 * to it on the fragment's handler. run() reads the address and optional name fields. It then
 * tries, in order, an IPv4 address, a writable local directory and a UNC path of the form
 * \\host\share to build a DriverPort identifier. That identifier is resolved to a Printer through
 * the app's document, and the Printer, the address and a status code are posted as one Message.
 * The fragment's state object supplies both the app and the handler, and either step is skipped if
 * that state or its parts are null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;

import com.syveza.printApp.PrintApp;

class AddressResolveTask implements Runnable {
    final ManualAddFragment owner;

    AddressResolveTask(ManualAddFragment r) {
        this.owner = r;
    }

    public void run() {
        // Stays 2 whenever no identifier could be built or no app and network id were available;
        // otherwise checkPrinterState replaces it.
        int code = 2;
        DriverPort id = null;
        Printer pj = null;

        String ip = null;

        Editable addrstr = this.owner.addressField.getText();
        if (addrstr != null && addrstr.length() > 0) {
            String ucaddr;
            ip = addrstr.toString();

            String qhost = null;
            Editable qhoststr = this.owner.nameField.getText();
            if (qhoststr != null && qhoststr.length() > 0) {
                qhost = qhoststr.toString();
            }

            if (NetworkAddresses.isIpv4Address(ip)) {
                // An IPv4 address yields an identifier only when a MAC address is found; a null
                // lookup leaves id null, so the default code 2 is sent.
                String mac = MacAddressCache.lookupAddressRetrying(ip);
                if (mac != null) {
                    id = PrintServiceIdentifiers.forInetPort(qhost, addrstr.toString(), mac);
                }
            } else if (Checker.isLocalPathSupported() && ManualAddFragment.isWritableDirectory(ip)) {
                ucaddr = PathUtils.canonicalPath(ip);
                id = PrintServiceIdentifiers.fromDriver(qhost != null ? qhost : ucaddr, ucaddr);
            } else if (ManualAddFragment.isUncPath(ip)) {
                String[] parts = ip.split("\\\\");
                if (parts.length == 4 && parts[0].length() == 0 && parts[1].length() == 0) {
                    String uhost = parts[2];
                    // A non-empty name field replaces the share name as the label, while parts[3]
                    // still carries the real share.
                    String ushare = qhost != null ? qhost : parts[3];
                    if (uhost != null && uhost.length() > 0 && ushare != null && ushare.length() > 0) {
                        // Only IPv4 hosts get the name query; if it returns nothing, or the host
                        // is a name, the plain UNC identifier below is used instead.
                        if (NetworkAddresses.isIpv4Address(uhost)) {
                            NbCacheManager.add(uhost);
                            FileLocator hnb = new FileLocator(uhost);
                            NamedItem nbname = hnb.query(4000L, 3);
                            if (nbname != null) {
                                id = PrintServiceIdentifiers.forUnc(nbname, parts[3], ushare, null, uhost);
                            }
                        }
                        if (id == null) {
                            id = PrintServiceIdentifiers.forUncPath(ushare, ip, null);
                        }
                    }
                }
            }
        }

        if (id != null) {
            PrintApp app = null;
            if (this.owner.state != null) {
                app = this.owner.state.app;
            }

            if (app != null) {
                String connectionName = app.getNetworkId();
                if (connectionName != null) {
                    // Attributes are built for the current network id, so an identifier resolves
                    // only while the app reports a network.
                    Printer job = PrintServiceIdentifiers.attributesOf(id, connectionName);
                    pj = app.getDocument().resolvePrinter(job);
                    code = ManualAddFragment.checkPrinterState(pj);
                }
            }
        }

        LookupResult resMsg = new LookupResult(this);
        resMsg.printer = pj;
        // The address in the result is never null: an empty field is reported as "".
        if (ip == null) {
            ip = "";
        }
        resMsg.address = ip;

        Handler hand = null;
        if (this.owner.state != null) {
            hand = this.owner.state.listener;
        }

        // With no handler the result is silently dropped; otherwise arg1 carries the status code
        // and obj the LookupResult.
        if (hand != null) {
            Message m = hand.obtainMessage(5062985, code, 0, resMsg);
            hand.sendMessage(m);
        }
    }
}
