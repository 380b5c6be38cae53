/*
 * Writes a PostScript program to a print stream: a document header with pattern, error and
 * page-device procedures, then per-page setup and teardown, path and shape operators, shaded
 * fills, inline images, and font definitions built from encoding arrays, per-glyph width
 * dictionaries and optionally downloaded Type 42 font files. Callers give coordinates with y
 * growing downward, so nearly every operator negates y, and beginPage scales by 0.05 and moves the
 * origin to the top of the page. Font work is shared through fontStates and the cachedFontNames
 * list, so defineFontResource writes a font's definitions once and later calls only select it. The
 * suppressed flag lets layout run without drawing; gsave, grestore and several path operators
 * check it. Two pen positions are kept: curX/curY for relative and curve operators and
 * currentX/currentY for beginSubpath and lineTo.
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
 * Writes to the out stream and reads the suppressed flag, the pen fields, the font cache and the
 * page size, all inherited from PrintDeviceBase.
 */
public class PostScriptGraphics extends PrintDeviceBase
{
   /**
    * Prefix added to a converted font file's name when downloadFile falls back to the settings'
    * resource lookup.
    */
   public static String type42Prefix = "Type42/";
   /**
    * Prefix for the CMap resource that downloadFontResources copies into the output.
    */
   public static String cmapPrefix = "CMap/";
   /**
    * Bit value 1 makes gsave, grestore, scale, translate and page ends also call the debug push,
    * pop, record and reset hooks; the constructor sets it to 0 and no method here changes it.
    */
   private int outputFlags;
   /**
    * Mask tested by debugLevel to choose the log level for path tracing; it starts at 0.
    */
   private int debugMask;
   /**
    * Map from Unicode values to CIDs, created on first use and shared by writeFontDict,
    * writeCidWidths and drawText.
    */
   private UnicodeCidMap widthTable;
   /**
    * One entry per font, indexed by FontEntry.index: firstFlag records that the font's files were
    * downloaded, and secondFlag through fifthFlag record that width dictionaries were written for
    * the regular, bold, italic and bold-italic variants.
    */
   StateFlags[] fontStates;
   /** The built PostScript writer on the same stream, for the border, shading, tile and multiple-master helpers that draw through a Painter. */
   private PostScriptPrinter painter;
   
   /**
    * The stream is reused as it is when it is already a PrintStream, wrapped without extra
    * buffering when it is already buffered, and otherwise given a 50000-byte buffer. The page size
    * given here is replaced by beginPage on every page.
    */
   public PostScriptGraphics(String documentName, OutputStream out, int pageHeight, int pageWidth)
   {
      outputFlags = 0;
      debugMask = 0;
      widthTable = null;
      defaultSettings = new DefaultFonts().fonts;
      this.documentName = documentName;
      currentX = 0;
      currentY = 0;
      if (out instanceof PrintStream)
         this.out = (PrintStream) out;
      else if (out instanceof BufferedOutputStream)
         this.out = new PrintStream(out);
      else this.out = new PrintStream(new BufferedOutputStream(out, 50000));
      this.pageWidth = pageWidth;
      this.pageHeight = pageHeight;
      // These flags are static, so building a new instance resets the border font state that every
      // other instance shares.
      for (int i = 0; i < BorderNames.fontLoaded.length; i++)
         BorderNames.fontLoaded[i] = false;
      BorderNames.initialized = false;
      tilePrinter = new PostScriptTilePrinter();
      painter = new PostScriptPrinter(documentName, this.out, pageHeight, pageWidth);
      // fontStates is sized from the font count so that every FontEntry.index used later by
      // isFontDownloaded or downloadFontResources has a slot.
      int fontCount = getFontCount();
      fontStates = new StateFlags[fontCount];
      for (int i = 0; i < fontCount; ++i)
	 fontStates[i] = new StateFlags(this);
      fontSubstitutions = new FontSubstitutionTable();
      // Must run after fontSubstitutions is assigned, because initFontMappings casts and reads
      // that field.
      initFontMappings();
   }
   
   /**
    * Maps a few alternative glyph names to the names written into encoding arrays and width
    * dictionaries, so both sides of a font definition use the same spelling. The comparisons are
    * exact and case-sensitive; for example "middot" becomes "periodcentered", and any name not
    * listed comes back unchanged.
    */
   private String normalizeGlyphName(String glyphName)
   {
       if (glyphName.compareTo("mu1") == 0) glyphName = "mu";
       if (glyphName.compareTo("middot") == 0) glyphName = "periodcentered";
       if (glyphName.compareTo("fraction1") == 0) glyphName = "fraction";
       if (glyphName.compareTo("sfthyphen") == 0) glyphName = "hyphen";
       if (glyphName.compareTo("hyphenminus") == 0) glyphName = "hyphen";
       if (glyphName.compareTo("uni00AF") == 0) glyphName = "macron";
       if (glyphName.compareTo("overscore") == 0) glyphName = "macron";

       return glyphName;
   }

   /**
    * Fetches the encoding by index from the global settings; the style argument plays no part in
    * the lookup, and a ParseException from the settings passes on to the caller.
    */
   private LookupEntry loadEncoding(int encodingIndex, TextStyle2 style)
     throws ParseException
   {
      return AppConfig.getSettings().getEncoding(encodingIndex);
   }
   
   /**
    * Converts one TrueType file from the AppConfig.logFile directory into a Type 42 PostScript
    * file in the AppConfig.configFile directory. The output name is the input name up to its first
    * dot plus "-42", so "Serif.ttf" becomes "Serif-42", which is written to Serif-42.ps; the input
    * name must contain a dot. The ok flag carries a failure from each stage to the next, so a
    * failed open skips the conversion and the method returns null.
    */
   private String convertFontFile(String resourceName, TextStyle2 style,
      FontEntry entry)
   {
      boolean ok = true;
      String ps42Name =
         resourceName.substring(0, resourceName.indexOf('.')) + "-42";
      String inputFilePath = AppConfig.logFile + "/" + resourceName;
      String outputFilePath = AppConfig.configFile + "/" + ps42Name + ".ps";
      Log2.log(1, "Converting font for download:\n");
      Log2.logFormat(1, "  %s => " + outputFilePath + "\n",
         inputFilePath);
      
      /* Open the files */
      RandomAccessFile rFile = null;
      try { rFile = new RandomAccessFile(inputFilePath, "r");  }
      catch(Exception ex)
      { 
         Log2.logFormat(1,"!!! Can't open %s\n", inputFilePath);
         ok = false;
      }
      FileOutputStream outStream = null;
      try{ if (ok) outStream = new FileOutputStream(outputFilePath); }
      catch(Exception ex)
      {
         Log2.logFormat(1,"!!! Can't write to %s\n", 
            outputFilePath);
         ok = false;
      }
      
      /* Parse and convert the font file */
      if (ok)
      {
         // The same subset vector and encoding go to both the parser and the writer, which
         // connects what the parser collects to what the writer emits.
         Vector subset = new Vector<>();
         LookupEntry pg = new LookupEntry();
         try
         {
            TrueTypeLoader parser = new TrueTypeLoader(inputFilePath, style, rFile,
               "T42", pg, subset);
            // Building the writer is what produces the output file; the object itself is not kept.
            new Type42FontWriter(style, parser, pg, rFile, outStream, 
               ps42Name, subset);
         }
         catch(ParseException2 ex)
         {
            Log2.logFormat(1,
               "!!! Font conversion error: %s\n", ex.toString());
            ok = false;
         }
      }
      
      StreamUtil.closeQuietly(rFile);
      StreamUtil.closeQuietly(outStream);
      
      /* Return result */
      if (ok)
      {
         // entry.italic is the flag that downloadFontResources checks before it downloads
         // converted files, so a font entry only downloads after at least one conversion succeeds.
         entry.italic = true;
         entry.encoding = null;
      }
      else ps42Name = null;
      return ps42Name;
   }
   
   /**
    * Copies the stream into the PostScript output in 4096-byte chunks, stopping when read returns
    * 0 or -1. Any exception while reading or writing is logged and turned into a ParseException
    * with an empty message, which callers such as downloadResource let pass.
    */
   private void copyStream(InputStream inStream, String resource)
     throws ParseException
   {
      Log2.logFormat(1, "Downloading resource %s\n",
        resource);
     int n;
     try
     {
        byte[] buffer = new byte[2048*2];
        while ((n = inStream.read(buffer)) > 0)
           out.write(buffer, 0, n);
     }
     catch(Exception ioex)
     { 
        Log2.log(1,
           "Error reading file: " + resource + '\n' + ioex.getMessage());
        throw new ParseException("");
     }
   }
   
   /**
    * Writes a second dictionary, named by the font key plus "-V", that holds vertical metrics for
    * each mapped CID as an array of the x and y offsets and the box width and height. For non-Type
    * 42 fonts, values are scaled to 1000 units per em: an advance of 1024 with unitsPerEm 2048
    * gives y = -500. When halfWidthForms is set, CIDs in the Unicode fullwidth forms range FF00 to
    * FF5E get y = -1000. Glyphs past metrics.glyphCount reuse the last advance width read, and
    * CIDs that the map turns into 0 get no entry.
    */
   private void writeCidWidths(String encoding, LookupEntry pg,  
      TextStyle2 style, int glyphCount, int[] glyphMapping)
      throws ParseException
   {
      short advWidth = 0;
      String metricsName = buildFontKey(style) + "-V";
      out.printf("/%s %d dict def\n", metricsName, glyphCount);
      out.printf("%s begin\n", metricsName);
      int cid;
      int ci;
      int cw = style.metrics.cropX;
      int rh = style.metrics.cropY;
      for (int i = 0; i < glyphCount; i++)
      {
         if (i < style.metrics.glyphCount)
         {
            advWidth = style.metrics.ranges[i];
            short lsb = style.metrics.extraRanges[i];
         }
         Point p = new Point(0, 0);
         cid = glyphMapping[i];
         if (cid >= 0)
         {
            if (widthTable == null)
               widthTable = new UnicodeCidMap();
            ci = widthTable.lookupCid(cid);
            if (style.metrics.fontType == 42)
            {
               int bw = cw / style.metrics.scale;
               int bh = rh / style.metrics.scale;
               p.y = -advWidth / style.metrics.scale;
               out.printf("%d [ %d %d %d %d ] def\n", 
                  ci, (int)p.x, (int)p.y, bw, bh);
            }
            else if (ci != 0)
            {
               Integer w = cw * 1000 / style.metrics.scale;
               Integer h = rh * 1000 / style.metrics.scale;
               p.y = -advWidth * 1000 / style.metrics.scale;
               if (style.narrow && cid >= 65280 && cid <= 65374)
                  p.y = -1000;
               out.printf("%d [ %d %d ", ci, (int)p.x, (int)p.y);
               out.printf("%d %d ] def\n", w, h);
            }
         }
      }
      out.printf("end\n");
   }
   
   /**
    * Adds the glyph outlines of the run to the current path with charpath: suppress selects false,
    * the outline form used for filling or clipping, otherwise true, the form used for stroking.
    * The path is then closed.
    */
   private void emitCharPath(String runBuffer, boolean suppress)
   {
      if (suppress) 
         out.printf("(%s) false charpath\n", runBuffer);
      else out.printf("(%s) true charpath\n", runBuffer);
      closePath();
   }
   
   /**
    * Shows one run of escaped codes, rotated inside gsave and grestore when a baseline angle is
    * given, so the rotation does not outlast the run. Filled outline text in a non-printer font is
    * shown in white first and the style color is set again afterward. ashow adds charSpacing to x
    * after every glyph.
    */
   private void emitShowText(TextRun2 anchor, String runBuffer, double baseline)
   {
      if (baseline != 0)
      {
         saveGraphicsState();
         rotate(baseline);
      }
      if (!anchor.style.hollow && anchor.style.underlined && 
          anchor.style.shadow)
         setColor(0xffffff);
      if (anchor.style.letterSpacing != 0)
         out.printf("%d 0 (%s) ashow\n", anchor.style.letterSpacing, runBuffer);
      else out.printf("(%s) show\n", runBuffer);
      if (baseline != 0)
         restoreGraphicsState();
      if (!anchor.style.hollow && anchor.style.underlined && 
          anchor.style.shadow)
         setColor(anchor.style.color);
   }

   /**
    * Selects the font named by name plus "-Metrics", or plus "-Metrics-Outline" for outlined
    * styles, scaled to the pixel size. Narrow styles use 79.5 percent of the size, so 240 becomes
    * 190. A skew puts the tangent of the angle into the matrix, so 12 degrees gives 0.21256. The
    * 90-degree rotation applies only when both the style and the current page have orientation 1.
    */
   private void defineFontMetrics(TextStyle2 style, String name)
   {
      int adjustedPointSize = style.scaledSize();
      if (style.monospaced)
         adjustedPointSize = (int)(adjustedPointSize * 0.795);
      String metricsName = name + "-Metrics";
      if (style.underlined)
         metricsName += "-Outline";
      out.printf("/%s findfont %d scalefont\n", metricsName, 
         adjustedPointSize);
      if (style.stretched)
      {
         double rads = Math.tan(Math.toRadians(style.lineWeight));
         out.printf("[ 1 0 %5.5f 1 0 0] makefont\n", rads);
      }
      if ((style.rotation == 1) &&
          (orientation == 1))
         // rotate font 90 degrees
         out.println("[ 0 1 -1 0 0 0 ] makefont");
      out.println("setfont");
   }

