/*
 * Option for the receive buffer size, parsed from a hexadecimal string when it is built.
 */
package unnamed;

public class ReceiveBufferOption extends ComponentSpec {
    private final int receiveBufferSize;

    public ReceiveBufferOption(String str) {
        super(SocketConstants.TRB);
        int size = 0;
        if (str != null) {
            try {
                // For example, "400" gives 1024. A null string, or text that is not valid
                // hexadecimal, leaves the size at 0, and a parse failure is logged.
                size = Integer.parseInt(str, 16);
            } catch (NumberFormatException e) {
                Log.logThrowable(e);
            }
        }
        this.receiveBufferSize = size;
    }

    public int getReceiveBufferSize() {
        return receiveBufferSize;
    }
}
