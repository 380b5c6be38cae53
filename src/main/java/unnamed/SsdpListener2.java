/*
 * Handles SSDP datagrams. onReceive passes each one to parseResponse, which pulls an add or remove
 * action and a description location from either a search response or a NOTIFY message. For an add
 * with a location, isPrinterDescription downloads and parses the device description over HTTP.
 * Only a device of type 1 makes the host get reported to the ContextSink. Remove actions produce
 * no call to the sink.
 */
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

public class SsdpListener2 implements PrinterIdListener
{
    private final ContextSink listener;
    
    SsdpListener2(final ContextSink listener) {
        this.listener = listener;
    }
    
    // returns 0 for no action, 1 to add and 2 to remove a device; the location is appended to sb
    public static final int parseResponse(final StringBuilder sb, final byte[] buf, final int length) {
        String location = null;
        int action = 0;
        final ByteArrayInputStream in = new ByteArrayInputStream(buf, 0, length);
        final BufferedReader reader = new BufferedReader(new InputStreamReader(in), length);
        try {
            final String line = reader.readLine();
            // A search reply counts only with a 200 status. The first LOCATION header, matched
            // case-insensitively, ends the scan, and everything after its colon, including any
            // leading space, becomes the location.
            if (isHttpOk(line)) {
                for (String headerLine = reader.readLine(); headerLine != null; headerLine = reader.readLine()) {
                    String prefix;
                    if (headerLine.length() >= "LOCATION:".length()) {
                        prefix = headerLine.substring(0, "LOCATION:".length());
                    }
                    else {
                        prefix = null;
                    }
                    if (prefix != null && prefix.compareToIgnoreCase("LOCATION:") == 0) {
                        location = headerLine.substring("LOCATION:".length());
                        if (location != null && location.length() > 0) {
                            action = 1;
                        }
                        break;
                    }
                }
            }
            else if (line.compareToIgnoreCase("NOTIFY * HTTP/1.1") == 0) {
                for (String headerLine = reader.readLine(); headerLine != null; headerLine = reader.readLine()) {
                    final String upperCase = headerLine.toUpperCase();
                    if (upperCase.startsWith("NTS:")) {
                        if (upperCase.contains("SSDP:ALIVE")) {
                            action = 1;
                        }
                        else if (upperCase.contains("SSDP:BYEBYE")) {
                            action = 2;
                        }
                    }
                    else if (upperCase.length() >= "LOCATION:".length()) {
                        final String prefix = upperCase.substring(0, "LOCATION:".length());
                        if (prefix != null && prefix.compareToIgnoreCase("LOCATION:") == 0) {
                            // Taken from the original line, so the NOTIFY location keeps
                            // its case.
                            location = headerLine.substring("LOCATION:".length());
                        }
                    }
                }
            }
        }
        catch (IOException e) {
            Logger2.logException(e);
        }
        // The location is appended even when the action is 0 or 2, so callers should check the
        // returned action first.
        if (location != null) {
            sb.append(location);
        }
        if (Logger2.isDebugEnabled()) {
            final StringBuffer sb2 = new StringBuffer();
            sb2.append("Processed SSDP response. Action: ");
            switch (action) {
                case 0: {
                    sb2.append("none");
                    break;
                }
                case 1: {
                    sb2.append("add");
                    break;
                }
                case 2: {
                    sb2.append("remove");
                    break;
                }
            }
            sb2.append(". Device description location: ");
            if (location != null) {
                sb2.append(location);
            }
            else {
                sb2.append("not available");
            }
            Logger2.debug(sb2.append(".").toString());
        }
        return action;
    }
    
    /**
     * Splits on single spaces: "HTTP/1.1 200 OK" gives true, while "HTTP/1.1 404 Not Found", a
     * line without a space, or null gives false.
     */
    private static final boolean isHttpOk(final String s) {
        boolean equals = false;
        if (s != null) {
            final String[] split = s.split(" ");
            if (split.length > 1 && split[0].startsWith("HTTP")) {
                equals = split[1].equals("200");
            }
        }
        return equals;
    }
    
    /**
     * Opens the URL with a 5 second connect and 10 second read timeout and parses the body as a
     * device description. It returns true only for device type 1. A null URL gives false, as do
     * I/O and argument errors after logging, and an opened stream is closed in the finally block.
     */
    private static final boolean isPrinterDescription(final String url) {
        boolean isPrinter = false;
        if (url != null) {
            InputStream inputStream = null;
            try {
                final URLConnection openConnection = new URL(url).openConnection();
                openConnection.setConnectTimeout(5000);
                openConnection.setReadTimeout(10000);
                openConnection.connect();
                inputStream = openConnection.getInputStream();
                final Device deviceInfo = new DeviceDescriptionParser(inputStream).getDevice();
                if (deviceInfo != null) {
                    isPrinter = deviceInfo.type == 1;
                }
            }
            catch (UnknownServiceException ex) {
                Logger2.error("Could not retrive input stream for device description");
                Logger2.logException(ex);
            }
            catch (SocketTimeoutException ex2) {
                Logger2.error("Timed out connection to device description");
                Logger2.logException(ex2);
            }
            catch (IOException e2) {
                Logger2.logException(e2);
            }
            catch (IllegalArgumentException e3) {
                Logger2.logException(e3);
            }
            finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    }
                    catch (IOException e4) {
                        Logger2.logException(e4);
                    }
                }
            }
        }
        return isPrinter;
    }
    
    /**
     * Does nothing beyond trace logging when no listener was supplied.
     */
    public void onReceive(final String host, final int port, final byte[] data, final int length) {
        if (Logger2.isTraceEnabled()) {
            Logger2.trace("Received SSDP response from: " + host + ":" + Integer.toString(port));
        }
        if (this.listener != null) {
            final StringBuilder sb = new StringBuilder();
            // Only action 1 is handled. A remove result, or a location that is empty or not a
            // printer, falls through without notifying the listener.
            switch (parseResponse(sb, data, length)) {
                case 1: {
                    final String string = sb.toString();
                    if (string != null && string.length() > 0 && isPrinterDescription(string)) {
                        if (Logger2.isDebugEnabled()) {
                            Logger2.debug("SSDP printer received on: " + host + ":" + Integer.toString(port));
                            Logger2.debug("\tByte count: " + Integer.toString(length));
                            Logger2.debug("\tDevdesc: " + string);
                        }
                        // The host alone is reported, with null as the second argument.
                        this.listener.add(host, null);
                        break;
                    }
                    break;
                }
            }
        }
    }
}