   /**
    * Only CID-encoded styles are restricted: they may be drawn only when their metrics are Type 42
    * or AppConfig.mode is nonzero.
    */
   private boolean canEmbedFont(TextStyle2 style) {
      return !style.glyphMap.label.equals("CID")
         || (style.metrics.fontType == 42) 
              || (AppConfig.mode != 0);
   }

   /**
    * Defines drawhor, which takes a y value, strokes a line w units long from x 0 at that y and
    * leaves y on the stack. The loop then starts at delta and steps by xDelta while y is no more
    * than pageHeight - delta. For example, delta 0, step 100 and pageHeight 300 give lines at 0,
    * 100, 200 and 300.
    */
   private void emitHorizontalHatches(int w, int delta, int xDelta)
   {
      out.printf( 
      "/drawhor {newpath dup 0 exch moveto %d 0 rlineto stroke} def\n", w);
      out.printf( 
        "%d {dup %d le {drawhor %d add}{exit} ifelse} loop pop\n",
        delta, (pageHeight - delta), xDelta);
   }

   /**
    * Same pattern for vertical lines: drawver draws from (x, delta) upward by pageHeight - delta,
    * and the loop runs x from 0 in steps of xDelta while x is no more than h.
    */
   private void emitVerticalHatches(int h, int delta, int xDelta)
   {
      out.printf( 
      "/drawver {newpath dup %d moveto 0 %d rlineto stroke} def\n",
        delta, pageHeight - delta);
    out.printf( 
      "0 {dup %d le {drawver %d add}{exit} ifelse} loop pop\n", h, xDelta);
   }

	/**
	 * Reports whether a width dictionary was already written for this style's variant of the font.
	 * The bold-italic test comes first, so it wins over the single-attribute flags;
	 * markFontDownloaded must pick flags in the same order.
	 */
	private boolean isFontDownloaded(TextStyle2 style)
	throws ParseException
	{
		boolean result = false;
		int fontNum = style.getFontEntry().index;
		if (style.italic && style.bold)
			result = fontStates[fontNum].fifthFlag;
		else if (style.bold)
			result = fontStates[fontNum].thirdFlag;
		else if (style.italic)
			result = fontStates[fontNum].fourthFlag;
		else result = fontStates[fontNum].secondFlag;
		return result;
	}

	/**
	 * Marks the style variant's width dictionary as written, using the same flag choice as
	 * isFontDownloaded so that writeFontDict writes it only once.
	 */
	private void markFontDownloaded(TextStyle2 style)
	throws ParseException
	{
		int fontNum = style.getFontEntry().index;
		if (style.italic && style.bold)
			fontStates[fontNum].fifthFlag = true;
		else if (style.bold)
			fontStates[fontNum].thirdFlag = true;
		else if (style.italic)
			fontStates[fontNum].fourthFlag = true;
		else fontStates[fontNum].secondFlag = true;
	}

   /**
    * Rebuilds the base name used by defineFontResource, such as "Base_Body-Encoding3" or
    * "Base_Body-CMapCID3", and selects it with defineFontMetrics, without the "-V" suffix. The
    * font must already be defined. Display names with the single prefix tested here are used
    * without the base name.
    */
   private void defineNamedFont(TextStyle2 style)
     throws ParseException
   {
      String displayName = style.getPsName();
      String baseName = style.getFontEntry().baseName;
      String encoding = (style.glyphMap.label.equals("CID") ?
            new String("CMapCID") : new String("Encoding")) + 
            (new Integer(style.glyphMap.extra)).toString();
      String actual = (displayName.startsWith("TimesNewRoman")) ?
      		new String(displayName) :
				new String(baseName + "_" + displayName);
      defineFontMetrics(style, new String(actual + '-' + encoding));
   }

   /**
    * Copies a named resource from the settings into the output. A resource that cannot be opened
    * is logged and skipped without an exception, but a failure during the copy raises a
    * ParseException through copyStream.
    */
   private void downloadResource(String resource)
     throws ParseException
   {
      Log2.log(4, "Downloading resource: " + resource + '\n');
      InputStream inStream = null;
      try { inStream = AppConfig.getSettings().getResourceAsStream(resource); }
      catch(Exception ioex) 
      { 
         Log2.log(1,
            "Error opening resource: " + resource + '\n' + ioex.getMessage());
         return;
      }
      if (inStream == null)
         Log2.log(1, "Error opening resource: " + resource + '\n');
      else
      {
         try { copyStream(inStream, resource); }
         finally { StreamUtil.closeQuietly(inStream); }
      }
   }
   
   /**
    * Looks for the file first in the AppConfig.configFile directory, where convertFontFile writes
    * its output. Any exception in that attempt falls back to the settings resource at type42Prefix
    * plus the name, and a failure there is logged and skipped.
    */
   private void downloadFile(String resource)
     throws ParseException
   {
      Log2.log(4, "Downloading file: " + resource + '\n');
      InputStream inStream = null;
      String fileName = "";
      if (AppConfig.configFile != null) 
         try
         {
            fileName = AppConfig.configFile + "/" + resource;
            inStream = new FileInputStream(fileName);
            try { copyStream(inStream, fileName); }
            finally { StreamUtil.closeQuietly(inStream); }
            return;
         }
         catch(Exception ioex2) { fileName = ""; }
      try
      { 
         fileName = type42Prefix + resource;
         inStream = AppConfig.getSettings().getResourceAsStream(fileName); 
      }
      catch(Exception ioex) 
      { 
         Log2.log(1,
            "Error opening resource: " + fileName + '\n' + ioex.getMessage());
         return;
      }
      if (inStream == null)
         Log2.log(1, "Error opening resource: " + fileName + '\n');
      else
      {
         try { copyStream(inStream, fileName); }
         finally { StreamUtil.closeQuietly(inStream); }
      }
   }

   /**
    * Gives the log level for Log2 trace calls: 5 when the test against debugMask passes, otherwise
    * 0.
    */
   private int debugLevel(int level)
   {
      if ((debugMask & level) == 1)
         return 5;
      return 0;
   }

	/**
	 * Writes nothing while output is suppressed, matching saveGraphicsState, so gsave and grestore
	 * stay paired as long as suppression does not change between them.
	 */
	@Override
	public void restoreGraphicsState()
	{
		if (!suppressed)
		{
			out.println("grestore");
			if ((outputFlags & 1) != 0)
				popDebugState();
		}
	}

	/**
	 * y and height are negated to flip into PostScript's upward y axis: y 100 with height 50 fills
	 * from -100 down to -150.
	 */
	@Override
	public void fillRect(double x, double y, double width, double height) 
	{
		if (!suppressed)
			out.printf("%f %f %f %f rectfill\n",
				x, -y, width, -height);
	}

	/**
	 * Conjugates the matrix with the y flip: flipping y on both sides of [a b c d e f] gives [a -b
	 * -c d e -f], so callers can pass matrices written for y-down space.
	 */
	@Override
	public void concatMatrix(double a, double b, double c,
			double d, double e, double f)
	{
		out.printf("[%f %f %f %f", a, -b, -c, d);
		out.printf(" %f %f] concat\n", e, -f);
	}

	/**
	 * A color of -1 skips that pass, and other colors are masked to 24 bits. The fill comes before
	 * the stroke so the border lies on top, and the whole operation is wrapped in gsave and
	 * grestore so the line width, color and dash reset do not leak.
	 */
	@Override
	public void fillAndStrokeRect(double x, double y, double width, 
		double height, double lineWidth, int strokeColor, int fillColor)
	{
		saveGraphicsState();
		if (fillColor != -1)
		{
			setColor(fillColor & 0xffffff);
			fillRect(x, y, width, height);
		}
		if (strokeColor != -1)
		{
			setLineWidth(lineWidth);
			setColor(strokeColor & 0xffffff);
			resetDash();
			strokeRect(x, y, width, height);
		}
		restoreGraphicsState();
	}

	@Override
	public void drawHatchedRect(double x, double y, double width,
			double thickness, int gap, boolean negative,
			boolean horizontal, boolean vertical)
   {
      if (negative)
      {
         translate(0, MathUtil.roundToInt(Math.max(pageHeight, pageWidth)));
         rotate(-45);
      }
      int delta = 0;
      if (negative)
         delta = -pageWidth;
      int w = 0;
      if (negative)
         w = pageWidth + pageHeight;
      else w = pageWidth;
      if (horizontal)
         emitHorizontalHatches(w, delta, gap);
      if (vertical)
         emitVerticalHatches(w, delta, gap);
   }

	/**
	 * Paints shading first and borders second, so borders lie over the shading. Border slots 0 to
	 * 3 are drawn with drawTop, drawRight, drawBottom and drawLeft, each given its neighbors for
	 * the corner joins, and slots 4 and 5 are optional. A border counts only when it is non-null,
	 * its type is above 0 and its color is not -1.
	 */
	@Override
	public void drawCellBorders(double cx, double cy, double rw, double rh, 
		BorderSegment[] borders, int shadeColor1, int shadeColor2, int shadePattern)
	throws ParseException2
	{
		Point shadingPoint = new Point(cx, cy);
		if (shadeColor1 != -1)
			shadeColor1 &= 0xffffff;
		if (shadeColor2 != -1)
			shadeColor2 &= 0xffffff;
		if ((shadeColor1 != -1) || 
				(shadeColor2 != -1))
		{
			double sx = shadingPoint.x;
			double sy = shadingPoint.y;
			double sh;
			double sw;
			if (borders != null)
			{
				// The shading box is shrunk by half the widths of borders 1 and 3 across and by
				// the full width of border 0 down. For example, rw 1000 with widths 20 and 10
				// gives sx + 10 and sw 985.
				if ((borders[1] != null) && (borders[1].type > 0)
						&& (borders[1].colorIndex != -1))
				{
					sx += borders[1].width / 2.0;
					sw = rw - borders[1].width / 2.0;
				}
				else sw = rw;
				if ((borders[3] != null) && (borders[3].type > 0)
						&& (borders[3].colorIndex != -1))
					sw -= borders[3].width / 2.0;
				if ((borders[0] != null) && (borders[0].type > 0)
						&& (borders[0].colorIndex != -1))
				{
					sy += borders[0].width;
					sh = rh - borders[0].width;
				}
				else sh = rh;
			}
			else
			{
				sw = rw;
				sh = rh;
			}
			ShadingPattern.paintShading(painter,
					sx, sy, sw, sh, shadeColor2, shadeColor1, shadePattern);
		}
		if (borders != null)
		{
			saveGraphicsState();
			if ((borders[0] != null) && (borders[0].type > 0)
					&& (borders[0].colorIndex != -1))
				borders[0].layoutHorizontalTop(cx, cy, rh, rw, borders[1], 
					borders[3], painter);
			if ((borders[1] != null) && (borders[1].type > 0)
					&& (borders[1].colorIndex != -1))
				borders[1].layoutVerticalLeft(cx, cy, rh, rw, borders[0], 
					borders[2], painter);
			if ((borders[2] != null) && (borders[2].type > 0)
					&& (borders[2].colorIndex != -1))
				borders[2].layoutHorizontalBottom(cx, cy, rh, rw, borders[1],
					borders[3], painter);
			if ((borders[3] != null) && (borders[3].type > 0)
					&& (borders[3].colorIndex != -1))
				borders[3].layoutVerticalRight(cx, cy, rh, rw, borders[0],
					borders[2], painter);
			if ((borders.length > 4) && (borders[4] != null) && 
					(borders[4].type > 0)
					&& (borders[4].colorIndex != -1))
				borders[4].recordUse();
			if ((borders.length > 5) && (borders[5] != null) && 
					(borders[5].type > 0)
					&& (borders[5].colorIndex != -1))
				borders[5].recordUse();
			restoreGraphicsState();
		}
	}

	/**
	 * Draws a zigzag of 24-unit steps from x1 to x2: a 15-unit lead-in rising half of wl, then a
	 * PostScript loop of n segments whose dy changes sign each time, then a partial segment of
	 * frac. For example, x1 0 and x2 120 give n = 4 and frac 0.5, so the last segment is 12 units.
	 * The loop's segments are not added to curX and curY.
	 */
	@Override
	public void drawWave(int x1, int x2, int y,	double amplitude,
			double wl)
	{
		int n = (x2 - x1 - 12) / 24;
		float frac = (x2 - x1 - 12 - n * 24) / (float)24;
		beginPath();
		beginSubpath(x1, y, false);
		relativeLineTo(15, (int)(wl / 2));
		out.println("/dx 24 def");
		out.printf("/dy %d def\n", (int)wl);
		out.printf("0 1 %d\n", n - 1);
		out.println("{dx dy rlineto");
		out.println("/dy dy neg def");
		out.println("} for");
		relativeLineTo((int)(24 * frac), (int)(frac * 
			((n % 2 == 0) ? -wl : wl)));
		strokePath();
	}

	/**
	 * Coordinates pass through without a y flip because callers such as drawArcTo send values
	 * already negated and scaled. Angles are in degrees, counterclockwise.
	 */
	@Override
	public void drawArc(int x, int y, int arcLength, int sa, int ea) 
	{
		out.printf("%d %d %d", x, y, arcLength);
		out.printf(" %d %d arc\n", sa, ea);
	}

