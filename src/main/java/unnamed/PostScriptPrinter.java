/*
 * Turns the painter's drawing calls into a PostScript program written to one PrintStream, negating
 * y so callers can keep a top-left origin where y grows downward. Paths, clips, shadings, images
 * and page setup each become operator text. Fonts go through several steps: convertFonts turns
 * TrueType files into Type 42 files, downloadFonts copies them into the stream, downloadFont emits
 * the encoding, metrics dictionary and composed font definitions, and setFont or writeMetricsFont
 * then select them. fontStates, the downloadedNames cache and the hidden flags on encodings stop
 * each definition from being sent twice until resetDownloads clears them. writeHeader must come
 * before any page, since beginPage, fillPattern and the image code call procedures it defines;
 * drawImage must be followed by writeHex data and then endImage.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Two current positions are kept apart: currentX/currentY, moved by moveTo and lineTo, and
 * curX/curY, moved by the path, relative and curve methods and read by quadrantX, quadrantY and
 * currentPoint.
 */
public class PostScriptPrinter extends Painter {
  /**
   * Classpath prefix that downloadFontFile puts before a font file name when the file is not found
   * in AppSettings.outputDirectory; it is public and static, so a change affects every printer.
   */
  public static String type42ResourceDir = "Type42/";
  /**
   * Classpath prefix for CMap resources; downloadFonts appends Identity-H to it.
   */
  public static String cmapResourceDir = "CMap/";
  /**
   * Bit 1 turns on the TransformTrace bookkeeping in scale, translate, gsave, grestore and
   * endPage.
   */
  private int traceFlags = 0;
  /**
   * Masked by logLevelFor to choose the debug level of path logging.
   */
  private int logFlags = 0;
  /**
   * Built lazily the first time a CID code is handled, then shared by drawText, writeMetricsDict
   * and writeCidWidths.
   */
  private UnicodeCidMap unicodeCidMap = null;
  /**
   * One entry per font index from fontAt, recording which style variants already have a metrics
   * dictionary in the stream and whether the converted font files were downloaded.
   */
  FontState[] fontStates;

  /**
   * Order matters here: fontTable must be set before getFontCount sizes fontStates, and fontLookup
   * must exist before refreshFontNames casts and queries it.
   */
  public PostScriptPrinter(String title, OutputStream out, int height, int width) {
    fontTable = new DefaultFonts().fonts;
    this.title = title;
    currentX = 0.0;
    currentY = 0.0;
    // Every write goes through PrintStream.printf; a plain stream first gets a 50000-byte buffer,
    // while one that is already buffered is wrapped as is.
    if (out instanceof PrintStream)
      this.out = (PrintStream) out;
    else if (out instanceof BufferedOutputStream)
      this.out = new PrintStream(out);
    else
      this.out = new PrintStream(new BufferedOutputStream(out, 50000));
    // beginPage replaces these with each section's page size.
    this.pageWidth = width;
    this.pageHeight = height;

    // Initialize multimaster font flags.
    for (int flagIndex = 0; flagIndex < FontMetricsTable.multimasterFontLoaded.length; flagIndex++)
      FontMetricsTable.multimasterFontLoaded[flagIndex] = false;
    // The flags are static in FontMetricsTable, so building a new printer also clears multimaster
    // state for every other user of that table.
    FontMetricsTable.multimasterInitialized = false;

    // patternPainter serves drawImage's preview pattern and every fill call whose pattern id is
    // not 65536.
    this.patternPainter = new ImageMaskPattern();
    int fontCount = getFontCount();
    fontStates = new FontState[fontCount];
    for (int i = 0; i < fontCount; i++)
      fontStates[i] = new FontState(this);
    // fontLookup is declared with a more general type; refreshFontNames relies on it holding a
    // FontSubstitutionTable.
    fontLookup = new FontSubstitutionTable();
    refreshFontNames();
  }

  /**
   * Replaces a few alias glyph names with the names the encodings and fonts use, so that encoding
   * vectors, metrics keys and glyphshow agree; middot, for example, becomes periodcentered. No
   * rule's result is the input of a later rule, so the order of the checks has no effect, and
   * names that match nothing come back unchanged.
   */
  private String normalizeGlyphName(String glyphName) {
    if (glyphName.compareTo("mu1") == 0)
      glyphName = "mu";

    if (glyphName.compareTo("middot") == 0)
      glyphName = "periodcentered";

    if (glyphName.compareTo("fraction1") == 0)
      glyphName = "fraction";

    if (glyphName.compareTo("sfthyphen") == 0)
      glyphName = "hyphen";

    if (glyphName.compareTo("hyphenminus") == 0)
      glyphName = "hyphen";

    if (glyphName.compareTo("uni00AF") == 0)
      glyphName = "macron";

    if (glyphName.compareTo("overscore") == 0)
      glyphName = "macron";
    return glyphName;
  }

  /**
   * The font argument is not used; the encoding comes from the application-wide FontManager by id,
   * so two fonts with the same glyphMap.extra share one LookupEntry, hidden flag included.
   */
  private LookupEntry lookupFontData(int encodingId, TextStyle2 inputFont) throws ParseException2 {
    FontManager config = AppSettings.getInstance();
    return config.getEncoding(encodingId);
  }

  /**
   * Converts one TrueType file from AppSettings.fontDirectory into a Type 42 file in
   * AppSettings.outputDirectory and returns the alias under which downloadFontFile later finds it,
   * or null on any failure. The alias is the descriptor up to its first dot plus -42: for
   * Serif.ttf the output file is <outputDirectory>/Serif-42.ps and the result is Serif-42.
   */
  private String convertFontFile(String fontDescriptor, TextStyle2 inputFont, FontEntry fontEntry) {
    boolean success = true;
    int indexStart = fontDescriptor.indexOf('.');
    String aliasName = fontDescriptor.substring(0, indexStart) + "-42";
    String inputName = AppSettings.fontDirectory + "/" + fontDescriptor;
    String outputName = AppSettings.outputDirectory + '/' + aliasName + ".ps";
    DebugLog2.logMessage(1, "Converting font for download:\n");
    DebugLog2.log(1, "  %s => " + outputName + "\n", inputName);

    RandomAccessFile inFile = null;
    try {
      inFile = new RandomAccessFile(inputName, "r");
    } catch (Exception e) {
      DebugLog2.log(1, "!!! Can't open %s\n", inputName);
      success = false;
    }

    FileOutputStream outFile = null;
    // The output file is only created once the input opened, so a missing source leaves no empty
    // output file behind.
    try {
      if (success)
        outFile = new FileOutputStream(outputName);
    } catch (Exception e) {
      DebugLog2.log(1, "!!! Can't write to %s\n", outputName);
      success = false;
    }
    if (success) {
      // The loader fills cvt_code and cvt_glyphmap while it parses, and the writer reads them
      // afterwards, so the loader has to run first.
      Vector cvt_glyphmap = new Vector();
      LookupEntry cvt_code = new LookupEntry();
      try {
        TrueTypeLoader tt = new TrueTypeLoader(inputName, inputFont, inFile, "T42", cvt_code, cvt_glyphmap);
        // Building the writer performs the conversion; the instance itself is not kept.
        new Type42FontWriter(inputFont, tt, cvt_code, inFile, outFile, aliasName, cvt_glyphmap);
      } catch (ParseException2 cause) {
        DebugLog2.log(1, "!!! Font conversion error: %s\n", cause.toString());
        success = false;
      }
    }

    // Both files are closed whatever happened above; a failed close of the output also counts as
    // failure, because the .ps file may then be incomplete.
    StreamUtil.closeQuietly(inFile);
    if (outFile != null) {
      try {
        outFile.close();
      } catch (Exception e) {
        DebugLog2.log(1, "!!! Can't write to %s\n", outputName);
        success = false;
      }
    }

    // On success the entry is marked converted, which downloadFonts requires, and its
    // fontDescriptor is cleared so downloadFont does not take the multimaster path for it.
    if (success) {
      fontEntry.converted = true;
      fontEntry.fontDescriptor = null;
    } else
      aliasName = null;

    return aliasName;
  }

  /**
   * Copies the whole stream into the PostScript output in 4096-byte chunks, stopping once read
   * returns zero or less. An I/O error is logged and rethrown as a ParseException2 with an empty
   * message; closing the stream is left to the caller.
   */
  private void copyStream(InputStream inFile, String inputName) throws ParseException2 {
    DebugLog2.log(1, "Downloading resource %s\n", inputName);
    try {
      byte[] buffer = new byte[4096];
      int bytesRead;
      do {
        bytesRead = inFile.read(buffer);
        if (bytesRead > 0)
          out.write(buffer, 0, bytesRead);
      } while (bytesRead > 0);
    } catch (Exception e) {
      DebugLog2.logMessage(1, "Error reading file: " + inputName + "\n" + e.getMessage());
      throw new ParseException2("");
    }
  }

  /**
   * Entries are written for each position in index whose CID is zero or more, keyed by the Unicode
   * value UnicodeCidMap gives for that CID. Each array holds an x offset of 0, a y offset of minus
   * the glyph width, then cropX and cropY; Type 42 fonts divide these by metrics.scale, other
   * fonts bring them to thousandths of the em.
   */
  private void writeCidWidths(String fontName, LookupEntry fontMap, TextStyle2 fontDef, int glyphCount, int[] index) throws ParseException2 {
    // Writes the vertical metrics dictionary (<name>-V) for a CID font.
    short ttfWidth = 0;
    // Same base name as the dictionary from writeMetricsDict, so downloadFont can store this one
    // as /Metrics2 beside it.
    String dictFontName = metricsDictName(fontDef) + "-V";

    out.printf("/%s %d dict def\n", dictFontName, new Integer(glyphCount));
    out.printf("%s begin\n", dictFontName);

    int ttfAscent = fontDef.metrics.cropX;
    int ttfDescent = fontDef.metrics.cropY;

    // glyphCount may exceed metrics.glyphCount; for those positions ttfWidth keeps the last width
    // read.
    for (int i = 0; i < glyphCount; i++) {
      if (i < fontDef.metrics.glyphCount) {
        ttfWidth = fontDef.metrics.ranges[i];
        short ttfHeight = fontDef.metrics.extraRanges[i];
      }
      Point translate = new Point(0, 0);
      int cid = index[i];
      if (cid >= 0) {
        if (unicodeCidMap == null)
          unicodeCidMap = new UnicodeCidMap();

        int unicode = unicodeCidMap.lookupCid(cid);
        if (fontDef.metrics.fontType == 42) {
          int scaledAscent = ttfAscent / fontDef.metrics.scale;
          int scaledDescent = ttfDescent / fontDef.metrics.scale;
          translate.y = -ttfWidth / fontDef.metrics.scale;
          out.printf("%d [ %d %d %d %d ] def\n", new Integer(unicode), new Integer((int) translate.x),
              new Integer((int) translate.y), new Integer(scaledAscent), new Integer(scaledDescent));
        } else if (unicode != 0) {
          // Adjust from units-per-em to units-per-1000.
          Integer Width = new Integer(ttfAscent * 1000 / fontDef.metrics.scale);
          Integer Height = new Integer(ttfDescent * 1000 / fontDef.metrics.scale);
          // Example: ttfWidth 1024 with scale 2048 gives -1024 * 1000 / 2048 = -500, a y advance
          // of half the em.
          translate.y = -ttfWidth * 1000 / fontDef.metrics.scale;
          // Narrow fonts give CIDs in this fixed range a y advance of -1000, one full em, instead
          // of their measured width.
          if (fontDef.narrow && cid >= 65280 && cid <= 65374)
            translate.y = -1000.0;
          out.printf("%d [ %d %d ", new Integer(unicode), new Integer((int) translate.x), new Integer((int) translate.y));
          out.printf("%d %d ] def\n", Width, Height);
        }
      }
    }
    out.printf("end\n");
  }

  /**
   * Appends the outlines of the octal-escaped code string to the current path instead of painting
   * them, then closes the subpath. A true flag emits false charpath and a false flag emits true
   * charpath; drawText passes true only for a direct-draw font drawn inside a group.
   */
  private void charPath(String charCode, boolean shouldFill) {
    if (shouldFill)
      out.printf("(%s) false charpath\n", charCode);
    else
      out.printf("(%s) true charpath\n", charCode);
    closePath();
  }

  /**
   * Paints the queued codes with show, or with ashow when letterSpacing adds an extra x advance
   * after each glyph. A run that is underlined and shadowed but not hollow is painted in white
   * (0xFFFFFF), and the style color is set again after the grestore so it stays in effect for
   * later output.
   */
  private void showString(TextRun2 pstyl, String charCode, double angle) {
    // The gsave confines the rotation to this string; drawText itself passes 0.0 here and rotates
    // the whole run instead.
    if (angle != 0.0) {
      gsave();
      rotate(angle);
    }
    if (!pstyl.style.hollow && pstyl.style.underlined && pstyl.style.shadow)
      setRgbColor(0xFFFFFF);
    if (pstyl.style.letterSpacing != 0)
      out.printf("%d 0 (%s) ashow\n", new Integer(pstyl.style.letterSpacing), charCode);
    else
      out.printf("(%s) show\n", charCode);
    if (angle != 0.0)
      grestore();

    if (!pstyl.style.hollow && pstyl.style.underlined && pstyl.style.shadow)
      setRgbColor(pstyl.style.color);
  }

  /**
   * Emits findfont, scalefont, an optional makefont and setfont for a font already defined; the
   * name gains -Metrics, plus -Outline when underlined is set, matching the names downloadFont
   * defines. Monospaced fonts are scaled to 0.795 of the size, so size 240 becomes (int) 190.8 =
   * 190.
   */
  private void writeMetricsFont(TextStyle2 fontDef, String internalFontName) {
    int fontSize = fontDef.scaledSize();
    int scaledSize = fontDef.monospaced ? (int) (fontSize * 0.795) : fontSize;
    String MetricsFontName = internalFontName + "-Metrics";
    if (fontDef.underlined)
      MetricsFontName += "-Outline";
    out.printf("/%s findfont %d scalefont\n", MetricsFontName, new Integer(scaledSize));
    // The slant comes from lineWeight read as degrees: 12 gives tan 12° ≈ 0.21256 as the x shear
    // in the makefont matrix.
    if (fontDef.stretched) {
      double slant = Math.tan(Math.toRadians(fontDef.lineWeight));
      out.printf("[ 1 0 %5.5f 1 0 0] makefont\n", new Double(slant));
    }
    // If text is rotated and the physical page is rotated, un-tilt the font.
    if (fontDef.rotation == 1 && pageRotation == 1)
      out.println("[ 0 1 -1 0 0 0 ] makefont");
    out.println("setfont");
  }

