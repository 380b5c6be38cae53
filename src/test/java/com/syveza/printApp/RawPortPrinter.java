// A printer on the raw port 127.0.0.1:9100, for the tests that print to it: it keeps what each
// connection sends; probes send nothing. A stalled one takes in nothing of a job past its first
// bytes until it is let go.
package com.syveza.printApp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

final class RawPortPrinter extends Thread {
    final ServerSocket server;
    final List<byte[]> jobs = new ArrayList<byte[]>();
    final CountDownLatch accepted = new CountDownLatch(1);
    final CountDownLatch letGo;

    RawPortPrinter() throws Exception {
        this(false);
    }

    RawPortPrinter(boolean stalled) throws Exception {
        letGo = new CountDownLatch(stalled ? 1 : 0);
        server = new ServerSocket();
        server.setReuseAddress(true);
        if (stalled) {
            server.setReceiveBufferSize(4096);
        }
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 9100), 5);
        setDaemon(true);
        start();
    }

    @Override
    public void run() {
        try {
            while (true) {
                try (Socket s = server.accept()) {
                    ByteArrayOutputStream got = new ByteArrayOutputStream();
                    InputStream in = s.getInputStream();
                    byte[] b = new byte[8192];
                    if (letGo.getCount() > 0) {
                        s.setSoTimeout(500);
                        int first;
                        try {
                            first = in.read(b);
                        } catch (java.net.SocketTimeoutException e) {
                            first = 0; // the job's connection: it sends when it has data
                        }
                        if (first == -1) {
                            continue; // a status probe
                        }
                        got.write(b, 0, first);
                        accepted.countDown();
                        letGo.await();
                        s.setSoTimeout(0);
                    }
                    for (int n; (n = in.read(b)) != -1; ) {
                        got.write(b, 0, n);
                    }
                    synchronized (jobs) {
                        if (got.size() > 0) {
                            jobs.add(got.toByteArray());
                            jobs.notifyAll();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // closed by the test
        }
    }

    String awaitJob() throws Exception {
        synchronized (jobs) {
            long end = System.currentTimeMillis() + 30000;
            while (jobs.isEmpty() && System.currentTimeMillis() < end) {
                jobs.wait(500);
            }
            return jobs.isEmpty() ? null : new String(jobs.get(0), "ISO-8859-1");
        }
    }
}