	/**
	 * The parameter names are shifted: x and y are the first control point, cx and cy the second,
	 * and sa and ea the end point. All three are offsets from the current point, with y negated,
	 * and the pen moves by the end offset.
	 */
	@Override
	public void drawCurveRelative(int x, int y, int cx, int cy, int sa, int ea)
	{
		out.printf("%d %d %d", x, -y, cx);
		out.printf(" %d %d %d rcurveto\n", -cy, sa, -ea);
		curX += sa;
		curY += ea;
		Log2.logValues(debugLevel(1), 
			"%d %d .. .. rcurveto, ending at (%d,%d)\n", x, y, curX, curY);
	}

	/**
	 * Draws the elliptical arc inscribed in the box (x1,y1)-(x2,y2) by drawing a circle of radius
	 * half the width inside a CTM scaled by ry = height/width. The center's y is divided by ry
	 * beforehand, so that the scale puts it back in place. For example, a box from 0,0 to 200,100
	 * gives ry 0.5, r 100 and scaledY -100, which the scale maps to -50. When x1 == x2, ry is
	 * infinite and the call only logs.
	 */
	@Override
	public void drawArcTo(int x1, int y1, int x2, int y2, int sx, int sy,
			int ex, int ey)
	{
		double ry = ((y2 - y1) / (double)(x2 - x1));
		int x = (x1 + x2) / 2;
		int y = (y1 + y2) / 2;
		int arcLength = (x2 - x1) / 2;
		int scaledY = (int) (-y / ry);
		// The start and end angles point from the center toward (sx,sy) and (ex,ey), with the y
		// offset flipped and divided by ry so they match the scaled space; they are then cut to
		// whole degrees.
		double a1 = Math.toDegrees(Math.atan2(-(sy - y) / ry, sx - x));
		double a2 = Math.toDegrees(Math.atan2(-(ey - y) / ry, ex - x));
		int sa = (int)a1;
		int ea = (int)a2;
		Log2.logValues(debugLevel(1), "AT ltrb=[%d,%d,%d,%d] ", 
			x1, y1, x2, y2);
		Log2.logValues(debugLevel(1), "start=[%d,%d] end=[%d,%d] ", sx, sy, 
			ex, ey);
		Log2.logValues(debugLevel(1), "as=%d ae=%d r=%d ", sa, ea, arcLength);
		Log2.logValues(debugLevel(1), "scale=(1,%f)\n", ry);
		if (x1 == x2)
			Log2.logValues(debugLevel(1), "x1==x2=%d in AT\n", x1);
		else
		{
			if (ry != 1)
			{
				// saveCTM stores into a single PostScript name, so calls that save the CTM this
				// way must not nest.
				saveCTM();
				scale(1, ry);
			}
			drawArc(x, scaledY, arcLength, sa, ea);
			if (ry != 1)
				restoreCTM();
		}
	}

	@Override
	public void drawImage(int x, int y, PatternImage imageData, Shape border,
			boolean imageMask, boolean hasFill) 
	{
		// Drawing an image counts as page content, which resets the counter that beginPage uses to
		// limit runs of blank pages.
		blankPages = 0;
		ImageOptions fillStyle = border.fillStyle;
		++imageCount;
		int filter;
		boolean noTile;
		int fillOpacity;
		int fillColor;
		int xDivisor;
		int yDivisor;
		// With no fill style there is no tiling, no resampling, opacity 65536 and color 0.
		if (fillStyle == null)
		{
			filter = 0;
			noTile = true;
			xDivisor = 1;
			yDivisor = 1;
			fillColor = 0;
			fillOpacity = 65536;
		}
		else
		{
			noTile = !fillStyle.isFillEnabled();
			fillOpacity = fillStyle.fillOpacity;
			fillColor = fillStyle.fillColor;
			// Tiled images whose fill type is 1 or 2 are resampled by a PostScript procedure
			// (filter 1), at the destination size divided by a font-size setting. Any other image
			// is sent at its source size.
			if (imageData.useOpacity && ((fillStyle.fillType 
					== 1) || (fillStyle.fillType
					== 2)))
			{
				if (fillStyle.fillType == 2)
				{
					xDivisor = AppConfig.defaultFontSize;
					yDivisor = AppConfig.defaultFontSize;
					filter = 1;
				}
				else
				{
					xDivisor = AppConfig.minFontSize;
					yDivisor = AppConfig.minFontSize;
					filter = 1;
				}
			}
			else
			{
				filter = 0;
				xDivisor = 1;
				yDivisor = 1;
			}
		}
		// If the division gives 0 for a small image, the full destination size is used instead.
		int destWidth = imageData.boundsWidth / xDivisor;
		if (destWidth == 0)
			destWidth = imageData.boundsWidth;
		int destHeight = imageData.boundsHeight / yDivisor;
		if (destHeight == 0)
			destHeight = imageData.boundsHeight;
		String dataFilter;
		// Format 201 is sent through DCTDecode only when there is no mask and no fill; everything
		// else uses FlateDecode.
		if ((imageData.imageFormat == 201) && !imageMask && 
				!hasFill)
			 dataFilter = "/DCTDecode";
		 else dataFilter = "/FlateDecode";
		// The gsave here is not matched inside this method; endImage writes the grestore and the
		// end marker after the caller has sent the hex data.
		out.println("%Start Image");
		saveGraphicsState();
		if (imageData.useOpacity)
		{
			if ((filter == 0) && (fillStyle != null))
			{
				double xRatio = (double)imageData.srcWidth / imageData.boundsWidth;
				double yRatio = (double)imageData.srcHeight / 
					imageData.boundsHeight;
				// For gradientAngle 8, the image is stretched along one axis when the
				// source-to-destination ratios differ by more than 0.01, so the tile keeps the
				// source's aspect.
				switch (fillStyle.gradientAngle)
				{
				case 8:
					if ((yRatio - xRatio) > 0.01)
					{
						translate(0, -1);
						scale(1, yRatio / xRatio);
					}
					else if ((xRatio - yRatio) > 0.01)
						scale(xRatio / yRatio, 1);
					break;
				}
			}
		}
		else if (imageData.rotation == 0)
		{
			// Unrotated images are clipped to their box and translated to their base point. A
			// mirrored axis also moves by the full width or height, so the negative scale below
			// flips the image back into the box.
			clipRect(x, y, imageData.boundsWidth, imageData.boundsHeight);
			translate(imageData.minX +
				(imageData.isEid() ? imageData.boundsWidth :  0),
				-(imageData.isDid() ? imageData.boundsHeight : 0) + 
					(imageData.minY + imageData.maxY));
			if (!noTile && !imageData.useOpacity)
				tilePrinter.paintPattern(painter, fillOpacity, fillColor, 
					imageData.boundsWidth, imageData.boundsHeight);
			scale(imageData.isEid() ? -imageData.maxX : 
					imageData.maxX,
				imageData.isDid() ? -imageData.maxY : 
					imageData.maxY);
		}
		else
		{
			// Rotated images are clipped to the quadrilateral through their four corners, then
			// translated to the origin point and rotated about it.
			beginPath();
			beginSubpath(imageData.endPoint1.roundedX(),
				imageData.endPoint1.roundedY(), false);
			lineTo(imageData.controlPoint1_1.roundedX(),
				imageData.controlPoint1_1.roundedY());
			lineTo(imageData.controlPoint2_1.roundedX(),
				imageData.controlPoint2_1.roundedY());
			lineTo(imageData.startPoint1.roundedX(),
				imageData.startPoint1.roundedY());
			closePath();
			clip();
			translate(MathUtil.roundToInt(imageData.anchorPoint1.x), MathUtil.roundToInt(imageData.anchorPoint1.y));
			rotate(imageData.rotation);
			if (!noTile && !imageData.useOpacity)
				tilePrinter.paintPattern(painter, fillOpacity, fillColor, 
					imageData.boundsWidth, imageData.boundsHeight);
			scale(imageData.isEid() ? -imageData.maxX
					: imageData.maxX, imageData.isDid() ? -imageData.maxY
					: imageData.maxY);
		}
		String colorSpace;
		int comps;
		String decodeString;
		// Color-space codes: 103 is gray with one component, 102 is CMYK with four, and anything
		// else is RGB with three. The Decode arrays map each component's range straight to 0 to 1.
		switch (imageData.colorSpace)
		{
		case 103:
			comps = 1;
			decodeString = "0 1";
			colorSpace = "/DeviceGray";
			break;
		case 102:
			comps = 4;
			decodeString = "0 1 0 1 0 1 0 1";
			colorSpace = "/DeviceCMYK";
			break;
		default:
			comps = 3;
			decodeString = "0 1 0 1 0 1";
			colorSpace = "/DeviceRGB";
			break;
		}
		// A masked image is written as ImageType 3 with InterleaveType 1, where each sample
		// carries a mask value beside the color values, so the data has one more component per
		// pixel.
		if (imageMask)
			comps++;
		out.println(colorSpace + " setcolorspace");
		// The resampling procedure reads every source scanline once on its first call, filling
		// rows that read short with byte value 126. Each later call returns either a whole source
		// row, when more than SrcWidth columns of the destination row are left, or just the part
		// needed to finish the row. After a row is finished the source row index moves on and
		// wraps at SrcHeight, so the source repeats in both directions over DestWidth by
		// DestHeight.
		if (filter != 0)
		{
			out.printf("/DataFilter currentfile /ASCIIHexDecode filter");
			if (dataFilter.length() > 0)
				out.printf(" %s filter def\n", dataFilter);
			else out.println(" def");
			out.printf("{\n/SrcWidth %d def\n", imageData.srcWidth);
			out.printf("/SrcHeight %d def\n", imageData.srcHeight);
			out.printf("/NumComponents %d def\n", comps);
			out.println("/SrcScanlines SrcHeight array def");
			out.printf("/DestWidth %d def\n", destWidth);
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
			out.println(
				"DataFilter SrcWidth NumComponents mul string readstring");
			out.printf("{");
			out.println("put");
			out.println("}");
			out.printf("{");
			out.println("pop");
			out.println("/SrcString SrcWidth NumComponents mul string def "
					+ "0 1 SrcWidth NumComponents mul 1 sub "
					+ "{SrcString exch 126 put} for");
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
			out.println("/SrcRowCount SrcRowCount 1 add dup SrcHeight ge {pop "
					+ " 0} if def");
			out.println("/DestColCount 0 def");
			out.println("}ifelse}def");
		}
		else out.println(
			"{ /ImgSource currentfile /ASCIIHexDecode filter def");
		out.println("<<");
		if (imageMask)
		{
			out.println("/ImageType 3");
			out.println("/InterleaveType 1");
			out.println("/DataDict <<");
		}
		out.println("/ImageType 1");
		if (filter != 0)
		{
			out.printf("/Width %d\n", destWidth);
			out.printf("/Height %d\n", destHeight);
		}
		else
		{
			out.printf("/Width %d\n", imageData.srcWidth);
			out.printf("/Height %d\n", imageData.srcHeight);
		}
		out.printf("/BitsPerComponent %d\n", imageData.bitsPerComponent);
		out.println("/Decode [" + decodeString + "]");
		if ((filter != 0))
		{
			// The image matrix [w 0 0 -h 0 h] maps the unit square to the sample grid with rows
			// running top to bottom, so the first scanline lands at the top of the box.
			out.printf("/ImageMatrix [ %d 0 0 -%d 0 %d]\n", destWidth, 
				destHeight, destHeight);
			out.println("/DataSource /ImgSource load");
		}
		else
		{
			out.printf("/ImageMatrix [ %d 0 0 -%d 0 %d]\n", imageData.srcWidth,
				imageData.srcHeight, imageData.srcHeight);
			if (dataFilter.length() > 0)
				out.printf("/DataSource ImgSource %s filter\n", dataFilter);
			else out.println("/DataSource ImgSource");
		}
		if (imageMask)
		{
			out.println(">>");
			out.println("/MaskDict <<");
			out.println("/ImageType 1");
			if ((filter != 0))
			{
				out.printf("/Width %d\n", destWidth);
				out.printf("/Height %d\n", destHeight);
			}
			else
			{
				out.printf("/Width %d\n", imageData.srcWidth);
				out.printf("/Height %d\n", imageData.srcHeight);
			}
			out.printf("/BitsPerComponent %d\n", imageData.bitsPerComponent);
			out.println("/Decode [0 1]");
			if ((filter != 0))
				out.printf("/ImageMatrix [ %d 0 0 -%d 0 %d]\n", destWidth, 
					destHeight, destHeight);
			else
			{
				out.printf("/ImageMatrix [ %d 0 0 -%d 0 %d]\n", 
					imageData.srcWidth,
					imageData.srcHeight, imageData.srcHeight);
			}
			out.println(">>");
		}
		out.println(">> image");
		// Temporary names from the resampling procedure are removed from the current dictionary.
		// In the direct path, any unread input is flushed so leftover hex data is not run as
		// PostScript.
		if ((filter != 0))
		{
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
		}
		else out.println("ImgSource status { ImgSource flushfile } if");
		out.println("} exec");
	}

	/**
	 * With changeColor set no moveto is written, but currentX and currentY are still updated. This
	 * method tracks currentX and currentY, not the curX and curY used by the relative operators.
	 */
	@Override
	public void beginSubpath(int x, int y, boolean changeColor)
	{
		if (!suppressed && !changeColor)
			out.printf("%d %d moveto\n", x, -y);
		currentX = x;
		currentY = y;
	}