  /**
   * Cap on the names remembered in downloadedNames; downloadFont keeps counting past it, but names
   * beyond the cap are not stored and those fonts are defined again each time they are asked for.
   */
  private final int MAX_DOWNLOADED = 60;

  /**
   * Non-CID fonts always pass; CID fonts pass when they are Type 42 or when AppSettings.cidEnabled
   * is nonzero. drawText skips the run and downloadFont returns early when this is false.
   */
  private boolean isFontAvailable(TextStyle2 fontDef) {
    return !fontDef.glyphMap.label.equals("CID") || fontDef.metrics.fontType == 42 || AppSettings.cidEnabled != 0;
  }

  /**
   * Defines drawhor, which strokes a horizontal line of the given length at the y left on the
   * stack, then loops from start while y is at most pageHeight - start, adding step. Example:
   * start 0, step 100 and pageHeight 1000 draw lines at y 0, 100, … 1000.
   */
  private void drawHorizontalRules(int length, int start, int step) {
    out.printf("/drawhor {newpath dup 0 exch moveto %d 0 rlineto stroke} def\n", new Integer(length));
    out.printf("%d {dup %d le {drawhor %d add}{exit} ifelse} loop pop\n", new Integer(start),
        new Integer(pageHeight - start), new Integer(step));
  }

  /**
   * drawver strokes a vertical line from start upward by pageHeight - start at the x on the stack;
   * the loop steps x from 0 while x is at most length.
   */
  private void drawVerticalRules(int length, int start, int step) {
    out.printf("/drawver {newpath dup %d moveto 0 %d rlineto stroke} def\n", new Integer(start),
        new Integer(pageHeight - start));
    out.printf("0 {dup %d le {drawver %d add}{exit} ifelse} loop pop\n", new Integer(length), new Integer(step));
  }

  /**
   * Chooses the flag for the style's bold and italic pair; bold with italic is tested first so it
   * is not taken for bold alone. loadFont().index has to be a valid index into fontStates.
   */
  private boolean isFontDownloaded(TextStyle2 fontDef) throws ParseException2 {
    int index = fontDef.loadFont().index;
    if (fontDef.italic && fontDef.bold)
      return fontStates[index].boldItalicDownloaded;
    if (fontDef.bold)
      return fontStates[index].boldDownloaded;
    if (fontDef.italic)
      return fontStates[index].italicDownloaded;
    return fontStates[index].regularDownloaded;
  }

  /**
   * Sets the flag isFontDownloaded reads; writeMetricsDict calls this once its dictionary is out,
   * and resetDownloads clears all four flags.
   */
  private void markFontDownloaded(TextStyle2 fontDef) throws ParseException2 {
    int index = fontDef.loadFont().index;
    if (fontDef.italic && fontDef.bold)
      fontStates[index].boldItalicDownloaded = true;
    else if (fontDef.bold)
      fontStates[index].boldDownloaded = true;
    else if (fontDef.italic)
      fontStates[index].italicDownloaded = true;
    else
      fontStates[index].regularDownloaded = true;
  }

  /**
   * A missing resource or a failed open is only logged, and the program is written on without it.
   */
  private void downloadResource(String resourceName) throws ParseException2 {
    DebugLog2.logMessage(4, "Downloading resource: " + resourceName + "\n");
    InputStream inFile;
    try {
      inFile = AppSettings.getInstance().getResourceAsStream(resourceName);
    } catch (Exception e) {
      DebugLog2.logMessage(1, "Error opening resource: " + resourceName + "\n" + e.getMessage());
      return;
    }
    if (inFile == null)
      DebugLog2.logMessage(1, "Error opening resource: " + resourceName + "\n");
    else {
      try {
        copyStream(inFile, resourceName);
      } finally {
        StreamUtil.closeQuietly(inFile);
      }
    }
  }

  /**
   * Selects a font under the same name downloadFont gives it; drawText uses this to switch to the
   * fallback font and back without defining anything.
   */
  private void writeMetricsFontFor(TextStyle2 fontDef) throws ParseException2 {
    String psName = fontDef.getPsName();
    String fontName = fontDef.loadFont().baseName;
    String encodingName = (fontDef.glyphMap.label.equals("CID") ? new String("CMapCID") : new String("Encoding"))
        + new Integer(fontDef.glyphMap.extra).toString();
    String subName;
    if (psName.startsWith("TimesNewRoman"))
      subName = new String(psName);
    else
      subName = new String(fontName + "_" + psName);

    String rotationSuffix = (fontDef.rotation == 1 && fontDef.wide) ? "-V" : "";
    writeMetricsFont(fontDef, new String(subName + "-" + encodingName + rotationSuffix));
  }

  /**
   * Copies a converted Type 42 file into the stream. AppSettings.outputDirectory, where
   * convertFontFile writes, is tried first; when the file cannot be opened there, the classpath
   * resource under type42ResourceDir is used. A resource that cannot be found is only logged.
   */
  private void downloadFontFile(String inputName) throws ParseException2 {
    DebugLog2.logMessage(4, "Downloading file: " + inputName + "\n");
    InputStream inFile;
    String pathName = "";
    if (AppSettings.outputDirectory != null) {
      inFile = null;
      try {
        pathName = AppSettings.outputDirectory + "/" + inputName;
        inFile = new FileInputStream(pathName);
      } catch (Exception e) {
        // fall back to the bundled resource
      }
      if (inFile != null) {
        try {
          copyStream(inFile, pathName);
        } finally {
          StreamUtil.closeQuietly(inFile);
        }
        // Returning here keeps the bundled copy from being sent after the local one.
        return;
      }
    }
    try {
      pathName = type42ResourceDir + inputName;
      inFile = AppSettings.getInstance().getResourceAsStream(pathName);
    } catch (Exception e) {
      DebugLog2.logMessage(1, "Error opening resource: " + pathName + "\n" + e.getMessage());
      return;
    }
    if (inFile == null) {
      DebugLog2.logMessage(1, "Error opening resource: " + pathName + "\n");
      return;
    }
    try {
      copyStream(inFile, pathName);
    } finally {
      StreamUtil.closeQuietly(inFile);
    }
  }

  /**
   * Gives level 5 when the masked logFlags equal 1, otherwise 0; the path methods log their
   * messages at this level.
   */
  private int logLevelFor(int logMessagesFlag) {
    return ((logFlags & logMessagesFlag) == 1) ? 5 : 0;
  }

  /**
   * Copies the four style file keys from the substitution table into each font entry for the
   * current AppSettings.charsetId and clears fontDescriptor, so downloadFont does not take the
   * multimaster path for that font. Fonts with no mapping keep their keys and descriptor.
   */
  public void refreshFontNames() {
    FontSubstitutionTable table = (FontSubstitutionTable) fontLookup;
    int num_fonts = getFontCount();
    for (int i = 0; i < num_fonts; i++) {
      FontEntry font = fontAt(i);
      FontMapping mapping = table.findFont(AppSettings.charsetId, font.baseName);
      if (mapping != null) {
        font.regularKey = mapping.regularFile;
        font.boldKey = mapping.boldFile;
        font.italicKey = mapping.italicFile;
        font.boldItalicKey = mapping.boldItalicFile;
        font.fontDescriptor = null;
      }
    }
  }

  /**
   * y and height are negated so a rectangle given by its top-left corner extends downward in the
   * flipped page; suppressed output skips it.
   */
  @Override
  public void fillRect(double x, double y, double width, double height) {
    if (!suppressOutput)
      out.printf("%f %f %f %f rectfill\n", new Double(x), new Double(-y), new Double(width), new Double(-height));
  }

  /**
   * The off-diagonal terms and the y translation are negated, which keeps a y-down matrix meaning
   * the same thing once the y axis is flipped.
   */
  @Override
  public void concatMatrix(double r00, double r01, double r10, double r11, double e02, double e12) {
    out.printf("[%f %f %f %f", new Double(r00), new Double(-r01), new Double(-r10), new Double(r11));
    out.printf(" %f %f] concat\n", new Double(e02), new Double(-e12));
  }

  /**
   * A fill or stroke color of -1 leaves that part out; other colors are cut to 24 bits. Everything
   * runs between gsave and grestore, so the line width, color and dash set here do not carry over.
   */
  @Override
  public void drawRect(double x, double y, double width, double height, double lineWidth, int strokeColor, int fillColor) {
    gsave();
    if (fillColor != -1) {
      setRgbColor(fillColor & 0xffffff);
      fillRect(x, y, width, height);
    }

    if (strokeColor != -1) {
      setLineWidth(lineWidth);
      setRgbColor(strokeColor & 0xffffff);
      solidLine();
      strokeRect(x, y, width, height);
    }
    grestore();
  }

  /**
   * For a diagonal grid the origin moves by the larger page side and the axes turn 45 degrees, so
   * lines start at -pageWidth and run pageWidth + pageHeight to reach the page corners. No gsave
   * is issued here, so the transform stays in effect after return.
   */
  @Override
  public void drawGrid(double width, double height, double x, double y, int step, boolean diagonal, boolean horizontal, boolean vertical) {
    if (diagonal) {
      translate(0, MathUtil.roundToInt(Math.max(pageHeight, pageWidth)));
      rotate(-45.0);
    }
    int start = diagonal ? -pageWidth : 0;
    int length = diagonal ? pageWidth + pageHeight : pageWidth;

    if (horizontal)
      drawHorizontalRules(length, start, step);
    if (vertical)
      drawVerticalRules(length, start, step);
  }

  /**
   * borderLine holds the top, left, bottom and right sides at 0 to 3, as the layout calls below
   * use them, with optional extra segments at 4 and 5 that are only counted; when not null it
   * needs at least four elements. A side counts when present, of positive type and with a
   * colorIndex other than -1.
   */
  @Override
  public void drawBorders(double x, double y, double width, double height, BorderSegment[] borderLine,
      int borderFlags, int innerX, int innerY) throws ParseException2 {
    Point ur = new Point(x, y);

    // -1 stands for no color; any other value is cut to 24 bits.
    if (borderFlags != -1)
      borderFlags &= 0xffffff;

    if (innerX != -1)
      innerX &= 0xffffff;

    // The shaded area is inset by half the width of the left and right sides and by the full top
    // width. Example: width 100, left extent 4 and right extent 6 give paint_x = x + 2 and paint_w
    // = 100 - 2 - 3 = 95.
    if (borderFlags != -1 || innerX != -1) {
      double paint_x = ur.x;
      double paint_y = ur.y;
      double paint_w;
      double paint_h;
      if (borderLine != null) {
        if (borderLine[1] != null && borderLine[1].type > 0 && borderLine[1].colorIndex != -1) {
          paint_x += borderLine[1].extent / 2.0;
          paint_w = width - borderLine[1].extent / 2.0;
        } else
          paint_w = width;
        if (borderLine[3] != null && borderLine[3].type > 0 && borderLine[3].colorIndex != -1)
          paint_w -= borderLine[3].extent / 2.0;
        if (borderLine[0] != null && borderLine[0].type > 0 && borderLine[0].colorIndex != -1) {
          paint_y += borderLine[0].extent;
          paint_h = height - borderLine[0].extent;
        } else
          paint_h = height;
      } else {
        paint_h = height;
        paint_w = width;
      }
      ShadingPattern.paintShading(this, paint_x, paint_y, paint_w, paint_h, innerX, borderFlags, innerY);
    }

    // Each side is laid out with its two neighbours so corners can be joined; the gsave keeps
    // their line settings local.
    if (borderLine != null) {
      gsave();
      if (borderLine[0] != null && borderLine[0].type > 0 && borderLine[0].colorIndex != -1)
        borderLine[0].layoutHorizontalTop(x, y, height, width, borderLine[1], borderLine[3], this);

      if (borderLine[1] != null && borderLine[1].type > 0 && borderLine[1].colorIndex != -1)
        borderLine[1].layoutVerticalLeft(x, y, height, width, borderLine[0], borderLine[2], this);

      if (borderLine[2] != null && borderLine[2].type > 0 && borderLine[2].colorIndex != -1)
        borderLine[2].layoutHorizontalBottom(x, y, height, width, borderLine[1], borderLine[3], this);

      if (borderLine[3] != null && borderLine[3].type > 0 && borderLine[3].colorIndex != -1)
        borderLine[3].layoutVerticalRight(x, y, height, width, borderLine[0], borderLine[2], this);

      if (borderLine.length > 4 && borderLine[4] != null && borderLine[4].type > 0 && borderLine[4].colorIndex != -1)
        borderLine[4].recordUse();

      if (borderLine.length > 5 && borderLine[5] != null && borderLine[5].type > 0 && borderLine[5].colorIndex != -1)
        borderLine[5].recordUse();
      grestore();
    }
  }

  /**
   * Draws a zigzag from (centerX, deg): a 15-unit lead with a vertical step of endAngle/2, then n
   * segments 24 wide whose vertical step flips sign each time inside a PostScript for loop, then a
   * partial tail whose sign follows n's parity. Example: centerX 0 and centerY 120 give n = 108/24
   * = 4 and f = 12/24 = 0.5, so the tail is 12 wide with half the step. The loop moves only the
   * PostScript current point, so curX/curY leave those segments out.
   */
  @Override
  public void drawWavyLine(int centerX, int centerY, int deg, double startAngle, double endAngle) {
    int n = (centerY - centerX - 12) / 24;
    float f = (centerY - centerX - 12 - n * 24) / 24.0F;

    newPath();
    moveTo(centerX, deg, false);
    rlineTo(15, (int) (endAngle / 2.0));
    out.println("/dx 24 def");
    out.printf("/dy %d def\n", new Integer((int) endAngle));
    out.printf("0 1 %d\n", new Integer(n - 1));
    out.println("{dx dy rlineto");
    out.println("/dy dy neg def");
    out.println("} for");
    rlineTo((int) (24.0F * f), (int) (f * (n % 2 == 0 ? -endAngle : endAngle)));
    stroke();
  }

  /**
   * Numbers go out unchanged, with no y flip; callers pass a y that is already negated and divided
   * by any y scale they apply.
   */
  @Override
  public void arc(int left, int top, int right, int bottom, int deg) {
    out.printf("%d %d %d", new Integer(left), new Integer(top), new Integer(right));
    out.printf(" %d %d arc\n", new Integer(bottom), new Integer(deg));
  }

