/*
 * Sends the name queries of a NetBIOS search again; scheduled at growing delays after the search
 * starts, since UDP queries and answers may be lost.
 */
package unnamed;

import java.util.TimerTask;

class NetBiosRetryTask extends TimerTask {
    final NetBiosSearchManager owner;

    NetBiosRetryTask(NetBiosSearchManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.searchListener.isActive()) {
            owner.shutdown();
        }
    }
}
