/*
 * Runs the SNMP request of an SnmpRequest on the calling thread. The request engine is the one
 * that SnmpOperation uses (SnmpRequestTask and Container); its events (starting, messages, each
 * binding received, the outcome) go on unchanged to the DataListener, which takes the same codes.
 */
package unnamed;

public class SnmpQueryTask implements Runnable {

    private final DataListener listener;

    private final ConfigEntry config;

    public SnmpQueryTask(DataListener listener, ConfigEntry config) {
        this.listener = listener;
        this.config = config;
    }

    public void run() {
        EventHandler forward = new EventHandler() {
            public void handleEvent(int id, int index, Object object) {
                listener.onData(id, index, object);
            }
        };
        new SnmpRequestTask(forward, new Choice(config.key, config.value, config.optional, config.priority)).run();
    }
}
