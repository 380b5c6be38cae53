/*
 * Prepares a picture for printing. onCreate builds a SpoolJob from the intent's settings, printer
 * and data, opens the job's output file, wraps the cached picture in a PictureSpooler and sets up
 * the progress views; if any step fails, it reports the failure and finishes with result 10. The
 * job passes to the next instance across configuration changes and is bound to whichever activity
 * currently shows it. onDestroy cancels it if the screen goes away while it is still in status 0.
 * Static helpers write big-endian ints, a header and length-prefixed JPEG data, and close and
 * delete a job's file.
 */
package com.syveza.printApp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.syveza.motoprint.mobile.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.DebugLog;
import unnamed.FileFacade;
import unnamed.PictureSpooler;
import unnamed.SpoolJob;
import unnamed.JobSettingsWrapper;
import unnamed.JobSettings;
import unnamed.PrinterConnectionWrapper;
import unnamed.StartupGuard;

public class PreparePicture extends Activity {

  private PrintApp app;

  private TextView titleView;

  private ProgressBar progressBar;

  private TextView progressText;

  /**
   * The spool job being prepared. onRetainNonConfigurationInstance hands it to the next instance,
   * so a configuration change does not restart it.
   */
  private SpoolJob job;

  /**
   * These static accessors let code outside this class, which holds only the activity reference,
   * reach its private application and progress views.
   */
  public static PrintApp getApp (final PreparePicture picture) {
    return (picture.app);
  }

  public static ProgressBar getProgressBar (final PreparePicture picture) {
    return (picture.progressBar);
  }

  public static TextView getProgressText (final PreparePicture picture) {
    return (picture.progressText);
  }

  /**
   * Opens the path for writing only when the file already exists, and opening truncates its
   * content. A missing file or an IOException yields null, which onCreate treats as a failed
   * setup.
   */
  private static final FileOutputStream openOutputFile (final String path) {
    FileOutputStream file = null;
    try {
      final File f = new File (path);
      if (f.exists ())
        file = new FileOutputStream (f);
    }
    catch (final IOException e) {DebugLog.log (e);}
    return (file);
  }

  /**
   * Flushes the job's stream to disk, closes it and deletes its file. close runs in the finally
   * even if sync throws. output is cleared only when both succeed, and an IOException is only
   * logged, so the delete still follows. A null output or path skips that step.
   */
  public static final void discardJobFile (final SpoolJob job) {
    if (job.output != null) try {
      try {job.output.getFD ().sync ();}
      finally {job.output.close ();}
      job.output = null;
    }
    catch (final IOException e) {DebugLog.log (e);}
    if (job.openFilePath != null) {
      final File file = new File (job.openFilePath);
      if (file.exists ()) file.delete ();
    }
  }

  /**
   * Writes the int big-endian, most significant byte first: 0x01020304 becomes the bytes 01 02 03
   * 04.
   */
  private static final void writeInt (final OutputStream stream, final int i) throws IOException {
    final byte[] buffer = new byte[4];
    buffer[0] = (byte)((i >>> 24) & 0xff);
    buffer[1] = (byte)((i >>> 16) & 0xff);
    buffer[2] = (byte)((i >>> 8) & 0xff);
    buffer[3] = (byte)((i) & 0xff);
    stream.write (buffer);
  }

  /**
   * Writes five consecutive big-endian ints in argument order, 20 bytes in all.
   */
  private static final void writeValues (final OutputStream stream, final int id, final int x, final int y, final int width, final int height) throws IOException {
    writeInt (stream, id);
    writeInt (stream, x);
    writeInt (stream, y);
    writeInt (stream, width);
    writeInt (stream, height);
  }

  // magic number followed by the two given values
  private static final void writeMagicHeader (final OutputStream stream, final int pageCount, final int formatVersion) throws IOException {
    // The header is three ints, 12 bytes in total.
    writeInt (stream, 0xbdb1);
    writeInt (stream, pageCount);
    writeInt (stream, formatVersion);
  }

  /**
   * Compresses at JPEG quality 100 into memory first, because the length prefix must come before
   * the data. A 5000-byte image yields a 4-byte length of 5000 followed by the 5000 bytes.
   */
  private static final void writeJpeg (final OutputStream stream, final Bitmap bitmap) throws IOException {
    final ByteArrayOutputStream buffer = new ByteArrayOutputStream ();
    bitmap.compress (Bitmap.CompressFormat.JPEG, 100, buffer);
    buffer.close ();
    final byte[] data = buffer.toByteArray ();
    writeInt (stream, data.length);
    stream.write (data);
  }