	/**
	 * Writes the encoding array only once per encoding, with pg.hidden marking it as written.
	 * When pg.locked is set, the 258 standard names come first and the rest come from pg.colorName,
	 * so a level of 300 gives 258 standard names and 42 more. The array always has pg.code
	 * entries.
	 */
	@Override
	public void writeEncodingArray(LookupEntry pg, String name)
	{
		int glyphCount = pg.code;
		if (!pg.hidden)
		{
			out.printf("/%s [\n", name);
			if (pg.locked)
			{
				for (int i = 0; i < 258; ++i)
					out.printf("/%s\n", Painter.standardGlyphNames[i]);
				glyphCount -= 258;
			}
			for (int i = 0; i < glyphCount; ++i)
			{
				String normalizedName = 
					normalizeGlyphName(pg.getNameAt(i).toString());
				out.printf("/%s\n", normalizedName);
			}
			out.println("] def");
			pg.hidden = true;
		}
	}

	/**
	 * Writes one width dictionary, named by buildFontKey, per font and style variant;
	 * isFontDownloaded and markFontDownloaded keep later calls from writing it again. The glyph
	 * count comes from pg.code, or from the metrics when pg is null. Type 42 widths are fractions
	 * of the em: an advance of 1024 with unitsPerEm 2048 is written as 0.5. Other widths are in
	 * 1000ths: the same advance is written as 500.
	 */
	@Override
	public void writeFontDict(String encoding, LookupEntry pg,
			TextStyle2 style, boolean vertical) throws ParseException
	{
		short advWidth = 0;
		int glyphCount;
		if (pg == null)
			glyphCount = style.metrics.glyphCount;
		else glyphCount = pg.code; // total # of glyphs
		if (!isFontDownloaded(style))
		{
			String metricsName = buildFontKey(style);
			out.printf("/%s %d dict def\n", metricsName, glyphCount);
			out.printf("%s begin\n", metricsName);
			int[] glyphMapping = null;
			// CID fonts key their entries by the mapped CID, and glyphs that map to a negative
			// value are skipped. Other fonts key their entries by glyph name.
			if (style.glyphMap.label.equals("CID"))
				glyphMapping = CharMapper.mapCodes(style.glyphMap, glyphCount);
			for (int i = 0; i < glyphCount; i++)
			{
				if (i < style.metrics.glyphCount)
				{
					advWidth = style.metrics.ranges[i];
					short lsb = style.metrics.extraRanges[i];
				}
				if (style.glyphMap.label.equals("CID"))
				{
					int cid = glyphMapping[i];
					if (cid >= 0) // skip unmapped glyphs
					{
						if (style.metrics.fontType == 42)
						{
							out.printf("/%d %f def\n", cid, 
									advWidth / (float) style.metrics.scale);
						}
						else
						{
							if (widthTable == null)
								widthTable = new UnicodeCidMap();
							int ci = widthTable.lookupCid(cid);
							// A CID that the width table turns into 0 gets no entry. When
							// fullWidthAdjust returns a positive value, the entry is a two-number
							// array [adjusted w] instead of one width.
							if (ci != 0)
							{
								Integer w = MathUtil.round(
										advWidth * 1000 / (float) style.metrics.scale);
								int adjustedWidth = widthTable.fullWidthAdjust(cid, w);
								if (adjustedWidth > 0)
									out.printf("%d [%d %d] def\n", ci, adjustedWidth, w);
								else out.printf("%d %d def\n", ci, w);
							}
						}
					}
				}
				else
				{
					String glyphName;
					if (pg.locked)
					{
						int index = i;
						if (i < 258)
							glyphName = Painter.standardGlyphNames[index];
						else
						{
							index -= 258;
							glyphName = normalizeGlyphName(pg.getNameAt(index));
						}
					}
					else
					{
						glyphName =	normalizeGlyphName(pg.getNameAt(i));
					}
					if (style.metrics.fontType == 42)
					{
						out.printf("/%s ", glyphName);
						out.printf("%f def\n", 
								advWidth / (float) style.metrics.scale);
					}
					else
					{
						out.printf("/%s %d def\n", glyphName,
								MathUtil.round(advWidth * 1000 / (float) style.metrics.scale));
					}
				}
			}
			out.printf("end\n");
			// Vertical CID fonts also get the "-V" dictionary, which writeCidWidths builds from
			// the same glyph mapping.
			if (vertical)
				writeCidWidths(encoding, pg, style, glyphCount, glyphMapping);
			markFontDownloaded(style);
		}
	}

	/**
	 * Sets combinedFlag when either of the other two flags is set; it never clears it.
	 */
	@Override
	public void combineFlags(RenderFlags flags)
	{
		if (flags.underline || flags.italic)
			flags.strikethrough = true;
	}

	/**
	 * Writes a ShadingType 3 fill between two circles with the same center and radii r1 and r2,
	 * with the center's y negated. Colors hold red in the low byte, so 0x0000FF becomes C0 [1.000
	 * 0.000 0.000]. wraparound extends the color past both circles, and N 1 makes the blend
	 * linear.
	 */
	@Override
	public void drawRadialShading(Point center, double r1, double r2, int c1, 
			int c2, boolean wraparound)
	{
		Log2.logValues(debugLevel(1), "shadeGeoRadial from (%d,%d) with "
				+ "C0=0x%X C1=0x%X\n", 
				(int) center.x, (int) center.y, c1, c2);
		out.println("<< /ShadingType 3");
		out.println("     /ColorSpace /DeviceRGB");
		out.printf(
				"     /Coords [%d %d %d ", MathUtil.roundToInt(center.x), 
				MathUtil.roundToInt(-center.y), MathUtil.roundToInt(r1));
		out.printf("%d %d %d]\n", MathUtil.roundToInt(center.x), MathUtil.roundToInt(-center.y),
				MathUtil.roundToInt(r2));
		out.println("     /Function <<");
		out.println("       /FunctionType 2");
		out.println("       /Domain [0 1]");
		if (wraparound)
			out.println("       /Extend [true true]");
		else out.println("       /Extend [false false]");
		out.println("       /Range [ 0 1 0 1 0 1]");
		out.printf("       /C0 [%.3f %.3f %.3f]\n", (c1 & 0xff) / 255.0,
				((0xff00 & c1) >> 8) / 255.0, ((0xff0000 & c1) >> 16) / 255.0);
		out.printf("       /C1 [%.3f %.3f %.3f]\n", (c2 & 0xff) / 255.0,
				((0xff00 & c2) >> 8) / 255.0, ((0xff0000 & c2) >> 16) / 255.0);
		out.println("       /N 1 >>");
		out.println(">> shfill");
	}

	/**
	 * Uses moveTo and lineToPoint, which update curX and curY, then strokes at once.
	 */
	@Override
	public void drawLine(Point p1, Point p2) 
	{
		moveTo(MathUtil.roundToInt(p1.x), MathUtil.roundToInt(p1.y));
		lineToPoint(MathUtil.roundToInt(p2.x), MathUtil.roundToInt(p2.y)); 
		strokePath();
	}

	/**
	 * Writes a ShadingType 2 fill along the line from p1 to p2, with y negated and the same color
	 * unpacking and extension rules as drawRadialShading.
	 */
	@Override
	public void drawAxialShading(Point p1, Point p2, int c1, int c2,
			boolean wraparound)
	{
		Log2.logValues(debugLevel(1), "shadeGeoAxial (%d,%d)->(%d,%d)", (int) p1.x,
			(int) p1.y, (int) p2.x, (int) p2.y);
		Log2.logValues(debugLevel(1), " with C0=0x%X C1=0x%X\n", c1, c2);
		out.println("<< /ShadingType 2");
		out.println("   /ColorSpace /DeviceRGB");
		out.printf("   /Coords [%d %d %d %d]\n",
				MathUtil.roundToInt(p1.x), MathUtil.roundToInt(-p1.y), MathUtil.roundToInt(p2.x), MathUtil.roundToInt(-p2.y));
		out.println("   /Function <<");
		out.println("     /FunctionType 2");
		out.println("     /Domain [0 1]");
		if (wraparound)
			out.println("     /Extend [true true]");
		else out.println("     /Extend [false false]");
		out.println("     /Range [ 0 1 0 1 0 1]");
		out.printf("     /C0 [%.3f %.3f %.3f]\n", (c1 & 0xff) / 255.0,
				((0xff00 & c1) >> 8) / 255.0, ((0xff0000 & c1) >> 16) / 255.0);
		out.printf("     /C1 [%.3f %.3f %.3f]\n", (c2 & 0xff) / 255.0,
				((0xff00 & c2) >> 8) / 255.0, ((0xff0000 & c2) >> 16) / 255.0);
		out.println("     /N 1 >>");
		out.println(">> shfill");
	}

	/**
	 * The segment is built with beginSubpath and lineTo, which respect suppression, but the stroke
	 * is always written.
	 */
	@Override
	public void strokeSegment(Point p1, Point p2, boolean isDash) 
	{
		if (isDash)
			saveGraphicsState();
		beginSubpath(MathUtil.roundToInt(p1.x), MathUtil.roundToInt(p1.y), false);
		lineTo(MathUtil.roundToInt(p2.x), MathUtil.roundToInt(p2.y));
		strokePath();
		if (isDash)
			restoreGraphicsState();
	}

	/**
	 * Does nothing unless both the input and output font directories are set. Each output name is
	 * set to an empty string first, so a missing or failed conversion leaves it empty and
	 * downloadFontResources skips that file.
	 */
	@Override
	protected void resolveFontFiles(FontEntry entry)
	{
	   TextStyle2 style = new TextStyle2();
	   style.painter = painter;
	   if ((AppConfig.logFile == null) || (AppConfig.configFile == null))
	      return;
	   
	   /* Regular file */
	   entry.regularFileName = "";
	   if ((entry.regularKey != null) && !entry.regularKey.equals(""))
	   {
	      String ps42Name = convertFontFile(entry.regularKey, style, entry);
	      if (ps42Name != null) entry.regularFileName = ps42Name;
	   }
	   
	   /* Bold file */
	   entry.boldKey = "";
		if ((entry.boldFileName != null) && !entry.boldFileName.equals(""))
	   {
	      String ps42Name = convertFontFile(entry.boldFileName, style, entry);
	      if (ps42Name != null) entry.boldKey = ps42Name;
	   }
		
		/* Italic file */
		entry.boldItalicKey = "";
		if ((entry.italicFileName != null) 
		  && !entry.italicFileName.equals(""))
		{
			String ps42Name = convertFontFile(entry.italicFileName, style, entry);
			if (ps42Name != null)
				entry.boldItalicKey = ps42Name;
		}
		
	   entry.italicKey = "";
		if ((entry.fileKey != null) && !entry.fileKey.equals(""))
	   {
	      String ps42Name = convertFontFile(entry.fileKey, style, entry);
	      if (ps42Name != null)
	         entry.italicKey = ps42Name;
	   }

	}

	/**
	 * Nothing is held between calls, because drawText writes every run before it returns.
	 */
	@Override
	public void flushTextRun(TextRun2 anchor)
	{
	}

