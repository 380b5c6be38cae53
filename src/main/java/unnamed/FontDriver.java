package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/** 
 * Shared base class for font drivers. Keeps the font search paths, the
 * font cache directory, the worker DPI and the fallback font lookups.
 */
public abstract class FontDriver implements GraphicsWriter {
  private static String cacheDir;
  public static final Vector searchPaths = new Vector();

  private static GlyphSubstitution[] fallbackFinders =
      GlyphSubstitution.loadAll();

  private static final SymbolEntry noFallbackFont = new SymbolEntry(null,
      null, '\0');

  /** The worker that is ended when this driver is aborted. */
  protected ByteSink worker;

  /** The glyph table of this driver, created on demand. */
  protected Graphics2 metrics;

  /** Has this object been aborted (flag). */
  protected boolean aborted;

  /** The worker horizontal DPI. */
  protected float horizontalDpi = 96.0f;

  /** The worker vertical DPI. */
  protected float verticalDpi = 96f;

  /** Font file cache. */
  protected final HashMap fontCache = new HashMap();

  /** Cache of fallback font lookups. */
  private final Map fallbackCache = new CacheMap(64);

  /** Add another directory to search when converting file names into fonts. */
  public final static void addSearchPath(String path) {
    searchPaths.add(path);
  }

  /**
   * Adds an optional search path and sets up the cache directory, copying
   * the bundled fonts into it.
   * <p>
   * @param searchPath optional directory to search for new fonts
   * @param cachePath  optional path in the file system for other
   * structures that must be written
   */
  public static void configure(String searchPath, String cachePath) {
    // Runs under the class lock, the same lock getCacheDir uses, so the two cannot interleave.
    synchronized (FontDriver.class) {
      if (searchPath != null) {
        addSearchPath(searchPath);
      }

      // do not install stuff if there is no place to put it
      if (cachePath != null) {
        // The cache directory is recorded before the directory is created, so getCacheDir returns
        // it even when creation fails.
        cacheDir = cachePath;
        File file = new File(cachePath);
        if (!file.exists()) {
          file.mkdirs();
        }

        try {
          // The check repeats after mkdirs because creation may fail or the path may name a file.
          if (!file.exists() || !file.isDirectory()) {
            Logger2.logInfo("Cannot create font cache");
            throw new IOException();
          }
          installFonts(cachePath);
          // The cache becomes a search path only after its fonts have been installed.
          addSearchPath(cachePath);
        } catch (IOException e) {
          // Setup errors are logged rather than thrown, so configure never fails the caller.
          Logger2.logException(e);
        }
      }
    }
  }

  /**
   * Name of the read-write cache directory. Throws if it has not been set.
   */
  public static String getCacheDir() {
    synchronized (FontDriver.class) {
      if (cacheDir == null) {
        throw new UnsupportedOperationException("Resource cache directory " +
            "must be set before constructing a driver.");
      }
      return cacheDir;
    }
  }

  public final static ResourceList openFontList()
      throws IOException {
    return new ResourceList("/com/syveza/ttfonts/",
        "ttFontList.dat");
  }

