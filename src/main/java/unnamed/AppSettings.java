package unnamed;

public class AppSettings {

  /**
   * A system property wins over the environment variable of the same name; when both are missing
   * the value is null.
   */
  public static String doFonts = System.getProperty("DO_FONTS", System.getenv("DO_FONTS"));
  public static final String doProject = System.getProperty("DO_PROJECT", System
          .getenv("DO_PROJECT"));
  public static int minIndent = 0;
  public static int maxIndent = 0;
  public static boolean useCache = true;
  public static boolean useHinting = true;
  public static boolean useKerning = true;
  public static int levelMin = 1;
  public static int levelMax = 2;
  public static int defaultMode = 0;
  public static boolean allowFallback = true;
  public static boolean antialias = true;
  public static int scale = 1;
  public static int minSize = -1;
  public static int maxSize = -1;
  public static boolean verbose = false;
  public static boolean debugTiming = false;
  public static boolean strictMode = false;
  public static String fontDirectory = null;
  public static int defaultSize = 19;
  public static int fallbackSize = 14;
  private static FontManager instance = null;
  public static boolean trackUsage = false;
  public static String configPath = null;
  public static String tempDir = null;
  /** Where the PostScript painter writes converted fonts; null keeps them in memory. */
  public static String outputDirectory = null;
  /** Pages printed on one sheet: 1, 2 or 6. */
  public static int pagesPerSheet = 1;
  /** Non-zero: a character missing from a font is drawn with the fallback font. */
  public static int substitutionMode = 1;
  /** True: a SmartArt diagram is laid out from its data and layout parts instead of drawn as one shape. */
  public static boolean layoutDiagrams = false;
  /** Non-zero: CID fonts are sent to the printer as they are. */
  public static int cidEnabled = 0;
  /** Character set used to pick printer font mappings. */
  public static int charsetId = 0;
  /** Divisors of the tiled picture fills, across and down. */
  public static int fillScaleX = 1;
  public static int fillScaleY = 1;
  /** Arabic text is drawn with the fallback font. */
  public static boolean arabicFallback = false;
  /** Leaves out the PostScript error handler. */
  public static boolean skipErrorHandler = false;
  /** Clip paths are saved and restored around clipped drawing. */
  public static boolean clipSaveEnabled = true;
  /** Slide animations are written as PostScript animation objects. */
  public static boolean animationsEnabled = false;
  /** Image data is deflated (zlib) before it is written, rather than sent as plain hex. */
  public static boolean useZlibStream = true;
  /** Compressed pictures are inflated through the project's own inflating stream rather than java.util.zip. */
  public static boolean useStreamInflater = false;
  /** Sheet orientation: 0 as the file's page setup says, 1 portrait, 2 landscape. */
  public static int layoutMode = 0;
  /** Name that converted sheets show instead of their file's, or null. */
  public static String overrideFileName = null;
  /** Set to stop the conversion that runs; cleared when a print job starts. */
  public static volatile boolean cancelled = false;
  /** Display name of the printer that the current job prints to. */
  public static String printerName = null;
  /** Offers "Reload settings" on the older favourites screen: the app ends, to read them anew. */
  public static boolean reloadEnabled = false;
  /** The exit that PrintApp.shutdown runs, or null. */
  public static Runnable exitRequest = null;

  public static boolean isReloadEnabled() {
    return reloadEnabled;
  }

  public static void requestExit(ExitRequest request) {
    exitRequest = request;
  }

  /**
   * Created lazily, with no synchronization, so concurrent first calls may each build a
   * FontManager.
   */
  public static FontManager getInstance() {
    if (instance == null) {
      instance = new FontManager();
    }
    return instance;
  }

  /**
   * Clears the font cache before the swap so entries are not kept from the old manager.
   */
  public static void setInstance(FontManager mgr) {
    FontManager.clearCache();
    instance = mgr;
  }

}