	@Override
	public void drawText(TextRun2 anchor, int op, boolean first, double angle)
	throws ParseException
	{
	   // Non-empty text counts as page content even when it is skipped below, and even during a
	   // suppressed pass.
	   if (anchor.text.length() > 0)
	      blankPages = 0;
	   // A CID font that cannot be embedded draws nothing; only the skip is logged.
	   if (!canEmbedFont(anchor.style))
	   {
	      Log2.logFormat(1,
	         "Uninstalled printer font: %s; skipping text\n",
	         anchor.style.getPsName());
	   }
	   else
	   {
	      boolean suppress = false;
         TextStyle2 original = null;
         
         if (suppressed)
            return;
            
		   // For text drawn as a path, the first call uses charpath's fill form, and first is
		   // cleared so the printer-font block below takes its save-point branch.
		   if (anchor.style.usesDirectDraw && first)
		   {
		      suppress = true;
		      first = false;
		   }
      
		   // Printer fonts that are not outlined switch to the outline variant on the first call,
		   // after going back to the saved point and saving the current font; other calls save the
		   // current point. The block near the end of this method restores the font and clears
		   // outlined when first is still set.
		   if (anchor.style.hollow && !anchor.style.underlined)
		   {
		      if (first)
		      {
		         restoreCurrentPoint();
		         saveCurrentFont();
		         anchor.style.underlined = true;
		         ensureFontDefined(anchor.style);
		      }
		      else saveCurrentPoint();
	      }
	   
		   /* Arabic text falls back to a substitute font */ 
	      if (AppConfig.quietMode && (anchor.text.length() > 0) &&
	            ArabicShaper.isArabic(anchor.text.charAt(0)))
	      {
	         Log2.log(1, "Falling back for Arabic\n");
	         TextStyle2 fallback = anchor.style.copy();
	         fallback.clearFont();
	         fallback.name = "PMingLiu";
	         fallback.applyFontMetrics(fallback.getFontEntry(), fallback);
            original = anchor.style;
            anchor.style = fallback;
	         defineNamedFont(fallback);
	      }
	      
	      /* Make text greppable */
	      out.printf("%%(");
         for (int i = 0; i < anchor.text.length(); i++)
         { 
            char ch = anchor.text.charAt(i);
            if ((ch > 127) || (ch < 32))
               out.printf("\\u%s", Integer.toHexString((int) ch));
            else out.printf("%s", anchor.text.substring(i, i+1));
         }
	      out.printf(") show with %s.\n", anchor.style.getPsName());
	
		   if ((angle != 0) && (anchor.text.length() > 0))
		   {
		      saveGraphicsState();
		      rotate(angle);
	      }
		   String runBuffer = "";
		   int runCount = 0;
		   for (int i = 0; i < anchor.text.length(); ++i)
		   {
		      char gid = anchor.text.charAt(i);
		      boolean isChangeFont = false;
		      TextStyle2 override = null;
		      
            /* Update the font on a character-by-character basis
               if a particular character is supposed to be a
               different font than the one currently emitting */
            override = anchor.style.copy();
		      // For non-CID fonts, a character that maps to code 0 switches to the fallback style
		      // when there is one. The visual attributes are copied onto the fallback first, and
		      // isChangeFont makes the run flush before and after this character.
		      if (!anchor.style.glyphMap.label.equals("CID") && 
 		            (CharMapper.mapChar(anchor.style.glyphMap, gid) == 0) && 
   		            (anchor.style.fallbackRun != null))
   		   {
   		      anchor.style.fallbackRun.hollow = anchor.style.hollow;
   		      anchor.style.fallbackRun.baseline = anchor.style.baseline;
   		      anchor.style.fallbackRun.monospaced = anchor.style.monospaced;
   		      anchor.style.fallbackRun.underlined = anchor.style.underlined;
   		      anchor.style.fallbackRun.shadow = anchor.style.shadow;
   		      anchor.style.fallbackRun.stretched = anchor.style.stretched;
   		      anchor.style.fallbackRun.lineWeight = anchor.style.lineWeight;
   		      anchor.style.fallbackRun.fontSize = anchor.style.fontSize;
   		      anchor.style.fallbackRun.scaleFactor = anchor.style.scaleFactor;
   		      anchor.style.fallbackRun.letterSpacing = anchor.style.letterSpacing;
   		      anchor.style.fallbackRun.color = anchor.style.color;
   		      anchor.style = anchor.style.fallbackRun;
               isChangeFont = true;
			   }
			   
		      // mapping MM characters
		      if (anchor.style.glyphMap.label.equals("MM"))
		      {
		         // see if the gid is in the mapped encoding.
		         if (GlyphLookup.findGlyph("MM", gid) == null)
		         {
		            // otherwise map gid to name to substitute gid
		            String gidToNameMapLabel = GlyphNames.getName(gid);
		            char mappedGid = GlyphLookup.substitute(gid);
		            if (mappedGid != gid)
		            {
		               Log2.logValues(4,
		                  "Substituting MM glyph " + anchor.style.getPsName() + 
		                  ":%04x(" + gidToNameMapLabel + ") becomes %04x\n",
		                   gid, mappedGid);
		               gid = mappedGid;
		            }
		            else
		            {
		               Log2.logValues(4,
		                  "Unrecognized MM glyph " + anchor.style.getPsName() + 
		                  ":%04x(" + gidToNameMapLabel + ")\n",
		                  gid);
		            }
		         }
		      }
            else if (anchor.style.glyphMap.label.equals("PS") &&
              (GlyphLookup.findGlyph(anchor.style.getPsName(), 
                  gid) == null))
		      {
		         // not in the mapped encoding: map gid to name to
		         // substitute gid
		         String gidToNameMapLabel = GlyphNames.getName(gid);
		         char mappedGid = GlyphLookup.substitute(gid);
		         if (mappedGid != gid)
		         {
		            Log2.logValues(4,
		               "Substituting PS glyph " + anchor.style.getPsName() + 
                  ":%04x(" + gidToNameMapLabel + ") becomes %04x\n",
		                gid, mappedGid);
		            gid = mappedGid;
		         }
		         else
		         {
		            Log2.logValues(4,
		               "Unrecognized PS glyph " + anchor.style.getPsName() + 
		               ":%04x(" + gidToNameMapLabel + ")\n",
		               gid);
		         }
		      }
		      
		      // CID fonts use the Unicode value itself as the code, and the width table is checked
		      // only to log missing CIDs. Other encodings map the character through CharMapper.
		      int mappedGid = gid;
		      if (anchor.style.glyphMap.label.equals("CID"))
		      {
		         if (widthTable == null)
		            widthTable = new UnicodeCidMap();
		         if ((widthTable.lookupCid(mappedGid) == 0) && (mappedGid != 0))
  		            Log2.logValues(4, "CID for Unicode %x not found\n", 
  		               mappedGid);
		      }
  		      else mappedGid = CharMapper.mapChar(anchor.style.glyphMap, gid);
   		      // Text buffered in the old font is written before the fallback font is defined and
   		      // selected.
   		      if (isChangeFont)
   		      {
						if (runBuffer.length() > 0)
						{
							if (anchor.style.usesDirectDraw)
								emitCharPath(runBuffer, suppress);
							else emitShowText(anchor, runBuffer, 0);
							runBuffer = "";
							runCount = 0;
						}
						anchor.style.clearFont();
                  defineFontResource(anchor.style);
				   }
			   
				/* Fill the run buffer with two-byte CID codes or
				single-byte codes; codes beyond a byte are drawn
				by glyph name */
				if (anchor.style.glyphMap.label.equals("CID"))
				{
					runBuffer += '\\' + Integer.toOctalString(mappedGid / 256);
					runBuffer += '\\' + Integer.toOctalString(mappedGid % 256);
				}
				else if (mappedGid < 256)
				{
					runBuffer += '\\' + Integer.toOctalString(mappedGid);
					runCount++;
				}
				else
				{
					if (runBuffer.length() > 0)
					{
						if (anchor.style.usesDirectDraw)
							emitCharPath(runBuffer, suppress);
						else emitShowText(anchor, runBuffer, 0);
						runBuffer = "";
						runCount = 0;
					}
					LookupEntry pg = loadEncoding(anchor.style.glyphMap.extra, 
							anchor.style);
					if (pg.locked)
						mappedGid -= 258;
					String glyphName =
							normalizeGlyphName(pg.getNameAt(mappedGid).toString());
					out.printf("/%s glyphshow\n", glyphName);
					if (anchor.style.letterSpacing != 0)
						relativeMoveTo(anchor.style.letterSpacing, 0);
				}
				/* Flush the run buffer after the character is drawn,
				and start a new one */
				if (isChangeFont)
				{
					if (anchor.style.usesDirectDraw)
						emitCharPath(runBuffer, suppress);
					else emitShowText(anchor, runBuffer, 0);
					runBuffer = "";
					runCount = 0;
					anchor.style = override;
					anchor.style.clearFont();
			      defineFontResource(anchor.style);
				}
			}
			if (runBuffer.length() > 0)
			{
			   if (anchor.style.usesDirectDraw) 
			      emitCharPath(runBuffer, suppress);
				else emitShowText(anchor, runBuffer, 0);
			}

			if ((angle != 0) && (anchor.text.length() > 0))
			   restoreGraphicsState();
			// Undoes the first-call switch to the outline variant made near the start of this
			// method.
			if (anchor.style.hollow && first)
			{
			   restoreSavedFont();
			   anchor.style.underlined = false;
			}
			
			/* Reset state of the first font before leaving */
			if (original != null)
			   defineNamedFont(original);
		}
	}

	/**
	 * A page is skipped only when it is both blank and suppressed. The current font is saved so
	 * beginPage can restore it. In 2-up and 6-up modes each page's gsave from beginPage is closed
	 * here, and showpage comes only after the last slot of a sheet: odd page numbers for 2-up, and
	 * pageNumber % 6 == 5 for 6-up, so pages 0 to 5 share one sheet.
	 */
	@Override
	public void endPage(DocumentContext lc)
	{
		if (!lc.layoutPass || !suppressed)
		{
			saveCurrentFont();
			if (AppConfig.scaleX == 2)
			{
				restoreGraphicsState();
				if (lc.section.pageIndex % 2 == 1)
				{
					out.println("showpage");
					out.println("%End of Page");
					if ((outputFlags & 1) != 0)
						resetDebugState();
				}
			}
			else if (AppConfig.scaleX == 6)
			{
				restoreGraphicsState();
				if (lc.section.pageIndex % 6 == 5)
				{
					out.println("showpage");
					out.println("%End of Page");
					if ((outputFlags & 1) != 0)
						resetDebugState();
				}
			}
			else
			{
				out.println("showpage");
				out.println("%End of Page");
				if ((outputFlags & 1) != 0)
					resetDebugState();
			}
			out.flush();
		}
	}

   /**
    * Page sizes are in twentieths of a point. Paper selection runs only on the first page of each
    * n-up sheet, and the scale and translate move the origin to the top so that negated y values
    * fall on the page.
    */
   @Override
   public void beginPage(DocumentContext lc, double width, double height) 
   throws ParseException
   {
      boolean skip = false;
      boolean markPaper = true;
      // Stored for defineFontMetrics and defineFontResource, which rotate fonts only on
      // orientation-1 pages.
      orientation = lc.section.rotation;
      if (lc.layoutPass && suppressed)
         skip = true;

      /* Page scaling? */        	
      if (AppConfig.scaleX != 0)
      {
         if ((lc.section.pageIndex % AppConfig.scaleX) != 0)
            markPaper = false;
      }
      else
      {
         /* Swap page width and height */
         double temp = height;
         height = width;
         width = temp;
      }
      
      /* Guard against runaway blank pages */
      ++blankPages;
      if (blankPages > maxBlankPages)
         throw new ParseException("Too many blank pages after page "
            + lc.section.pageIndex);
      
      pageHeight = MathUtil.roundToInt(height);
      pageWidth = MathUtil.roundToInt(width);
      if (!skip)
         out.printf("%%Page %d\n", lc.section.pageIndex + 1);
	
      int pageWIn = pageWidth / 20;
      int pageHIn = pageHeight / 20;
      if (!skip)
      {
         if (markPaper)
         {
            // Picks the registered paper size closest to the page size in points; for example,
            // 12240 units give 612. safeSetpagedevice ignores a device that rejects the size. A
            // page wider than it is tall is turned 90 degrees, and either way the image is
            // centered on the paper.
            out.printf("/ImageWidth %d def /ImageHeight %d def ",
                  pageWIn, pageHIn);
            PageSize2 paperSize = (new PageSizeRegistry()).findClosestSize(
								pageWIn, pageHIn);
            int paperWidth = paperSize.getWidth();
            int paperHeight = paperSize.getHeight();
            out.printf("/paperwidth %d def /paperheight %d def ", 
                  paperWidth, paperHeight);
            out.printf("<< /PageSize [paperwidth paperheight] >> "
               + "safeSetpagedevice ");
            out.println("ImageWidth ImageHeight gt ");
            out.println("  {90 rotate 0 0 paperwidth sub translate ");
            out.println("  paperheight ImageWidth sub 2 div paperwidth ImageHeight sub 2 div translate} ");
            out.println("  {paperwidth ImageWidth sub 2 div paperheight ImageHeight sub 2 div translate} ifelse ");
            initClipToPage();
         }
	   	
         // zoom2 and zoom6 are in tenths, so a value of 5 gives 0.5. The gsave here is matched by
         // the grestore in endPage.
         double zoom = 1;
         if (AppConfig.scaleX == 2)
         {
            saveGraphicsState();
            zoom = zoom2 / 10.0;
         }
         else if (AppConfig.scaleX == 6)
         {
            saveGraphicsState();
            zoom = zoom6 / 10.0;
         }
         // 0.05 maps 20 units to one point. translate negates y, so -pageHeight is written as "0
         // pageHeight translate", which moves the origin to the top edge.
         scale(0.05 * zoom, 0.05 * zoom);
         translate(0, -pageHeight);
			
			/* Offset the page within a 2-up or 6-up sheet */
			if (AppConfig.scaleX == 2)
			{
				// 2-up: even-numbered pages move up by one extra gutter and take the upper half,
				// while odd pages stay in the lower half.
				int temp = lc.section.pageIndex % 2;
				int dx = (int)(leftMargin2 * 1440.0 * (pageWidth / 10800.0) 
					/ zoom);
				int dy
					= (int)(topMargin2 * 1440.0 * (pageHeight / 14400.0) / zoom);
				int gap = 1 - (temp % 2);
				translate(dx, -(dy
				  + gap * (int)(gutter2 * 1440.0 * (pageHeight / 14400.0) 
				  / zoom)));
			}
			else if (AppConfig.scaleX == 6)
			{
				// 6-up: odd pages move right by one column gap, and the row shift 2 - slot/2 puts
				// slots 0 and 1 in the top row and slots 4 and 5 in the bottom row.
				int temp = lc.section.pageIndex % 6;
				int dx = (int)(leftMargin6 * 1440.0 * (pageWidth / 10800.0) 
					/ zoom);
				int dy 
					= (int)(topMargin6 * 1440.0 * (pageHeight / 14400.0) / zoom);
				dx += (temp % 2) * (int)(columnGap6 * 1440.0 *
				(pageWidth / 10800.0) / zoom);
				temp = 2 - (temp / 2);
				translate(dx, -(dy + temp 
				  * (int)(rowGap6 * 1440.0 * (pageHeight / 14400.0) / zoom)));
			}
      
         /* Restore the saved font across page breaks */
			if (lc.section.pageIndex > 0)
				restoreSavedFont();
		}
		currentX = lc.section.currentX;
		currentY = lc.section.currentY;
	}