  /**
   * Relative curve: y offsets are negated and curX/curY advance by the end offset.
   */
  @Override
  public void rcurveTo(int dx1, int dy1, int dx2, int dy2, int dx3, int dy3) {
    out.printf("%d %d %d", new Integer(dx1), new Integer(-dy1), new Integer(dx2));
    out.printf(" %d %d %d rcurveto\n", new Integer(-dy2), new Integer(dx3), new Integer(-dy3));
    curX += dx3;
    curY += dy3;
    DebugLog2.log(logLevelFor(1), "%d %d .. .. rcurveto, ending at (%d,%d)\n", dx1, dy1, curX, curY);
  }

  /**
   * Draws an arc of the ellipse inscribed in the box x1,y1 to x2,y2, from the direction of sx,sy
   * to that of ex,ey. The ellipse is drawn as a circle of radius half the width under scale(1,
   * aspect), so the centre's y is negated and divided by aspect. Example: box 0,0 to 100,50 gives
   * aspect 0.5, centre (50, -25/0.5 = -50) and radius 50; a start point of (100,25) gives atan2(0,
   * 50) = 0 degrees.
   */
  @Override
  public void arcByBox(int x1, int y1, int x2, int y2, int sx, int sy, int ex, int ey) {
    double aspect = (double) (y2 - y1) / (x2 - x1);
    int x_middle = (x1 + x2) / 2;
    int y_middle = (y1 + y2) / 2;
    int radius = (x2 - x1) / 2;
    int y_goes_to_zero = (int) (-y_middle / aspect);
    int arct_start_angle = (int) Math.toDegrees(Math.atan2(-(sy - y_middle) / aspect, sx - x_middle));
    int arct_end_angle = (int) Math.toDegrees(Math.atan2(-(ey - y_middle) / aspect, ex - x_middle));

    DebugLog2.log(logLevelFor(1), "AT ltrb=[%d,%d,%d,%d] ", x1, y1, x2, y2);
    DebugLog2.log(logLevelFor(1), "start=[%d,%d] end=[%d,%d] ", sx, sy, ex, ey);
    DebugLog2.log(logLevelFor(1), "as=%d ae=%d r=%d ", arct_start_angle, arct_end_angle, radius);
    DebugLog2.log(logLevelFor(1), "scale=(1,%f)\n", aspect);

    // A box of zero width has no radius, so nothing is drawn and the infinite or undefined aspect
    // goes unused.
    if (x1 == x2)
      DebugLog2.log(logLevelFor(1), "x1==x2=%d in AT\n", x1);
    else {
      // SaveCTM holds a single matrix, so the scale is undone with restoreMatrix before any other
      // saveMatrix can run.
      if (aspect != 1.0) {
        saveMatrix();
        scale(1.0, aspect);
      }
      arc(x_middle, y_goes_to_zero, radius, arct_start_angle, arct_end_angle);
      if (aspect != 1.0)
        restoreMatrix();
    }
  }

  /**
   * Starts an image: it resets blankPageCount, sets up clip and transform inside a gsave, and
   * emits a procedure ending in image whose samples are read from the stream right after it. The
   * caller then writes the samples with writeHex, ending with the > mark, and calls endImage,
   * which emits the matching grestore.
   */
  @Override
  public void drawImage(int x, int y, PatternImage image, DrawingShape drawingShape, boolean hasAlphaMask, boolean hidden) {
    blankPageCount = 0;
    ImageOptions fill = drawingShape.fillStyle;
    imageCount++;
    boolean tiled;
    boolean forcePreview;
    int fillColor;
    int scaleY;
    int tileDivisor;

    // With no fill style the image is drawn once, untiled, with the pattern preview turned off.
    if (fill == null) {
      tiled = false;
      forcePreview = true;
      fillColor = 0;
      scaleY = 65536;
      tileDivisor = 1;
    } else {
      forcePreview = !fill.isFillEnabled();
      scaleY = fill.fillOpacity;
      fillColor = fill.fillColor;
      // Tiling applies only to opacity images with fillType 1 or 2; fillType 2 divides the preview
      // size by AppSettings.fillScaleX, fillType 1 by AppSettings.fillScaleY.
      if (image.useOpacity && (fill.fillType == 1 || fill.fillType == 2)) {
        if (fill.fillType == 2)
          tileDivisor = AppSettings.fillScaleX;
        else
          tileDivisor = AppSettings.fillScaleY;
        tiled = true;
      } else {
        tiled = false;
        tileDivisor = 1;
      }
    }

    // A divisor larger than the bounds would give 0, so the full bounds are used instead. Example:
    // boundsWidth 300 with divisor 4 gives 75; with divisor 400 it gives 0 and falls back to 300.
    int previewWidth = image.boundsWidth / tileDivisor;
    if (previewWidth == 0)
      previewWidth = image.boundsWidth;
    int previewHeight = image.boundsHeight / tileDivisor;
    if (previewHeight == 0)
      previewHeight = image.boundsHeight;

    String filterName;
    // DCTDecode reads format 201 data when there is no mask and the image is not hidden; every
    // other case is read as Flate data.
    if (image.imageFormat == 201 && !hasAlphaMask && !hidden)
      filterName = "/DCTDecode";
    else
      filterName = "/FlateDecode";

    out.println("%Start Image");
    gsave();

    // Opacity images keep the caller's transform; only gradientSpread 8 stretches one axis to keep
    // the source's aspect ratio. Example: a 200x100 source in 100x100 bounds gives src_dx 2 and
    // src_dy 1, so x is scaled by 2.
    if (image.useOpacity) {
      if (!tiled) {
        double src_dx = (double) image.srcWidth / image.boundsWidth;
        double src_dy = (double) image.srcHeight / image.boundsHeight;
        switch (fill == null ? 0 : fill.gradientSpread) {
          case 8:
            if (src_dy - src_dx > 0.01) {
              translate(0, -1);
              scale(1.0, src_dy / src_dx);
              break;
            }
            if (src_dx - src_dy > 0.01)
              scale(src_dx / src_dy, 1.0);
            break;
          default:
            break;
        }
      }
    } else if (image.rotation == 0) {
      // Unrotated images are clipped to their bounds, moved to minX (plus the width when isEid
      // mirrors x) and scaled by maxX and maxY, negative factors mirroring; the preview pattern is
      // painted before the scale, so it uses page units.
      clipRect(x, y, image.boundsWidth, image.boundsHeight);
      translate(image.minX + (image.isEid() ? image.boundsWidth : 0),
          -(image.isDid() ? image.boundsHeight : 0) + (image.minY + image.maxY));
      if (!forcePreview && !image.useOpacity)
        patternPainter.paintPattern(this, scaleY, fillColor, image.boundsWidth, image.boundsHeight);
      scale(image.isEid() ? (double) -image.maxX : image.maxX, image.isDid() ? (double) -image.maxY : image.maxY);
    } else {
      // Rotated images are clipped to the quadrilateral through the four corner points, then
      // turned about anchorPoint1.
      newPath();
      moveTo(image.endPoint1.roundedX(), image.endPoint1.roundedY(), false);
      lineTo(image.controlPoint1_1.roundedX(), image.controlPoint1_1.roundedY());
      lineTo(image.controlPoint2_1.roundedX(), image.controlPoint2_1.roundedY());
      lineTo(image.startPoint1.roundedX(), image.startPoint1.roundedY());
      closePath();
      clip();
      translate(MathUtil.roundToInt(image.anchorPoint1.x), MathUtil.roundToInt(image.anchorPoint1.y));
      rotate(image.rotation);
      if (!forcePreview && !image.useOpacity)
        patternPainter.paintPattern(this, scaleY, fillColor, image.boundsWidth, image.boundsHeight);
      scale(image.isEid() ? (double) -image.maxX : image.maxX, image.isDid() ? (double) -image.maxY : image.maxY);
    }

    int ncomp;
    String decodeParams;
    String colorSpace;
    // colorSpace 102 selects CMYK with four components and 103 gray with one; every other value is
    // treated as RGB.
    switch (image.colorSpace) {
      case 102:
        ncomp = 4;
        decodeParams = "0 1 0 1 0 1 0 1";
        colorSpace = "/DeviceCMYK";
        break;
      case 103:
        ncomp = 1;
        decodeParams = "0 1";
        colorSpace = "/DeviceGray";
        break;
      default:
        ncomp = 3;
        decodeParams = "0 1 0 1 0 1";
        colorSpace = "/DeviceRGB";
        break;
    }

    if (hasAlphaMask)
      ncomp++; // one extra component for the image mask
    // The extra mask component makes the tiled reader below fetch mask samples along with each
    // pixel, as InterleaveType 1 stores them.
    out.println(colorSpace + " setcolorspace");

    // The tiled procedure reads every source row once on its first call, padding short reads with
    // a fixed byte value, then returns data one call at a time: a whole row while more than
    // SrcWidth destination columns remain, otherwise just the needed prefix, after which it moves
    // to the next source row and wraps to the first after the last. This repeats the source across
    // DestWidth columns and down the rows.
    if (tiled) {
      out.printf("/DataFilter currentfile /ASCIIHexDecode filter");
      if (filterName.length() > 0)
        out.printf(" %s filter def\n", filterName);
      else
        out.println(" def");

      out.printf("{\n/SrcWidth %d def\n", new Integer(image.srcWidth));
      out.printf("/SrcHeight %d def\n", new Integer(image.srcHeight));
      out.printf("/NumComponents %d def\n", new Integer(ncomp));
      out.println("/SrcScanlines SrcHeight array def");
      out.printf("/DestWidth %d def\n", new Integer(previewWidth));
      out.println("/DestColCount 0 def");
      out.println("/SrcRowCount 0 def");
      out.println("/FirstTilePass true def");
      out.println("/ImgSource");
      out.println("{");
      out.println("FirstTilePass{");
      out.println("0 1 SrcHeight 1 sub");
      out.println("{");
      out.println("% dup == flush");
      out.println("SrcScanlines exch");
      out.println("DataFilter SrcWidth NumComponents mul string readstring");
      out.printf("{");
      out.println("put");
      out.println("}");
      out.printf("{");
      out.println("pop");
      out.println("/SrcString SrcWidth NumComponents mul string def 0 1 SrcWidth NumComponents mul 1 sub {SrcString exch 126 put} for");
      out.println("SrcString");
      out.println("put");
      out.println("}");
      out.println("ifelse");
      out.println("} for");
      out.println("/FirstTilePass false def}if");
      out.printf("DestWidth DestColCount sub ");
      out.printf("dup SrcWidth gt {");
      out.println("pop");
      out.println("SrcScanlines SrcRowCount get");
      out.println("/DestColCount DestColCount SrcWidth add def");
      out.println("}");
      out.printf("{");
      out.println("NumComponents mul");
      out.println("SrcScanlines SrcRowCount get exch");
      out.println("0 exch getinterval");
      out.println("/SrcRowCount SrcRowCount 1 add dup SrcHeight ge {pop  0} if def");
      out.println("/DestColCount 0 def");
      out.println("}ifelse}def");
    } else {
      // Untiled data is read straight from the stream through ASCIIHexDecode and, further down,
      // the chosen decode filter.
      out.println("{ /ImgSource currentfile /ASCIIHexDecode filter def");
    }

    out.println("<<");
    // With a mask the dictionary becomes an ImageType 3 wrapper, whose DataDict and MaskDict share
    // width, height and matrix.
    if (hasAlphaMask) {
      out.println("/ImageType 3");
      out.println("/InterleaveType 1");
      out.println("/DataDict <<");
    }
    out.println("/ImageType 1");

    if (tiled) {
      out.printf("/Width %d\n", new Integer(previewWidth));
      out.printf("/Height %d\n", new Integer(previewHeight));
    } else {
      out.printf("/Width %d\n", new Integer(image.srcWidth));
      out.printf("/Height %d\n", new Integer(image.srcHeight));
    }

    out.printf("/BitsPerComponent %d\n", new Integer(image.bitsPerComponent));
    out.println("/Decode [" + decodeParams + "]");

    if (tiled) {
      out.printf("/ImageMatrix [ %d 0 0 -%d 0 %d]\n", new Integer(previewWidth), new Integer(previewHeight), new Integer(previewHeight));
      out.println("/DataSource /ImgSource load");
    } else {
      // Flip the image vertically because PS 0,0 is lower left, while
      // we are using upper left.
      out.printf("/ImageMatrix [ %d 0 0 -%d 0 %d]\n", new Integer(image.srcWidth), new Integer(image.srcHeight), new Integer(image.srcHeight));

      if (filterName.length() > 0)
        out.printf("/DataSource ImgSource %s filter\n", filterName);
      else
        out.println("/DataSource ImgSource");
    }

    if (hasAlphaMask) {
      out.println(">>");
      out.println("/MaskDict <<");
      out.println("/ImageType 1");

      if (tiled) {
        out.printf("/Width %d\n", new Integer(previewWidth));
        out.printf("/Height %d\n", new Integer(previewHeight));
      } else {
        out.printf("/Width %d\n", new Integer(image.srcWidth));
        out.printf("/Height %d\n", new Integer(image.srcHeight));
      }
      out.printf("/BitsPerComponent %d\n", new Integer(image.bitsPerComponent));
      out.println("/Decode [0 1]");
      if (tiled) {
        out.printf("/ImageMatrix [ %d 0 0 -%d 0 %d]\n", new Integer(previewWidth), new Integer(previewHeight), new Integer(previewHeight));
      } else {
        out.printf("/ImageMatrix [ %d 0 0 -%d 0 %d]\n", new Integer(image.srcWidth), new Integer(image.srcHeight), new Integer(image.srcHeight));
      }
      out.println(">>");
    }

    // After image the tiled names are removed from the current dictionary; the untiled path reads
    // ImgSource to its end-of-data mark so parsing resumes after the samples.
    out.println(">> image");
    if (tiled) {
      out.println("currentdict /SrcWidth undef");
      out.println("currentdict /SrcHeight undef");
      out.println("currentdict /NumComponents undef");
      out.println("currentdict /SrcScanlines undef");
      out.println("currentdict /SrcString undef");
      out.println("currentdict /DestWidth undef");
      out.println("currentdict /DestColCount undef");
      out.println("currentdict /SrcRowCount undef");
      out.println("currentdict /FirstTilePass undef");
      out.println("currentdict /DataFilter undef");
    } else {
      out.println("ImgSource status { ImgSource flushfile } if");
    }
    out.println("} exec");
  }

