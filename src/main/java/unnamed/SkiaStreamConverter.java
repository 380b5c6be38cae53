/*
 * Converts a print file through PictureBandWriter into an output file and returns that file's
 * name. resolvePath asks FileFacade for a "rasb" handle and returns an empty path when it gets -1.
 * Otherwise it builds the writer from the source file and the job's orientation, copies, bottom
 * margin and media, writes to the handle's output and returns the handle's name. With debug
 * logging on it also logs submit and completion times and the duration in seconds.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Date;

public class SkiaStreamConverter extends PrinterOutputFactory {

   public SkiaStreamConverter(final int priority) {
      super(priority, RasterPrintThread.class, 30);
   }

   @Override
   protected String resolvePath(final String path, final PrintItem callback) throws IOException {
      Date submitted;
      // The start time is captured only with debug logging on, and the summary below needs both
      // that and the captured time.
      if (Log.isDebugEnabled()) {
         submitted = new Date();
      } else {
         submitted = null;
      }

      String resultPath = "";
      final int handle = FileFacade.resolveId("rasb");
      if (handle != -1) {
         try (final FileInputStream in = new FileInputStream(path);
               final OutputStream out = FileFacade.openOutput(handle)) {
            final PictureBandWriter streamConverter = new PictureBandWriter(in,
                  callback.getOrientation() == 0, callback.getCopies(),
                  callback.getMarginBottom(), callback.getMedia());
            // The input is closed before writeTo runs; the try block closes it again on exit.
            in.close();
            streamConverter.writeTo(out);
         }
         resultPath = FileFacade.nameOf(handle);
      }

      if (Log.isDebugEnabled() && submitted != null) {
         final Date completed = new Date();
         Log.debug(String.format("SKIA stream converted %s", path));
         final DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
         Log.debug("\tDate submitted:  " + df.format(submitted));
         Log.debug("\tDate completed:  " + df.format(completed));
         Log.debug("\tDuration (s):   "
               + Float.toString((completed.getTime() - submitted.getTime()) / 1000f));
      }

      return resultPath;
   }
}
