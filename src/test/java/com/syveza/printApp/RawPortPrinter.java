// A printer on a port of 127.0.0.1 (the raw port 9100, or a subclass's own port and exchange), for
// the tests that print to it: it keeps what each connection sends; probes send nothing. A stalled
// one takes in nothing of a job past its first bytes until it is let go. It hears the app's print
// queue, so that a test waits for its own jobs to end, and none is left printing when the test ends.
// Its static helpers set up what printing needs (storage with the phone's font in .FontCache, wifi
// on loopback, the drivers' fonts, the printer "Office") and queue a job from the print intent as the
// app does.
package com.syveza.printApp;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import unnamed.HostEntry;
import unnamed.IntentSources;
import unnamed.JobInfo;
import unnamed.LoopbackNetwork;
import unnamed.NetworkFacade;
import unnamed.PersistentItem;
import unnamed.PrintFontInitializer;
import unnamed.PrintServiceIdentifiers;
import unnamed.Printer;
import unnamed.PrinterJob;
import unnamed.QueueListener;

public class RawPortPrinter extends Thread {
    /** The phone's font, which the print engine finds in its font folder. */
    static final String FONT = "/fonts/NotoSerif-Regular.ttf";
    final ServerSocket server;
    final List<String> jobs = new ArrayList<String>();
    final CountDownLatch accepted = new CountDownLatch(1);
    final CountDownLatch letGo;
    /** The ids of the jobs that the app's queue has queued, and ended, since this printer started. */
    private final Set<Integer> queued = new HashSet<Integer>();
    private final Set<Integer> ended = new HashSet<Integer>();
    /** Whether it hears the app's queue, whether an ended job printed (state 8), and whether a connection is being taken in. */
    private boolean hearsQueue;
    private boolean printed;
    private boolean receiving;

    RawPortPrinter(boolean stalled) throws Exception {
        this(9100, stalled);
        hearsQueue = true;
        PrintAppBase.registerListener(new QueueListener() {
            public void onJobQueued(JobInfo job) {
                synchronized (jobs) {
                    queued.add(job.getId());
                }
            }

            public void onJobStarted(JobInfo job) {
            }

            public void onJobCompleted(JobInfo job) {
                synchronized (jobs) {
                    ended.add(job.getId());
                    printed |= job.getState() == 8;
                    jobs.notifyAll();
                }
            }
        });
        start();
    }

    /** Binds the port; the subclass starts the thread once it is set up. */
    protected RawPortPrinter(int port, boolean stalled) throws Exception {
        letGo = new CountDownLatch(stalled ? 1 : 0);
        server = new ServerSocket();
        server.setReuseAddress(true);
        if (stalled) {
            server.setReceiveBufferSize(4096);
        }
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 5);
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            while (true) {
                try (Socket s = server.accept()) {
                    synchronized (jobs) {
                        receiving = true;
                    }
                    String got = receive(s);
                    synchronized (jobs) {
                        receiving = false;
                        if (got != null && !got.isEmpty()) {
                            jobs.add(got);
                        }
                        jobs.notifyAll();
                    }
                }
            }
        } catch (Exception e) {
            // closed by the test
        }
    }

    /** What the connection sends until it ends; null for a status probe. */
    protected String receive(Socket s) throws Exception {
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
                return null;
            }
            got.write(b, 0, first);
            accepted.countDown();
            letGo.await();
            s.setSoTimeout(0);
        }
        for (int n; (n = in.read(b)) != -1; ) {
            got.write(b, 0, n);
        }
        return got.toString("ISO-8859-1");
    }

    /**
     * What the first job sent: once the jobs that the app queued have ended and what they sent is
     * taken in, however long that takes; without the app's queue (a test that sends the job itself),
     * once a job has come.
     */
    public String awaitJob() throws Exception {
        synchronized (jobs) {
            while (hearsQueue ? jobsRunning() || receiving || printed && jobs.isEmpty() : jobs.isEmpty()) {
                jobs.wait();
            }
            return jobs.isEmpty() ? null : jobs.get(0);
        }
    }

    /** Whether no job has ended yet, or one that was queued has not. */
    private boolean jobsRunning() {
        return ended.isEmpty() || !ended.containsAll(queued);
    }

    /** Lets a stalled job go, waits for the queued jobs to end, closes the port and waits for its last connection to end. */
    public void close() throws Exception {
        letGo.countDown();
        synchronized (jobs) {
            while (!ended.containsAll(queued)) {
                jobs.wait();
            }
        }
        server.close();
        join(5000);
    }

    /** What printing needs, and the printer "Office" on 127.0.0.1 of the driver type (1 PostScript, 8 PCL XL), kept under the app's network as the app keeps it. */
    static Printer office(int driverType) throws Exception {
        mountStorage();
        NetworkFacade.setDelegate(new LoopbackNetwork());
        PrintFontInitializer.initPrintEngine(); // what the app's InitThread does
        Printer target = PrintServiceIdentifiers.attributesOf(new HostEntry("Office", "127.0.0.1"),
                ((PrintApp) RuntimeEnvironment.getApplication()).getNetworkId());
        target.setLevel(driverType);
        return target;
    }

    /**
     * Mounts the storage with the phone's font in its .FontCache. The print engine reads its fonts
     * once a process, when it starts on a mounted storage, and an app's InitThread may start it as
     * soon as the storage is mounted: whichever test mounts it first, the engine finds the font. A
     * font that is there already is not written again, as the engine may be reading it.
     */
    public static void mountStorage() throws Exception {
        File font = new File(Environment.getExternalStorageDirectory(), ".FontCache/NotoSerif-Regular.ttf");
        if (!font.exists()) {
            font.getParentFile().mkdirs();
            Files.copy(RawPortPrinter.class.getResourceAsStream(FONT), font.toPath());
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The print intent that shares the file as the MIME type. */
    public static Intent intent(File file, String mimeType) {
        return new Intent("com.motorola.android.intent.action.PRINT").setDataAndType(Uri.fromFile(file), mimeType);
    }

    /** The job that IntentSources reads from the intent, on the mounted storage. */
    static PrinterJob job(Intent intent) throws Exception {
        mountStorage();
        PrinterJob job = IntentSources.fromIntent(RuntimeEnvironment.getApplication(), intent);
        assertNotNull(job);
        return job;
    }

    /** Queues the file, on Letter paper, for the printer of the driver type. */
    static void queue(File file, String mimeType, int driverType) throws Exception {
        PersistentItem settings = new PersistentItem();
        settings.setWeight((short) 1); // Letter
        PrintAppBase.createPrintJob(job(intent(file, mimeType)), office(driverType), settings);
    }

    /** Prints the file as queue does to a printer on the raw port; gives what reached it. */
    static String print(File file, String mimeType, int driverType) throws Exception {
        RawPortPrinter printer = new RawPortPrinter(false);
        try {
            queue(file, mimeType, driverType);
            String sent = printer.awaitJob();
            assertNotNull("nothing reached the printer", sent);
            return sent;
        } finally {
            printer.close();
        }
    }
}