  /**
   * With abs set or output suppressed nothing is emitted, yet currentX and currentY still move;
   * curX/curY are left as they are.
   */
  @Override
  public void moveTo(int x, int y, boolean abs) {
    if (!suppressOutput && !abs)
      out.printf("%d %d moveto\n", new Integer(x), new Integer(-y));
    currentX = x;
    currentY = y;
  }

  /**
   * Defines an encoding array named internalMapName once per LookupEntry: the hidden flag is set
   * after writing and resetDownloads clears it. cvt_code.code is the total slot count; a locked
   * table starts with the 258 standardGlyphNames and getNameAt supplies the rest, so a count of
   * 300 gives 258 standard names plus 42 from the table.
   */
  @Override
  public void writeEncoding(LookupEntry cvt_code, String internalMapName) {
    String glyphName;
    int size = cvt_code.code;

    if (!cvt_code.hidden) {
      out.printf("/%s [\n", internalMapName);
      if (cvt_code.locked) {
        for (int i = 0; i < 258; i++) {
          out.printf("/%s\n", standardGlyphNames[i]);
        }
        size -= 258;
      }

      for (int c = 0; c < size; c++) {
        glyphName = cvt_code.getNameAt(c).toString();
        glyphName = normalizeGlyphName(glyphName);
        out.printf("/%s\n", glyphName);
      }
      out.println("] def");
      cvt_code.hidden = true;
    }
  }

  /**
   * Any underline or italic request also turns on strikethrough in the given flags.
   */
  @Override
  public void updateFlags(RenderFlags ff) {
    if (ff.underline || ff.italic)
      ff.strikethrough = true;
  }

  /**
   * Writes a dictionary of glyph widths once per font and style variant, keyed by glyph name for
   * encoded fonts and by CID or Unicode for CID fonts, then marks the variant so later calls skip
   * it. Type 42 widths are fractions of the em, so 1024 with scale 2048 gives 0.5; other fonts get
   * thousandths, 500 for the same glyph. When downloadCidWidths is set the -V dictionary follows.
   */
  @Override
  public void writeMetricsDict(String fontName, LookupEntry cvt_code, TextStyle2 fontEntry, boolean downloadCidWidths) throws ParseException2 {
    short ttfWidth = 0;
    int range;
    // Without an encoding, as in the CID calls from downloadFont, the size comes from the font's
    // glyph count; the encoded branch below needs cvt_code.
    if (cvt_code == null)
      range = fontEntry.metrics.glyphCount;
    else
      range = cvt_code.code;

    if (!isFontDownloaded(fontEntry)) {
      String nameInDict = metricsDictName(fontEntry);
      out.printf("/%s %d dict def\n", nameInDict, new Integer(range));
      out.printf("%s begin\n", nameInDict);

      int[] index = null;
      // index maps each position to a CID, negative where there is none; those positions are
      // skipped.
      if (fontEntry.glyphMap.label.equals("CID"))
        index = CharMapper.mapCodes(fontEntry.glyphMap, range);

      for (int i = 0; i < range; i++) {
        // Positions past metrics.glyphCount reuse the last width read.
        if (i < fontEntry.metrics.glyphCount) {
          ttfWidth = fontEntry.metrics.ranges[i];
          short ttfHeight = fontEntry.metrics.extraRanges[i];
        }

        if (fontEntry.glyphMap.label.equals("CID")) {
          int cid = index[i];
          if (cid >= 0) {
            if (fontEntry.metrics.fontType == 42) {
              out.printf("/%d %f def\n", new Integer(cid), new Float((float) ttfWidth / fontEntry.metrics.scale));
            } else {
              if (unicodeCidMap == null)
                unicodeCidMap = new UnicodeCidMap();

              int unicode = unicodeCidMap.lookupCid(cid);
              // A CID without a Unicode value gets no entry; fullWidthAdjust decides whether an
              // entry carries a vertical value ahead of the width.
              if (unicode != 0) {
                Integer width = new Integer(MathUtil.round(ttfWidth * 1000.0F / fontEntry.metrics.scale));
                int vertical = unicodeCidMap.fullWidthAdjust(cid, width);

                if (vertical > 0)
                  out.printf("%d [%d %d] def\n", new Integer(unicode), Integer.valueOf(vertical), width);
                else
                  out.printf("%d %d def\n", new Integer(unicode), width);
              }
            }
          }
        } else {
          String glyphName;
          // Names line up with writeEncoding's slots: in a locked table the first 258 come from
          // standardGlyphNames and the rest from the table.
          if (cvt_code.locked) {
            if (i < 258)
              glyphName = standardGlyphNames[i];
            else
              glyphName = cvt_code.getNameAt(i - 258);
          } else
            glyphName = normalizeGlyphName(cvt_code.getNameAt(i));
          if (fontEntry.metrics.fontType == 42) {
            out.printf("/%s ", glyphName);
            out.printf("%f def\n", new Float((float) ttfWidth / fontEntry.metrics.scale));
          } else {
            out.printf("/%s %d def\n", glyphName,
                new Integer(MathUtil.round(ttfWidth * 1000.0F / fontEntry.metrics.scale)));
          }
        }
      }
      out.printf("end\n");

      if (downloadCidWidths)
        writeCidWidths(fontName, cvt_code, fontEntry, range, index);
      markFontDownloaded(fontEntry);
    }
  }

  /**
   * Paints the current clip with a radial shading between two circles that share the centre
   * highlightPoint, y negated. Colors are 0xBBGGRR, so 0x3366CC gives C0 red 0.800, green 0.400,
   * blue 0.200. customElement extends the end colors beyond both circles.
   */
  @Override
  public void shadeRadial(Point highlightPoint, double startRadius, double endRadius, int startColor, int endColor, boolean customElement) {
    DebugLog2.log(logLevelFor(1), "shadeGeoRadial from (%d,%d) with C0=0x%X C1=0x%X\n",
        (int) highlightPoint.x, (int) highlightPoint.y, startColor, endColor);
    out.println("<< /ShadingType 3");
    out.println("     /ColorSpace /DeviceRGB");
    out.printf("     /Coords [%d %d %d ", new Integer(MathUtil.roundToInt(highlightPoint.x)), new Integer(MathUtil.roundToInt(-highlightPoint.y)), new Integer(MathUtil.roundToInt(startRadius)));
    out.printf("%d %d %d]\n", new Integer(MathUtil.roundToInt(highlightPoint.x)), new Integer(MathUtil.roundToInt(-highlightPoint.y)), new Integer(MathUtil.roundToInt(endRadius)));
    out.println("     /Function <<");
    out.println("       /FunctionType 2");
    out.println("       /Domain [0 1]");
    if (customElement) {
      out.println("       /Extend [true true]");
    } else {
      out.println("       /Extend [false false]");
    }
    out.println("       /Range [ 0 1 0 1 0 1]");
    out.printf("       /C0 [%.3f %.3f %.3f]\n", new Double((startColor & 0x000000ff) / 255.0), new Double(((startColor & 0x0000ff00) >> 8) / 255.0), new Double(((startColor & 0x00ff0000) >> 16) / 255.0));
    out.printf("       /C1 [%.3f %.3f %.3f]\n", new Double((endColor & 0x000000ff) / 255.0), new Double(((endColor & 0x0000ff00) >> 8) / 255.0), new Double(((endColor & 0x00ff0000) >> 16) / 255.0));
    out.println("       /N 1 >>");
    out.println(">> shfill");
  }

  /**
   * Uses the curX/curY-tracking path calls, so currentPoint reports p2 afterwards.
   */
  @Override
  public void strokeLine(Point p1, Point p2) {
    pathMoveTo(MathUtil.roundToInt(p1.x), MathUtil.roundToInt(p1.y));
    pathLineTo(MathUtil.roundToInt(p2.x), MathUtil.roundToInt(p2.y));
    stroke();
  }

  /**
   * Same function and color layout as shadeRadial, but along the line from highlightPoint to
   * selectionBox.
   */
  @Override
  public void shadeAxial(Point highlightPoint, Point selectionBox, int startColor, int endColor, boolean customElement) {
    DebugLog2.log(logLevelFor(1), "shadeGeoAxial (%d,%d)->(%d,%d)",
        (int) highlightPoint.x, (int) highlightPoint.y, (int) selectionBox.x, (int) selectionBox.y);
    DebugLog2.log(logLevelFor(1), " with C0=0x%X C1=0x%X\n", startColor, endColor);

    out.println("<< /ShadingType 2");
    out.println("   /ColorSpace /DeviceRGB");
    out.printf("   /Coords [%d %d %d %d]\n", new Integer(MathUtil.roundToInt(highlightPoint.x)), new Integer(MathUtil.roundToInt(-highlightPoint.y)), new Integer(MathUtil.roundToInt(selectionBox.x)), new Integer(MathUtil.roundToInt(-selectionBox.y)));
    out.println("   /Function <<");
    out.println("     /FunctionType 2");
    out.println("     /Domain [0 1]");
    if (customElement) {
      out.println("     /Extend [true true]");
    } else {
      out.println("     /Extend [false false]");
    }
    out.println("     /Range [ 0 1 0 1 0 1]");
    out.printf("     /C0 [%.3f %.3f %.3f]\n", new Double((startColor & 0x000000ff) / 255.0), new Double(((startColor & 0x0000ff00) >> 8) / 255.0), new Double(((startColor & 0x00ff0000) >> 16) / 255.0));
    out.printf("     /C1 [%.3f %.3f %.3f]\n", new Double((endColor & 0x000000ff) / 255.0), new Double(((endColor & 0x0000ff00) >> 8) / 255.0), new Double(((endColor & 0x00ff0000) >> 16) / 255.0));
    out.println("     /N 1 >>");
    out.println(">> shfill");
  }

  /**
   * colorSpan wraps the stroke in gsave and grestore; the move and line update currentX/currentY,
   * not curX/curY.
   */
  @Override
  public void drawLine(Point highlightPoint, Point selectionBox, boolean colorSpan) {
    if (colorSpan)
      gsave();
    moveTo(MathUtil.roundToInt(highlightPoint.x), MathUtil.roundToInt(highlightPoint.y), false);
    lineTo(MathUtil.roundToInt(selectionBox.x), MathUtil.roundToInt(selectionBox.y));
    stroke();
    if (colorSpan)
      grestore();
  }

  /**
   * Runs convertFontFile for each of the four style files and stores the returned alias as that
   * style's key, leaving the key empty when the file name is missing or conversion failed;
   * downloadFonts skips empty keys. Without both font and output directories it returns before
   * touching any key. The bold-italic key is built from fileKey.
   */
  @Override
  protected void convertFonts(FontEntry entry) {
    TextStyle2 inputFont = new TextStyle2();
    inputFont.painter = this;
    if (AppSettings.fontDirectory == null || AppSettings.outputDirectory == null)
      return;

    entry.regularKey = "";
    if (entry.regularFileName != null && !entry.regularFileName.equals("")) {
      String alias = convertFontFile(entry.regularFileName, inputFont, entry);
      if (alias != null)
        entry.regularKey = alias;
    }

    entry.boldKey = "";
    if (entry.boldFileName != null && !entry.boldFileName.equals("")) {
      String alias = convertFontFile(entry.boldFileName, inputFont, entry);
      if (alias != null)
        entry.boldKey = alias;
    }

    entry.italicKey = "";
    if (entry.italicFileName != null && !entry.italicFileName.equals("")) {
      String alias = convertFontFile(entry.italicFileName, inputFont, entry);
      if (alias != null)
        entry.italicKey = alias;
    }

    entry.boldItalicKey = "";
    if (entry.fileKey != null && !entry.fileKey.equals("")) {
      String alias = convertFontFile(entry.fileKey, inputFont, entry);
      if (alias != null)
        entry.boldItalicKey = alias;
    }
  }

  @Override
  public void prepareText(TextRun2 pstyl) {
  }

