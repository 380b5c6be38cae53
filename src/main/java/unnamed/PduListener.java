/*
 * Callback for PDU events, one call per event.
 */
package unnamed;

import java.util.EventListener;

public interface PduListener
extends EventListener {
    public void onPdu(PduEvent event);
}
