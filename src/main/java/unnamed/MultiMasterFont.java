/*
 * Writes a PostScript Type 3 font that draws each glyph from a blended multiple-master font,
 * picking the master font, weight and design width from the run. writeFont drives all output. It
 * prints the shared GenerateWeightVector procedure while its flag is unset and copies the chosen
 * master font's resource into page.out through embedResource. It then has the Painter write a
 * metrics dictionary and prints the font dictionary, whose BuildGlyph fits each glyph to its
 * metric width. Whether the procedure and each master font have been emitted is held in static
 * flags in FontMetricsTable, so that state is shared by every instance.
 */
package unnamed;

import java.io.InputStream;

public class MultiMasterFont {
	public String name;
	public short regularWeight;
	public short lightWeight;
	public short mediumWeight;
	public short boldWeight;
	public short blackWeight;
	public float[] fontBBox;
	public boolean italic;
	public boolean wide;
	public int styleKind;

	/**
	 * fontBBox keeps the caller's array itself, and writeFont reads its first four entries, so it
	 * needs at least four values.
	 */
	public MultiMasterFont(String name, short regularW, short lightW, short mediumW, short boldW, short blackW, float[] fontBBox, boolean italic, boolean wide, int styleKind) {
		this.fontBBox = new float[4];
		this.name = name;
		this.regularWeight = regularW;
		this.lightWeight = lightW;
		this.mediumWeight = mediumW;
		this.boldWeight = boldW;
		this.blackWeight = blackW;
		this.fontBBox = fontBBox;
		this.italic = italic;
		this.wide = wide;
		this.styleKind = styleKind;
	}