  /**
   * Writes a text run as octal-escaped PostScript strings in the current font, batching
   * consecutive codes into one show. For each character it may switch to style.fallbackRun when
   * the encoding has no code, substitute glyphs for MM and PS maps, or use glyphshow by name for
   * codes above 255. A fallback character is flushed and drawn alone with the fallback font, after
   * which the original style is restored and downloaded again.
   */
  @Override
  public void drawText(TextRun2 pstyl, int baseX, boolean inGroup, double angle) throws ParseException2 {
    // Text with content counts as a non-blank page for beginPage's limit, even when the font then
    // turns out to be unavailable.
    if (!suppressOutput && pstyl.text.length() > 0)
      blankPageCount = 0;

    if (!isFontAvailable(pstyl.style)) {
      DebugLog2.log(1, "Uninstalled printer font: %s; skipping text\n", pstyl.style.getPsName());
      return;
    }

    boolean show_string_as_path = false;
    boolean outlineSwitched = false;
    TextStyle2 caseFont = null;
    if (suppressOutput)
      return;

    // A direct-draw font inside a group is drawn as path outlines through charPath, and inGroup is
    // cleared so the hollow handling below takes its non-group branch.
    if (pstyl.style.usesDirectDraw && inGroup) {
      inGroup = false;
      show_string_as_path = true;
    }

    // Hollow text uses the -Outline font, which writeMetricsFont picks when underlined is set. In
    // a group the marked point is restored, the current font saved and underlined set until the
    // end of this call; outside a group the current point is only marked.
    if (pstyl.style.hollow && !pstyl.style.underlined) {
      if (inGroup) {
        returnToMark();
        saveFont();
        pstyl.style.underlined = true;
        outlineSwitched = true;
        setFont(pstyl.style);
      } else {
        markCurrentPoint();
      }
    }

    // When the first character is Arabic the whole run is drawn with a copy of the style that uses
    // a fallback font.
    if (AppSettings.arabicFallback && pstyl.text.length() > 0 && BidiDetector.isArabic(pstyl.text.charAt(0))) {
      DebugLog2.logMessage(1, "Falling back for Arabic\n");
      TextStyle2 fallbackFont = pstyl.style.copy();
      fallbackFont.clearFont();
      fallbackFont.name = "PMingLiu";
      fallbackFont.applyFontMetrics(fallbackFont.loadFont(), fallbackFont);
      caseFont = pstyl.style;
      pstyl.style = fallbackFont;
      writeMetricsFontFor(fallbackFont);
    }

    // Echo the text as a PostScript comment.
    out.printf("%%(");
    for (int i0 = 0; i0 < pstyl.text.length(); i0++) {
      char ch = pstyl.text.charAt(i0);
      if (ch > '\u007f' || ch < ' ') {
        out.printf("\\u%s", Integer.toHexString(ch));
      } else {
        out.printf("%s", pstyl.text.substring(i0, i0 + 1));
      }
    }
    out.printf(") show with %s.\n", pstyl.style.getPsName());

    // The whole run is rotated once here; showString gets angle 0.
    if (angle != 0.0 && pstyl.text.length() > 0) {
      gsave();
      rotate(angle);
    }

    String charCodeString = "";
    int charIndex = 0;
    for (int index = 0; index < pstyl.text.length(); index++) {
      char ch = pstyl.text.charAt(index);
      boolean switched_font = false;
      // The copy is taken before any switch so the style can be put back after a fallback
      // character.
      TextStyle2 currentFont = pstyl.style.copy();

      if (!pstyl.style.glyphMap.label.equals("CID") &&
          CharMapper.mapChar(pstyl.style.glyphMap, ch) == 0 &&
          pstyl.style.fallbackRun != null) {

        // The fallback font takes over the run's look: hollow, size, spacing, color and the other
        // attributes copied below.
        pstyl.style.fallbackRun.hollow = pstyl.style.hollow;
        pstyl.style.fallbackRun.baseline = pstyl.style.baseline;
        pstyl.style.fallbackRun.monospaced = pstyl.style.monospaced;
        pstyl.style.fallbackRun.underlined = pstyl.style.underlined;
        pstyl.style.fallbackRun.shadow = pstyl.style.shadow;
        pstyl.style.fallbackRun.stretched = pstyl.style.stretched;
        pstyl.style.fallbackRun.lineWeight = pstyl.style.lineWeight;
        pstyl.style.fallbackRun.fontSize = pstyl.style.fontSize;
        pstyl.style.fallbackRun.scaleFactor = pstyl.style.scaleFactor;
        pstyl.style.fallbackRun.letterSpacing = pstyl.style.letterSpacing;
        pstyl.style.fallbackRun.color = pstyl.style.color;

        pstyl.style = pstyl.style.fallbackRun;
        switched_font = true;
      }

      // Characters missing from the MM glyph list or from the named PS font are replaced by
      // GlyphLookup.substitute; when it returns the same character, that character is drawn as is
      // and only logged.
      if (pstyl.style.glyphMap.label.equals("MM")) {
        if (GlyphLookup.findGlyph("MM", ch) == null) {
          String glyphName = GlyphNames.nameOf(ch);
          char old_ch = ch;
          ch = GlyphLookup.substitute(ch);
          if (ch != old_ch)
            DebugLog2.log(4, "Substituting MM glyph " + pstyl.style.getPsName() +
                ":%04x(" + glyphName + ") becomes %04x\n", old_ch, ch);
          else
            DebugLog2.log(4, "Unrecognized MM glyph " + pstyl.style.getPsName() +
                ":%04x(" + glyphName + ")\n", ch);
        }
      } else if (pstyl.style.glyphMap.label.equals("PS")) {
        if (GlyphLookup.findGlyph(pstyl.style.getPsName(), ch) == null) {
          String glyphName = GlyphNames.nameOf(ch);
          char old_ch = ch;
          ch = GlyphLookup.substitute(ch);
          if (ch != old_ch)
            DebugLog2.log(4, "Substituting PS glyph " + pstyl.style.getPsName() +
                ":%04x(" + glyphName + ") becomes %04x\n", old_ch, ch);
          else
            DebugLog2.log(4, "Unrecognized PS glyph " + pstyl.style.getPsName() +
                ":%04x(" + glyphName + ")\n", ch);
        }
      }

      int code;
      // CID fonts take the Unicode value itself as the code; the lookup here only serves to log
      // characters with no CID.
      if (pstyl.style.glyphMap.label.equals("CID")) {
        if (unicodeCidMap == null)
          unicodeCidMap = new UnicodeCidMap();

        if (unicodeCidMap.lookupCid(ch) == 0 && ch != '\0')
          DebugLog2.log(4, "CID for Unicode %x not found\n", ch);
        code = ch;
      } else {
        code = CharMapper.mapChar(pstyl.style.glyphMap, ch);
      }

      // Codes queued in the old font are painted before the switch, since one show string uses one
      // font.
      if (switched_font) {
        if (charCodeString.length() > 0) {
          // Flush what was queued in the previous font.
          if (pstyl.style.usesDirectDraw)
            charPath(charCodeString, show_string_as_path);
          else
            showString(pstyl, charCodeString, 0.0);
          charCodeString = "";
          charIndex = 0;
          int nextIndex = index + 1;
        }
        pstyl.style.clearFont();
        downloadFont(pstyl.style);
      }

      // Example: U+4E2D is 20013, so 20013/256 = 78 gives \116 and 20013%256 = 45 gives \55.
      if (pstyl.style.glyphMap.label.equals("CID")) {
        // two-byte code as octal escapes
        charCodeString = charCodeString + "\\" + Integer.toOctalString(code / 256);
        charCodeString = charCodeString + "\\" + Integer.toOctalString(code % 256);
      } else if (code < 256) {
        // A one-byte code such as 65 is queued as \101.
        charCodeString = charCodeString + "\\" + Integer.toOctalString(code);
        charIndex = charIndex + 1;
      } else {
        // A code beyond one byte cannot go into a show string, so the queue is flushed and the
        // glyph is drawn by name, followed by the letter spacing ashow would have added.
        if (charCodeString.length() > 0) {
          if (pstyl.style.usesDirectDraw)
            charPath(charCodeString, show_string_as_path);
          else
            showString(pstyl, charCodeString, 0.0);
          charCodeString = "";
          charIndex = 0;
          int nextIndex = index + 1;
        }
        LookupEntry cvtcode = lookupFontData(pstyl.style.glyphMap.extra, pstyl.style);
        // In a locked encoding the first 258 slots are the fixed names from standardGlyphNames, and
        // getNameAt indexes only the entries after them. So 300 maps to entry 42.
        if (cvtcode.locked)
          code = code - 258;
        String glyphName = cvtcode.getNameAt(code).toString();
        glyphName = normalizeGlyphName(glyphName);
        out.printf("/%s glyphshow\n", glyphName);
        if (pstyl.style.letterSpacing != 0)
          rmoveTo(pstyl.style.letterSpacing, 0);
      }

      // The fallback character is painted alone, then the style copy from the start of this
      // iteration becomes current again and its font is emitted anew.
      if (switched_font) {
        if (pstyl.style.usesDirectDraw)
          charPath(charCodeString, show_string_as_path);
        else
          showString(pstyl, charCodeString, 0.0);
        charCodeString = "";
        charIndex = 0;
        int nextIndex = index + 1;
        pstyl.style = currentFont;
        pstyl.style.clearFont();
        downloadFont(pstyl.style);
      }
    }
    // Paints whatever is still queued after the last character.
    if (charCodeString.length() > 0) {
      if (pstyl.style.usesDirectDraw)
        charPath(charCodeString, show_string_as_path);
      else
        showString(pstyl, charCodeString, 0.0);
    }

    if (angle != 0.0 && pstyl.text.length() > 0)
      grestore();

    // Undoes the outline switch: OldFont is applied again and underlined cleared.
    if (outlineSwitched) {
      restoreFont();
      pstyl.style.underlined = false;
    }
    // After the Arabic fallback pstyl.style still holds the fallback copy; only the output font is
    // switched back to the original.
    if (caseFont != null)
      writeMetricsFontFor(caseFont);
  }

  /**
   * Finishes a page unless this is a suppressed layout pass. For 2-up and 6-up sheets it first
   * undoes beginPage's per-page gsave and emits showpage only for the last page of a sheet:
   * indexes 1, 3, … for 2-up and 5, 11, … for 6-up.
   */
  @Override
  public void endPage(DocumentContext pageheaderstyl) {
    if (!pageheaderstyl.layoutPass || !suppressOutput) {
      // The current font is stored as OldFont before the grestore, and beginPage applies it again
      // on every page after the first.
      saveFont();

      if (AppSettings.pagesPerSheet == 2) {
        grestore();
        if (pageheaderstyl.section.pageIndex % 2 == 1) {
          out.println("showpage");
          out.println("%End of Page");
          if ((traceFlags & 1) != 0)
            traceEndPage();
        }
      } else if (AppSettings.pagesPerSheet == 6) {
        grestore();
        if (pageheaderstyl.section.pageIndex % 6 == 5) {
          out.println("showpage");
          out.println("%End of Page");
          if ((traceFlags & 1) != 0)
            traceEndPage();
        }
      } else {
        out.println("showpage");
        out.println("%End of Page");
        if ((traceFlags & 1) != 0)
          traceEndPage();
      }
      out.flush();
    }
  }

  /**
   * Sets up a page: size, paper choice and centring when a new sheet starts, then the scale from
   * page units to points and the slot offset for 2-up or 6-up sheets. Page sizes are in twentieths
   * of a point: both the 0.05 scale and the pageWidth/20 comparison with paper sizes rely on that.
   */
  @Override
  public void beginPage(DocumentContext pageheaderstyl, double sh, double sw) throws ParseException2 {
    // With pagesPerSheet set, sh and sw are swapped into width and height; when it is zero they
    // are used as given.
    double h = sw;
    double w = sh;
    boolean isSuppressed = false;
    boolean showPage = true;

    pageRotation = pageheaderstyl.section.rotation;

    if (pageheaderstyl.layoutPass && suppressOutput)
      isSuppressed = true;
    // A new sheet starts only on pages whose index is a multiple of pagesPerSheet; other pages
    // skip the paper setup.
    if (AppSettings.pagesPerSheet != 0) {
      if ((pageheaderstyl.section.pageIndex % AppSettings.pagesPerSheet) != 0)
        showPage = false;
    } else {
      h = sh;
      w = sw;
    }

    // drawText and drawImage reset this counter, so more than maxBlankPages pages in a row without
    // text or images stop the job with a ParseException2.
    blankPageCount++;
    if (blankPageCount > maxBlankPages) {
      throw new ParseException2("Too many blank pages after page " + pageheaderstyl.section.pageIndex);
    }

    pageHeight = MathUtil.roundToInt(h);
    pageWidth = MathUtil.roundToInt(w);

    if (!isSuppressed)
      out.printf("%%Page %d\n", new Integer(pageheaderstyl.section.pageIndex + 1));

    int pageXSize = pageWidth / 20;
    int pageYSize = pageHeight / 20;

    if (!isSuppressed) {
      // On the device a page wider than tall is turned 90 degrees onto the paper, and either way
      // it is centred. Example: 12240 by 15840 units gives 612 by 792 points, so the upright
      // branch centres it on the closest paper.
      if (showPage) {
        out.printf("/ImageWidth %d def /ImageHeight %d def ", new Integer(pageXSize), new Integer(pageYSize));

        PageSize2 closest = new PageSizes().findClosest(pageXSize, pageYSize);

        int plen = closest.getWidth();
        int phgt = closest.getHeight();
        out.printf("/paperwidth %d def /paperheight %d def ", new Integer(plen), new Integer(phgt));

        out.printf("<< /PageSize [paperwidth paperheight] >> safeSetpagedevice ");
        out.println("ImageWidth ImageHeight gt ");

        out.println("  {90 rotate 0 0 paperwidth sub translate ");
        out.println("  paperheight ImageWidth sub 2 div paperwidth ImageHeight sub 2 div translate} ");
        out.println("  {paperwidth ImageWidth sub 2 div paperheight ImageHeight sub 2 div translate} ifelse ");

        clipToPaper();
      }

      double pageScale;
      // The per-page gsave for multi-page sheets is undone by endPage.
      if (AppSettings.pagesPerSheet == 2) {
        gsave();
        pageScale = sheetHeight2 / 10.0;
      } else if (AppSettings.pagesPerSheet == 6) {
        gsave();
        pageScale = sheetHeight6 / 10.0;
      } else {
        pageScale = 1.0;
      }

      scale(0.05 * pageScale, 0.05 * pageScale);

      // translate negates y, so this emits 0 pageHeight translate, moving the origin to the
      // top-left where the flipped y coordinates grow downward.
      translate(0, -pageHeight);

      // Even page indexes of a 2-up sheet are shifted by offsetY2 on top of the margins. Margins
      // and offsets are multiplied by 1440, scaled by the page size relative to 10800 by 14400
      // units and divided by pageScale.
      if (AppSettings.pagesPerSheet == 2) {
        int pagemod = pageheaderstyl.section.pageIndex % 2;
        int x5 = (int) (marginX2 * 1440.0 * (pageWidth / 10800.0) / pageScale);
        int y5 = (int) (marginY2 * 1440.0 * (pageHeight / 14400.0) / pageScale);
        int ad0 = 1 - pagemod % 2;
        int dx = (int) (offsetY2 * 1440.0 * (pageHeight / 14400.0) / pageScale) * ad0;
        translate(x5, -(dx + y5));
      } else if (AppSettings.pagesPerSheet == 6) {
        // 6-up slots form two columns and three rows: odd indexes add the offsetX6 column shift,
        // and the row factor 2 - pagemod/2 is 2 for indexes 0 and 1, 1 for 2 and 3, and 0 for 4
        // and 5.
        int pagemod = pageheaderstyl.section.pageIndex % 6;
        int x5 = (int) (marginX6 * 1440.0 * (pageWidth / 10800.0) / pageScale);
        int y5 = (int) (marginY6 * 1440.0 * (pageHeight / 14400.0) / pageScale);
        int ad0 = x5 + pagemod % 2 * (int) (offsetX6 * 1440.0 * (pageWidth / 10800.0) / pageScale);
        int ad2 = 2 - pagemod / 2;
        int dy = (int) (offsetY6 * 1440.0 * (pageHeight / 14400.0) / pageScale);
        translate(ad0, -(dy * ad2 + y5));
      }

      // Page 0 has no saved OldFont yet; later pages get the font endPage stored.
      if (pageheaderstyl.section.pageIndex > 0)
        restoreFont();
    }
    currentX = pageheaderstyl.section.currentX;
    currentY = pageheaderstyl.section.currentY;
  }

