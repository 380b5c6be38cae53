/*
 * A background thread that refreshes a list of print jobs in two passes and notifies the host's
 * handler after each pass. The first pass refreshes entries on non-dynamic channels at once and
 * marks entries on dynamic channels with an "unknown status" property. The second pass refreshes
 * the dynamic ones and removes that mark. Sending the same message after each pass lets the
 * receiver show interim results before the slower dynamic refresh ends.
 */
package unnamed;

public class StatusUpdateThread extends Thread
{
    final PrintPresenter host;
    private final NodeCollection entries;
    
    public StatusUpdateThread(final PrintPresenter host, final NodeCollection entries) {
        super();
        this.host = host;
        this.entries = entries;
    }
    
    @Override
    public void run() {
        // With a null collection, the thread does nothing and sends no message.
        if (this.entries != null) {
            // The size is read once and reused by both passes.
            final int size = this.entries.getSize();
            int i = 0;
            // First pass: refresh static channels and mark dynamic ones as unknown for now
            while (i < size) {
                final PrintJob printJob = this.entries.get(i);
                // Null entries are skipped in both passes.
                if (printJob != null) {
                    final ChannelDescriptor channel = printJob.getChannel();
                    final PropertyStore properties = ObjectRegistry2.forKey(printJob.getServer());
                    if (!channel.isDynamic()) {
                        PrintJobRefresher.applyCompatibility((Printer) printJob, this.host.settings, properties);
                    }
                    else {
                        // The flag is stored in the property store looked up by the job's server
                        // key. The second pass removes it from the same store once the dynamic
                        // refresh is done.
                        properties.setProperty("com.syveza.printApp.UnknownStatus", true);
                    }
                }
                ++i;
            }
            // First notification: static entries are current and dynamic ones are still marked
            // unknown.
            this.host.handler.sendMessage(this.host.handler.obtainMessage(5067350));
            // Second pass: refresh dynamic channels and clear their unknown mark
            for (int j = 0; j < size; ++j) {
                final PrintJob printJob2 = this.entries.get(j);
                if (printJob2 != null) {
                    final ChannelDescriptor channel2 = printJob2.getChannel();
                    if (channel2 != null && channel2.isDynamic()) {
                        final PropertyStore properties2 = ObjectRegistry2.forKey(printJob2.getServer());
                        PrintJobRefresher.applyCompatibility((Printer) printJob2, this.host.settings, properties2);
                        properties2.removeProperty("com.syveza.printApp.UnknownStatus");
                    }
                }
            }
            // Second notification, sent after every dynamic entry has been refreshed and unmarked.
            this.host.handler.sendMessage(this.host.handler.obtainMessage(5067350));
        }
    }
}
