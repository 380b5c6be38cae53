package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Tries a TCP connect to the owner's host on one port and records whether it succeeded.
 */
class ReachabilityThread extends Thread {

    final PortScanner owner;
    boolean reachable;
    final int port;
    boolean running;

    ReachabilityThread(final PortScanner owner, final int port) {
        super("CheckPort");

        this.owner = owner;

        this.port = port;
    }

    @Override
    public final void run() {
        // Wait until the owner signals that the probe may start
        synchronized (this.owner.lock) {
            try {
                this.running = true;

                this.owner.lock.wait();
            } catch (InterruptedException e) {
                Logger2.logException(e);
            }
        }

        long pingDuration = -1;

        try {
            InetSocketAddress socketAddressServer = new InetSocketAddress(this.owner.name, this.port);

            String hostName = NetworkFacade.getDomainName();

            // When no local domain name is available, no connect is tried and reachable stays
            // false.
            if (hostName != null) {
                InetSocketAddress socketAddressClient = new InetSocketAddress(hostName, StoppableWorker.randomPort());
                Socket clientSocket = new Socket();

                clientSocket.bind(socketAddressClient);

                // The duration covers only the connect call, bounded by the owner's timeout in ms.
                pingDuration = System.currentTimeMillis();

                clientSocket.connect(socketAddressServer, this.owner.timeout);

                pingDuration = System.currentTimeMillis() - pingDuration;

                this.reachable = true;

                clientSocket.close();
            }
        } catch (IOException e) {
            Logger2.logException(e);
        }

        // running is cleared before the owner is woken, so a woken owner sees the probe as
        // finished.
        this.running = false;

        synchronized (this.owner.lock) {
            this.owner.lock.notifyAll();
        }

        if (Logger2.isLoggingEnabled()) {
            if (this.reachable) {
                Logger2.logInfo("Reachable: " +
                        this.owner.name + ":" +
                        Integer.toString(this.port) + ". Duration (ms) = " + Integer.toString((int) pingDuration));
            } else {
                Logger2.logInfo("Unreachable: " +
                        this.owner.name + ":" +
                        Integer.toString(this.port) + ". Timeout (ms) = " + Integer.toString(this.owner.timeout));
            }
        }
    }

    @Override
    public final void start() {
        super.start();
    }
}