	/**
	 * Emits the master font's PostScript resource into page.out unless the shared loaded flag for
	 * its index is already set. It tries the "Multimaster/" path first and, when that returns
	 * null, the "MultiMaster/" spelling. An error while opening or reading prints the path to
	 * System.err and becomes a ParseException2 with an empty message. The loaded flag is set only
	 * after the whole copy succeeds, so a failed copy is tried again on the next call, though
	 * bytes already written stay in page.out.
	 */
	private void embedResource(Painter page) throws ParseException2 {
		boolean embed = false;
		int index = selectFontIndex();
		String resourcePath = null;

		if (!FontMetricsTable.multimasterFontLoaded[index]) {
			resourcePath = "Multimaster/" + FontMetricsTable.multimasterFontNames[index] + ".ps";
			embed = true;
		}

		if (embed) {
			InputStream stream = null;
			try {
				stream = AppSettings.getInstance().getResourceAsStream(resourcePath);
				if (stream == null) {
					String altResourcePath = "MultiMaster/" + FontMetricsTable.multimasterFontNames[index] + ".ps";
					stream = AppSettings.getInstance().getResourceAsStream(altResourcePath);
				}
			}
			catch (Exception e) {
				System.err.println("Error opening font resource: " + resourcePath + "\n" + e.getMessage());
				throw new ParseException2("");
			}
			try {
				// Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the
				// loop.
				byte[] buffer = new byte[1024];
				int bytes = 0;
				// If both lookups return null, stream stays null. The read then throws, and that
				// surfaces here as the reading error. The stream is closed once the copy ends.
				while ((bytes = stream.read(buffer)) >= 0) {
					page.out.write(buffer, 0, bytes);
				}
			}
			catch (Exception e) {
				System.err.println("Error reading font resource: " + resourcePath + "\n" + e.getMessage());
				throw new ParseException2("");
			}
			finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (Exception e) {
					}
				}
			}
			FontMetricsTable.multimasterFontLoaded[index] = true;
		}
	}

	// Picks the multiple-master font variant for this style
	private int selectFontIndex() {
		// The initial 2 is always overwritten. styleKind 1 gives 4 and styleKind 2 gives 5.
		// Otherwise italic gives 0, or 2 when wide, and upright gives 1, or 3 when wide. The
		// result indexes both FontMetricsTable.multimasterFontNames and multimasterFontLoaded, so
		// each needs at least six entries.
		int index = 2;
		if (styleKind == 1) {
			index = 4;
		} else if (styleKind == 2) {
			index = 5;
		} else if (italic) {
			index = wide ? 2 : 0;
		} else {
			index = wide ? 3 : 1;
		}
		return index;
	}

	public void writeFont(LookupEntry fontFamily, String fullName, String encoding, TextStyle2 run, Painter page, boolean outline)
			throws ParseException2 {
		// Non-bold runs keep regularWeight. Bold ones take boldWeight, whether italic or not.
		int weight = regularWeight;
		if (run.bold) {
			weight = boldWeight;

			// When boldWeight is not positive, the weight is derived from regularWeight scaled by
			// run.baseline. Example: regularWeight 400 and baseline 0.05 give 400 + (int)(400 *
			// 1.0) = 800; a baseline of 0 leaves 400.
			if (weight <= 0) {
				weight = regularWeight + (int)(regularWeight * (run.baseline * 20.0d));
			}

		}

		int index = selectFontIndex();
		// Style kinds 1 and 2 select indexes 4 and 5 and use blackWeight, replacing whichever
		// weight was chosen above.
		if ((index == 4) || (index == 5)) {
			weight = blackWeight;
		}
		String mmName = FontMetricsTable.multimasterFontNames[index];
		// GenerateWeightVector must be defined before any BuildGlyph below calls it. The shared
		// flag prints it once, for the first font written while the flag is unset.
		if (!FontMetricsTable.multimasterInitialized) {
			page.out
					.printf(
							"%s",
							"/GenerateWeightVector {currentfont /FontInfo get /BlendAxisTypes get 1 get (OpticalSize) eq {exch} if\n" 
							+ "currentfont /NormalizeDesignVector get exec currentfont /ConvertDesignVector\n"
							+ "get exec 4 array 0 1 3 {1 index exch dup 6 exch sub index put}\n" + "for 4 {exch pop}repeat } bind def\n");
			FontMetricsTable.multimasterInitialized = true;
		}
		// Any failure in embedResource is rethrown as a new ParseException2 with an empty message,
		// and the font dictionary is then not written.
		try {
			embedResource(page);
			DebugLog2.logMessage(4, mmName + "\n");
		} catch (ParseException2 e) {
			throw new ParseException2("");
		}
		// The font's /Metrics entry below names this dictionary through page.metricsDictName(run),
		// and BuildGlyph reads each glyph's target width from it.
		page.writeMetricsDict("MM", fontFamily, run, false);
		if (outline) {
			// The doubled %% makes printf emit a single %, so the line is a PostScript comment
			// naming the font.
			page.out.printf("%%Font: %s-Outline\n", fullName);
		} else {
			page.out.printf("%%Font: %s\n", fullName);
		}
		page.out.println("8 dict begin");
		page.out.println("/FontType 3 def");
		if (outline) {
			page.out.println("/PaintType 2 def");
		} else {
			page.out.println("/PaintType 0 def");
		}
		page.out.printf("/Encoding %s def\n", encoding);
		page.out.println("/FontMatrix [1 0 0 1 0 0] def");
		// BuildGlyph reads this value back as Fdict /Weight and pairs it with a design width to
		// build the blended font.
		page.out.printf("/Weight %d def\n", new Integer(weight));
		page.out.printf("/FontBBox [ %1.4f %1.4f %1.4f %1.4f ] def\n", new Float(fontBBox[0]), new Float(fontBBox[1]),
				new Float(fontBBox[2]), new Float(fontBBox[3]));
		page.out.printf("/Metrics %s def\n", page.metricsDictName(run));
		// Used only as the outline StrokeWidth. Example: baseline 0.05 gives (int)(72.0) = 72.
		int lineWidth = (int)(1440.0d * run.baseline);
		// BuildGlyph looks up the glyph's width in Metrics, using /space for unknown names and
		// 1000 for widths that are not positive. It measures the advance at the minimum and
		// maximum design widths taken from the master font's BlendDesignMap. A target at or below
		// the minimum is scaled horizontally, and one at or above the maximum is translated. A
		// target between them is matched by searching the map entries and interpolating a
		// DesignWidth. The blended font built from Weight and DesignWidth is left on the stack for
		// the setfont printed after it. mmName fills both MMFname and BLDFname, which gets a "BLD"
		// suffix.
		page.out
				.printf(
						"/BuildChar \n{1 index /Encoding get exch get 1 index /BuildGlyph get exec} bind def\n" +
                                "/BuildGlyph {/Gname exch def /Fdict exch def\n" +
                                "/MMFname /%s def /BLDFname /%sBLD def\n" +
                                "Fdict /Metrics get dup Gname known not {\n" +
                                "Gname == ( not known!) == flush\n" +
                                "/Gname /space def} if\n" +
                                "Gname get dup 0 le {pop 1000} if dup /setWidth exch def\n" +
                                "1000 div 0 Fdict /FontBBox get {} forall setcachedevice\n" +
                                "currentdict /DesignWidth undef\n" +
                                "/getAdvanceWidth {\n" +
                                "GenerateWeightVector makeblendedfont BLDFname exch definefont setfont\n" +
                                "gsave initmatrix newpath Fdict /FontBBox get {} forall\n" +
                                "exch 3 index sub abs 2000 mul exch 2 index sub abs 2000 mul\n" +
                                "moveto pop pop currentpoint pop 1000 1000 scale\n" +
                                "/CharCodeStr 1 string def CharCodeStr 0 CharCode put\n" +
                                "CharCodeStr false charpath 0.001 0.001 scale currentpoint pop\n" +
                                "exch sub round grestore\n" +
                                "currentdict /CharCodeStr undef BLDFname undefinefont} def\n" +
                                "MMFname findfont /FontInfo get /BlendDesignMap get 1 get aload length\n" +
                                "dup 1 add -1 roll  aload pop pop /MinDesWidth exch def\n" +
                                "exch aload pop pop /MaxDesWidth exch def 2 sub\n" +
                                "MMFname findfont setfont\n" +
                                "/SpaceCode 32 def currentfont /Encoding get dup 0 exch\n" +
                                "{127 string cvs dup  Gname eq {pop dup /CharCode exch def exit}\n" +
                                "{/space eq {dup /SpaceCode exch def} if 1 add} ifelse\n" +
                                "} forall exch length ge {/CharCode SpaceCode def /Gname /space def} if\n" +
                                "currentfont Fdict /Weight get MinDesWidth\n" +
                                "getAdvanceWidth exec /MinSetWidth exch def\n" +
                                "setWidth MinSetWidth le {\n" +
                                "/DesignWidth MinDesWidth def setWidth MinSetWidth ne\n" +
                                "{setWidth MinSetWidth div 1.0 scale} if {pop} repeat} {\n" +
                                "MMFname findfont setfont currentfont Fdict /Weight get MaxDesWidth\n" +
                                "getAdvanceWidth exec /MaxSetWidth exch def\n" +
                                "setWidth MaxSetWidth ge {\n" +
                                    "/DesignWidth MaxDesWidth def setWidth MaxSetWidth ne {\n" +
                                        "setWidth MaxSetWidth sub 2000.0 div 0 translate} if {pop} repeat} {dup\n" +
                                "{1 sub exch aload pop pop dup MMFname findfont setfont currentfont\n" +
                                "exch Fdict /Weight get exch getAdvanceWidth exec\n" +
                                "dup setWidth eq {pop /DesignWidth exch def {pop} repeat 0 exit}\n" +
                                "if dup setWidth gt {/MaxSetWidth exch def /MaxDesWidth exch def}\n" +
                                "{/MinSetWidth exch def /MinDesWidth exch def {pop} repeat 0 exit}\n" +
                                "ifelse} repeat pop currentdict /DesignWidth\n" +
                                "known not {MaxSetWidth MinSetWidth sub dup 0 eq\n" +
                                "{pop /DesignWidth MinDesWidth def}\n" +
                                "{setWidth MinSetWidth sub MaxDesWidth mul\n" +
                                "MaxSetWidth setWidth sub MinDesWidth mul add exch div round\n" +
                                "/DesignWidth exch def} ifelse} if} ifelse} ifelse\n" +
                                "MMFname findfont setfont currentfont Fdict /Weight get DesignWidth\n" +
                                "GenerateWeightVector makeblendedfont BLDFname exch definefont\n",
						mmName, mmName);
		// For outlines, the blended font is copied with PaintType 2 and StrokeWidth set to
		// lineWidth, then redefined, so the glyph is stroked at that width.
		if (outline) {
			page.out.printf("dup length dict copy dup /PaintType 2 put dup /StrokeWidth %d put dup\n" +
                    "definefont\n", new Integer(lineWidth));
		}
		// Closes BuildGlyph: it shows the glyph, undefines the temporary blended font and removes
		// each temporary key it defined from the current dictionary.
		page.out
				.printf(
						"setfont 0 0 moveto\n" +
                                "Gname glyphshow BLDFname undefinefont\n" +
                                "currentdict /CharCode undef currentdict /Fdict undef\n" +
                                "currentdict /Gname undef\n" +
                                "currentdict /MMFname undef currentdict /BLDFname undef\n" +
                                "currentdict /setWidth undef currentdict /SpaceCode undef\n" +
                                "currentdict /MinSetWidth undef currentdict /MaxSetWidth undef\n" +
                                "currentdict /MinDesWidth undef currentdict /MaxDesWidth undef\n" +
                                "currentdict /DesignWidth undef currentdict /getAdvanceWidth undef\n" +
                                "} bind def currentdict end\n");
		// Registers the font as fullName plus "-Metrics", with "-Outline" added for outlines, so
		// both variants of one name can exist together.
		if (outline) {
			page.out.printf("/%s-Metrics-Outline exch definefont pop\n", fullName);
		} else {
			page.out.printf("/%s-Metrics exch definefont pop\n", fullName);
		}
	}
}
