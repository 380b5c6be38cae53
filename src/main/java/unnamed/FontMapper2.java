/*
 * Builds a FontInfo3 description from the tables of a TrueType font. Tables are read lazily
 * through TrueTypeReader and cached in fields that buildFontInfo, applyMetrics and getUnitsPerEm
 * share, so the reads are not repeated across calls. os2Loaded and codePagesLoaded record that a
 * read was tried, because a missing OS/2 table or an empty code page set is stored as null.
 * defaultFontInfo fills fixed values and reads only the head table and the ascent data.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class FontMapper2 {
	// Code page range bit -> Windows code page
	public static HashMap CODE_PAGES = new HashMap();
	static {
		// Keys and values are autoboxed to Integer, which the lookup in buildFontInfo depends on.
		CODE_PAGES.put(1,1252);
		CODE_PAGES.put(2,1250);
		CODE_PAGES.put(4,1251);
		CODE_PAGES.put(8,1253);
		CODE_PAGES.put(16,1254);
		CODE_PAGES.put(32,1255);
		CODE_PAGES.put(64,1256);
		CODE_PAGES.put(128,1257);
		CODE_PAGES.put(65536,874);
		CODE_PAGES.put(131072,932);
		CODE_PAGES.put(262144, 936);
		CODE_PAGES.put(524288,949);
		CODE_PAGES.put(1048576, 950);
		CODE_PAGES.put(2097152,1361);
	}
	/**
	 * The mapper is used only to build the reader. The mapper itself is dropped, and just the
	 * reader is returned.
	 */
	public static final TrueTypeReader open(ByteReader in) {
		FontMapper2 fim = new FontMapper2(in);
		return fim.getFontFile();
	}

	public short getUnitsPerEm() {
		if (fontHeader==null) {
			try {
				// The head table is read once and cached for buildFontInfo and the later calls.
				this.fontHeader = fontFile.readHeadTable();
			} catch (FontParseException e) {
				Log.logThrowable(e);
			}
		}
		return fontHeader==null ? 0 : fontHeader.count;
	}
	public TrueTypeReader getFontFile() {
		return fontFile;
	}

	HeadTable fontHeader;
	HheaTable metricsTable;
	FontNames nameTable;
	Os2Table os2Table;
	PostTable postTable;
	private Vector codePages;
	private boolean codePagesLoaded=false;
	private boolean os2Loaded=false;
	TrueTypeReader fontFile;

	public FontMapper2(TrueTypeReader fontFile) {
		this.fontFile = fontFile;
	}
	public FontMapper2(ByteReader rin) {
		this.fontFile = new TrueTypeReader(rin);
	}

	/**
	 * Gives charset 0, pitch 2, weight 400 and the range 0 to 255. Ascent and descent still come
	 * from the font through applyMetrics.
	 */
	public FontInfo3 defaultFontInfo() {
		FontInfo3 fontInfo = new FontInfo3();
		fontInfo.familyName = "";
		fontInfo.styleName = "";
		fontInfo.addCharset((byte)0);
		fontInfo.pitch=2;
		fontInfo.family = 0;
		fontInfo.weight = 400;
		fontInfo.styleFlags = 0;
		fontInfo.unitsPerEm = getUnitsPerEm();
		applyMetrics(fontInfo);
		fontInfo.averageCharWidth=0;
		fontInfo.subscriptXSize=0;
		fontInfo.subscriptYSize=0;
		fontInfo.subscriptXOffset=0;
		fontInfo.subscriptYOffset=0;
		fontInfo.superscriptXSize=0;
		fontInfo.superscriptYSize=0;
		fontInfo.superscriptXOffset=0;
		fontInfo.superscriptYOffset=0;
		fontInfo.underlineThickness=0;
		fontInfo.underlinePosition=0;
		fontInfo.strikeoutSize=0;
		fontInfo.strikeoutPosition=0;
		fontInfo.firstCharIndex=0;
		fontInfo.maxCharCode=255;
		fontInfo.padCharCode=' ';
		fontInfo.fillCharCode=' ';
		fontInfo.firstChar='\0';
		fontInfo.lastChar='\u00ff';
		fontInfo.defaultChar=' ';
		fontInfo.breakChar=' ';
		fontInfo.uniformCaps=1;
		fontInfo.ascenderAdjust=0;
		fontInfo.uniformSize=1;
		fontInfo.uniformDescender=1;
		fontInfo.descenderAdjust=0;
		fontInfo.uniformScale=1;
		fontInfo.headLeft=0;
		fontInfo.os2Ascent=0;
		fontInfo.headRight=0;
		fontInfo.os2Descent=0;
		return fontInfo;
	}
	/**
	 * Builds the font information from the font's tables; returns null when
	 * the font has no OS/2 table or a table cannot be read.
	 */
	public FontInfo3 buildFontInfo() {
		FontInfo3 fontInfo = new FontInfo3();
		try {
			if (fontHeader==null) {
				fontHeader = fontFile.readHeadTable();
			}
			if (metricsTable==null){
				metricsTable = fontFile.readHheaTable();
			}
			if (nameTable==null) {
				nameTable = fontFile.readFontNames();
			}
			if (!os2Loaded) {
				os2Table = fontFile.readOs2Table();
				os2Loaded = true;
			}
			// Returns null after the head, hhea and name tables have been cached, but before the
			// post table or code pages are read.
			if (os2Table==null) {
				return null;
			}
			if (postTable==null) {
				postTable = fontFile.readPostTable();
			}
			if (!codePagesLoaded) {
				this.codePages = new Vector();
				// Version 0 takes its charsets from the glyphs the reader finds for that code
				// point value. Any other version tests the range mask instead.
				switch(os2Table.version) {
					case 0:
						CodePointGlyph[] narrow = fontFile.findGlyphsForCodePoint(65536*3+1);
						if (narrow!=null) {
							for(int i=0;i<narrow.length;i++) {
								codePages.addElement(narrow[i].getCharset());
							}
						}
						break;
					default:
						// Each CODE_PAGES bit set in ulCodePageRange1 adds the charset of its
						// code page. For example, a mask of 3 adds the charsets for 1252 and 1250.
						// The order follows HashMap iteration.
						Iterator it = CODE_PAGES.keySet().iterator();
						while(it.hasNext()) {
							int codePage = ((Integer)it.next()).intValue();
							int fontChar = ((Integer)FontMapper2.CODE_PAGES.get(new Integer(codePage))).intValue();
							if ((os2Table.ulCodePageRange1 & codePage)!=0) {
								this.codePages.addElement(CodePointGlyph.codePageToCharset(fontChar));
							}
						}
				}
				if (this.codePages.size()==0) {
					// An empty result becomes null so that the charset fallback below is used.
					this.codePages = null;
				}
				codePagesLoaded = true;
			}
		} catch (FontParseException e) {
			// After a parse error the method logs it and returns null.
			Log.logThrowable(e);
			return null;
		}

		// Font names: the face's full name (name ID 4), its family and its style
		fontInfo.name = nameTable.secondText;
		fontInfo.familyName = nameTable.firstText;
		fontInfo.styleName = nameTable.thirdText;

		// Character sets
		if (codePages!=null) {
			for(int i=0;i<codePages.size();i++) {
				fontInfo.addCharset(((Byte)codePages.elementAt(i)).byteValue());
			}
		} else if (os2Table.panose[0]==5) {
			fontInfo.addCharset((byte)2);
		} else {
			fontInfo.addCharset((byte)0);
		}
		// pitch is 1 only when panose[3] equals 9.
		if (os2Table.panose[3]==9) {
			fontInfo.pitch=1;
		} else {
			fontInfo.pitch=2;
		}
		// The high byte of sFamilyClass selects the family. For example, 0x0801 shifts to 8 and
		// gives family 2. Values not listed, such as 0, 6 or 11, give 0.
		switch(os2Table.sFamilyClass>>8) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 7:
				fontInfo.family=1;
				break;
			case 8:
				fontInfo.family=2;
				break;
			case 9:
				fontInfo.family=5;
				break;
			case 10:
				fontInfo.family=4;
				break;
			case 12:
				fontInfo.family=5;
				break;
			default:
				fontInfo.family=0;
		}
		fontInfo.weight = (short)os2Table.usWeightClass;

		fontInfo.styleFlags = (short)os2Table.fsSelection;
		fontInfo.unitsPerEm = fontHeader.count;
		applyMetrics(fontInfo);
		fontInfo.averageCharWidth=os2Table.xAvgCharWidth;
		fontInfo.subscriptXSize=os2Table.ySubscriptXSize;
		fontInfo.subscriptYSize=os2Table.ySubscriptYSize;
		fontInfo.subscriptXOffset=os2Table.ySubscriptXOffset;
		fontInfo.subscriptYOffset=os2Table.ySubscriptYOffset;
		fontInfo.superscriptXSize=os2Table.ySuperscriptXSize;
		fontInfo.superscriptYSize=os2Table.ySuperscriptYSize;
		fontInfo.superscriptXOffset=os2Table.ySuperscriptXOffset;
		// The sign is flipped for the superscript y offset only.
		fontInfo.superscriptYOffset=(short)-os2Table.ySuperscriptYOffset;
		if (postTable!=null) {
			fontInfo.underlineThickness=postTable.recordVersion;
			fontInfo.underlinePosition=postTable.recordType;
		} else {
			// Without a post table the underline is derived from the units per em. For 2048 units,
			// thickness is 2048/20 = 102, and position is -2048/5, which truncates to -409.
			fontInfo.underlineThickness=(short)(fontHeader.count/20);
			fontInfo.underlinePosition=(short)(-fontHeader.count/5);
		}
		fontInfo.strikeoutSize=os2Table.yStrikeoutSize;
		fontInfo.strikeoutPosition=os2Table.yStrikeoutPosition;
		fontInfo.firstCharIndex=(short)os2Table.usFirstCharIndex;
		fontInfo.maxCharCode=255;
		fontInfo.padCharCode=' ';
		fontInfo.fillCharCode=' ';
		// The first and last characters are usFirstCharIndex and usLastCharIndex, narrowed to char.
		fontInfo.firstChar=(char)os2Table.usFirstCharIndex;
		fontInfo.lastChar=(char)os2Table.usLastCharIndex;
		fontInfo.defaultChar=' ';
		fontInfo.breakChar=' ';
		fontInfo.uniformCaps=1;
		fontInfo.ascenderAdjust=0;
		fontInfo.uniformSize=1;
		fontInfo.uniformDescender=1;
		fontInfo.descenderAdjust=0;
		fontInfo.uniformScale=1;
		fontInfo.headLeft = fontHeader.left;
		fontInfo.os2Ascent = os2Table.usWinAscent;
		fontInfo.headRight = fontHeader.right;
		fontInfo.os2Descent = os2Table.usWinDescent;
		return fontInfo;
	}
	/**
	 * Sets ascent and descent from the OS/2 table, falling back to the hhea
	 * table and then to the font's bounding box.
	 */
	private void applyMetrics(FontInfo3 fontInfo) {
		try {
			BoundingBox box = fontFile.getBoundingBox();
			if (!os2Loaded) {
				this.os2Table = fontFile.readOs2Table();
				os2Loaded = true;
			}
			// When the OS/2 table is present, usWinAscent and usWinDescent are taken as ascent and
			// descent.
			if (this.os2Table!=null) {
				fontInfo.ascent=(short)(os2Table.usWinAscent);
				fontInfo.descent=(short)(os2Table.usWinDescent);
			}
			if (metricsTable==null) {
				metricsTable = fontFile.readHheaTable();
			}
			// Ascent/descent
			if (fontInfo.ascent==0&&fontInfo.descent==0) {
				// The hhea descender is stored without a sign change, unlike the bounding box path
				// below.
				fontInfo.ascent=metricsTable.ascender;
				fontInfo.descent=metricsTable.descender;
			}
			if (fontInfo.ascent==0&&fontInfo.descent==0) {
				fontInfo.ascent=(short)box.getBottom();
				// A bounding box minimum below the baseline is negative, so it is negated. A minY
				// of -200 gives a descent of 200.
				fontInfo.descent=(short)-box.getTop();
			}
		} catch (FontParseException e) {
			Log.logThrowable(e);
		}
	}
}
