/*
 * Receives each evented state variable of a NOTIFY that the control point got: the subscription
 * id, the event's sequence number, the variable's name and its new value.
 */
package unnamed;

public interface NotifyValueListener {
    void onValue(String sid, long seq, String varName, String value);
}