  /**
   * These public entry points only delegate to the private writers above.
   */
  public static void writeHeader (final OutputStream stream, final int pageCount, final int formatVersion) throws IOException {
    writeMagicHeader (stream, pageCount, formatVersion);
  }

  public static void writeInts (final OutputStream stream, final int count, final int formatVersion, final int x, final int y, final int width) throws IOException {
    writeValues (stream, count, formatVersion, x, y, width);
  }

  public static void writeBitmap (final OutputStream stream, final Bitmap image) throws IOException {
    writeJpeg (stream, image);
  }

  @Override
  protected void onCreate (final Bundle state) {
    super.onCreate (state);

    app = (PrintApp)(getApplication ());

    // A nonzero startup check ends the activity at once with result code 10, the same code every
    // failed setup below uses.
    if (StartupGuard.check (getApplicationContext ()) != 0) {
      setResult (10);
      finish ();
      return;
    }

    getWindow ().requestFeature (Window.FEATURE_PROGRESS);
    setContentView (R.layout.prepare_picture);

    titleView = (TextView)(findViewById (R.id.progress_title));

    progressBar = (ProgressBar)(findViewById (R.id.progress_bar));

    progressText = (TextView)(findViewById (R.id.progress_text));

    // A job retained from the previous instance is reused as is and counts as set up.
    job = (SpoolJob)(getLastNonConfigurationInstance ());
    boolean ok = (job != null);
    if (job == null) {
      job = new SpoolJob (null);

      final Intent intent = getIntent ();
      final Bundle extras = intent.getExtras ();

      job.mimeType = intent.getType ();
      // The settings and printer are unwrapped from serialized wrappers stored in the extras by
      // the launching code.
      job.settings = ((JobSettingsWrapper)(extras.getSerializable ("com.syveza.printApp.JOB_SETTINGS"))).settings;
      job.printer = ((PrinterConnectionWrapper)(extras.getSerializable ("com.syveza.printApp.PRINTER_CONNECTION"))).getPrinter ();
      job.text = extras.getString ("android.intent.extra.TEXT");

      // Every nested check must pass for the job to be ready: a resolved id other than -1, a data
      // string, a file path for that id, and an existing file at that path that opens for writing.
      final int arg = FileFacade.resolveId ("rasb");
      if (arg != -1) {
        final String path = intent.getDataString ();
        if (path != null) {
          job.openFilePath = FileFacade.pathOf (arg);
          if (job.openFilePath != null) {
            job.output = openOutputFile (job.openFilePath);
            if (job.output != null) {
              // The data string is the key into the picture cache. The spooler's page count
              // becomes the progress bar's maximum, starting from 0.
              final Picture picture = app.getPictureCache ().getPicture (path);
              job.spooler = new PictureSpooler (picture, job.settings);
              progressBar.setMax (job.spooler.pageCount ());
              progressBar.setProgress (0);
              final String title = getString (R.string.spooling_job, job.getTitle ());
              titleView.setText (title);
              ok = true;
            }
          }
        }
      }
    }
    // Both retained and new jobs are bound to this instance, so the job refers to the current
    // screen.
    job.setContext (this);

    // A retained job goes on, so this branch runs only when a new job could not be set up.
    if (!ok) {
      Toast.makeText (this, getString (R.string.notify_job_failed, job.getTitle ()), Toast.LENGTH_SHORT).show ();
      // On failure, any output file already opened is closed and deleted before finishing.
      discardJobFile (job);
      setResult (10);
      finish ();
      return;
    }
  }

  @Override
  protected void onDestroy () {
    super.onDestroy ();
    // Only the activity the job is bound to detaches it. An older instance destroyed after a new
    // one took over leaves the job alone.
    if ((job != null) && (this == job.getContext ())) {
      job.setContext (null);
      if (job.cancelFlag != null) synchronized (job.cancelFlag) {
        // A job still spooling (status 0) is cancelled; a configuration change keeps it for the new
        // screen.
        if (!job.cancelFlag.isSet () && (job.status == 0) && !isChangingConfigurations ()) {
          job.cancelFlag.set (true);
          Toast.makeText (PreparePicture.this, getString (R.string.job_cancelled, job.getTitle ()), Toast.LENGTH_SHORT).show ();
        }
      }
    }
  }

  @Override
  protected void onResume () {
    super.onResume ();
    // Calls resume on the job each time the activity comes to the foreground, including after a
    // recreation.
    if (job != null) job.resume ();
  }

  /**
   * The job returned here comes back from getLastNonConfigurationInstance in the next onCreate.
   */
  @Override
  public final Object onRetainNonConfigurationInstance () {
    return (job);
  }

}
