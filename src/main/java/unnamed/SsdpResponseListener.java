package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownServiceException;

/**
 * Handles received SSDP datagrams.
 * <p>
 * The LOCATION header of an HTTP 200 response, or of a NOTIFY message, is taken
 * as the URL of a device description. When the message announces a device and
 * the description found at that URL identifies a printer, the sender is added
 * to the device list.
 * </p>
 * <p>
 * Actions are encoded as 0 (none), 1 (add) and 2 (remove).
 * </p>
 */
public class SsdpResponseListener implements PrinterIdListener {

    private final ContextSink devices;

    SsdpResponseListener(final ContextSink target) {
        devices = target;
    }

    /**
     * Checks if the status line of a HTTP response indicates success or not.
     * 
     * @param statusLine The HTTP status line
     * @return The boolean to indicate that HTTP status code is 200
     */
    private static final boolean isHttpOk(final String statusLine) {
        if (statusLine == null)
            return false;
        final String[] tokens = statusLine.split(" ");
        if (tokens.length > 1 && tokens[0].startsWith("HTTP"))
            return tokens[1].equals("200");
        return false;
    }

    /**
     * Contacts the supplied URL to get the device description found there and
     * checks whether it describes a printer.
     * 
     * @param url URL to device description
     * @return true if the device description is of type 1 (printer)
     */
    private static final boolean isPrinterDescription(final String url) {
        boolean answer = false;
        if (url != null) {
            InputStream content = null;
            try {
                final URL location = new URL(url);
                final String protocol = location.getProtocol();
                if ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol)) {
                    final URLConnection urlToDevicePage = location.openConnection();
                    urlToDevicePage.setConnectTimeout(5000);
                    urlToDevicePage.setReadTimeout(10000);
                    urlToDevicePage.connect();
                    // Check if the UPnP device states that it is a printer
                    content = urlToDevicePage.getInputStream();
                    final DeviceDescriptionParser DpParser = new DeviceDescriptionParser(content);
                    final Device pair = DpParser.getDevice();
                    if (pair != null)
                        answer = pair.type == 1 ?  true : false;
                } else {
                    Log.logWarn("Unsupported scheme for device description location");
                }
            } catch (final UnknownServiceException use) {
                Log.logWarn("Could not retrive input stream for device description");
                Log.logThrowable(use);
            } catch (final SocketTimeoutException ste) {
                Log.logWarn("Timed out connection to device description");
                Log.logThrowable(ste);
            } catch (final IOException ioe) {
                Log.logThrowable(ioe);
            } catch (final IllegalArgumentException iae) {
                Log.logThrowable(iae);
            } finally {
                if (content != null) {
                    try {
                        content.close();
                    } catch (final IOException ioe) {
                        Log.logThrowable(ioe);
                    }
                }
            }
        }
        return answer;
    }

    /**
     * Parse NTS header.
     * 
     * @param ntsLn SSDP NTS line
     * @return 1 for ssdp:alive, 2 for ssdp:byebye, otherwise 0
     */
    private static final int parseNts(final String ntsLn) {
        int answer = 0;
        if (ntsLn.contains("SSDP:ALIVE"))
            answer = 1;
        else if (ntsLn.contains("SSDP:BYEBYE"))
            answer = 2;
        return answer;
    }

    /**
     * Reads the status line and the headers of a datagram.
     * 
     * @param b Buffer where the location is written
     * @param reader Reader over the datagram contents
     * @return The action indicated by the datagram
     */
    private static final int parseResponse(final StringBuilder b, final BufferedReader reader) throws IOException {
        int action = 0;
        final String statusLine = reader.readLine();
        // Check for 200 as we just decide what to do on ok response
        if (isHttpOk(statusLine)) {
            final String loc = readLocation(reader);
            if (loc != null && loc.length() > 0) {
                b.append(loc);
                action = 1;
            }
        } else if (statusLine != null && statusLine.compareToIgnoreCase("NOTIFY * HTTP/1.1") == 0) {
            action = parseNotify(b, reader);
        }
        return action;
    }

    /**
     * Parse the buffer and look for the location of the device description.
     * 
     * @param location Buffer where location is written
     * @param data The data in the UDP package
     * @param length The number of bytes actually in the buffer
     * @return 1 (add), 2 (remove) or 0 (none)
     */
    public static final int parseDatagram(final StringBuilder location, final byte[] data, final int length) {
        int action = 0;
        final InputStream inStream = new ByteArrayInputStream(data, 0, length);
        final BufferedReader reader = new BufferedReader(new InputStreamReader(inStream), Math.max(length, 1));
        try {
            action = parseResponse(location, reader);
        } catch (final IOException ioe) {
            Log.logThrowable(ioe);
        }
        if (Log.isDebugEnabled())
            logResult(action, location);
        return action;
    }

    /**
     * Reads the location line from the header.
     * 
     * @param reader The reader
     * @return The location in the header, or null if the location cannot be
     *         found
     * @throws IOException
     */
    private static final String readLocation(final BufferedReader reader) throws IOException {
        String answer = null;
        String line = reader.readLine();
        while (line != null) {
            String result = null;
            if (line.length() >= "LOCATION:".length())
                result = line.substring(0, "LOCATION:".length());
            if (result != null && result.compareToIgnoreCase("LOCATION:") == 0) {
                answer = line.substring("LOCATION:".length());
                break;
            }
            line = reader.readLine();
        }
        return answer;
    }

    /**
     * Generate a log record with the action and the detected location of a
     * parsed SSDP datagram.
     * 
     * @param result The action
     * @param d String containing a URL
     */
    private static final void logResult(final int result, final StringBuilder d) {
        final StringBuffer out = new StringBuffer();
        out.append("Processed SSDP response. Action: ");
        switch (result) {
            case 0:
                out.append("none");
                break;
            case 2:
                out.append("remove");
                break;
            case 1:
                out.append("add");
            default:
        }
        out.append(". Device description location: ");
        if (d != null && d.length() > 0)
            out.append(d.toString());
        else
            out.append("not available");
        out.append(".");
        Log.logDebug(out.toString());
    }

    /**
     * Parse the datagram contents when initial line is "NOTIFY * HTTP/1.1".
     * 
     * @param location Buffer where the location is written
     * @param reader Reader over the remaining lines
     * @return Whether the package indicates that a device was added or removed
     * @throws IOException
     */
    private static final int parseNotify(final StringBuilder location, final BufferedReader reader) throws IOException {
        int action = 0;
        String lLocation = null;
        String line = reader.readLine();
        while (line != null) {
            final String uCase = line.toUpperCase();
            if (uCase.startsWith("NTS:")) {
                action = parseNts(uCase);
            } else {
                String result = null;
                if (uCase.length() >= "LOCATION:".length())
                    result = uCase.substring(0, "LOCATION:".length());
                if (result != null && result.compareToIgnoreCase("LOCATION:") == 0)
                    lLocation = line.substring("LOCATION:".length());
            }
            line = reader.readLine();
        }
        if (lLocation != null)
            location.append(lLocation);
        return action;
    }

    /**
     * Parses a received datagram and adds the sender to the device list if it
     * announces a printer.
     * 
     * @param ip IP address of sending interface.
     * @param port Target port of datagram
     * @param message The data in the UDP package
     * @param length The number of bytes actually in the buffer
     */
    @Override
    public void onReceive(final String ip, final int port, final byte[] message, final int length) {
        if (Log.isInfoEnabled())
            Log.logInfo("Received SSDP response from: " + ip + ":" + Integer.toString(port));
        if (devices != null) {
            final StringBuilder builder = new StringBuilder();
            final int action = parseDatagram(builder, message, length);
            final String url = builder.toString();
            if (url != null && url.length() > 0) {
                switch (action) {
                    case 0:
                        break;
                    case 2:
                        break;
                    case 1:
                        if (isPrinterDescription(url)) {
                            if (Log.isDebugEnabled()) {
                                Log.logDebug("SSDP printer received on: " + ip + ":" + Integer.toString(port));
                                Log.logDebug("\tByte count: " + Integer.toString(length));
                                Log.logDebug("\tDevdesc: " + url);
                            }
                            devices.add(ip, null);
                        }
                    default:
                }
            }
        }
    }

}
