/*
 * Looks for a network print device by its host name when its stored address no longer answers:
 * it sends SSDP searches (UDP multicast) and reads the description of each device that replies;
 * the first one whose description names the host is reported through found (to the IppPrintJob's
 * acceptDiscovery, or to NetworkPrintService's setFoundAddress). It runs until it finds one or
 * stopSearch is called.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

class HostSearchThread extends Thread {
    private static final String SSDP_GROUP = "239.255.255.250";
    private static final int SSDP_PORT = 1900;

    private final IppPrintJob job;
    private final String name;
    private volatile boolean stopped;

    HostSearchThread(IppPrintJob job, String name) {
        super("HostSearch");
        this.job = job;
        this.name = name.toLowerCase(Locale.US);
    }

    final void stopSearch() {
        stopped = true;
        interrupt();
    }

    /** Reports the device found to the job. */
    void found(String location, byte[] description) {
        job.acceptDiscovery(location, description);
    }

    @Override
    public void run() {
        byte[] search = ("M-SEARCH * HTTP/1.1\r\nHost:" + SSDP_GROUP + ":" + SSDP_PORT
                + "\r\nST:upnp:rootdevice\r\nMan:\"ssdp:discover\"\r\nMX:3\r\n\r\n").getBytes();
        Set checked = new HashSet();
        MulticastSocket socket = null;
        try {
            socket = new MulticastSocket();
            socket.setSoTimeout(1000);
            InetAddress group = InetAddress.getByName(SSDP_GROUP);
            byte[] buffer = new byte[2048];
            while (!stopped) {
                socket.send(new DatagramPacket(search, search.length, group, SSDP_PORT));
                long until = System.currentTimeMillis() + 4000L;
                while (!stopped && System.currentTimeMillis() < until) {
                    DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                    try {
                        socket.receive(answer);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    String location = header(new String(buffer, 0, answer.getLength(), "ISO-8859-1"), "location");
                    if (location != null && checked.add(location)) {
                        byte[] description = fetch(location);
                        if (description != null && matches(location, description)) {
                            found(location, description);
                            return;
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.logThrowable(e);
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    private boolean matches(String location, byte[] description) throws IOException {
        String host = new URL(location).getHost().toLowerCase(Locale.US);
        if (host.equals(name) || host.startsWith(name + ".")) {
            return true;
        }
        String text = new String(description, "UTF-8").toLowerCase(Locale.US);
        return text.contains(">" + name + "<") || text.contains(">" + name + ".");
    }

    private static String header(String response, String key) {
        String[] lines = response.split("\r\n");
        for (int i = 1; i < lines.length; ++i) {
            int colon = lines[i].indexOf(':');
            if (colon > 0 && lines[i].substring(0, colon).trim().equalsIgnoreCase(key)) {
                return lines[i].substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static byte[] fetch(String location) {
        InputStream in = null;
        try {
            URLConnection connection = new URL(location).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0;) {
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.logThrowable(e);
                }
            }
        }
    }
}
