/*
 * Receives an Android Handler to bind to.
 */
package unnamed;

import android.os.Handler;

public interface HandlerBinder {
    abstract void bindHandler(Handler handler);
}
