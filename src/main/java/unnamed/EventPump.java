/*
 * Receives SSDP packets through a UdpReceiver and passes each one to a TokenSink listener from its
 * run loop. stop clears the running flag, and close closes the receiver and then waits for the
 * worker thread to end.
 */
package unnamed;

public class EventPump extends UdpReceiver implements Runnable {
    private TokenSink listener = null;
    private Thread worker = null;
    private boolean running = true;

    public void setListener(TokenSink listener) {
        this.listener = listener;
    }

    public TokenSink getListener() {
        return this.listener;
    }

    @Override
    public boolean close() {
        boolean Ret = super.close();
        if (this.worker != null) {
            try {
                this.worker.join();
            } catch (InterruptedException e) {
                Log.logThrowable(e);
            }
            this.worker = null;
        }
        return Ret;
    }

    @Override
    public void run() {
        // The listener is read once, so calling setListener after the loop starts does not affect
        // it.
        TokenSink ResponseListener = getListener();
        while (this.running) {
            Thread.yield();
            SsdpPacket packet = receivePacket();
            // A null packet ends the loop at once, whatever the running flag says.
            if (packet == null) {
                return;
            }
            if (ResponseListener != null) {
                ResponseListener.dispatchSearch(packet);
            }
        }
    }

    public void stop() {
        // The loop sees this only after the current receive returns.
        this.running = false;
    }

    public EventPump() {
        setListener(null);
    }
}
