/*
 * Hears the network changes that NetworkStatus sends. When the last network goes, it stops the
 * discovery services; when a network comes, it starts them again as the application does at
 * start-up and asks for the printers' status to be refreshed. Each change is then passed on to
 * the handlers that the screens registered with the application.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syveza.printApp.PrintAppBase;

import java.util.Collection;
import java.util.Iterator;

public class ConnectivityListener extends Handler {

    private final PrintAppBase app;

    public ConnectivityListener(PrintAppBase app, Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
        this.app = app;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 5133124) {
            return;
        }
        if (msg.arg2 == 1) {
            ServiceManager.stop();
            NbCacheManager.stop();
        } else {
            MacAddressCache.flushCache();
            MacAddressCache.startSearch();
            NbCacheManager.start();
            ServiceManager.start();
            app.invalidateStatus(WakeMode.ALL_LAN_NETWORKED);
        }
        Collection handlers = PrintAppBase.getHandlers(app);
        synchronized (handlers) {
            for (Iterator it = handlers.iterator(); it.hasNext(); ) {
                Handler next = (Handler) it.next();
                next.sendMessage(next.obtainMessage(msg.what, msg.arg1, msg.arg2, msg.obj));
            }
        }
    }
}
