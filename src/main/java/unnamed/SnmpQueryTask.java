/*
 * Runs one SnmpWalk for an SnmpRequest on the calling thread and reports to its DataListener:
 * starting (9), each binding received (7, with the binding), messages (5), and the outcome:
 * finished (1), timed out (2), error (3), unexpected (4), I/O failure (6) or failure (0).
 */
package unnamed;

import java.io.IOException;

public class SnmpQueryTask implements Runnable {

    private final DataListener listener;

    private final ConfigEntry config;

    public SnmpQueryTask(DataListener listener, ConfigEntry config) {
        this.listener = listener;
        this.config = config;
    }

    private void message(String text) {
        listener.onData(5, 0, text);
    }

    private void reportBindings(ErrorDetail pdu) {
        for (int i = 0; i < pdu.size(); i++) {
            listener.onData(7, 2, pdu.get(i));
        }
    }

    public void run() {
        int status = 3;
        try {
            listener.onData(9, 0, "Starting");
            SnmpWalk walk = new SnmpWalk(config, listener);
            ErrorDetail result = walk.walk();
            int type = walk.getPduType();
            if (type == -94 || type == -92 || type == -89 || type == -88) {
                message(Context4.describeType(type) + " sent successfully");
                status = 1;
            } else if (result == null) {
                if (walk.getWalkMode() != 1) {
                    message("Request timed out.");
                    status = 2;
                } else {
                    status = 1;
                }
            } else if (result.getType() == -88) {
                message("REPORT received: " + result);
                status = 1;
            } else if (walk.getWalkMode() == 0) {
                message("Response received with requestID=" + result.getRequestId() + ", errorIndex="
                        + result.getErrorIndex() + ", errorStatus=" + result.getErrorStatusText() + "("
                        + result.getErrorStatus() + ")");
                reportBindings(result);
            } else {
                message("Received something strange: requestID=" + result.getRequestId() + ", errorIndex="
                        + result.getErrorIndex() + ", errorStatus=" + result.getErrorStatusText() + "("
                        + result.getErrorStatus() + ")");
                status = 4;
                reportBindings(result);
            }
            listener.onData(status, 1, config.value);
        } catch (IOException e) {
            listener.onData(6, 0, e.getMessage());
        } catch (Exception e) {
            listener.onData(0, 0, "Exception: " + e.getMessage());
            listener.onData(0, 1, config.value);
        }
    }
}
