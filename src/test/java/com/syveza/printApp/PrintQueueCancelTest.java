// Seeing and cancelling a print job: PrintAppBase.createPrintJob queues a PrintJob2 on PrintJobQueue,
// whose RasterPrintThread prints raster pages (PCL XL) to a stalled raw printer on 127.0.0.1:9100;
// the queue list and PrintApp's notices (bound PrintNotificationService) show it printing, and
// the cancel button of its row on the print status screen that the notice opens (MainFrag's
// PrintProgressFragment) aborts its driver and connection mid-job (PrintAppBase.cancelJob).
package com.syveza.printApp;

import static com.syveza.printApp.DocumentPrintingTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.widget.ListView;
import com.syveza.motoprint.mobile.R;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.JobInfo;
import unnamed.QueueListener;

@RunWith(RobolectricTestRunner.class)
public class PrintQueueCancelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private RawPortPrinter printer;

    @After
    public void tearDown() throws Exception {
        if (printer != null) {
            printer.close();
        }
    }
    private PrintApp app;
    private NotificationManager notices;
    /** What the queue screen's list hears: the states of the jobs that end. */
    private final BlockingQueue<Integer> ended = new LinkedBlockingQueue<Integer>();
    /** Released when the queue goes idle (a start with no job) once a job is done. */
    private final Semaphore idle = new Semaphore(0);

    /** Queues the raster pages for the PCL XL printer on 127.0.0.1:9100. */
    private void print() throws Exception {
        print(RasterJobFile.write(folder.newFile("page.rasb"), 800, 50, 20, 20, 20, 20), RasterJobFile.TYPE);
    }

    /** Queues the file for the PCL XL printer on 127.0.0.1:9100, with the app's notices bound. */
    private void print(File file, String mimeType) throws Exception {
        // What the system does with the app's bindService: hand it the notification service.
        app = (PrintApp) RuntimeEnvironment.getApplication();
        PrintNotificationService service = Robolectric.setupService(PrintNotificationService.class);
        app.onServiceConnected(new ComponentName(app, PrintNotificationService.class),
                service.onBind(new Intent(app, PrintNotificationService.class)));
        notices = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        listen();

        RawPortPrinter.queue(file, mimeType, 8);
    }

    /** Registers the queue's listener that fills ended and idle. */
    private void listen() {
        PrintAppBase.registerListener(new QueueListener() {
            public void onJobQueued(JobInfo queued) { }
            public void onJobStarted(JobInfo started) { if (started == null) idle.release(); }
            public void onJobCompleted(JobInfo done) { ended.add(done.getState()); }
        });
    }

    private static JobInfo queuedJob() {
        Vector jobs = new Vector();
        PrintAppBase.dispatchToHandlers(jobs);
        return jobs.isEmpty() ? null : (JobInfo) jobs.get(0);
    }

    private static CharSequence noticeText(NotificationManager manager, int id) {
        ShadowLooper.idleMainLooper();
        Notification notice = shadowOf(manager).getNotification(id);
        return notice == null ? null : notice.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    @Test
    public void cancelledJobLeavesQueueAndStopsOutput() throws Exception {
        printer = new RawPortPrinter(true);
        print();

        assertTrue("the job never reached the printer", printer.accepted.await(60, TimeUnit.SECONDS));
        JobInfo job = queuedJob();
        assertNotNull("the queue does not list the job", job);
        // States 4 to 7 are printing (status 2).
        assertTrue("state " + job.getState(), job.getState() >= 4 && job.getState() <= 7);
        assertEquals(2, job.getSlot());
        assertEquals(app.getString(R.string.printing), String.valueOf(noticeText(notices, PrintNotificationService.ongoingId)));

        // The notice opens the print status screen; the job's row has a cancel button.
        Intent open = shadowOf(shadowOf(notices).getNotification(PrintNotificationService.ongoingId).contentIntent).getSavedIntent();
        MainFrag screen = Robolectric.buildActivity(MainFrag.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        ListView rows = ((ListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.details_frag)).getListView();
        rows.getChildAt(0).findViewById(R.id.cancel_job_button).performClick();
        Integer reported = ended.poll(10, TimeUnit.SECONDS);
        assertEquals(Integer.valueOf(15), reported); // cancelled
        assertEquals(null, queuedJob());

        printer.letGo.countDown();
        String sent = printer.awaitJob();
        assertNotNull("the connection was not closed", sent);
        assertTrue(sent.startsWith("\u001b%-12345X@PJL"));
        // Every PCL XL job ends with the universal exit; each band is an image 800 (0x0320) dots
        // wide (SourceWidth, uint16 attribute 0x6c): the cancelled job has neither its end nor all
        // its 200 bands.
        assertFalse(sent.endsWith("\u001b%-12345X"));
        int bands = count(sent, "\u00c1\u0020\u0003\u00f8\u006c");
        assertTrue(bands + " bands", bands < 200);
        // Once the queue is idle, the cancelled job is not reported completed (8) or failed (9).
        assertTrue("the queue did not go idle", idle.tryAcquire(30, TimeUnit.SECONDS));
        for (Integer state; (state = ended.poll()) != null; ) {
            assertTrue("state " + state, state != 8 && state != 9);
        }
    }

    @Test
    public void refusedConnectionFailsTheJob() throws Exception {
        // Nothing answers on the raw port: the job's stream closes without its end.
        print();
        assertEquals(Integer.valueOf(9), ended.poll(60, TimeUnit.SECONDS));
        JobInfo job = queuedJob();
        assertEquals(4, job.getSlot()); // failed
        assertEquals(app.getString(R.string.notify_job_failed),
                String.valueOf(noticeText(notices, PrintNotificationService.currentId)));
    }

    @Test
    public void aDocumentThatCannotBeConvertedFailsTheJob() throws Exception {
        // A picture file that holds text: its converter starts no engine (TypeRegistry2.evaluate).
        printer = new RawPortPrinter(false);
        File photo = folder.newFile("photo.jpg");
        Files.write(photo.toPath(), "not a picture\n".getBytes("US-ASCII"));
        print(photo, "image/jpeg");
        assertEquals(Integer.valueOf(9), ended.poll(60, TimeUnit.SECONDS));
        assertEquals(4, queuedJob().getSlot()); // failed
        assertEquals(app.getString(R.string.notify_job_failed),
                String.valueOf(noticeText(notices, PrintNotificationService.currentId)));
    }

    /**
     * The printer choice (FavouritesDialogFragment) hears the queue: once a job is done the queue
     * goes idle (a start with no job), and its thread lives on, so the next job reaches the printer.
     */
    @Test
    public void nextJobPrintsWhileThePrinterChoiceIsShown() throws Exception {
        listen(); // before the dialog's: hears idle first
        Robolectric.buildActivity(WrapperActivity.class, new Intent().putExtra("ToLaunch", 8)).setup();
        unnamed.Printer office = RawPortPrinter.office(8);
        unnamed.PersistentItem letter = new unnamed.PersistentItem();
        letter.setWeight((short) 1);
        for (int i = 1; i <= 2; i++) {
            printer = new RawPortPrinter(false);
            PrintAppBase.createPrintJob(RawPortPrinter.job(RawPortPrinter.intent(RasterJobFile.write(
                    folder.newFile("page" + i + ".rasb"), 80, 2, 20), RasterJobFile.TYPE)), office, letter);
            assertNotNull("job " + i, printer.awaitJob());
            assertTrue(idle.tryAcquire(30, TimeUnit.SECONDS));
            printer.close();
        }
    }
}