	/**
	 * Writes two lowercase hex digits per byte; for example, byte -56 (0xC8) becomes "c8". With
	 * end set, ">" is added, which ends ASCIIHexDecode input.
	 */
	@Override
	public void writeHexData(byte[] bytes, int bytecount, boolean end)
	{
		char[] temp = new char[bytecount * 2];
		int offset = 0;
		for (int i = 0; i < bytecount; ++i)
		{
			char b = (char)bytes[i];
			temp[offset++] =
					"0123456789abcdef".charAt((b >> 4) & 0xf);
			temp[offset++] =
					"0123456789abcdef".charAt(b & 0xf);
		}
		String hexData = String.valueOf(temp);
		if (end)
			hexData += ">";
		out.printf("%s", hexData);
	}

	@Override
	public void setDashPattern(int[] pattern, int offset)
	{
		out.printf("[");
		for (int i = 0; i < pattern.length; ++i)
			out.printf("%d ", pattern[i]);
		out.printf("] %d setdash\n", offset);
	}

	@Override
	public void strokeRect(double x, double y, double width, double height) 
	{
		out.printf("%f %f %f %f rectstroke\n", x, -y, width, -height);
	}

	/**
	 * Fillpattern builds the pattern bitmap from scale, setShadeColor pushes the three color
	 * components, and ShadeProc then uses them in setcolor, so these three steps must stay in this
	 * order.
	 */
	@Override
	public void setFillPattern(int fillStyle, double scale)
	{
		out.printf("%f Fillpattern\n", scale);
		setShadeColor(fillStyle);
		out.println("ShadeProc");
	}

	/**
	 * Same as drawArc but uses arcn, which draws clockwise.
	 */
	@Override
	public void drawArcClockwise(int x, int y, int arcLength, int startAngle, 
			int endAngle)
	{
		out.printf("%d %d %d", x, y, arcLength);
		out.printf(" %d %d arcn\n", startAngle, endAngle);
	}

	/**
	 * Writes an absolute curveto with all y values negated and moves curX and curY to the end
	 * point.
	 */
	@Override
	public void curveAbsolute(int x, int y, int cx, int cy, int ex, int ey)
	{
		out.printf("%d %d %d", x, -y, cx);
		out.printf(" %d %d %d curveto\n", -cy, ex, -ey);
		curX = ex;
		curY = ey;
		Log2.logValues(debugLevel(1), "%d %d .. .. curveto, ending at "
				+ "(%d,%d)\n", x, -y, curX, curY);
	}

	/**
	 * Same arc as drawArcTo, but moveToRaw first moves to the arc's start point, already in scaled
	 * space, so arc adds no line from the previous current point.
	 */
	@Override
	public void drawArcFromPoint(int x1, int y1, int x2,
			int y2, int sx, int sy, int ex, int ey)
	{
		double ry = ((y2 - y1) / (double)(x2 - x1));
		int vx = (x1 + x2) / 2;
		int vy = (y1 + y2) / 2;
		int arcLength = (x2 - x1) / 2;
		int scaledY = (int) (-vy / ry);
		double a1 = Math.toDegrees(Math.atan2(-(sy - vy) / ry, sx - vx));
		double a2 = Math.toDegrees(Math.atan2(-(ey - vy) / ry, ex - vx));
		int sa = (int)a1;
		int ea = (int)a2;
		int fromX = vx + (int)(arcLength * Math.cos(Math.toRadians(sa)));
		int fromY
		= scaledY + (int)(arcLength * Math.sin(Math.toRadians(sa)));
		Log2.logValues(debugLevel(1), "AR from (%d,%d) ", fromX, fromY);
		Log2.logValues(debugLevel(1), "ltrb=[%d,%d,%d,%d] ", x1, y1, x2, y2);
		Log2.logValues(debugLevel(1), "start=[%d,%d] end=[%d,%d] ", sx, sy, 
			ex, ey);
		Log2.logValues(debugLevel(1), "as=%d ae=%d r=%d ", sa, ea, arcLength);
		Log2.logValues(debugLevel(1), "scale=(1,%f)\n", ry);
		if (x1 == x2)
			Log2.logValues(debugLevel(1), "x1==x2=%d in AR\n", x1);
		else
		{
			if (ry != 1)
			{
				saveCTM();
				scale(1, ry);
			}
			moveToRaw(fromX, fromY);
			drawArc(vx, scaledY, arcLength, sa, ea);
			if (ry != 1)
				restoreCTM();
		}
	}

    /**
     * Runs at most once per font entry (firstFlag), and only after convertFontFile has set
     * entry.italic. Each converted file that is present is downloaded, and its paired metrics are
     * marked as Type 42 so that canEmbedFont, writeFontDict and defineFontResource take their Type
     * 42 paths. A bold entry also downloads the identity CMap resource.
     */
    @Override
    public void downloadFontResources(FontEntry entry)
    throws ParseException
	{
		if (entry.italic && !fontStates[entry.index].firstFlag)
		{
			if (entry.bold)
				downloadResource(cmapPrefix + "Identity-H");
			if (!entry.regularFileName.equals(""))
			{
				entry.getRegularMetrics().fontType = 42;
				downloadFile(entry.regularFileName + ".ps");
			}
			if (!entry.boldKey.equals(""))
			{
				entry.getBoldMetrics().fontType = 42;
				downloadFile(entry.boldKey + ".ps");
			}
			if (!entry.boldItalicKey.equals(""))
			{
				entry.getItalicMetrics().fontType = 42;
				downloadFile(entry.boldItalicKey + ".ps");
			}
			if (!entry.italicKey.equals(""))
			{
				entry.getBoldItalicMetrics().fontType = 42;
				downloadFile(entry.italicKey + ".ps");
			}
			fontStates[entry.index].firstFlag = true;
		}
	}

	/**
	 * Writes showpage for a sheet that endPage would not end: for 2-up when the page number is
	 * odd, and for 6-up whenever it is not a multiple of 6, so page 3 qualifies.
	 */
	@Override
	public void endPageConditionally(DocumentContext lc)
	{
		//close page for multi-page layout
		if (AppConfig.scaleX == 2)
		{
			if ((lc.section.pageIndex % 2) != 0)
			{
				out.println("showpage");
				out.println("%End of Page");
				out.flush(); 
			}
		}
	   else if (AppConfig.scaleX == 6)
	   {
	      if ((lc.section.pageIndex % 6) != 0)
	      {
	         out.println("showpage");
	         out.println("%End of Page");
	         out.flush(); 
	      }
	   }
	}

	/**
	 * Defines and selects a font under a name such as "Base_Body-Encoding5", with "-V" added for
	 * vertical styles in orientation 1. Up to 60 names are cached; a cached name only selects its
	 * font. The count keeps growing past 60, so later names are never cached and are defined again
	 * on every call. During a suppressed pass the method returns before the cache changes.
	 */
	@Override
	public void defineFontResource(TextStyle2 style)
	throws ParseException
	{
		if (!canEmbedFont(style))
			return;
		String encoding = (style.glyphMap.label.equals("CID") ?
		new String("CMapCID") : new String("Encoding")) + 
		(new Integer(style.glyphMap.extra)).toString();
		
		if (orientation == 1)
		{
		}
		
		/* A font may be instantiated on a vertical, even if
		the parent document is not vertical */
		String rot = "";
		if ((style.rotation == 1) && (style.wide))
			rot = "-V";

		String baseName = style.getFontEntry().baseName;
		String displayName = style.getPsName();
		if (displayName == null)
			displayName = style.getFontEntry().regularFileName;
		String actual = (displayName.startsWith("TimesNewRoman")) ?
					new String(displayName) :
					new String(baseName + "_" + displayName);

		String rollupName = new String(actual + '-' + encoding + rot);
		Log2.log(4, style.name + " ----> " + rollupName + "\n");

		if (suppressed) return;
		for (int i = 0; i < Math.min(cachedFontCount, 60); ++i)
		{
			if (cachedFontNames[i].compareTo(rollupName) == 0)
			{
				ensureFontDefined(style);
				return;
			}
		}
		if (cachedFontCount < 60)
			cachedFontNames[cachedFontCount] = new String(rollupName);
		++cachedFontCount;

		/* Define the encoding and metrics that underlie this font */
 		short encodingIndex = style.glyphMap.extra;
 		if (!style.glyphMap.label.equals("CID"))
     		writeEncodingArray(loadEncoding(encodingIndex, style), encoding);
 		if (style.glyphMap.label.equals("CID"))
 		{
				boolean vert2 = false;
				if (style.isMsFont())
		   		vert2 = true;
 		   // Type 42 CID path: write the widths, copy the downloaded font with Metrics, and
 		   // Metrics2 for vertical, then define a stroked copy with PaintType 2 and a StrokeWidth
 		   // of 1440 × size / 1000, so size 12 gives 17.28. Both copies are combined with the
 		   // identity CMap through composefont.
 		   if (style.metrics.fontType == 42)
 		   { 
				   String metricsName = buildFontKey(style);
				   String charMapType;
 		   	   	if (rot.equals("-V"))
				   { 
					  charMapType = "/Identity-V";
					  vert2 = true;
					}
		   	   	else charMapType = "/Identity-H";
	            writeFontDict(style.glyphMap.label, null, style, vert2);
	            // create the CIDFont from the Type42 font instance.
	            out.printf("/%s findfont\n", displayName);
	            out.printf("dup length dict copy dup /Metrics %s put\n", metricsName);
	            if (vert2)
	            {
	               if (charMapType.endsWith("-V"))
	                  out.printf("dup /Metrics2 %s put\n", metricsName + rot);
	            }
	            out.printf("/%s-Metrics exch definefont\n", actual);
	            double penDepth = 1440.0 * style.baseline / 1000.0;
	            out.printf("dup length dict copy dup /PaintType 2 put dup /StrokeWidth %f put\n", new Double(penDepth));
	            out.printf("/%s-Metrics-Outline exch definefont pop\n", actual);
	            out.printf("/%s-Metrics %s [/%s-Metrics] composefont\n", rollupName, charMapType, actual);
	            out.printf("/%s-Metrics-Outline %s [/%s-Metrics-Outline] composefont\n", rollupName, charMapType, actual);
	         }
	         else
	         {
	            String metricsName = buildFontKey(style);
	            String charMapType = (style.metrics.lengthN == 1) ? new String("UniJIS-UCS2-HW-H") 
	                  : new String("UniJIS-UCS2-H");
					if (rot.equals("-V"))
		      	{
		      		if (style.metrics.lengthN == 1)
							charMapType = new String("UniJIS-UCS2-HW-V");
			      	else charMapType = new String("UniJIS-UCS2-V");
		      		vert2 = true;
		      	}
		      writeFontDict(style.glyphMap.label, null, style, vert2);
		      // create the CIDFont from the cid font instance.
				out.printf("/%s /CIDFont findresource\n", displayName);
				out.printf("dup length dict copy dup /Metrics %s put\n", metricsName);
	         if (vert2)
	         {
	            if (charMapType.endsWith("-V"))
	               out.printf("dup /Metrics2 %s put\n", metricsName + rot);
	         }
				out.printf("/%s-Metrics exch /CIDFont defineresource\n", actual);
				double penDepth = 1440.0 * style.baseline;
				out.printf("dup length dict copy dup /PaintType 2 put dup /StrokeWidth %f put\n", new Double(penDepth));
	         out.printf("/%s-Metrics-Outline exch /CIDFont defineresource pop\n", actual);
				out.printf("/%s-Metrics /%s [/%s-Metrics] composefont\n", rollupName, 
 		      		charMapType, actual);
	         out.printf("/%s-Metrics-Outline /%s [/%s-Metrics-Outline] composefont\n", rollupName, 
 		      		charMapType, actual);
	      }
	   }
		else
		{
		   /* Create the base types for this font, such as 
		   encoding arrays and character metrics for dimensions */
		   boolean doneOutlines = false;
         // A multiple-master style writes the fill and outline instances itself. A ParseException
         // from it leaves doneOutlines false, so the plain copy below is used instead.
         if (style.fontDescriptor != null)
            try {
               LookupEntry pg = loadEncoding(encodingIndex, style);
               writeEncodingArray(pg, encoding);
               Log2.log(4, "MultiMaster font substitution for " 
                  + displayName + " ---> ");
               style.fontDescriptor.writeFont(pg, rollupName, encoding, style, painter, false);
               style.fontDescriptor.writeFont(pg, rollupName, encoding, style, painter, true);
               doneOutlines = true;
            }
            catch(ParseException2 ex) {}
		   // Create the differential metric instance.
		   if (!doneOutlines)
		   {
		      // The plain copy replaces the Encoding and adds Metrics. The outline stroke width is
		      // divided by 1000 for Type 42 metrics or when font conversion is configured, so size
		      // 12 gives 17.28 instead of 17280.
		      boolean embed = (AppConfig.logFile != null) && (AppConfig.configFile != null);
		      String metricsName = buildFontKey(style);
	         LookupEntry pg = loadEncoding(encodingIndex, style);
		      writeFontDict(style.glyphMap.label, pg, style, false);
				out.printf("/%s findfont dup length dict copy dup\n", displayName);
	         out.printf("/Encoding undef dup /Encoding %s put dup\n", encoding);
		      out.printf("/Metrics %s put\n", metricsName);
				out.printf("/%s-Metrics exch definefont\n", rollupName);
				double size = 1440.0 * style.baseline;
				if ((style.metrics.fontType == 42) || embed)
					size /= 1000.0;
				out.printf("dup length dict copy dup /PaintType 2 put dup /StrokeWidth %f put\n", new Double(size));
				out.printf("/%s-Metrics-Outline exch definefont pop\n", rollupName);
			}
		}
		/*Create the definitive form of this font.*/
   	defineFontMetrics(style, rollupName);
	}