  /**
   * Writes the first scale_y bytes as two lowercase hex digits each, for the ASCIIHexDecode filter
   * drawImage set up; rotParameter adds the > end-of-data mark. Only the low eight bits are used,
   * so the byte 0xAB, held as -85, gives ab.
   */
  @Override
  public void writeHex(byte[] image, int scale_y, boolean rotParameter) throws ParseException2 {
    char[] buffer = new char[scale_y * 2];
    int j = 0;
    for (int pixel = 0; pixel < scale_y; pixel++) {
      char p = (char) image[pixel];
      buffer[j++] = "0123456789abcdef".charAt((p >> 4) & 0xf);
      buffer[j++] = "0123456789abcdef".charAt(p & 0xf);
    }
    String metadataField = String.valueOf(buffer);
    if (rotParameter)
      metadataField += ">";
    out.printf("%s", metadataField);
  }

  /**
   * v lists the dash and gap lengths in order and u is the offset into that pattern.
   */
  @Override
  public void setDash(int[] v, int u) {
    out.printf("[");
    for (int i = 0; i < v.length; i++)
      out.printf("%d ", new Integer(v[i]));

    out.printf("] %d setdash\n", new Integer(u));
  }

  /**
   * Writes the prolog that later output calls into: Fillpattern and ShadeProc for fillPattern, an
   * optional errordict handler that prints the error name, command, VM use and operand stack on a
   * page, and safeSetpagedevice for beginPage. It has to be written once, before the first page.
   */
  @Override
  public void writeHeader() {
    out.println("%!PS-Adobe");
    out.println("%Author - Sample PS Emitter");

    out.println("%shading pattern definitions");
    out.println("/BitString 32 string def");
    // Fillpattern sets one bit in every 1/a of a 256-bit BitString, so 0.25 sets bits 4, 8, … 252,
    // about a quarter of the 16 by 16 tile, and 0 sets none.
    out.println("/Fillpattern {");
    out.println("  dup 0 eq {256} {1 exch div} ifelse /i exch def");
    out.println("  /t i def");
    out.println("  0 1 31 { /y exch def");
    out.println("    /byte 0 def");
    out.println("    0 1 7 { /x exch def");
    out.println("      /byte byte 1 bitshift def");
    out.println("      y 8 mul x add t ge {/byte byte 1 add def /t t i add def} if");
    out.println("    } for");
    out.println("    BitString y byte put");
    out.println("  } for");
    out.println("} def");

    // ShadeProc turns BitString into an uncolored tiling pattern whose color comes from the three
    // numbers on the stack, as writeColor leaves them.
    out.println("/ShadeProc {");
    out.println("  [/Pattern /DeviceRGB] setcolorspace");
    out.println("  << /PatternType 1");
    out.println("     /PaintType 2");
    out.println("     /TilingType 3");
    out.println("     /XStep 16");
    out.println("     /YStep 16");
    out.println("     /BBox [0 0 16 16]");
    out.println("     /PaintProc");
    out.println("       {pop 16 16 true matrix BitString imagemask}");
    out.println("  >> matrix makepattern setcolor");
    out.println("} def");

    if (!AppSettings.skipErrorHandler) {
      out.println("% Error report");
      out.println("errordict /handleerror ");
      out.println("{");
      out.println("    showpage");
      out.println("    gsave clippath pathbbox grestore 72 sub /myY exch def pop pop pop");
      out.println("    /myNextLine");
      out.println("    { % Stack: empty");
      out.println("        /myY myY 12 sub def");
      out.println("        36 myY moveto");
      out.println("    } def");
      out.println("    /Helvetica findfont 12 scalefont setfont");
      out.println("    36 myY moveto");
      out.println("    (*** DirectOffice PostScript error ***) show myNextLine");
      out.println("    myNextLine");
      out.println("    (ERROR: ) show");
      out.println("    $error /errorname get 100 string cvs show myNextLine");
      out.println("    (COMMAND: ) show");
      out.println("    $error /command get 100 string cvs show myNextLine");
      out.println("    (VMSTATUS max/used/level: ) show");
      out.println("    vmstatus 100 string cvs show ( / ) show");
      out.println("    100 string cvs show ( / ) show 100 string cvs show myNextLine");
      out.println("    (NEXT INPUT: ) show myNextLine (    ) show");
      out.println("    (%stdin) (r) file 200 string readstring pop show myNextLine");
      out.println("    (OSTACK: ) show");
      out.println("    /myStack $error /ostack get def");
      out.println("    myNextLine");
      out.println("    myStack length 1 sub -1 0");
      out.println("    {");
      out.println("        (    ) show");
      out.println("        myStack exch get 100 string cvs show");
      out.println("        myNextLine");
      out.println("    } for");
      out.println("    showpage");
      out.println("} put");
    }

    // Wraps setpagedevice in stopped so a device without the requested size carries on; the pop
    // drops the dictionary left behind by the failure.
    out.println("/safeSetpagedevice");
    out.println("{");
    out.println("    { setpagedevice } stopped");
    out.println("    { pop }");
    out.println("    if");
    out.println("} def");
    out.println("%End of DocHeader");
  }

  /**
   * Same y and height flip as fillRect.
   */
  @Override
  public void strokeRect(double x, double y, double w, double h) {
    out.printf("%f %f %f %f rectstroke\n", new Double(x), new Double(-y), new Double(w), new Double(-h));
  }

  /**
   * Relies on writeHeader's prolog: a sets the bit density, writeColor pushes the pattern color
   * and ShadeProc makes the pattern current for later fills.
   */
  @Override
  public void fillPattern(int c, double a) {
    out.printf("%f Fillpattern\n", new Double(a));
    writeColor(c);
    out.println("ShadeProc");
  }

  /**
   * Clockwise counterpart of arc, with the same unflipped arguments.
   */
  @Override
  public void arcn(int cx, int cy, int r, int a1, int a2) {
    out.printf("%d %d %d", new Integer(cx), new Integer(cy), new Integer(r));
    out.printf(" %d %d arcn\n", new Integer(a1), new Integer(a2));
  }

  /**
   * Absolute curve to dx3, dy3; unlike rcurveTo, curX/curY are set to the end point instead of
   * advanced.
   */
  @Override
  public void curveTo(int dx1, int dy1, int dx2, int dy2, int dx3, int dy3) {
    out.printf("%d %d %d", new Integer(dx1), new Integer(-dy1), new Integer(dx2));
    out.printf(" %d %d %d curveto\n", new Integer(-dy2), new Integer(dx3), new Integer(-dy3));
    curX = dx3;
    curY = dy3;
    DebugLog2.log(logLevelFor(1), "%d %d .. .. curveto, ending at (%d,%d)\n", dx1, -dy1, curX, curY);
  }

  /**
   * Same ellipse setup as arcByBox, but first moves to the arc's start so no line joins it to the
   * previous path. The start point is computed in the scaled, flipped space and sent through
   * rawMoveTo, which does not negate y; with the arcByBox example, start angle 0 gives a move to
   * (100, -50).
   */
  @Override
  public void arcByBoxWithMove(int x1, int y1, int x2, int y2, int sx, int sy, int ex, int ey) {
    double aspect = ((double) (y2 - y1)) / (x2 - x1);
    int x_middle = (x1 + x2) / 2;
    int y_middle = (y1 + y2) / 2;
    int radius = (x2 - x1) / 2;
    int y_goes_to_zero = (int) (-y_middle / aspect);
    int arct_start_angle = (int) Math.toDegrees(Math.atan2(-(sy - y_middle) / aspect, sx - x_middle));
    int arct_end_angle = (int) Math.toDegrees(Math.atan2(-(ey - y_middle) / aspect, ex - x_middle));

    int line_x = x_middle + (int) (radius * Math.cos(Math.toRadians(arct_start_angle)));
    int line_y = y_goes_to_zero + (int) (radius * Math.sin(Math.toRadians(arct_start_angle)));

    DebugLog2.log(logLevelFor(1), "AR from (%d,%d) ", line_x, line_y);
    DebugLog2.log(logLevelFor(1), "ltrb=[%d,%d,%d,%d] ", x1, y1, x2, y2);
    DebugLog2.log(logLevelFor(1), "start=[%d,%d] end=[%d,%d] ", sx, sy, ex, ey);
    DebugLog2.log(logLevelFor(1), "as=%d ae=%d r=%d ", arct_start_angle, arct_end_angle, radius);
    DebugLog2.log(logLevelFor(1), "scale=(1,%f)\n", aspect);

    if (x1 == x2)
      DebugLog2.log(logLevelFor(1), "x1==x2=%d in AR\n", x1);
    else {
      if (aspect != 1.0) {
        saveMatrix();
        scale(1.0, aspect);
      }
      rawMoveTo(line_x, line_y);
      arc(x_middle, y_goes_to_zero, radius, arct_start_angle, arct_end_angle);
      if (aspect != 1.0)
        restoreMatrix();
    }
  }

  /**
   * Sends a converted font's files once per font index: the Identity-H CMap when needed, then each
   * non-empty style key's .ps file, marking that style's metrics as Type 42 so the metrics code
   * writes em fractions. Entries that convertFontFile has not converted are left alone.
   */
  @Override
  public void downloadFonts(FontEntry entry) throws ParseException2 {
    if (entry.converted && !fontStates[entry.index].resourcesDownloaded) {
      if (entry.needsIdentityH)
        downloadResource(cmapResourceDir + "Identity-H");
      if (entry.regularKey.length() != 0) {
        entry.getRegularMetrics().fontType = 42;
        downloadFontFile(entry.regularKey + ".ps");
      }
      if (entry.boldKey.length() != 0) {
        entry.getBoldMetrics().fontType = 42;
        downloadFontFile(entry.boldKey + ".ps");
      }
      if (entry.italicKey.length() != 0) {
        entry.getItalicMetrics().fontType = 42;
        downloadFontFile(entry.italicKey + ".ps");
      }
      if (entry.boldItalicKey.length() != 0) {
        entry.getBoldItalicMetrics().fontType = 42;
        downloadFontFile(entry.boldItalicKey + ".ps");
      }
      fontStates[entry.index].resourcesDownloaded = true;
    }
  }

  /**
   * Ends a partly filled multi-page sheet: showpage goes out when the page index is not a multiple
   * of 2 or 6 for those layouts; single-page layouts are untouched.
   */
  @Override
  public void flushPage(DocumentContext pageheaderstyl) {
    if (AppSettings.pagesPerSheet == 2) {
      if (pageheaderstyl.section.pageIndex % 2 != 0) {
        out.println("showpage");
        out.println("%End of Page");
        out.flush();
      }
    } else if (AppSettings.pagesPerSheet == 6 && pageheaderstyl.section.pageIndex % 6 != 0) {
      out.println("showpage");
      out.println("%End of Page");
      out.flush();
    }
  }

