package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Converter {

  /**
   * Logs missing features, fonts and glyphs first, because cleanup clears the unsupported-font
   * list they report from.
   */
  private void releaseResources() {

    FeatureCounters.logMissingFeatures();

    TextStyle2.reportUnsupportedFonts();
    GlyphReporter.reportMissingGlyphs();

    this.cleanup();
	}

  /**
   * Errors while resetting shared static state are printed and swallowed, so cleanup never throws
   * past its try block.
   */
  private void cleanup() {
    try
    {
      PieceIterator.reset();
      ReplayBuffer.releaseAll();
      TextStyle2.clearUnsupportedFonts();
      PresentationState.release();
      ImageReader.logAndReset();
      MetafileBlip.clearCache();
      DocumentContext.noop();
      AppSettings.setInstance(null);
    }
    catch(Throwable t) {
      System.out.printf("!!! Convert.jobEnd(): error cleaning up\n");
    }

    // free and total are read after the collection but not used.
    Runtime rt = Runtime.getRuntime();
    System.gc();
    long free = rt.freeMemory();
    long total = rt.totalMemory();
  }

  /**
   * @param sourceName name of the input file, opened when {@code in} is null
   * @param in InputStream of the content, or null to read the file named by sourceName
   * @param destination OutputStream receiving the result
   * @param type 1 or 2, selecting the converter
   * @param flags flags passed on to the converter
   * @throws ParseException2 if the input file cannot be opened
   * @throws XmlFormatException if the type is not recognized
   */
  public void convert(
      final String sourceName,
      final InputStream in,
      final Object topnPrinters,
      final OutputStream destination,
      final int type,
      final int flags
      ) throws ParseException2, XmlFormatException {

    InputStream is = in;

    try {
      try {
        // When no stream is given, the named file is opened. The stream opened here is closed in
        // the finally block.
        if (is == null) {
          try {
            is = new FileInputStream(sourceName);
          } catch (IOException e) {
            this.releaseResources();
            throw new ParseException2(e.toString());
          }
        }

        switch (type) {
          case 1:
            new MsoFileDispatcher(sourceName, is, topnPrinters, destination, flags);
            break;

          case 2:
            new PackageOpener(sourceName, is, topnPrinters, destination, flags);
            break;

          default:
            System.out.printf("!!! Sniffer type unknown or not found!\n");
            throw new XmlFormatException("Unrecognized file");
        }
      } catch (OutOfMemoryError ex) {

        try {
          this.cleanup();
        }
        catch(Throwable t) {
          System.out.printf("!!! can't cleanup after memory error\n");
        }

        this.releaseResources();
        throw ex;
      }
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e1) {
        }
      }
    }
    // Only reached on success. On ParseException2 resources are released before the throw, but on
    // XmlFormatException they are not.
    this.releaseResources();
  }
}
