/*
 * Receives list callbacks for a DomainListFragment and does nothing whenever its getListState
 * loader is null. Loaded entries whose flags pass a top-bit check are queued by NetBiosName. A
 * changed host becomes a credentials bundle posted to the loader as a message, and a refresh sets
 * the owner's task state to 3.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

class ResultListener implements DataListener2 {

    final DomainListFragment owner;
    private final NetHost host;

    ResultListener(DomainListFragment owner, NetHost host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public void onItemsLoaded(ArrayList list) {
        CredentialsLoader loader = owner.getListState();
        if (loader == null)
            return;

        EventArg source = host.getContext();
        if (source != null) {
            loader.cacheCredentials(host, source);
        }

        for (Iterator hit = list.iterator(); hit.hasNext();) {
            NetServerInfoEntry info = (NetServerInfoEntry) hit.next();

            // Integer.MIN_VALUE is the mask 0x80000000, the top bit; only entries whose flags pass
            // hasFlag for it are queued.
            if (ServerFlags.hasFlag(info.getFlags(), Integer.MIN_VALUE)) {
                loader.enqueue(new NetBiosName(info.getNameBytes()), null);
            }
        }

    }


    @Override
    public void onItemChanged(NetHost host) {
        CredentialsLoader loader = owner.getListState();
        if (loader != null) {
            BrowserCredentialsFragment browser = (BrowserCredentialsFragment) loader.getHost();
            if (browser != null) {
                Bundle args = browser.buildCredentialsBundle(host);
                if (args != null) {
                    Message m = loader.obtainMessage(5133121, 1, 0, args);
                    loader.sendMessage(m);
                }
            }
        }
    }


    @Override
    public void onRefresh() {
        owner.task.state = 3;
    }
}