  /**
   * Defines and selects the font for a style once per name: base, encoding and optional -V, for
   * example Base_Face-Encoding3-V for a rotated wide face using encoding 3. A name found among the
   * remembered ones is only selected. Otherwise the encoding array, metrics dictionary and font
   * definitions go out, with a -Metrics-Outline copy using PaintType 2 for hollow text, and
   * writeMetricsFont selects the result.
   */
  @Override
  public void downloadFont(TextStyle2 fontState) throws ParseException2 {
    if (!isFontAvailable(fontState))
      return;

    String encodingName = (fontState.glyphMap.label.equals("CID") ? new String("CMapCID") : new String("Encoding"))
        + new Integer(fontState.glyphMap.extra).toString();

    if (pageRotation == 1) {
    }
    String rotationSuffix;
    if (fontState.rotation == 1 && fontState.wide)
      rotationSuffix = "-V";
    else
      rotationSuffix = "";

    String metricsFontName = fontState.loadFont().baseName;
    String psName = fontState.getPsName();
    String baseName;
    if (psName.startsWith("TimesNewRoman"))
      baseName = new String(psName);
    else
      baseName = new String(metricsFontName + "_" + psName);

    String fileName = new String(baseName + "-" + encodingName + rotationSuffix);
    DebugLog2.logMessage(4, fontState.name + " ----> " + fileName + "\n");
    // Suppressed output returns before the name is remembered, so the font is still defined once
    // output resumes.
    if (suppressOutput)
      return;

    for (int i = 0; i < Math.min(downloadedCount, MAX_DOWNLOADED); i++)
      if (downloadedNames[i].compareTo(fileName) == 0) {
        setFont(fontState);
        return;
      }

    // downloadedCount keeps growing past the cap, but no further names are stored.
    if (downloadedCount < MAX_DOWNLOADED)
      downloadedNames[downloadedCount] = new String(fileName);
    downloadedCount++;

    short encodingId = fontState.glyphMap.extra;
    if (!fontState.glyphMap.label.equals("CID"))
      writeEncoding(lookupFontData(encodingId, fontState), encodingName);

    if (fontState.glyphMap.label.equals("CID")) {
      boolean use_vertical = false;
      // Fonts for which isMsFont is true get vertical metrics too.
      if (fontState.isMsFont())
        use_vertical = true;

      // A Type 42 CID font is a copy of the downloaded font with Metrics added, composed with
      // Identity-H or Identity-V; other CID fonts are CIDFont resources composed with a CMap
      // chosen by lengthN and direction.
      if (fontState.metrics.fontType == 42) {
        String metricFontDict = metricsDictName(fontState);
        String cidEncoding;
        if (rotationSuffix.equals("-V")) {
          cidEncoding = "/Identity-V";
          use_vertical = true;
        } else {
          cidEncoding = "/Identity-H";
        }

        writeMetricsDict(fontState.glyphMap.label, null, fontState, use_vertical);
        out.printf("/%s findfont\n", psName);
        out.printf("dup length dict copy dup /Metrics %s put\n", metricFontDict);
        if (use_vertical && cidEncoding.endsWith("-V"))
          out.printf("dup /Metrics2 %s put\n", metricFontDict + rotationSuffix);
        out.printf("/%s-Metrics exch definefont\n", baseName);
        // Generate a version that can be stroked for hollow fonts.
        double strokeWidth = 1440.0 * fontState.baseline / 1000.0;
        out.printf("dup length dict copy dup /PaintType 2 put dup /StrokeWidth %f put\n", new Double(strokeWidth));
        out.printf("/%s-Metrics-Outline exch definefont pop\n", baseName);
        out.printf("/%s-Metrics %s [/%s-Metrics] composefont\n", fileName, cidEncoding, baseName);
        out.printf("/%s-Metrics-Outline %s [/%s-Metrics-Outline] composefont\n", fileName, cidEncoding, baseName);
      } else {
        String metricFontDict = metricsDictName(fontState);
        String cidEncoding;
        if (fontState.metrics.lengthN == 1)
          cidEncoding = "UniJIS-UCS2-HW-H";
        else
          cidEncoding = "UniJIS-UCS2-H";

        if (rotationSuffix.equals("-V")) {
          if (fontState.metrics.lengthN == 1)
            cidEncoding = "UniJIS-UCS2-HW-V";
          else
            cidEncoding = "UniJIS-UCS2-V";
          use_vertical = true;
        }

        writeMetricsDict(fontState.glyphMap.label, null, fontState, use_vertical);
        out.printf("/%s /CIDFont findresource\n", psName);
        out.printf("dup length dict copy dup /Metrics %s put\n", metricFontDict);
        if (use_vertical && cidEncoding.endsWith("-V"))
          out.printf("dup /Metrics2 %s put\n", metricFontDict + rotationSuffix);
        out.printf("/%s-Metrics exch /CIDFont defineresource\n", baseName);
        // Unlike the Type 42 branch, the stroke width here is not divided by 1000.
        double strokeWidth = 1440.0 * fontState.baseline;
        out.printf("dup length dict copy dup /PaintType 2 put dup /StrokeWidth %f put\n", new Double(strokeWidth));
        out.printf("/%s-Metrics-Outline exch /CIDFont defineresource pop\n", baseName);
        out.printf("/%s-Metrics /%s [/%s-Metrics] composefont\n", fileName, cidEncoding, baseName);
        out.printf("/%s-Metrics-Outline /%s [/%s-Metrics-Outline] composefont\n", fileName, cidEncoding, baseName);
      }
    } else {
      boolean multiMasterDone = false;
      // A font with a fontDescriptor goes through its multimaster writer, which is called with
      // false and then true; a ParseException2 from it falls back to the plain definition below.
      if (fontState.fontDescriptor != null) {
        try {
          LookupEntry font_mm_code = lookupFontData(encodingId, fontState);
          writeEncoding(font_mm_code, encodingName);
          DebugLog2.logMessage(4, "MultiMaster font substitution for " + psName + " ---> ");
          fontState.fontDescriptor.writeFont(font_mm_code, fileName, encodingName, fontState, this, false);
          fontState.fontDescriptor.writeFont(font_mm_code, fileName, encodingName, fontState, this, true);
          multiMasterDone = true;
        } catch (ParseException2 cause) {
        }
      }
      if (!multiMasterDone) {
        // With both directories configured the outline stroke width is divided by 1000, as for
        // Type 42 fonts.
        boolean rtlReorder = AppSettings.fontDirectory != null && AppSettings.outputDirectory != null;
        String metricFontDict = metricsDictName(fontState);
        LookupEntry cvtMap = lookupFontData(encodingId, fontState);
        writeMetricsDict(fontState.glyphMap.label, cvtMap, fontState, false);
        // The copy swaps in the encoding written above and attaches the widths dictionary as
        // Metrics.
        out.printf("/%s findfont dup length dict copy dup\n", psName);
        out.printf("/Encoding undef dup /Encoding %s put dup\n", encodingName);
        out.printf("/Metrics %s put\n", metricFontDict);
        out.printf("/%s-Metrics exch definefont\n", fileName);

        // Generate a version that can be stroked for hollow fonts.
        double strokeWidth = 1440.0 * fontState.baseline;
        if (fontState.metrics.fontType == 42 || rtlReorder)
          strokeWidth = strokeWidth / 1000.0;
        out.printf("dup length dict copy dup /PaintType 2 put dup /StrokeWidth %f put\n", new Double(strokeWidth));
        out.printf("/%s-Metrics-Outline exch definefont pop\n", fileName);
      }
    }

    // Selects the font just defined, whether by the multimaster writer or the plain path, under
    // the same name.
    writeMetricsFont(fontState, fileName);
  }

  @Override
  public void resetDownloads() {
    // Forgets the downloaded font names, the written encodings and the written metrics
    // dictionaries. Call it when earlier
    // definitions are no longer in the interpreter, or later fonts will refer to undefined names.
    downloadedCount = 0;
    for (int i = 0; i < CodeTable.CODES.length; i++)
      CodeTable.CODES[i].hidden = false;
    // resourcesDownloaded is left as it is, so converted font files are not sent again.
    for (int i = 0; i < fontStates.length; i++) {
      fontStates[i].regularDownloaded = false;
      fontStates[i].boldDownloaded = false;
      fontStates[i].italicDownloaded = false;
      fontStates[i].boldItalicDownloaded = false;
    }
  }

  @Override
  public String metricsDictName(TextStyle2 fontEntry) throws ParseException2 {
    String inputFontName = fontEntry.loadFont().baseName;
    String libFontName;

    if (fontEntry.getPsName().startsWith("TimesNewRoman"))
      libFontName = new String(fontEntry.getPsName() + '-');
    else
      libFontName = new String(inputFontName + '_' + fontEntry.getPsName() + '-');

    if (fontEntry.italic && fontEntry.bold)
      return libFontName + 'Z' + 'M';
    if (fontEntry.bold)
      return libFontName + 'B' + 'M';
    if (fontEntry.italic)
      return libFontName + 'I' + 'M';
    return libFontName + 'R' + 'M';
  }

  /**
   * Intersects the clip, with y and h negated as in fillRect.
   */
  @Override
  public void clipRect(double x, double y, double w, double h) {
    if (!suppressOutput) {
      out.printf("%f %f %f %f rectclip\n", new Double(x), new Double(-y), new Double(w), new Double(-h));
    }
  }

  /**
   * The parameters serve as x1, y1, x2, y2 and radius of PostScript arct: cy is negated here, a1
   * carries y2 and is negated too, and a2 is the radius; see quadrantX.
   */
  @Override
  public void arct(int cx, int cy, int r, int a1, int a2) {
    out.printf("%d %d %d", new Integer(cx), new Integer(-cy), new Integer(r));
    out.printf(" %d %d arct\n", new Integer(-a1), new Integer(a2));
  }

  /**
   * Draws an arc of the ellipse with half-width w and half-height h centred at x,y, starting at sa
   * and sweeping ea. Each angle is turned into the matching angle on the circle drawn under
   * scale(1, h/w): with h 50, w 100 and sa meaning 45 degrees, start_x ≈ 0.707 and start_y =
   * sin(-45°)/0.5 ≈ -1.414, giving about 63.4 degrees before rounding.
   */
  @Override
  public void arcByAngles(int x, int y, int w, int h, int sa, int ea) {
    double scale_value = (double) h / w;
    int arct_y = (int) (-y / scale_value);
    // Angles are 16.16 fixed point.
    double start_angle = Math.toRadians(-(sa / 65536));
    double end_angle = Math.toRadians(-(ea / 65536)) + start_angle;
    double start_x = Math.cos(start_angle);
    double start_y = Math.sin(start_angle) / scale_value;
    double end_x = Math.cos(end_angle);
    double end_y = Math.sin(end_angle) / scale_value;
    double start_deg = MathUtil.roundUpBits(Math.toDegrees(Math.atan2(-start_y, start_x)), 3);
    double end_deg = MathUtil.roundUpBits(Math.toDegrees(Math.atan2(-end_y, end_x)), 3);
    int arc_start = (int) start_deg;
    int arc_end = (int) end_deg;

    DebugLog2.log(logLevelFor(1), "AE x,y=(%d,%d) w,h=(%d,%d) ", x, y, w, h);
    DebugLog2.log(logLevelFor(1), "as=%d ae=%d r=w=%d ", arc_start, arc_end, w);
    DebugLog2.log(logLevelFor(1), "scale=(1,%f)\n", scale_value);

    if (w == 0)
      DebugLog2.logMessage(logLevelFor(1), "width == 0 in AE\n");
    else {
      if (scale_value != 1.0) {
        saveMatrix();
        scale(1.0, scale_value);
      }
      // A negative sweep is drawn clockwise with arcn.
      if (ea < 0)
        arcn(x, arct_y, w, arc_start, arc_end);
      else
        arc(x, arct_y, w, arc_start, arc_end);

      if (scale_value != 1.0)
        restoreMatrix();
    }
  }

  /**
   * Clockwise version of arcByBox; its angles pass through MathUtil.roundUpBits with 2 before
   * truncation, where arcByBox truncates directly.
   */
  @Override
  public void arcnByBox(int x1, int y1, int x2, int y2, int sx, int sy, int ex, int ey) {
    double aspect = (double) (y2 - y1) / (x2 - x1);
    int x_middle = (x1 + x2) / 2;
    int y_middle = (y1 + y2) / 2;
    int radius = (x2 - x1) / 2;
    int y_goes_to_zero = (int) (-y_middle / aspect);
    double dtemp1 = -(sy - y_middle) / aspect;
    double dtemp2 = sx - x_middle;
    double start_angle = Math.toDegrees(Math.atan2(dtemp1, dtemp2));
    dtemp1 = -(ey - y_middle) / aspect;
    dtemp2 = ex - x_middle;
    double end_angle = Math.toDegrees(Math.atan2(dtemp1, dtemp2));
    start_angle = MathUtil.roundUpBits(start_angle, 2);
    end_angle = MathUtil.roundUpBits(end_angle, 2);
    int arct_start_angle = (int) start_angle;
    int arct_end_angle = (int) end_angle;

    DebugLog2.log(logLevelFor(1), "WA ltrb=[%d,%d,%d,%d] ", x1, y1, x2, y2);
    DebugLog2.log(logLevelFor(1), "start=[%d,%d] end=[%d,%d] ", sx, sy, ex, ey);
    DebugLog2.log(logLevelFor(1), "as=%d ae=%d r=%d ", arct_start_angle, arct_end_angle, radius);
    DebugLog2.log(logLevelFor(1), "scale=(1,%f)\n", aspect);

    if (x1 == x2)
      DebugLog2.log(logLevelFor(1), "x1==x2=%d in WA\n", x1);
    else {
      if (aspect != 1.0) {
        saveMatrix();
        scale(1.0, aspect);
      }
      arcn(x_middle, y_goes_to_zero, radius, arct_start_angle, arct_end_angle);
      if (aspect != 1.0)
        restoreMatrix();
    }
  }

  /**
   * Closes what drawImage opened and has to follow the image samples.
   */
  @Override
  public void endImage() {
    grestore();
    out.println("%End Image");
  }

  @Override
  public void closePath() {
    out.println("closepath");
    DebugLog2.logMessage(logLevelFor(1), "closepath\n");
  }

  /**
   * The % prefix makes the text a PostScript comment; a line break inside str would end the
   * comment and the rest would run as code.
   */
  @Override
  public void comment(String str) {
    out.printf("%%%s\n", str);
  }

  /**
   * Same setup as arcByAngles without the rounding step, followed by a move to the start point on
   * the scaled circle so the arc begins a new subpath. rawMoveTo is used because line_y is already
   * flipped and scaled.
   */
  @Override
  public void arcByAnglesWithMove(int x, int y, int w, int h, int sa, int ea) {
    double scale_value = (double) h / w;
    int arcr_y = (int) (-y / scale_value);
    // Angles are 16.16 fixed point.
    double start_angle = Math.toRadians(-(sa / 65536));
    double end_angle = Math.toRadians(-(ea / 65536)) + start_angle;
    double start_x = Math.cos(start_angle);
    double start_y = Math.sin(start_angle) / scale_value;
    double end_x = Math.cos(end_angle);
    double end_y = Math.sin(end_angle) / scale_value;
    int arc_start = (int) Math.toDegrees(Math.atan2(-start_y, start_x));
    int arc_end = (int) Math.toDegrees(Math.atan2(-end_y, end_x));
    int line_x = x + (int) (w * Math.cos(Math.toRadians(arc_start)));
    int line_y = arcr_y + (int) (w * Math.sin(Math.toRadians(arc_start)));

    DebugLog2.log(logLevelFor(1), "AL from x,y=(%d,%d) w,h=(%d,%d) ", x, y, w, h);
    DebugLog2.log(logLevelFor(1), "as=%d ae=%d r=w=%d ", arc_start, arc_end, w);
    DebugLog2.log(logLevelFor(1), "scale=(1,%f)\n", scale_value);

    if (w == 0)
      DebugLog2.logMessage(logLevelFor(1), "width == 0 in AL\n");
    else {
      if (scale_value != 1.0) {
        saveMatrix();
        scale(1.0, scale_value);
      }
      rawMoveTo(line_x, line_y);
      if (ea < 0)
        arcn(x, arcr_y, w, arc_start, arc_end);
      else
        arc(x, arcr_y, w, arc_start, arc_end);

      if (scale_value != 1.0)
        restoreMatrix();
    }
  }

  /**
   * Clockwise counterpart of arcByBoxWithMove, with the same angle rounding as arcnByBox.
   */
  @Override
  public void arcnByBoxWithMove(int x1, int y1, int x2, int y2, int sx, int sy, int ex, int ey) {
    double aspect = (double) (y2 - y1) / (x2 - x1);
    int x_middle = (x1 + x2) / 2;
    int y_middle = (y1 + y2) / 2;
    int radius = (x2 - x1) / 2;
    int y_goes_to_zero = (int) (-y_middle / aspect);
    double dtemp1 = -(sy - y_middle) / aspect;
    double dtemp2 = sx - x_middle;
    double start_angle = Math.toDegrees(Math.atan2(dtemp1, dtemp2));
    dtemp1 = -(ey - y_middle) / aspect;
    dtemp2 = ex - x_middle;
    double end_angle = Math.toDegrees(Math.atan2(dtemp1, dtemp2));
    start_angle = MathUtil.roundUpBits(start_angle, 2);
    end_angle = MathUtil.roundUpBits(end_angle, 2);
    int arct_start_angle = (int) start_angle;
    int arct_end_angle = (int) end_angle;
    int line_x = x_middle + (int) (radius * Math.cos(Math.toRadians(arct_start_angle)));
    int line_y = y_goes_to_zero + (int) (radius * Math.sin(Math.toRadians(arct_start_angle)));

    DebugLog2.log(logLevelFor(1), "WR from (%d,%d) ", line_x, line_y);
    DebugLog2.log(logLevelFor(1), "ltrb=[%d,%d,%d,%d] ", x1, y1, x2, y2);
    DebugLog2.log(logLevelFor(1), "start=[%d,%d] end=[%d,%d] ", sx, sy, ex, ey);
    DebugLog2.log(logLevelFor(1), "as=%d ae=%d r=%d ", arct_start_angle, arct_end_angle, radius);
    DebugLog2.log(logLevelFor(1), "scale=(1,%f)\n", aspect);

    if (x1 == x2)
      DebugLog2.log(logLevelFor(1), "x1==x2=%d in WR\n", x1);
    else {
      if (aspect != 1.0) {
        saveMatrix();
        scale(1.0, aspect);
      }
      rawMoveTo(line_x, line_y);
      arcn(x_middle, y_goes_to_zero, radius, arct_start_angle, arct_end_angle);
      if (aspect != 1.0)
        restoreMatrix();
    }
  }

