/*
 * The busy flags of the printable files list, kept across rotation by PrintableHolder. Flag 0 is
 * set while PrintableScannerService scans: the service posts 5264211 with arg1 1 when running and
 * 2 when stopped. The list that is attached gets the change and updates its progress indicator.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syveza.printApp.PrintableList;

public class FlagObserver extends Handler {
    final boolean[] flags = new boolean[1];
    private PrintableList owner;

    public FlagObserver() {
        super(Looper.getMainLooper());
    }

    public static void attach(FlagObserver observer, PrintableList owner) {
        observer.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 5264211) {
            return;
        }
        boolean busy = msg.arg1 == 1;
        if (owner != null) {
            PrintableList.setItemBusyFor(owner, 0, busy);
        } else {
            flags[0] = busy;
        }
    }
}
