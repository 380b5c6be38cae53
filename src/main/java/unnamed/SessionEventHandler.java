/*
 * Relays server discovery results and session credentials from a lookup to the fragment's browser
 * helper. A server list first registers the source's session location, then adds each entry whose
 * type flags match the filter as a server. A session builds a credentials bundle and posts it as a
 * message obtained from the fragment's presenter, and finish sets the presenter's state field. All
 * work is skipped when the fragment has no browser helper.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

class SessionEventHandler implements ItemConsumer {

    private final int typeFilter;
    final ServerListFragment connection;
    private final FileLocator source;

    SessionEventHandler(ServerListFragment out, int typeFilter, FileLocator source) {
        connection = out;
        this.typeFilter = typeFilter;
        this.source = source;
    }  //    SessionEventHandler

    @Override
    public void accept(ArrayList inRange) {
        BrowserHelper localHandler = connection.getHelper();
        if (localHandler != null) {
            EventArg session = source.getSession();
            if (session != null)  //make sure session is null-safe
            {
                localHandler.addItem(source, session);
            }  //if
            // The list is cast without checks, so every element must be a NetServerInfoEntry or a
            // ClassCastException is thrown.
            for (NetServerInfoEntry record : (ArrayList<NetServerInfoEntry>)inRange) {
                    if (ServerTypeFlags.hasFlag(record.getFlags(), typeFilter)) {
                        NamedItem server = new NamedItem(record.getNameBytes());
                        localHandler.addItem(server, null);

                    }  //if
            } //for
        }  //if
    }

    @Override
    public void finish() {
        connection.presenter.searchState = 3;
    }

    @Override
    public void accept(FileLocator session) {
        BrowserHelper localDisp = connection.getHelper();
        if (localDisp != null) {
            BundleProvider provider=localDisp.getProvider();
            if (provider != null) {
                Bundle b = provider.buildCredentialsBundle(session);
                if (b != null) {
                    localDisp.sendMessage(connection.presenter.obtainMessage(5133121, 1, 0, b));
                }//if
            } //if
        } //if
    }

}  //class SessionEventHandler