  @Override
  public boolean isSuppressed() {
    return suppressOutput;
  }

  /**
   * Colors are 0xBBGGRR, the low byte being red; see the worked example at shadeRadial.
   */
  @Override
  public void setRgbColor(int colorValue) {
    if (!suppressOutput) {
      out.printf("%.3f %.3f %.3f setrgbcolor\n", new Double((colorValue & 0x000000ff) / 255.0), new Double(((colorValue & 0x0000ff00) >> 8) / 255.0), new Double(((colorValue & 0x00ff0000) >> 16) / 255.0));
    }
  }

  /**
   * OldFont holds one font; another saveFont overwrites it.
   */
  @Override
  public void saveFont() {
    out.println("/OldFont currentfont def");
    oldFontSaved = true;
  }

  /**
   * Selects a font downloadFont already defined, under the same name; nothing is defined here.
   */
  @Override
  public void setFont(TextStyle2 fontEntry) throws ParseException2 {
    String inputFontName = fontEntry.loadFont().baseName;
    String baseName;
    if (fontEntry.getPsName().startsWith("TimesNewRoman"))
      baseName = new String(fontEntry.getPsName());
    else
      baseName = new String(inputFontName + "_" + fontEntry.getPsName());

    String encodingName = (fontEntry.glyphMap.label.equals("CID") ? "CMapCID" : "Encoding")
        + new Integer(fontEntry.glyphMap.extra).toString();

    String outputName = baseName + "-" + encodingName;
    String rotationSuffix = (fontEntry.rotation == 1 && fontEntry.wide) ? "-V" : "";

    if (!suppressOutput)
      writeMetricsFont(fontEntry, outputName + rotationSuffix);
  }

  /**
   * Pushes the three components with no operator, for ShadeProc to consume.
   */
  @Override
  public void writeColor(int colorValue) {
    out.printf("%.3f %.3f %.3f\n", new Double((colorValue & 0x000000ff) / 255.0), new Double(((colorValue & 0x0000ff00) >> 8) / 255.0), new Double(((colorValue & 0x00ff0000) >> 16) / 255.0));
  }

  /**
   * Does nothing until saveFont has run once; the text color is set again unless
   * TextStyle2.currentColor is -1.
   */
  @Override
  public void restoreFont() {
    if (oldFontSaved) {
      out.println("OldFont setfont");
      if (TextStyle2.currentColor != -1)
        setRgbColor(TextStyle2.currentColor);
    }
  }

  @Override
  public void setLineCap(int capType) {
    out.printf("%d setlinecap\n", new Integer(capType));
  }

  @Override
  public void newPath() {
    out.println("newpath");
    DebugLog2.logMessage(logLevelFor(1), "newpath\n");
  }

  @Override
  public void setLineWidth(double width) {
    out.printf("%f setlinewidth\n", new Double(width));
  }

  /**
   * The argument is not looked at; any downloaded font counts.
   */
  @Override
  public boolean hasDownloadedFonts(TextStyle2 fontState) {
    return downloadedCount > 0;
  }

  @Override
  public void setLineJoin(int joinType) {
    out.printf("%d setlinejoin\n", new Integer(joinType));
  }

  /**
   * Stores a gstate object under Save plus counter; restoreGstate with the same counter returns to
   * it, so nested saves need distinct counters.
   */
  @Override
  public void saveGstate(String counter) {
    out.println("/Save" + counter + " gstate def");
  }

  @Override
  public void clipPath() {
    out.println("clippath");
  }

  /**
   * 65536 selects a plain fill; any other id is drawn by patternPainter.
   */
  @Override
  public void fill(int patternId) {
    if (patternId == 65536) {
      out.println("fill");
    } else {
      patternPainter.paintPattern(this, patternId);
    }
  }

  @Override
  public void restoreGstate(String counter) {
    out.println("Save" + counter + " setgstate");
  }

  @Override
  public void clip() {
    out.println("clip");
  }

  /**
   * Adds a full circle centred on the current point.
   */
  @Override
  public void circle(int radius) {
    out.printf("currentpoint %d 0 360 arc\n", new Integer(radius));
  }

  @Override
  public void writeRaw(String code) {
    out.printf("%s", code);
  }

  /**
   * Without clipSaveEnabled nothing is saved, and clipRestore emits initclip, which resets the
   * clip to the whole device instead of the saved clip.
   */
  @Override
  public void clipSave() {
    if (!suppressOutput && AppSettings.clipSaveEnabled)
      out.println("clipsave");
  }

  @Override
  public void clipRestore() {
    if (!suppressOutput) {
      if (AppSettings.clipSaveEnabled)
        out.println("cliprestore");
      else
        out.println("initclip");
    }
  }

  /**
   * Output is skipped when suppressed, but currentX and currentY still move.
   */
  @Override
  public void lineTo(int x, int y) {
    if (!suppressOutput) {
      out.printf("%d %d lineto\n", new Integer(x), new Integer(-y));
    }
    currentX = x;
    currentY = y;
  }

  @Override
  public void setSuppressed(boolean isSuppressed) {
    suppressOutput = isSuppressed;
  }

  /**
   * Clips to the page when the nearest paper is more than 5 points larger than it in either
   * dimension, so nothing shows in the excess. The page size is pageWidth and pageHeight divided
   * by 20, and clip_w takes the larger side; beginPage calls this right after its centring
   * translate, in points.
   */
  @Override
  public void clipToPaper() {
    if (!suppressOutput) {
      int pageXSize = pageWidth / 20;
      int pageYSize = pageHeight / 20;
      out.println("initclip");
      int clip_w;
      int clip_h;
      if (pageXSize > pageYSize) {
        clip_w = pageXSize;
        clip_h = pageYSize;
      } else {
        clip_w = pageYSize;
        clip_h = pageXSize;
      }
      PageSize2 closest = new PageSizes().findClosest(pageXSize, pageYSize);
      int plen = closest.getWidth();
      int phgt = closest.getHeight();
      if (plen - clip_h > 5 || phgt - clip_w > 5) {
        if (pageXSize < pageYSize) {
          // The height is passed negative because clipRect negates it, giving a rectangle from the
          // origin upward.
          clipRect(0.0, 0.0, clip_h, -clip_w);
        } else {
          clipRect(0.0, 0.0, clip_w, -clip_h);
        }
      }
    }
  }

  @Override
  public void rmoveTo(int dx, int dy) {
    out.printf("%d %d rmoveto\n", new Integer(dx), new Integer(-dy));
    curX += dx;
    curY += dy;
    DebugLog2.log(logLevelFor(1), "%d %d rmoveto, ending at (%d,%d)\n", dx, -dy, curX, curY);
  }

  /**
   * Stores the current point in CPx and CPy for returnToMark; drawText uses the pair for hollow
   * text.
   */
  @Override
  public void markCurrentPoint() {
    out.println("/CPx currentpoint /CPy exch def def");
  }

  @Override
  public void rlineTo(int dx, int dy) {
    out.printf("%d %d rlineto\n", new Integer(dx), new Integer(-dy));
    curX += dx;
    curY += dy;
    DebugLog2.log(logLevelFor(1), "%d %d rlineto, ending at (%d,%d)\n", dx, -dy, curX, curY);
  }

  @Override
  public void returnToMark() {
    out.println("CPx CPy moveto");
  }

  /**
   * Unlike moveTo, this emits even when suppressed and tracks curX/curY.
   */
  @Override
  public void pathMoveTo(int x, int y) {
    out.printf("%d %d moveto\n", new Integer(x), new Integer(-y));
    curX = x;
    curY = y;
    DebugLog2.log(logLevelFor(1), "%d %d moveto, ending at (%d,%d)\n", x, y, curX, curY);
  }

  @Override
  public void moveToOrigin() {
    out.println("0 0 moveto");
    curX = 0;
    curY = 0;
    DebugLog2.logMessage(logLevelFor(1), "0 0 moveto, ending at (0,0)\n");
  }

  /**
   * Emits y as given and tracks nothing; meant for points already in the flipped, scaled space.
   */
  @Override
  public void rawMoveTo(int x, int y) {
    out.printf("%d %d moveto\n", new Integer(x), new Integer(y));
  }

  @Override
  public Point currentPoint() {
    return new Point(curX, curY);
  }

  @Override
  public void pathLineTo(int x, int y) {
    out.printf("%d %d lineto\n", new Integer(x), new Integer(-y));
    curX = x;
    curY = y;
    DebugLog2.log(logLevelFor(1), "%d %d lineto, ending at (%d,%d)\n", x, -y, curX, curY);
  }

  @Override
  public void solidLine() {
    out.println("[] 0 setdash");
  }

  /**
   * Draws a quarter ellipse from the current point to x,y that leaves horizontally, using arct
   * with its corner at (x, curY) and the horizontal distance as radius under a vertical scale.
   * Example: from (0,0) to (100,50), r is 100 and scale 0.5, so the corner is (100,0) and the end
   * (100,100) in scaled units. A zero distance only moves.
   */
  @Override
  public void quadrantX(int x, int y) {
    int r = Math.abs(x - curX);

    if (r == 0)
      pathMoveTo(x, y);
    else {
      double scale = Math.abs((double) (y - curY) / r);
      if (scale != 1.0) {
        saveMatrix();
        scale(1.0, scale);
      }
      arct(x, (int) (curY / scale), x, (int) (y / scale), r);

      if (scale != 1.0)
        restoreMatrix();

      DebugLog2.log(logLevelFor(1), "QX from (%d,%d) ", curX, curY);
      DebugLog2.log(logLevelFor(1), "/w scale(1,%f), ", scale);
      DebugLog2.log(logLevelFor(1), "%d %d %d %d ", x, (int) (curY / scale), x, (int) (y / scale));

      curX = x;
      curY = y;
      DebugLog2.log(logLevelFor(1), "r=%d arct, ending at (%d,%d)\n", r, curX, curY);
    }
  }

  @Override
  public void stroke() {
    out.println("stroke");
  }

  /**
   * The angle is negated so positive values turn clockwise on the page, to match the flipped y
   * axis.
   */
  @Override
  public void rotate(double angle) {
    out.printf("%f rotate\n", new Double(-angle));
  }

  /**
   * Mirror of quadrantX: leaves vertically toward the corner (curX, y), with the vertical distance
   * as radius and a horizontal scale.
   */
  @Override
  public void quadrantY(int x, int y) {
    int r = Math.abs(y - curY);

    if (r == 0)
      pathMoveTo(x, y);
    else {
      double scale = Math.abs((double) (x - curX) / r);
      if (scale != 1.0) {
        saveMatrix();
        scale(scale, 1.0);
      }
      arct((int) (curX / scale), y, (int) (x / scale), y, r);

      if (scale != 1.0)
        restoreMatrix();

      DebugLog2.log(logLevelFor(1), "QY from (%d,%d) ", curX, curY);
      DebugLog2.log(logLevelFor(1), "/w scale(%f,1), ", scale);
      DebugLog2.log(logLevelFor(1), "%d %d %d %d ", (int) (curX / scale), y, (int) (x / scale), y);

      curX = x;
      curY = y;
      DebugLog2.log(logLevelFor(1), "r=%d arct, ending at (%d,%d)\n", r, curX, curY);
    }
  }

  @Override
  public void scale(double v1, double v2) {
    out.printf("%f %f scale\n", new Double(v1), new Double(v2));
    if ((traceFlags & 1) != 0)
      traceScale(v1, v2);
  }

  /**
   * One shared slot: a second saveMatrix before restoreMatrix loses the first matrix;
   * saveCenterMatrix has a slot of its own.
   */
  @Override
  public void saveMatrix() {
    out.println("/SaveCTM matrix currentmatrix def");
  }

  /**
   * Turns the axes by the negated PostScript atan of dy over dx, so the x axis points along the
   * vector as seen with the flipped y axis.
   */
  @Override
  public void rotateToward(int dx, int dy) {
    out.printf("%d %d atan neg rotate\n", new Integer(dy), new Integer(dx));
  }

  @Override
  public void saveCenterMatrix() {
    out.println("/SaveCentCTM matrix currentmatrix def");
  }

  /**
   * y is negated like every coordinate, and the trace records the emitted values.
   */
  @Override
  public void translate(int x, int y) {
    DebugLog2.log(logLevelFor(1), "Translate to (%d,%d)\n", x, y);
    out.printf("%d %d translate\n", new Integer(x), new Integer(-y));

    if ((traceFlags & 1) != 0)
      traceTranslate(x, y);
  }

  @Override
  public void restoreMatrix() {
    out.println("SaveCTM setmatrix");
  }

  @Override
  public void restoreCenterMatrix() {
    out.println("SaveCentCTM setmatrix");
  }

  /**
   * Suppressed output skips both the operator and the trace push, keeping gsave and grestore
   * paired.
   */
  @Override
  public void gsave() {
    if (!suppressOutput) {
      out.println("gsave");
      if ((traceFlags & 1) != 0)
        traceGsave();
    }
  }

  @Override
  public void grestore() {
    if (!suppressOutput) {
      out.println("grestore");
      if ((traceFlags & 1) != 0)
        traceGrestore();
    }
  }

  /**
   * Mirrors scale, translate, gsave and grestore while bit 1 of traceFlags is set.
   */
  private final TransformTrace trace = new TransformTrace();

  private void traceScale(double sx, double sy) {
    trace.scale(sx, sy);
  }

  /**
   * Records the negated y, the value written to the stream.
   */
  private void traceTranslate(int x, int y) {
    trace.translate(x, -y);
  }

  private void traceGsave() {
    trace.push();
  }

  private void traceGrestore() {
    trace.pop();
  }
}