   /**
    * Builds the width-dictionary name from the base and display names, one letter for the style (Z
    * for bold italic, B, I, or R) and a closing M. For example, bold gives "Base_Body-BM".
    */
   @Override
   public String buildFontKey(TextStyle2 style)
   throws ParseException
   {
      String baseName = style.getFontEntry().baseName;
      String metricsName = (style.getPsName().startsWith("TimesNewRoman")) ? new String(style.getPsName() + "-") :
      		new String(baseName + "_" + style.getPsName() + "-");
      if (style.italic && style.bold)
         metricsName += "Z";
      else if (style.bold)
         metricsName += "B";
      else if (style.italic)
         metricsName += "I";
      else metricsName += "R";
      metricsName += "M";
      return metricsName;
    }
    

    /**
     * Same y flip as fillRect, and nothing is written while output is suppressed.
     */
    @Override
    public void clipRect(double cx, double cy, double width, double height)
    {
		 if (!suppressed)
		 	 out.printf("%f %f %f %f rectclip\n", cx, -cy, width, -height);
    }

	 /**
	  * Writes arct with both y values negated; the arc is tangent to the line from the current
	  * point to the first point and to the line from the first point to the second.
	  */
	 @Override
	 public void drawTangentArc(int x1, int y1, int x2, int y2, int radius)
	 {
		 out.printf("%d %d %d", x1, -y1, x2);
		 out.printf(" %d %d arct\n", -y2, radius);
	 }

	 /**
	  * Angles arrive scaled by 65536, and integer division cuts them to whole degrees before
	  * conversion, so 5898240 becomes 90. They are negated for the flipped y axis and moved into
	  * the space scaled by ry = height/width. width is the radius, and a negative sweep draws
	  * clockwise with arcn.
	  */
	 @Override
	 public void drawEllipseArc(int x, int y, int width, int height, 
		 int startAngle, int sweepAngle)
	 {
		 double ry = (height / (double)width);
		 int scaledY = (int) (-y / ry);
		 // angles arrive scaled by 65536
		 double startRad = Math.toRadians(-(startAngle / 65536));
		 double endRad = Math.toRadians(-(sweepAngle / 65536)) + startRad;
		 double ox = Math.cos(startRad);
		 double oy = Math.sin(startRad) / ry;
		 double vx = Math.cos(endRad);
		 double vy = Math.sin(endRad) / ry;
		 double a1 = Math.toDegrees(Math.atan2(-oy, ox));
		 double a2 = Math.toDegrees(Math.atan2(-vy, vx));
		 double sa = MathUtil.roundUpBits(a1, 3);
		 double ea = MathUtil.roundUpBits(a2, 3);
		 int arcStart = (int) sa;
		 int arcEnd = (int) ea;
		 Log2.logValues(debugLevel(1), "AE x,y=(%d,%d) w,h=(%d,%d) ", x, y,
			 width, height);
		 Log2.logValues(debugLevel(1), "as=%d ae=%d r=w=%d ", arcStart, 
			 arcEnd, width);
		 Log2.logValues(debugLevel(1), "scale=(1,%f)\n", ry);
		 if (width == 0)
			 Log2.log(debugLevel(1), "width == 0 in AE\n");
		 else 
		 {
		 	 if (ry != 1)
		 	 {
		 	 	 saveCTM();
		 	 	 scale(1, ry);
		 	 }
			 if (sweepAngle < 0)
			 	 drawArcClockwise(x, scaledY, width, arcStart, arcEnd);
			 else drawArc(x, scaledY, width, arcStart, arcEnd);
			 if (ry != 1)
			 	 restoreCTM();
		 }
	 }

	 /**
	  * Same geometry as drawArcTo, but always drawn clockwise with arcn.
	  */
	 @Override
	 public void drawArcWedge(int x1, int y1, int x2, int y2, 
		 int sx, int sy, int ex, int ey)
	 {
		 double ry = ((y2 - y1) / (double)(x2 - x1));
		 int x = (x1 + x2) / 2;
		 int y = (y1 + y2) / 2;
		 int arcLength = (x2 - x1) / 2;
		 int scaledY = (int) (-y / ry);
		 double a1 = Math.toDegrees(Math.atan2(-(sy - y) / ry, sx - x));
		 double a2 = Math.toDegrees(Math.atan2(-(ey - y) / ry, ex - x));
		 double sa = MathUtil.roundUpBits(a1, 2);
		 double ea = MathUtil.roundUpBits(a2, 2);
		 int startAngle = (int) sa;
		 int endAngle = (int) ea;
		 Log2.logValues(debugLevel(1), "WA ltrb=[%d,%d,%d,%d] ", x1, y1, x2, y2);
		 Log2.logValues(debugLevel(1), "start=[%d,%d] end=[%d,%d] ", sx, sy, 
			 ex, ey);
		 Log2.logValues(debugLevel(1), "as=%d ae=%d r=%d ", startAngle, endAngle, 
			 arcLength);
		 Log2.logValues(debugLevel(1), "scale=(1,%f)\n", ry);
		 if (x1 == x2)
			 Log2.logValues(debugLevel(1), "x1==x2=%d in WA\n", x1);
		 else 
		 {
		 	 if (ry != 1)
		 	 {
		 	 	 saveCTM();
		 	 	 scale(1, ry);
		 	 }
			 drawArcClockwise(x, scaledY, arcLength, startAngle, endAngle);
			 if (ry != 1)
			 	 restoreCTM();
		 }
	 }

   /**
    * For each font, looks up a substitution by output version and base name. A match supplies the
    * four file keys later read by downloadFontResources and clears the entry's encoding; fonts
    * without a match are left unchanged.
    */
   public void initFontMappings()
   {
      FontMapping fm;
      FontSubstitutionTable fst = (FontSubstitutionTable) this.fontSubstitutions;
      
      int nfonts = getFontCount();
      for (int i = 0; i < nfonts; ++i)
      {
         FontEntry fe = getFontEntry(i); 
         fm = fst.findFont(AppConfig.outputVersion, fe.baseName);
         if (fm != null)
         {
            fe.regularFileName = fm.regularFile;
	         fe.boldKey = fm.boldFile;
				fe.boldItalicKey = fm.boldItalicFile;
				fe.italicKey = fm.italicFile;
            fe.encoding = null;
         }
      }
    }


	 @Override
	 public void closePath()
	 {
		 out.println("closepath");
		 Log2.log(debugLevel(1), "closepath\n");
	 }

	 /**
	  * printf writes "%%%s" as "%" plus the text, so the text must be a single line for all of it
	  * to stay a PostScript comment.
	  */
	 @Override
	 public void comment(String text)
	 {
		 out.printf("%%%s\n", text);
	 }

	 /**
	  * Same angle handling as drawEllipseArc, but first moves to the start point computed in
	  * scaled space, so the arc begins a new piece of path.
	  */
	 @Override
	 public void drawEllipseWithLine(int x, int y, int width, int height, 
			 int startAngle, int sweepAngle)
	 {
		 double ry = (height / (double)width);
		 int scaledY = (int) (-y / ry);
		 // angles arrive scaled by 65536
		 double startRad = Math.toRadians(-(startAngle / 65536));
		 double endRad = Math.toRadians(-(sweepAngle / 65536)) + startRad;
		 double ox = Math.cos(startRad);
		 double oy = Math.sin(startRad) / ry;
		 double vx = Math.cos(endRad);
		 double vy = Math.sin(endRad) / ry;
		 int sa = (int) Math.toDegrees(Math.atan2(-oy, ox));
		 int ea = (int) Math.toDegrees(Math.atan2(-vy, vx));
		 int fromX = x + (int)(width * Math.cos(Math.toRadians(sa)));
		 int fromY
		 = scaledY + (int)(width * Math.sin(Math.toRadians(sa)));
		 Log2.logValues(debugLevel(1), "AL from x,y=(%d,%d) w,h=(%d,%d) ", x, y,
			 width, height);
		 Log2.logValues(debugLevel(1), "as=%d ae=%d r=w=%d ", sa, ea, width);
		 Log2.logValues(debugLevel(1), "scale=(1,%f)\n", ry);
		 if (width == 0)
			 Log2.log(debugLevel(1), "width == 0 in AL\n");
		 else
		 {
		 	 if (ry != 1)
		 	 {
		 	 	 saveCTM();
		 	 	 scale(1, ry);
		 	 }
			 moveToRaw(fromX, fromY);
			 if (sweepAngle < 0)
			 	 drawArcClockwise(x, scaledY, width, sa, ea);
			 else drawArc(x, scaledY, width, sa, ea);
			 if (ry != 1)
			 	 restoreCTM();
		 }
	 }

	 /**
	  * Same as drawArcWedge, but first moves to the start point of the arc.
	  */
	 @Override
	 public void drawArcWedgeToPoint(int x1, int y1, int x2, int y2, 
			 int sx, int sy, int ex, int ey)
	 {
		 double ry = ((y2 - y1) / (double)(x2 - x1));
		 int x = (x1 + x2) / 2;
		 int y = (y1 + y2) / 2;
		 int arcLength = (x2 - x1) / 2;
		 int scaledY = (int) (-y / ry);
		 double a1 = Math.toDegrees(Math.atan2(-(sy - y) / ry, sx - x));
		 double a2 = Math.toDegrees(Math.atan2(-(ey - y) / ry, ex - x));
		 double sa = MathUtil.roundUpBits(a1, 2);
		 double ea = MathUtil.roundUpBits(a2, 2);
		 int startAngle = (int) sa;
		 int endAngle = (int) ea;
		 int fromX = x + (int)(arcLength * Math.cos(Math.toRadians(startAngle)));
		 int fromY
		 = scaledY + (int)(arcLength * Math.sin(Math.toRadians(startAngle)));
		 Log2.logValues(debugLevel(1), "WR from (%d,%d) ", fromX, fromY);
		 Log2.logValues(debugLevel(1), "ltrb=[%d,%d,%d,%d] ", x1, y1, x2, y2);
		 Log2.logValues(debugLevel(1), "start=[%d,%d] end=[%d,%d] ", sx, sy, 
			 ex, ey);
		 Log2.logValues(debugLevel(1), "as=%d ae=%d r=%d ", startAngle, endAngle, 
			 arcLength);
		 Log2.logValues(debugLevel(1), "scale=(1,%f)\n", ry);
		 if (x1 == x2)
			 Log2.logValues(debugLevel(1), "x1==x2=%d in WR\n", x1);
		 else 
		 {
		 	 if (ry != 1)
		 	 {
		 	 	 saveCTM();
		 	 	 scale(1, ry);
		 	 }
			 moveToRaw(fromX, fromY);
			 drawArcClockwise(x, scaledY, arcLength, startAngle, endAngle);
			 if (ry != 1)
			 	 restoreCTM();
		 }
	 }