  private final static void copyResource(String cacheDir, String fileName,
      DataStream res) {
    if (cacheDir == null || fileName == null || res == null) {
      return;
    }
    OutputStream out = null;
    File partFile = null;
    try {
      // The name is appended straight to the directory, so cacheDir must end with a separator.
      File tmpFile = new File(cacheDir + fileName);
      // An existing file is kept as it is and never overwritten.
      if (tmpFile.exists() || (tmpFile.createNewFile() == false)) {
        // specified alternate file exists already
      } else {
        partFile = tmpFile;
        out = new FileOutputStream(tmpFile);
        byte buffer[] = new byte[8192];
        int length = res.read(buffer);
        while (length > 0) {
          out.write(buffer, 0, length);
          length = res.read(buffer);
        }
        out.close();
        out = null;
        partFile = null;
        // The resource is rewound after copying so it can be read again.
        res.seek(0, 0);
      }
    } catch (IOException e) {
      Logger2.logException(e);
    } catch (DataFormatException2 e) {
      Logger2.logException(e);
    } catch (FormatException2 e) {
      Logger2.logException(e);
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException e2) {
          Logger2.logException(e2);
        }
      }
      if (partFile != null) {
        partFile.delete();
      }
    }
  }

  private final static void installFonts(String cacheDir) throws IOException {
    // Copies the bundled fonts into the cache directory; a null cache
    // directory copies nothing.
    if (cacheDir == null) {
      return;
    }
    ResourceList resources = FontDriver.openFontList();

    for (int i = 0; i < resources.size(); ++i) {
      DataStream res = null;
      try {
        res = new ResourceInputStream(resources.getResourceName(i));
        copyResource(cacheDir, resources.getName(i), res);
      } catch (ValidationException e) {
        // A missing resource is logged and skipped, and the other fonts are still copied.
        Logger2.logInfo("Missing TT resource");
        Logger2.logException(e);
      } finally {
        if (res != null) {
          try {
            res.close();
          } catch (IOException e) {
            Logger2.logException(e);
          }
        }
      }
    }

    // add multiMaster fonts to font cache

    for (String fontFile : FontMetricsTable.multimasterFontNames) {
      // Multimaster fonts are stored with a ".ps" suffix added to the listed name.
      fontFile += ".ps";
      DataStream res = null;
      try {
        res =
            new ResourceInputStream("/com/syvinex/zmps/conversion/fonts/Multimaster/" +
            fontFile);
        copyResource(cacheDir, fontFile, res);
      } catch (ValidationException e) {
        Logger2.logInfo("Missing MM resource");
        Logger2.logException(e);
      } finally {
        if (res != null) {
          try {
            res.close();
          } catch (IOException e) {
            Logger2.logException(e);
          }
        }
      }
    }
  }

  /**
   * Returns the glyph table, creating and loading it on first use.
   */
  @Override
  public final Graphics2 getResources() {
    // Built on first use with null styles; setDashArray instead rebuilds it with given styles.
    if (metrics == null) {
      metrics = createMetrics();
      metrics.selectItems(null);
    }
    return metrics;
  }

  /**
   * Finders are tried in order, and the first non-null name is returned.
   */
  public String findFallbackName(HeaderTable font,  char ch) {
    for (int i = 0; i < fallbackFinders.length; i++) {
      String substitute = fallbackFinders[i].lookup(font,  ch);
      if (substitute != null) {
        return substitute;
      }
    }
    return null;
  }

  @Override
  public SymbolEntry lookupGlyph(HeaderTable font,  char ch) {
    FontInfo fontInfo = (FontInfo) font;
    // Look in the cache; return if found.
    FontFileKey key = new FontFileKey(fontInfo, ch);
    SymbolEntry rv = (SymbolEntry) fallbackCache.get(key);
    if (rv == null) {
      int[] codePages = fontInfo.codePages;
      // With no code pages, nothing is cached, so later calls for this key will log again.
      if (codePages == null) {
        Logger2.logInfo("null fontPreferences in getFallbackFont");
        return null;
      }
      // Try each code page listed in the font record.
      for (int cpi = 0; cpi < codePages.length; ++cpi) {
        try {
          // Clone the font info descriptor.
          FontInfo infoCopy = (FontInfo) fontInfo.clone();
          // Each code page is tried on a clone, so the caller's font info is left unchanged.
          infoCopy.alignment = 0;
          // Use the current fallback code page.
          infoCopy.cachedIndex = codePages[cpi];
          // Load the font using the fallback info.
          FontFile file = lookupFont(infoCopy);
          FontFace fontTable = file.getFontTable();
          if (((FontScaler) file).hasGlyph(fontTable, ch)) {
            // cache the font and fall out.
            rv = new SymbolEntry(fontTable, file.getCmapTable(), ch);
            fallbackCache.put(key, rv);
            break;
          }
        } catch (DataFormatException2 e) {
          Logger2.logException(e);
        }
      }
      if (rv == null) {
        // Cache a marker for the missing result.
        fallbackCache.put(key, noFallbackFont);
      }
    } else if (rv == noFallbackFont) {
      // The marker is turned back into null, so callers never receive it.
      rv = null;
    }
    return rv;
  }

  /** @return the worker horizontal DPI. */
  @Override
  public float getScaleX() {
    return horizontalDpi;
  }

  /**
   * Creates the glyph table for this driver.
   */
  protected abstract Graphics2 createMetrics();

  /** @see Graphics2 */
  @Override
  public final void setDashArray(short[] faceStyles) {
    // Replaces any existing glyph table with a new one loaded with the given styles.
    metrics = createMetrics();
    metrics.selectItems(faceStyles);
  }

  /** @return the worker vertical DPI. */
  @Override
  public float getScaleY() {
    return verticalDpi;
  }

  /**
   * Aborts this driver once, ending the worker if there is one.
   */
  @Override
  public void reset2() {
    // The abort runs only once; later calls do nothing.
    if (!aborted) {
      aborted = true;
      if (worker != null) {
        worker.endDocument();
      }
    }
  }

  /** Sets the worker horizontal and vertical DPI. */
  @Override
  public void translate(float horizontalDpi2,
      float 
      verticalDpi2)

       {
    horizontalDpi = horizontalDpi2;
    verticalDpi = verticalDpi2;
  }


  /** Binds the worker that output goes to; it is ended when this driver is aborted. */
  @Override
  public void writeImage(ByteSink sink) {
    worker = sink;
  }

  /** Lets go of the worker and the cached font files. */
  @Override
  public void close() {
    worker = null;
    fontCache.clear();
  }

  /** @return the TextSegment for this driver type. */
  public abstract TextSegment createTextSegment();
}
