/*
 * Fetches a description document from a URL, parses it, and registers a service with the listener
 * when the device node passes the default-protocol check and has a non-empty location and host
 * name. It runs as a task on the owner's resolve executor, and a timeout resubmits it once with
 * longer limits. The owner's discoverer field gates each stage, and every failure is logged, never
 * thrown.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownServiceException;
import java.util.concurrent.ExecutorService;

class DeviceDescriptionFetcher implements Runnable {
    /**
     * Starts at 500 ms and doubles as the retry marker: after the first timeout it becomes 5000,
     * so a second timeout no longer matches 500 and is not resubmitted.
     */
    private int connectTimeout;
    final ServiceDiscoverer listener;
    private int readTimeout;
    final String url;
    final ServiceDiscoverer owner;

    DeviceDescriptionFetcher(ServiceDiscoverer discovery, ServiceDiscoverer listener, String location) {
        this.owner = discovery;
        this.connectTimeout = 500;
        this.readTimeout = 1000;
        this.url = location;
        this.listener = listener;
    }

    /** The older registry copy, ServiceDiscovery, in the place of a ServiceDiscoverer. */
    private ServiceDiscovery discovery;
    private ServiceDiscovery discoveryListener;

    DeviceDescriptionFetcher(ServiceDiscovery discovery, ServiceDiscovery listener, String location) {
        this((ServiceDiscoverer) null, null, location);
        this.discovery = discovery;
        this.discoveryListener = listener;
    }

    /** False once the owner has been stopped. */
    private boolean isRunning() {
        return discovery != null ? discovery.responder != null : this.owner.discoverer != null;
    }

    private final void processDevice(ItemChange device) {
        if (PrinterServiceClient.isDefaultProtocol(device)) {
            String pdlLocation = device.getLocation();
            if (pdlLocation == null) {
                return;
            }
            if (pdlLocation.length() > 0) {
                registerHost(new LookupCache(device), pdlLocation);
            }
        }
    }

    /**
     * Skips devices whose host name is null or empty, so the listener is never called with a blank
     * host.
     */
    private void registerHost(LookupCache device, String url) {
        String hostname = device.decodeValue(new StringBuffer(), null).toString();
        if (hostname != null && hostname.length() != 0) {
            if (discoveryListener != null) {
                discoveryListener.registerService(hostname, url, device);
            } else {
                this.listener.addService(hostname, url, device);
            }
        }
    }

    /**
     * Synchronized, so a retry submitted from inside this call waits for the lock until the
     * current call, including its finally block, has ended.
     */
    public final synchronized void fetchDescription(String location) {
        InputStream in = null;
        try {
            URLConnection connection = new URL(location).openConnection();
            connection.setConnectTimeout(this.connectTimeout);
            connection.setReadTimeout(this.readTimeout);
            connection.connect();
            in = connection.getInputStream();
            // discoverer is checked again after parsing and after the child lookup, so if it has
            // been cleared meanwhile the work stops before registration without logging.
            if (isRunning()) {
                XmlElement2 root = SoapHelper.getSoapContext().parseStream(in);
                if (root != null) {
                    if (isRunning()) {
                        XmlElement2 device = root.findChild("device");
                        if (device != null && isRunning()) {
                            ItemChange service = new ItemChange(root, device);
                            service.setUrl(location);
                            processDevice(service);
                        } else {
                            Log.logWarn("Failed to retrieve deviceNode");
                        }
                    }
                }
            }
        } catch (UnknownServiceException e) {
            Log.logWarn("Could not retrive input stream for device description");
            Log.logThrowable(e);
        } catch (SocketTimeoutException e) {
            Log.logWarn("Timed out connection to device description");
            Log.logThrowable(e);
            // First timeout: retry once with longer timeouts
            if (this.connectTimeout == 500) {
                this.connectTimeout = 5000;
                this.readTimeout = 10000;
                // With no executor the raised timeouts still stay set, so a later run() uses them,
                // but no automatic retry happens.
                ExecutorService executor = discovery != null ? discovery.resolveExecutor : this.owner.resolverPool;
                if (executor != null) {
                    executor.submit(this);
                }
            }
        } catch (IOException e) {
            Log.logThrowable(e);
        } catch (IllegalArgumentException e) {
            Log.logThrowable(e);
        } catch (LoadException e) {
            Log.logThrowable(e);
        } finally {
            // Closes the stream on every path, including after a timeout or parse failure; a
            // failing close is logged, not thrown.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.logThrowable(e);
                }
            }
        }
    }

    public void run() {
        fetchDescription(this.url);
    }
}