	 /**
	  * Must be written before any page, because beginPage, setFillPattern and the error handler
	  * rely on the procedures defined here.
	  */
	 @Override
	 public void writeDocumentHeader()
	 {
		 out.println("%!PS-Adobe");
		 out.println("%Author - Example PS Emitter");
		 out.println("%shading pattern definitions");
		 out.println("/BitString 32 string def");
		 // Fillpattern takes a density: with scale 0.25, i is 4, and every bit whose index reaches
		 // the running threshold t is set before t grows by i. That sets bits 4, 8, ..., 252,
		 // about a quarter of the 256 bits.
		 out.println("/Fillpattern {");
		 out.println("  dup 0 eq {pop 256} {1 exch div} ifelse /i exch def");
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
		 // An uncolored 16 by 16 tiling pattern that paints the 32-byte BitString as an image
		 // mask. setcolor takes the RGB components already on the stack along with the pattern.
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
		   
		 /* Report PostScript errors on the page */
		 if (!AppConfig.keepTemp)
		 {
		 out.println("% Error report");
		 out.println("errordict /handleerror ");
		 out.println("{");
		 out.println("    showpage");
		 out.println("    gsave clippath pathbbox grestore 72 sub /myY " +
		   "exch def pop pop pop");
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
		 // Runs setpagedevice inside stopped and drops the dictionary if it fails, so a device
		 // without the requested size still prints.
		 out.println("/safeSetpagedevice");
		 out.println("{");
		 out.println("    { setpagedevice } stopped");
		 out.println("    { pop }");
		 out.println("    if");
		 out.println("} def");
		 out.println("%End of DocHeader");
	 }

    /**
     * Colors hold red in the low byte: 0x3366FF is written as "1.000 0.400 0.200 setrgbcolor".
     */
    @Override
    public void setColor(int rgb)
    {
		 if (!suppressed)
		 	 out.printf("%.3f %.3f %.3f setrgbcolor\n",
		 		 (rgb & 0xff) / 255.0, 
				 ((0xff00 & rgb) >> 8) / 255.0, 
				 ((0xff0000 & rgb) >> 16) / 255.0);
    }

    /**
     * Emptying the name cache makes the next defineFontResource for each font write its
     * definitions again, and clearing hidden on the font table entries resets their flags in the
     * same way.
     */
    @Override
    public void resetFontDefinitions()
    {
      cachedFontCount = 0;
      for (int i = 0; i < CodeTable.CODES.length; ++i)
         CodeTable.CODES[i].hidden = false;
    }

    /**
     * Selects a font that is already defined, without defining it. The name is rebuilt the same
     * way as in defineFontResource, so the two must stay in step.
     */
    @Override
    public void ensureFontDefined(TextStyle2 style)
    throws ParseException
    {
      String baseName = style.getFontEntry().baseName;
       String actual = (style.getPsName().startsWith("TimesNewRoman")) ? new String(style.getPsName()) :
       	new String(baseName + "_" + style.getPsName());
       String encoding = (style.glyphMap.label.equals("CID") ? "CMapCID" : "Encoding") + 
          (new Integer(style.glyphMap.extra)).toString();
      String rollupName = actual + '-' + encoding;
      rollupName += ((style.rotation == 1) && (style.wide)) ? "-V" : "";
      if (!suppressed)
         defineFontMetrics(style, rollupName);
    }

   /**
    * Pushes the color components without an operator; ShadeProc uses them up in setcolor.
    */
   @Override
   public void setShadeColor(int rgb)
   {
		out.printf("%.3f %.3f %.3f\n", (rgb & 0xff) / 255.0,
			((0xff00 & rgb) >> 8) / 255.0, 
			((0xff0000 & rgb) >> 16) / 255.0);
   }

	/**
	 * Closes the gsave opened by drawImage.
	 */
	@Override
	public void endImage()
	{
		restoreGraphicsState();
		out.println("%End Image");
	}

	@Override
	public void setLineCap(int cap)
	{
		out.printf("%d setlinecap\n", cap);
	}

	@Override
	public boolean isOutputSuppressed()
	{
 		return suppressed;
	}

	@Override
	public void setLineWidth(double lineWidth) 
	{
		out.printf("%f setlinewidth\n", lineWidth);
	}

	/**
	 * Ignores the style and reports only whether any font name has been cached since the last
	 * reset.
	 */
	@Override
	public boolean hasDefinedFonts(TextStyle2 style)
	{
		return (cachedFontCount > 0);
	}

   @Override
   public void setLineJoin(int join)
   {
      out.printf("%d setlinejoin\n", join);
   }

	/**
	 * Sets fontSaved; restoreSavedFont does nothing until this has been called once.
	 */
	@Override
	public void saveCurrentFont()
	{
		out.println("/OldFont currentfont def");
		fontSaved = true;
	}

	/**
	 * 65536 means a plain fill; any other value is handed to the tile printer.
	 */
	@Override
	public void fillPath(int pattern)
	{
		if (pattern == 65536)
			out.println("fill");
		else tilePrinter.printFillTile(out, pattern);
	}

	/**
	 * The "Save" prefix must match restoreNamedGstate, which selects the same name again.
	 */
	@Override
	public void defineGstateSave(String name)
	{
	   out.println("/Save" + name + " gstate def");
	}

	/**
	 * Also sets the saved text color again unless it is -1.
	 */
	@Override
	public void restoreSavedFont()
	{
		if (fontSaved)
		{
			out.println("OldFont setfont");
			if (TextStyle2.currentColor != -1)
				setColor(TextStyle2.currentColor);
		}
	}

	/**
	 * arc first draws a line from the current point to the circle's start, which lies radius units
	 * to the right, and then the full circle.
	 */
	@Override
	public void drawPointCircle(int radius)
	{
		out.printf("currentpoint %d 0 360 arc\n", 
			radius);
	}

	@Override
	public void restoreNamedGstate(String state)
	{
		out.println("Save" + state + " setgstate");
	}

	@Override
	public void beginPath()
	{
		out.println("newpath");
		Log2.log(debugLevel(1), "newpath\n");
	}

	/**
	 * The string is passed as an argument, not as the format, so "%" characters in it are written
	 * unchanged.
	 */
	@Override
	public void writeRaw(String s)
	{
		out.printf("%s", s);
	}

	@Override
	public void emitClipPath()
	{
		out.println("clippath");
	}

	/**
	 * Unlike lineToPoint, this respects suppression and updates currentX and currentY, not curX
	 * and curY.
	 */
	@Override
	public void lineTo(int x, int y)
	{
		if (!suppressed)
			out.printf("%d %d lineto\n", x, -y);
		currentX = x;
		currentY = y;
	}

	/**
	 * Changing this between a gsave and its grestore would leave them unbalanced, since both check
	 * the flag when they are called.
	 */
	@Override
	public void setSuppressed(boolean suppressed)
	{
		this.suppressed = suppressed;
	}

	@Override
	public void clip()
	{
		out.println("clip");
	}

	/**
	 * dy is negated for the flipped axis, and the pen moves by the unflipped offset.
	 */
	@Override
	public void relativeMoveTo(int dx, int dy)
	{
		out.printf("%d %d rmoveto\n", dx, -dy);
		curX += dx;
		curY += dy;
		Log2.logValues(debugLevel(1), "%d %d rmoveto, ending at (%d,%d)\n",
			dx, -dy, curX, curY);
	}

	/**
	 * clipsave is used only when AppConfig.useCache is set; without it restoreClip falls back to
	 * initclip, which resets the clip to the whole device.
	 */
	@Override
	public void saveClip()
	{
		if (!suppressed && AppConfig.useCache)
			out.println("clipsave");
	}

	@Override
	public void relativeLineTo(int dx, int dy)
	{
		out.printf("%d %d rlineto\n", dx, -dy);
		curX += dx;
		curY += dy;
		Log2.logValues(debugLevel(1), "%d %d rlineto, ending at (%d,%d)\n",
			dx, -dy, curX, curY);
	}

	@Override
	public void restoreClip()
	{
		if (!suppressed && AppConfig.useCache)
			out.println("cliprestore");
		else if (!suppressed)
			out.println("initclip");
	}

	@Override
	public void moveTo(int x, int y)
	{
		out.printf("%d %d moveto\n", x, -y);
		curX = x;
		curY = y;
		Log2.logValues(debugLevel(1), "%d %d moveto, ending at (%d,%d)\n",
			x, y, curX, curY);
	}

	/**
	 * Works in points (units divided by 20). When the closest paper is more than 5 points larger
	 * than the page in either dimension, the clip is cut to the page. For example, a 612 by 792
	 * page on 612 by 842 paper differs by 50 and is clipped. clipRect negates the height, so the
	 * -max written here becomes a positive height.
	 */
	@Override
	public void initClipToPage()
	{
		if (!suppressed)
		{
			int pageWIn = pageWidth / 20;
			int pageHIn = pageHeight / 20;
			out.println("initclip");
			int max = 0;
			int min = 0;
			if (pageWIn > pageHIn)
			{
				max = pageWIn;
				min = pageHIn;
			}
			else
			{
				max = pageHIn;
				min = pageWIn;
			}
			PageSize2 paperSize = (new PageSizeRegistry()).findClosestSize(
				pageWIn, pageHIn);
			int paperWidth = paperSize.getWidth();
			int paperHeight = paperSize.getHeight();
			if ((paperWidth - min > 5) || (paperHeight - max > 5))
			{
				if (pageWIn < pageHIn)
					clipRect(0, 0, min, -max);
				else clipRect(0, 0, max, -min);
			}
		}
	}

	/**
	 * Writes coordinates as given, with no y flip and no pen update, for arc code that already
	 * works in scaled, flipped space.
	 */
	@Override
	public void moveToRaw(int x, int y)
	{
		out.printf("%d %d moveto\n", x, y);
	}

	@Override
	public void saveCurrentPoint()
	{
		// currentpoint pushes x and y; the exch and the two defs store y in CPy and then x in CPx.
		out.println("/CPx currentpoint /CPy exch def def");
	}

	@Override
	public void lineToPoint(int x, int y)
	{
		out.printf("%d %d lineto\n", x, -y);
		curX = x;
		curY = y;
		Log2.logValues(debugLevel(1), "%d %d lineto, ending at (%d,%d)\n",
			x, -y, curX, curY);
	}

	@Override
	public void restoreCurrentPoint()
	{
		out.println("CPx CPy moveto");
	}

	/**
	 * Curves from the pen toward (x, y), starting horizontally and ending vertically, as a tangent
	 * arc with its corner at (x, curY). y is scaled by ry so the curve is a circular arc of radius
	 * xDiff. For example, from (0,0) to (100,50): ry 0.5, corner y 0, end y 100, radius 100. With
	 * no horizontal distance, the pen just moves.
	 */
	@Override
	public void drawXRangeArc(int x, int y)
	{
		int xDiff = Math.abs(x - curX);
		if (xDiff == 0)
			moveTo(x, y);
		else
		{
			double ry = Math.abs((y - curY) / (double)xDiff);
			if (ry != 1)
			{
				saveCTM();
				scale(1, ry); 
			}
			int a1 = (int) (curY / ry);
			int a3 = (int) (y / ry);
			drawTangentArc(x, a1, x, a3, xDiff);
			if (ry != 1)
				restoreCTM();
			Log2.logValues(debugLevel(1), "QX from (%d,%d) ", curX, curY);
			Log2.logValues(debugLevel(1), "/w scale(1,%f), ", ry);
			Log2.logValues(debugLevel(1), "%d %d %d %d ", x, a1, x, a3);
			curX = x;
			curY = y;
			Log2.logValues(debugLevel(1), "r=%d arct, ending at (%d,%d)\n", xDiff, 
				curX, curY);
		}
	}

   @Override
   public void resetCurrentPoint()
   {
		out.println("0 0 moveto");
		curX = 0;
		curY = 0;
		Log2.log(debugLevel(1), "0 0 moveto, ending at (0,0)\n");
	}


	/**
	 * The angle is negated because y is flipped: 30 is written as "-30 rotate".
	 */
	@Override
	public void rotate(double angle)
	{
		out.printf("%f rotate\n", -angle);
	}

	/**
	 * Mirror of drawXRangeArc: starts vertically and ends horizontally, with x scaled by rx so the
	 * radius equals yDiff.
	 */
	@Override
	public void drawYRangeArc(int x, int y)
	{
		int yDiff = Math.abs(y - curY);
		if (yDiff == 0)
			moveTo(x, y);
		else
		{
			double rx = Math.abs((x - curX) / (double)yDiff);
			if (rx != 1)
			{
				saveCTM();
				scale(rx, 1); 
			}
			int a1 = (int) (curX / rx);
			int a3 = (int) (x / rx);
			drawTangentArc(a1, y, a3, y, yDiff);
			if (rx != 1)
				restoreCTM();
			Log2.logValues(debugLevel(1), "QY from (%d,%d) ", curX, curY);
			Log2.logValues(debugLevel(1), "/w scale(%f,1), ", rx);
			Log2.logValues(debugLevel(1), "%d %d %d %d ", a1, y, a3, y);
			curX = x;
			curY = y;
			Log2.logValues(debugLevel(1), "r=%d arct, ending at (%d,%d)\n", yDiff, 
				curX, curY);
		}
	}

	@Override
	public void scale(double x, double y)
	{
		out.printf("%f %f scale\n", x, y);
		if ((outputFlags & 1) != 0)
			recordScale(x, y);
	}

	/**
	 * Reports curX and curY, which moveTo, lineToPoint and the relative operators update; it does
	 * not report currentX or currentY.
	 */
	@Override
	public Point getCurrentPoint()
	{
		return new Point(curX, curY);
	}

	@Override
	public void rotateAtan(int x, int y)
	{
		// atan gives the angle of the vector (x, y) in degrees, and neg turns it for the flipped y
		// axis.
		out.printf("%d %d atan neg rotate\n", y, x);
	}

	@Override
	public void resetDash()
	{
		out.println("[] 0 setdash");
	}

	@Override
	public void translate(int x, int y)
	{
		Log2.logValues(debugLevel(1), "Translate to (%d,%d)\n", x, y);
		// y is negated like every other coordinate here.
		out.printf("%d %d translate\n", x, -y);
		if ((outputFlags & 1) != 0)
			recordTranslate(x, y);
	}

	@Override
	public void strokePath()
	{
		out.println("stroke");
	}

	@Override
	public void saveCTM()
	{
		// Only one matrix fits in SaveCTM; saveCentCTM uses a separate name, so one save of each
		// kind can be active at a time.
		out.println("/SaveCTM matrix currentmatrix def");
	}

	@Override
	public void saveCentCTM()
	{
		out.println("/SaveCentCTM matrix currentmatrix def");
	}

	@Override
	public void restoreCTM()
	{
		out.println("SaveCTM setmatrix");
	}

	@Override
	public void restoreCentCTM()
	{
		out.println("SaveCentCTM setmatrix");
	}

	/**
	 * Writes nothing while suppressed, matching restoreGraphicsState.
	 */
	@Override
	public void saveGraphicsState()
	{
		if (!suppressed)
		{
			out.println("gsave");
			if ((outputFlags & 1) != 0)
				pushDebugState();
		}
	}


	private final TransformTrace trace = new TransformTrace();

	private void recordScale(double x, double y)
	{
		trace.scale(x, y);
	}

	private void recordTranslate(int x, int y)
	{
		trace.translate(x, -y);
	}

	private void pushDebugState()
	{
		trace.push();
	}

	private void popDebugState()
	{
		trace.pop();
	}

	private void resetDebugState()
	{
		trace.reset();
	}
}
