/*
 * Walks OfficeArt drawing records in two phases: the constructor indexes the shape containers and
 * blip records in a byte range, and the scan and convert methods later re-read single shapes,
 * groups, document and slide containers by offset, handing what they decode to the ShapeHost and a
 * ReplayBuffer. Each record starts with an 8-byte header whose low 4 bits are the version, next 12
 * bits the instance and high 16 bits the record type, followed by a 32-bit content length, so
 * every walker advances by 8 plus that length. Property tables are decoded into a TextRunState's
 * DrawingShape style. Lookups by shape id depend on the shape entry list the constructor builds,
 * so construction must finish before any conversion.
 */
package unnamed;

import java.util.Arrays;
import java.util.Vector;

/**
 * Scans OfficeArt drawing records and passes the shapes found to a
 * ShapeHost.
 */
public class DrawingParser2 {
    /**
     * Shared by all parsers: scanRecord hands out its value as a shape ordinal on each 0xF00A
     * record, so ordinals keep rising across instances.
     */
    static int shapeCounter = 0;
    static boolean loggingEnabled = true;

    /**
     * Created on the first construction only, from formatNames; the slots are bumped by position
     * (0 cropping, 1 image control, 2 to 5 image formats, 6 other formats, 7 preset fill), so its
     * order must match formatNames.
     */
    private static int[] unsupportedCounts = null;
    /**
     * Position in this array is the counter slot in unsupportedCounts; loadBlip also reuses
     * entries 2 to 5 as format labels in its log line.
     */
    private static final String[] formatNames = {
	"Image Cropping",   // 0
	"Image Control",    // 1
	"Macintosh PICT",   // 2
	"Windows DIB",      // 3
	"TIFF",             // 4
	"JPEG data in YCCK or CMYK color space", // 5
	"Other Image Format", // 6
	"Preset fill"        // 7
    };

    /**
     * With logMask at 0, logLevelFor returns 0 for every argument, since the masked value is 0 and
     * matches none of 1, 2, 4 or 8.
     */
    private int logMask = 0;
    /**
     * Raw Vector of ShapeEntry, one per shape container met while indexing, in file order;
     * shapeEntryCount mirrors its size and bounds every search over it.
     */
    private Vector shapeEntries = new Vector();
    private int shapeEntryCount = 0;
    private boolean flagPending = true;
    /**
     * Starts at 1 so the first blip record lands in slot 1 and slot 0 stays empty, matching blip
     * numbers that count from 1.
     */
    private int blipCount = 1;
    /**
     * Only set through setImageSink; loadBlip reads imageSink.defaultStream for blips whose data
     * lies outside the record, so it must be set before such a blip is loaded, while
     * scanDocumentContainer2 checks it for null.
     */
    private BlipStore imageSink = null;

    /**
     * Holds the instance of the last blip record loadBlip read, which is one of the Msofbt values
     * below or a client-defined number.
     */
    private int blipType = MsofbtUnknown;
    static final int MsofbtERROR     = 0;   /* loading error */
    static final int MsofbtUnknown   = 1;   /* Unknown stream MsofbtBlip */
    static final int MsofbtEMF       = 2;   /* Enhanced Metafile stream MsofbtBlip */
    static final int MsofbtWMF       = 3;   /* Windows Metafile MsofbtBlip */
    static final int MsofbtPICT      = 4;   /* Macintosh PICT stream MsofbtBlip */
    static final int MsofbtJPEG      = 5;   /* JFIF (JPEG) stream MsofbtBlip */
    static final int MsofbtPNG       = 6;   /* PNG stream MsofbtBlip */
    static final int MsofbtDIB       = 7;   /* DIB (BMP) stream MsofbtBlip */
    static final int MsofbtTIFF      = 17;  /* TIFF stream MsofbtBlip */
    static final int MsofbtCMYKJPEG  = 18;  /* JPEG stream in YCCK or CMYK colors MsofbtBlip */
    static final int MsofbtFirstClientBlip = 32; /* client-defined stream MsofbtBlip number */
    static final int MsofbtLastClientBlip = 255; /* client-defined stream MsofbtBlip number */

    /**
     * Receives every host callback (anchors, text, blips, master shapes) and is stored as
     * colorScheme on shapes whose colors are set here.
     */
    ShapeHost context = null;
    // array with offsets to blip records
    int[] blipOffsets;

    /**
     * With loadImages set, reads a start offset and a byte size from positions 554 and 558 of data
     * and walks the records of system in that range with scanRecord, filling shapeEntries and
     * blipOffsets; without it no shape entries are made, so convertDrawingBox2 finds no shape and
     * getPageBox2 returns null.
     */
    public DrawingParser2(BinaryReader2 data, BinaryReader2 system,
	    ShapeHost cx, boolean loadImages) {
	context = cx;
	// The null check makes only the first parser register the counter names; later instances share
	// the same array.
	if (unsupportedCounts == null)
	    unsupportedCounts = FeatureCounters.registerNames(formatNames);
	// Starting capacity; scanRecord doubles it whenever a blip would not fit.
	blipOffsets = new int[200];
	if (loadImages) {
	    int p = data.getInt(554);
	    int size = data.getInt(558);
	    int lim = p + size;
	    // A zero or negative start or size skips scanning, and blipOffsets is then cut down to the
	    // single empty slot 0.
	    if (p > 0 && size > 0) {
		while (p < lim)
		{
		    // scanRecord returns the offset just past the record, or -1 when it overruns lim, and
		    // the loop resumes one byte past that; a record at 100 with content length 20 ends at
		    // 128, so p becomes 129.
		    p = scanRecord(system, p, lim) + 1;
		}
		// One record that fills the range exactly ends at lim, leaving p at lim + 1, the value
		// this check accepts; any other end is only logged.
		if (p != lim + 1)
		    DebugLog2.log(logLevelFor(1),
			"!!! Pointer mismatch scanning drawings p=%d lim=%d\n", p, lim);
	    }
	    // only the blips found, from number 1 on: a picture's blip number is checked against it
	    blipOffsets = Arrays.copyOf(blipOffsets, blipCount);
	}
    }

    /**
     * Picks a log level from the bits of logMask selected by system: 2 when they equal 2, 0 when
     * they equal none of 1, 2, 4 and 8, and 5 otherwise; logMask 0x2 gives level 2 for system 2
     * and level 0 for system 1.
     */
    private int logLevelFor(int system) {
	int res = 5;
	if ((logMask & system) != 1) {
	    if ((logMask & system) == 2)
		res = 2;
	    else if ((logMask & system) != 4 && (logMask & system) != 8)
		res = 0;
	}
	return res;
    }

    /**
     * Maps a property id to a label used only inside log messages; ids not listed give "UNKNOWN",
     * and several ids (414 and 418, 422 and 423) share a label.
     */
    private String propertyName(int pid) {
	String result = "UNKNOWN";
	switch (pid) {
	    case 4:	result = "rotation";                  break;
	    case 62:	result = "flipV";                     break;
	    case 63:	result = "flipH";                     break;
	    case 127:	result = "UI-lockAgainstGrouping";    break;
	    case 128:	result = "UI-iTxid";                  break;
	    case 129:	result = "textLeft";                  break;
	    case 130:	result = "textTop";                   break;
	    case 131:	result = "textRight";                 break;
	    case 132:	result = "textBottom";                break;
	    case 133:	result = "WrapText";                  break;
	    case 135:	result = "anchorText";                break;
	    case 136:	result = "txflTextFlow";              break;
	    case 137:	result = "textDir (*90)";             break;
	    case 138:	result = "UI-hspNext";                break;
	    case 191:	result = "Text Boolean Properties";   break;
	    case 192:	result = "gTextUnicode";              break;
	    case 194:	result = "gTextAlign";                break;
	    case 195:	result = "gTextSize";                 break;
	    case 197:	result = "gTextFont";                 break;
	    case 255:	result = "boolean group 255";         break;
	    case 260:	result = "blipNum";                   break;
	    case 261:	result = "pibName";                   break;
	    case 262:	result = "pibFlags";                  break;
	    case 264:	result = "pictureContrast";           break;
	    case 265:	result = "pictureBrightness";         break;
	    case 319:	result = "Blip Boolean Properties";   break;
	    case 320:	result = "geoLeft";                   break;
	    case 321:	result = "geoTop";                    break;
	    case 322:	result = "geoRight";                  break;
	    case 323:	result = "geoBottom";                 break;
	    case 324:	result = "shapePath";                 break;
	    case 325:	result = "pVertices";                 break;
	    case 326:	result = "pSegmentInfo";              break;
	    case 327:	result = "shapeAdjust1";              break;
	    case 328:	result = "shapeAdjust2";              break;
	    case 329:	result = "shapeAdjust3";              break;
	    case 330:	result = "shapeAdjust4";              break;
	    case 331:	result = "shapeAdjust5";              break;
	    case 332:	result = "shapeAdjust6";              break;
	    case 333:	result = "shapeAdjust7";              break;
	    case 334:	result = "shapeAdjust8";              break;
	    case 335:	result = "shapeAdjust9";              break;
	    case 336:	result = "shapeAdjust10";             break;
	    case 337:	result = "pConnectionSites";          break;
	    case 338:	result = "pConnectionSitesDir";       break;
	    case 339:	result = "xLimo";                     break;
	    case 340:	result = "yLimo";                     break;
	    case 341:	result = "pAdjustHandles";            break;
	    case 342:	result = "pGuides";                   break;
	    case 343:	result = "pInscribe";                 break;
	    case 344:	result = "Connection Points";         break;
	    case 383:	result = "Geometry Booleans";         break;
	    case 384:	result = "fillType";                  break;
	    case 385:	result = "fillFGcolor";               break;
	    case 386:	result = "fillFGopacity";             break;
	    case 387:	result = "fillBGcolor";               break;
	    case 388:	result = "fillBGopacity";             break;
	    case 390:	result = "fillBlip";                  break;
	    case 391:	result = "fillBlipName";              break;
	    case 392:	result = "fillBlipFlags";             break;
	    case 395:	result = "fillAngle";                 break;
	    case 396:	result = "fillFocus";                 break;
	    case 397:	result = "fillToLeft";                break;
	    case 398:	result = "fillToTop";                 break;
	    case 399:	result = "fillToRight";               break;
	    case 400:	result = "fillToBottom";              break;
	    case 401:	result = "fillRectLeft";              break;
	    case 402:	result = "fillRectTop";               break;
	    case 403:	result = "fillRectRight";             break;
	    case 404:	result = "fillRectBottom";            break;
	    case 405:	result = "fillDzType";                break;
	    case 406:	result = "UI-fillShadePreset";        break;
	    case 407:	result = "fillShadeColors";           break;
	    case 412:	result = "fillShadeType";             break;
	    case 414:	result = "UI-colorExt";               break;
	    case 415:	result = "UI-colorExtCMY";            break;
	    case 416:	result = "UI-colorExtMod";            break;
	    case 417:	result = "UI-colorExtWzName";         break;
	    case 418:	result = "UI-colorExt";               break;
	    case 419:	result = "UI-colorExtCMY";            break;
	    case 420:	result = "UI-colorExtMod";            break;
	    case 421:	result = "UI-colorExtWzName";         break;
	    case 422:	result = "UI-colorExtK";              break;
	    case 423:	result = "UI-colorExtK";              break;
	    case 447:	result = "Fill Booleans";             break;
	    case 448:	result = "lineColor";                 break;
	    case 449:	result = "line opacity";              break;
	    case 459:	result = "lineWidth";                 break;
	    case 460:	result = "miterLimit";                break;
	    case 461:	result = "lineStyle";                 break;
	    case 462:	result = "lineDashing";               break;
	    case 464:	result = "lineStartArrowHead";        break;
	    case 465:	result = "lineEndArrowHead";          break;
	    case 466:	result = "lineStartArrowWidth";       break;
	    case 467:	result = "lineStartArrowLength";      break;
	    case 468:	result = "lineEndArrowWidth";         break;
	    case 469:	result = "lineEndArrowLength";        break;
	    case 470:	result = "lineJoinStyle";             break;
	    case 471:	result = "lineEndCapStyle";           break;
	    case 511:	result = "noLine";                    break;
	    case 512:	result = "shadowType";                break;
	    case 513:	result = "shadowColor";               break;
	    case 516:	result = "shadowOpacity";             break;
	    case 517:	result = "shadowOffsetX";             break;
	    case 518:	result = "shadowOffsetY";             break;
	    case 521:	result = "shadowScaleXtoX";           break;
	    case 522:	result = "shadowScaleYtoX";           break;
	    case 523:	result = "shadowScaleXtoY";           break;
	    case 524:	result = "shadowScaleYtoY";           break;
	    case 525:	result = "shadowPerspectiveX";        break;
	    case 526:	result = "shadowPerspectiveY";        break;
	    case 528:	result = "shadowOriginX";             break;
	    case 529:	result = "shadowOriginY";             break;
	    case 575:	result = "fShadow obscured";          break;
	    case 639:	result = "UI-fPerspective";           break;
	    case 703:	result = "UI-fc3DLightFace";          break;
	    case 767:	result = "UI-fc3DFillHarsh";          break;
	    case 769:	result = "hspMaster";                 break;
	    case 771:	result = "connectorStyle";            break;
	    case 772:	result = "bwMode";                    break;
	    case 831:	result = "Shape Booleans";            break;
	    case 896:	result = "wzName";                    break;
	    case 899:	result = "UI-pWrapPolygonVertices";   break;
	    case 900:	result = "UI-wrapDistLeft";           break;
	    case 901:	result = "UI-wrapDistTop";            break;
	    case 902:	result = "UI-wrapDistRight";          break;
	    case 903:	result = "UI-wrapDistBottom";         break;
	    case 904:	result = "UI-lidRegroup";             break;
	    case 911:	result = "posH";                      break;
	    case 912:	result = "posrelH";                   break;
	    case 913:	result = "posV";                      break;
	    case 914:	result = "posrelV";                   break;
	    case 938:	result = "UI-dhgtZorder";             break;
	    case 959:	result = "Group Shape Booleans";      break;
	    case 1280:	result = "Diagram Type";              break;
	    default:	break;
	}
	return result;
    }

    /**
     * Labels a guide formula code for the guide log in scanProperties; codes above 17 give an
     * empty string.
     */
    private String formulaName(int f) {
	String name = "";
	switch(f) {
	    case 0: name = "sum"; break;
	    case 1: name = "prod"; break;
	    case 2: name = "mid"; break;
	    case 3: name = "abs"; break;
	    case 4: name = "min"; break;
	    case 5: name = "max"; break;
	    case 6: name = "if"; break;
	    case 7: name = "mod"; break;
	    case 8: name = "atan2"; break;
	    case 9: name = "sin"; break;
	    case 10: name = "cos"; break;
	    case 11: name = "sinatan2"; break;
	    case 12: name = "cosatan2"; break;
	    case 13: name = "sqrt"; break;
	    case 14: name = "sumangle"; break;
	    case 15: name = "ellipse"; break;
	    case 16: name = "tan"; break;
	    case 17: name = "val"; break;
	    default: break;
	}
	return name;
    }

    /**
     * Labels a path segment type for the log: 0 to 4 come from the 3-bit command field, 20 and up
     * are escape codes that scanProperties offsets by 20, and any other value prints as "?(n)".
     */
    private String pathCommandName( int command ) {
        String name;
        switch( command) {
            case 0: name = "L"; break;
            case 1: name = "C"; break;
            case 2: name = "M"; break;
            case 3: name = "X"; break;
            case 4: name = "E"; break;
            case 10: name = "R"; break;
            case 11: name = "V"; break;
            case 12: name = "T"; break;
            case 20: name = "AE"; break;
            case 21: name = "AL"; break;
            case 22: name = "AT"; break;
            case 23: name = "AR"; break;
            case 24: name = "WA"; break;
            case 25: name = "WR"; break;
            case 27: name = "QX"; break;
            case 28: name = "QY"; break;
            case 29: name = "NS"; break;
            case 30: name = "NF"; break;
            default: name = "?(" + new Integer( command).toString() + ")"; break;
        }
        return name;
    }

    /**
     * The index must be below shapeEntryCount; Vector.elementAt throws
     * ArrayIndexOutOfBoundsException otherwise, for example when a 0xF00A record comes before any
     * shape container.
     */
    private ShapeEntry shapeEntry(int i) {
	return (ShapeEntry)shapeEntries.elementAt(i);
    }

    // high word of flags holds the "use" bits, low word the values
    private int applyFlags(int init, int flags) {
        int myMask = (init >> 16) & 0xff;
        int masked = (myMask & init | init) & ~(myMask & ~init);
	int m = 0x00010000;
        int v = 0x00000001;
        for (int k = 0; k < 8; ++k) {
            if ((flags & m) != 0)  {
                int res = init | m;
                if ((flags & v) != 0) {
                    init = res | v;
                } else {
                    init = res & ~v;
                }
            }
            m <<= 1;
            v <<= 1;
        }
	DebugLog2.log( logLevelFor(8), "applyFlags returning 0x%x\n", init);
        return init;
    }

    /**
     * k is the offset from property 384 (0x180), so the switch works on the absolute id again;
     * pbase only feeds the log text of the default case.
     */
    private void applyFillProperty(TextRunState sp, int k, int pbase, int val)
    {
	DrawingShape shape = sp.style;
	ImageOptions fillstyle = shape.fillStyle;
	switch(k + 0x0180)
	{
	case 384:
	    fillstyle.fillType = val;
	    break;
	case 385:
	    shape.fillColorRef = val;
	    fillstyle.fillColor = val;
	    shape.colorScheme = context;
	    break;
	case 386:
	    fillstyle.fillOpacity = val;
	    break;
	case 387:
	    shape.lineColorRef = val;
	    fillstyle.fillColor2 = val;
	    shape.colorScheme = context;
	    break;
	case 388:
	    fillstyle.fillOpacity2 = val;
	    break;
	// The fill blip number is stored on the run state, where convertShape reads it to decide
	// whether to draw a blip.
	case 390:
	    // the fill blip is only used with fill types 1 to 3
	    if (fillstyle.fillType != 3 && fillstyle.fillType != 2 && fillstyle.fillType != 1)
		break;
	    // A value whose top 16 bits are all set keeps only its low half, so 0xFFFF0005 becomes
	    // blip number 5.
	    if ((val & ~0xFFFF) == -65536) // 0xFFFF0000
		val = val & 0x0000FFFF;
	    sp.ownerId = val;
	    DebugLog2.log( logLevelFor(1),
		"Setting fill blipnum to %d\n", val);
	    break;
	case 391:
	    break;
	case 395:
	    fillstyle.rotation = val;
	    break;
	case 396:
	    fillstyle.focus = val;
	    break;
	case 397:
	    fillstyle.xOffset = val;
	    break;
	case 398:
	    fillstyle.yOffset = val;
	    break;
	case 399:
	    fillstyle.rightOffset = val;
	    break;
	case 400:
	    fillstyle.bottomOffset = val;
	    break;
	case 405:
	    fillstyle.gradientSpread = val;
	    break;
	// A preset fill is counted as unsupported here; a following 407 takes the count back only when
	// the value stored here was nonzero.
	case 406:
	    fillstyle.gradientAngle = val;
	    unsupportedCounts[7]++;
	    break;
	case 407:
	    if (fillstyle.gradientAngle != 0)
		--unsupportedCounts[7];
	    break;
	case 412:
	    fillstyle.flags = val;
	    break;
	// tileIndex -1 marks fill flags not yet set, so the first fill boolean starts from the master
	// shape's flags, or from 0 without a master, before applyFlags merges val.
	case 447:
	    // start from the master shape's flags if none are set yet
	    if ( fillstyle.tileIndex == -1 ) {
		if ( sp.altStyle != null )
		    fillstyle.tileIndex = sp.altStyle.fillStyle.tileIndex;
		else
		    fillstyle.tileIndex = 0;
	    }
	    fillstyle.tileIndex
	      = applyFlags(fillstyle.tileIndex, val);
	    // tileMode is reset on every fill boolean; when val carries use bit 22 (0x400000) the
	    // block below is skipped and fill enabling keeps its earlier state.
	    fillstyle.tileMode = false;
	    if ((0x400000 & val) != 0x400000) {
		boolean filled;
		// Worked case: val 0x00100010 with tileIndex -1 and no master gives tileIndex 0x100010
		// through applyFlags, so tile mode and fill are both switched on.
		if ((fillstyle.tileIndex & 0x100010) == 0x100010) {
		    DebugLog2			.logMessage( logLevelFor(8), "Fill Style Boolean Properties fill case 13\n");
		    fillstyle.tileMode = true;
		    filled = true;
		} else if ((0x100000 & val) == 0 && sp.ownerId != -1) {
		    DebugLog2			.logMessage( logLevelFor(8), "Fill Style Boolean Properties fill case 15\n");
		    filled = true;
		} else {
		    filled = false;
		}
		// A shape with a blip but fill type 0 is switched to fill type 3 and filled, except for
		// shape type 75, which scanShape2 also creates unfilled.
		if (sp.ownerId != -1 &&
		    shape.type != 75 &&
		    fillstyle.fillType == 0) {
		    DebugLog2			.logMessage( logLevelFor(8), "Fill Style Boolean Properties fill case 7\n");
		    fillstyle.fillType = 3;
		    filled = true;
		}
		fillstyle.setFillEnabled(filled);
		// Shading needs fill enabled, a visible shape and use bit 16 (0x10000) in val, read from
		// val itself and not from the merged flags.
		fillstyle.hasShading = fillstyle.isFillEnabled() && !shape.shapeHidden
		    && (0x10000 & val) == 0x10000;
	    }
	    break;
	default:
	    DebugLog2		.log( logLevelFor(1),
	    "!!! Unimplemented fill property %d(" + propertyName(pbase + k) + ") val=%x\n",
		pbase + k, val);
	    break;
	}
    }

    /**
     * Serves the main line (ids 448 to 511) and the border lines of scanProperties: the switch
     * always adds 448 to k, so a border property is handled by the case at the same offset within
     * its 64-id group, and pbase only appears in the log.
     */
    private void applyLineProperty(TextRunState sp, LineFormat shape, int k, int pbase, int val)
    {
	DrawingShape ssp = sp.style;
	switch(k + 0x01C0)
	{
	case 448:
	    ssp.shadowColorRef = val;
	    shape.color = val;
	    ssp.colorScheme = context;
	    break;
	case 459:
	    shape.lineWidth = val;
	    break;
	case 460:
	    shape.extent = val;
	    break;
	case 461:
	    // The byte casts keep the low 8 bits of val, so 0x1FF is stored as -1.
	    shape.startArrow = (byte) val;
	    break;
	case 462:
	    shape.dashStyle = (byte) val;
	    break;
	case 464:
	    shape.startArrowType = (byte) val;
	    break;
	case 465:
	    shape.endArrowType = (byte) val;
	    break;
	case 466:
	    shape.startArrowLength = (byte) val;
	    break;
	case 467:
	    shape.startArrowWidth = (byte) val;
	    break;
	case 468:
	    shape.endArrowLength = (byte) val;
	    break;
	case 469:
	    shape.endArrowWidth = (byte) val;
	    break;
	case 470:
	    shape.joinStyle = (byte) val;
	    break;
	case 471:
	    shape.capStyle = (byte) val;
	    break;
	case 511:
	    {
		// merge in the line flags of the master shape
		if (sp.altStyle != null)
		    val |= sp.altStyle.lineStyle.reserved;
		// A line boolean that sets use bit 22 (0x400000) but not its value bit 6 is ignored
		// entirely and leaves reserved unchanged.
		if ((0x400000 & val) != 0 && (val & 0x400040) != 0x400040)
		    break;
		// reserved only gains bits by OR, so a value bit once set here is never cleared by a later
		// line boolean.
		int bits = shape.reserved | val;
		shape.reserved = bits;
		// Worked cases: bits 0x80008 give hidden false, while bits 0x10000 or 0 give hidden true,
		// because the first clause holds when neither 0x80008 nor 0x100010 is fully set.
		shape.hidden = (bits & 0x80008) != 0x80008 && (bits & 0x100010) != 0x100010
		    || (bits & 0x80008) == 0x80000
		    || (bits & 0x10001) == 0x10000;
		DebugLog2		    .log( logLevelFor(1), "Stroke=%d\n", (shape.hidden ? 0 : 1));
		break;
	    }
	default:
	    DebugLog2		.log( logLevelFor(1),
	    "!!! Unimplemented line property %d(" + propertyName(pbase + k) + ") val=%x\n",
		pbase + k, val);
	    break;
	}
    }

    /**
     * Walks a group record without drawing anything: the first child record is read as the group's
     * own shape and must have type 0, then each following shape or nested group is scanned in turn
     * into a fresh run state carrying the parent bounds; it returns quietly when the group
     * overruns lim, and throws on a non-group record, an unknown child type or children that do
     * not end exactly at the group's end.
     */
    private void scanGroup2(BinaryReader2 data, int p, int lim,
			int rleft, int rtop, int rright, int rbot,
			TextRunState parent, ReplayBuffer t)
    				throws ParseException2
    {
	DebugLog2.logMessage( logLevelFor(4), "DRAW scanGroup\n");
	int stdInd = DebugLog2.indents[5];
	// Holds the record type here, not a nesting depth.
	int depth = getRecordType(data, p);
	p += 4;
	int contentLength = data.getInt(p);
	p += 4;
	if (lim > 0 && p + contentLength > lim) {
	    DebugLog2.log( logLevelFor(1),
	        "!!! whoops %x/%x/%x\n", p, p + contentLength, lim);
	    return;
	}
	if (depth != 0xF003)
	    throw new ParseException2("convertGroup() called on non-group record");
	int internEnd = p + contentLength;
	TextRunState sp = new TextRunState();
	sp.style.setLeft(rleft);
        sp.style.setTop(rtop);
	sp.style.setRight(rright);
        sp.style.setBottom(rbot);

	DebugLog2.setIndent(5, stdInd + 2);
	scanShape2(data, p, -1, sp, t);
	if (sp.style.type != 0)
	    throw new ParseException2("Expected type 0 in group");
	// Skips the group's own shape record by its length so the loop starts at the first real child.
	p += 8 + data.getInt(p + 4);	// now expect group contents

	DebugLog2.setIndent(5, stdInd + 4);
	while (p < internEnd) {
	    depth = getRecordType(data, p);
   	    int childLength = data.getInt(p+4);
	    sp = new TextRunState();
	    sp.style.setLeft(rleft);
            sp.style.setTop(rtop);
	    sp.style.setRight(rright);
            sp.style.setBottom(rbot);
	    if (depth == 0xF004)
		scanShape2(data, p, -1, sp, t);
	    else if (depth == 0xF003)
		scanGroup2(data, p, p+contentLength, rleft, rtop, rright, rbot, sp, t);
	    else
		throw new ParseException2("scanGroup() unexpected record type");
	    // Advances by the child's length read before the call, so the return values of scanShape2
	    // and scanGroup2 are not needed.
	    p += 8 + childLength;
	}
	DebugLog2.setIndent(5, stdInd);
	if (!(p == internEnd))
	    throw new ParseException2("scanGroup(): limit mismatch");
    }

    /**
     * Emits a group: repairs empty bounds, reads the group's own shape, builds a GroupShape from
     * the group coordinates, writes it to t, converts each child shape or recursively each nested
     * group, then closes the group with t.endGroup; it throws on an unknown child type or a final
     * position that misses the group's end.
     */
    private void convertGroup2(BinaryReader2 data, int p, int lim,
		int rl, int rt, int rr, int rb,
		ReplayBuffer t)
    				throws ParseException2
    {
	DebugLog2.logMessage( logLevelFor(4),"DRAW convertGroup\n");
	int stdInd = DebugLog2.indents[5];
	int depth = getRecordType(data, p);
	p += 4;
	int contentLength = data.getInt(p);
	p += 4;
	if (lim > 0 && p + contentLength > lim) {
	    DebugLog2.log( logLevelFor(1),
	        "!!! whoops %x/%x/%x\n", p, p + contentLength, lim);
	    return;
	}
	if (depth != 0xF003)
	    throw new ParseException2("convertGroup() called on non-group record");
	int internEnd = p + contentLength;

	TextRunState pt = new TextRunState();
	// Bounds with no width or height, such as the 0, 0, 0, 0 passed by getPageBox2, are replaced
	// with the host's default bounds.
	if ( (rl >= rr) || (rt >= rb) ) {
	  BoundsRect tmpO;
          tmpO = context.getDefaultBounds();
          rl = tmpO.left; rt = tmpO.top; rr = tmpO.right; rb = tmpO.bottom;
	  DebugLog2	    .log( logLevelFor(1), "Replacing invalid origin with TLBR=%d/%d/%d/%d\n"
		  , rt, rl, rb, rr);
	}
	pt.style.setLeft(rl);
        pt.style.setTop(rt);
	pt.style.setRight(rr);
        pt.style.setBottom(rb);
	DebugLog2.setIndent(5, stdInd + 2);
	// p points at the first child here, which scanShape2 reads as the group's own shape into pt.
	scanShape2(data, p, -1, pt, t);
	if (pt.style.type != 0)
	    throw new ParseException2("Expected type 0 in group");

	p += 8 + data.getInt(p + 4);	// now expect group contents

	// Flip bits 0x40 and 0x80 come from the flags word of the shape's 0xF00A record; they only
	// switch flipping on, never off.
	if ( (pt.style.flags & 0x40) != 0)
	  pt.style.flipHorizontal = true;
	if ( (pt.style.flags & 0x80) != 0)
	  pt.style.flipVertical = true;

	GroupShape grp = new GroupShape(pt.style);
	// scanShape2 stores the 0xF009 group rectangle as width, height, offsetX and offsetY, so these
	// four carry left, top, right and bottom.
	grp.groupLeft = pt.width;
	grp.groupTop = pt.height;
	grp.groupRight = pt.offsetX;
	grp.groupBottom = pt.offsetY;

	DebugLog2	     .logMessage( logLevelFor(1),">Group [convertGroup()]");
	DebugLog2	    .log( logLevelFor(1),"TLBR=%d/%d/%d/%d\n",
	    pt.style.getTop(0), pt.style.getLeft(0),
	    pt.style.getBottom(0), pt.style.getRight(0));
	DebugLog2	    .log( logLevelFor(1),"  Origin TLBR=%d/%d/%d/%d\n",
	    grp.groupTop, grp.groupLeft, grp.groupBottom, grp.groupRight);
	// An empty or inverted group coordinate range, such as left and right both 0 when no group
	// rectangle was read, falls back to the default bounds.
	if ( (grp.groupLeft >= grp.groupRight) || (grp.groupTop >= grp.groupBottom) ) {
	  BoundsRect tmpO;
          tmpO = context.getDefaultBounds();
          grp.groupLeft = tmpO.left; grp.groupTop = tmpO.top; grp.groupRight = tmpO.right; grp.groupBottom = tmpO.bottom;
	  DebugLog2	    .log( logLevelFor(1), "Replacing invalid group origin with TLBR=%d/%d/%d/%d\n"
		  , grp.groupTop, grp.groupLeft, grp.groupBottom, grp.groupRight);
	}
	// The group is written before its children, and endGroup below follows after every child.
	t.addComment(grp);

	DebugLog2.setIndent(5, stdInd + 4);
	while (p < internEnd) {
	    depth = getRecordType(data, p);
  	    int childLength = data.getInt(p+4);

	    TextRunState sp = new TextRunState();
	    // Each child shape starts from the host's initial style before the group bounds and its
	    // own records are applied.
	    context.initShape(sp.style);
	    sp.style.setLeft(rl);
            sp.style.setTop(rt);
	    sp.style.setRight(rr);
            sp.style.setBottom(rb);
	    if (depth == 0xF004)	{
		scanShape2(data, p, -1, sp, t);
 		convertShape(data, sp, t);
	    }
	    else if (depth == 0xF003)
		convertGroup2(data, p, p+contentLength, rl, rt, rr, rb, t);
	    else
		throw new ParseException2("convertGroupInBox() unexpected record type");

	    p += 8 + childLength;
	}
	t.endGroup();
	DebugLog2.setIndent(5, stdInd);
	if( p != internEnd)
		throw new ParseException2("convertGroupInBox(): limit mismatch");
    }

    /**
     * Decodes a property table of parms entries, 6 bytes each: a 16-bit header (14-bit id, bit 14
     * logged only, bit 15 complex) and a 32-bit value; simple values are applied at once, while a
     * complex entry's value is the byte size of data stored after the table in table order, which
     * the second loop reads; lim is the record end.
     */
    private void scanProperties(BinaryReader2 data, int p, int parms, int lim,
	TextRunState sp, boolean modern) {
	int stdInd = DebugLog2.indents[5];
	DebugLog2.setIndent(5, stdInd + 2);
	// count the complex properties, whose data follows the property table
	int pos = p;
	int nParseHelpers = 0;
	// First pass only counts complex entries with nonzero sizes so the pending arrays fit; the
	// second pass fills them in the same order.
	for (int n = 0; n < parms; ++n) {
	    int pid = data.getUShort(pos); pos += 2;
	    int val = data.getInt(pos);
	    if (((pid >> 15)&1) != 0  &&  val != 0) ++nParseHelpers;
	    pos += 4;
	}

	int[] idsToDo = new int[nParseHelpers];
	int[] sizesToDo = new int[nParseHelpers];
	short k = 0;
	int pn = -1;
	boolean restarted = false;
	pos = p;
	// pn starts at -1 so the pre-increment reaches 0 on the first pass and again after a master
	// restart resets it.
	while (++pn < parms) {
	    int header = data.getUShort(pos); pos += 2;
	    int pid = (header >> 0) & 0x3FFF;
	    int fTemp = (header >> 14) & 1;
	    int fComplex = (header >> 15) & 1;
	    int val = data.getInt(pos); pos += 4;
	    DebugLog2.log( logLevelFor(1),
		"Drawing property %d/0x%x(" + propertyName(pid) + ")/%x/%x", pid, pid, fTemp, fComplex);
	    DebugLog2.log( logLevelFor(1), " val=%x\n", val);
	    // Ids 640 to 767 only mark the shape as 3D; their values are not kept.
	    if (pid >= 640 && pid < 768) {
		sp.style.threeD = true;
	    } else if (pid >= 384 && pid < 448) {
		applyFillProperty(sp, pid - 384, 384, val);
	    } else if (pid >= 448 && pid < 512) {
		applyLineProperty(sp, sp.style.lineStyle, pid - 448, 448, val);
	    } else if (pid >= 1344 && pid < 1664) {
		// further line formats, 64 property ids each
		int group = (pid - 1344) / 64;
		int base = group * 64 + 1344;
		switch (group) {
		case 0:
		    applyLineProperty(sp, sp.style.leftBorder, pid - base, base, val);
		    break;
		case 1:
		    applyLineProperty(sp, sp.style.topBorder, pid - base, base, val);
		    break;
		case 2:
		    applyLineProperty(sp, sp.style.rightBorder, pid - base, base, val);
		    break;
		case 3:
		    applyLineProperty(sp, sp.style.bottomBorder, pid - base, base, val);
		    break;
		case 4:
		    applyLineProperty(sp, sp.style.columnBorder, pid - base, base, val);
		    break;
		default:
		    break;
		}
	    } else {
		switch (pid) {
		case 4:
		    // Rotation is ignored for shape types 20 and 32.
		    if (sp.style.type != 20 && sp.style.type != 32)
			sp.style.setRotation(val);
		    break;
		case 62:
		    sp.style.flipVertical = val != 0;
		    break;
		case 63:
		    sp.style.flipHorizontal = val != 0;
		    break;
		case 115:
		case 127:
		case 138:
		case 191:
		case 197:
		case 261:
		case 262:
		case 325:
		case 326:
		case 337:
		case 338:
		case 341:
		case 342:
		case 343:
		case 344:
		case 383:
		case 407:
		case 772:
		case 895:
		case 896:
		case 899:
		case 904:
		case 1280:
		    break;
		case 128:
		    sp.parentId = val;
		    break;
		case 129:
		    sp.style.textLeftInset = val;
		    break;
		case 130:
		    sp.style.textTopInset = val;
		    break;
		case 131:
		    sp.style.textRightInset = val;
		    break;
		case 132:
		    sp.style.textBottomInset = val;
		    break;
		case 133:
		    sp.style.wrapText = val != 2;
		    break;
		case 135:
		    // Only anchor values 0 to 9 are accepted; any other value keeps the previous anchor.
		    switch (val) {
		    case 0: sp.style.textAnchor = 0; break;
		    case 1: sp.style.textAnchor = 1; break;
		    case 2: sp.style.textAnchor = 2; break;
		    case 3: sp.style.textAnchor = 3; break;
		    case 4: sp.style.textAnchor = 4; break;
		    case 5: sp.style.textAnchor = 5; break;
		    case 6: sp.style.textAnchor = 6; break;
		    case 7: sp.style.textAnchor = 7; break;
		    case 8: sp.style.textAnchor = 8; break;
		    case 9: sp.style.textAnchor = 9; break;
		    default: break;
		    }
		    break;
		case 136:
		    // Flow values above 1 are stored as 0.
		    if (val > 1)
			val = 0;
		    sp.style.textFlow = val;
		    break;
		case 137:
		    sp.style.textDirection = val;
		    break;
		case 192:
		    // Creates the WordArt holder with empty text; properties 194, 195 and 255 write into
		    // it, and the complex pass fills its text.
		    sp.style.wordArt = new WordArtText("");
		    break;
		case 194:
		    sp.style.wordArt.align = val;
		    break;
		case 195:
		    // Integer division, so 0x240000 (36 times 65536) gives size 72 and values below 32768
		    // give 0.
		    sp.style.wordArt.size = val / 32768;
		    break;
		case 255:
		    {
			// Checks value bit b and use bit b + 16 together for all 16 bits; only flags with both
			// set are applied or logged, using id 240 + b.
			int valueBit = 1;
			int useBit = 65536;
			for (int bit = 0; bit < 16; bit++) {
			    if ((val & valueBit) != 0 && (val & useBit) != 0) {
				String flagName = "";
				switch (bit) {
				case 0: flagName = "gtextFStrikethrough"; break;
				case 1: flagName = "gtextFSmallcaps"; break;
				case 2: flagName = "gtextFShadow"; break;
				case 3: flagName = "gtextFUnderline"; break;
				case 4:
				    flagName = "gtextFItalic";
				    sp.style.wordArt.italic = true;
				    break;
				case 5:
				    flagName = "gtextFBold";
				    sp.style.wordArt.bold = true;
				    break;
				case 6: flagName = "gtextFDxMeasure"; break;
				case 7:
				    flagName = "gtextFNormalize";
				    sp.style.wordArt.normalize = true;
				    break;
				case 8: flagName = "gtextFBestFit"; break;
				case 9:
				    flagName = "gtextFShrinkFit";
				    sp.style.wordArt.shrinkFit = true;
				    break;
				case 10:
				    flagName = "gtextFStretch";
				    sp.style.wordArt.stretch = true;
				    break;
				case 11: flagName = "gtextFTight"; break;
				case 12: flagName = "gtextFKern"; break;
				case 13:
				    flagName = "gtextFVertical";
				    sp.style.wordArt.vertical = true;
				    break;
				case 14: flagName = "fGtext"; break;
				case 15: flagName = "gtextFReverseRows"; break;
				default: break;
				}
				DebugLog2.log( logLevelFor(1),
				    "Drawing boolean property %d " + flagName + "\n", bit + 240);
			    }
			    valueBit <<= 1;
			    useBit <<= 1;
			}
			break;
		    }
		case 256:
		    // Splits a 16.16 fixed value: 0x00018000 gives integer part 1 and fraction 0x8000.
		    sp.style.cropTop.setFractionPart(0xffff & val);
		    sp.style.cropTop.setIntegerPart(val >> 16 & 0xffff);
		    break;
		case 257:
		    sp.style.cropBottom = val;
		    break;
		case 258:
		    sp.style.cropLeft.setFractionPart(0xffff & val);
		    sp.style.cropLeft.setIntegerPart(val >> 16 & 0xffff);
		    break;
		case 259:
		    // Cropping is counted as unsupported only outside the master pass.
		    sp.style.cropRight = val;
		    if (!context.isMasterPass())
			unsupportedCounts[0]++;
		    break;
		case 260:
		    sp.ownerId = val;
		    DebugLog2.log( logLevelFor(1), "Setting blipnum to %d\n", val);
		    break;
		case 263:
		    if (!context.isMasterPass())
			unsupportedCounts[1]++;
		    break;
		case 264:
		    if (val < 0) {
			DebugLog2.logMessage( logLevelFor(1), "pictureContrast below minimum\n");
			sp.style.colorAdjuster.contrast = 0;
			break;
		    }
		    // val is an int, so the contrast kept is val itself whenever it is not negative.
		    if (val > Integer.MAX_VALUE) {
			DebugLog2.logMessage( logLevelFor(1), "pictureContrast above maximum\n");
			sp.style.colorAdjuster.contrast = Integer.MAX_VALUE;
			break;
		    }
		    sp.style.colorAdjuster.contrast = val;
		    break;
		case 265:
		    // Brightness is clamped to the range -32768 to 32768.
		    if (val < -32768) {
			DebugLog2.logMessage( logLevelFor(1), "pictureBrightness below minimum\n");
			sp.style.colorAdjuster.brightness = -32768;
			break;
		    }
		    if (val > 32768) {
			DebugLog2.logMessage( logLevelFor(1), "pictureBrightness above maximum\n");
			sp.style.colorAdjuster.brightness = 32768;
			break;
		    }
		    sp.style.colorAdjuster.brightness = val;
		    break;
		case 266:
		    if (!context.isMasterPass())
			unsupportedCounts[1]++;
		    break;
		case 319:
		    // Both the use bit and the value bit must be set: bit 1 with use bit 17 for black and
		    // white, bit 2 with use bit 18 for grayscale.
		    if ((0x20002 & val) == 0x20002)
			sp.style.colorAdjuster.blackAndWhite = true;
		    if ((0x40004 & val) == 0x40004)
			sp.style.colorAdjuster.grayscale = true;
		    break;
		case 320:
		    sp.style.customGeometry.geoLeft = val;
		    // A geometry edge also becomes the shape's bound edge, but only while that edge is
		    // still 0.
		    if (sp.style.getLeft(0) == 0)
			sp.style.setLeft(val);
		    break;
		case 321:
		    sp.style.customGeometry.geoTop = val;
		    if (sp.style.getTop(0) == 0)
			sp.style.setTop(val);
		    break;
		case 322:
		    sp.style.customGeometry.geoRight = val;
		    if (sp.style.getRight(0) == 0)
			sp.style.setRight(val);
		    break;
		case 323:
		    sp.style.customGeometry.geoBottom = val;
		    if (sp.style.getBottom(0) == 0)
			sp.style.setBottom(val);
		    break;
		case 324:
		    sp.style.customGeometry.pathType = (byte) val;
		    break;
		case 327:
		    sp.style.customGeometry.adjust1 = val;
		    break;
		case 328:
		    sp.style.customGeometry.adjust2 = val;
		    break;
		case 329:
		    sp.style.customGeometry.adjust3 = val;
		    break;
		case 330:
		    sp.style.customGeometry.adjust4 = val;
		    break;
		case 331:
		    sp.style.customGeometry.adjust5 = val;
		    break;
		case 332:
		    sp.style.customGeometry.adjust6 = val;
		    break;
		case 333:
		    sp.style.customGeometry.adjust7 = val;
		    break;
		case 334:
		    sp.style.customGeometry.adjust8 = val;
		    break;
		case 335:
		    sp.style.customGeometry.adjust9 = val;
		    break;
		case 336:
		    sp.style.customGeometry.adjust10 = val;
		    break;
		case 339:
		    sp.style.customGeometry.xLimo = val;
		    break;
		case 340:
		    sp.style.customGeometry.yLimo = val;
		    break;
		case 512:
		    sp.style.shadowType = val;
		    break;
		case 513:
		    sp.style.shadowColor = val;
		    sp.style.colorScheme = context;
		    break;
		case 514:
		    sp.style.shadowHighlight = val;
		    sp.style.colorScheme = context;
		    break;
		case 516:
		    sp.style.shadowOpacity = val;
		    break;
		case 517:
		    sp.style.shadowOffsetX = val;
		    break;
		case 518:
		    sp.style.shadowOffsetY = val;
		    break;
		case 519:
		    sp.style.shadowSecondOffsetX = val;
		    break;
		case 520:
		    sp.style.shadowSecondOffsetY = val;
		    break;
		case 521:
		    // 16.16 fixed values become doubles: 0x10000 gives 1.0 and 0x8000 gives 0.5.
		    sp.style.shadowScaleXtoX = val / 65536.0;
		    break;
		case 522:
		    sp.style.shadowScaleYtoX = val / 65536.0;
		    break;
		case 523:
		    sp.style.shadowScaleXtoY = val / 65536.0;
		    break;
		case 524:
		    sp.style.shadowScaleYtoY = val / 65536.0;
		    break;
		case 525:
		    sp.style.shadowPerspectiveX = val / 65536.0;
		    break;
		case 526:
		    sp.style.shadowPerspectiveY = val / 65536.0;
		    break;
		case 528:
		    sp.style.shadowOriginX = val / 65536.0;
		    break;
		case 529:
		    sp.style.shadowOriginY = val / 65536.0;
		    break;
		case 575:
		    if ((0x20002 & val) == 0x20002)
			sp.style.shadowObscured = true;
		    break;
		// Replaces the style with a copy of the master's, keeps type and flags from the 0xF00A
		// record, and reparses the whole table from the start so every property here overrides the
		// master's; restarted lets this happen once, so the second sighting of 769 is ignored.
		case 769:
		    // take the master shape's properties, then parse the table again on top of them
		    if (!restarted) {
			sp.altStyle = context.findMasterShape(val);
			if (sp.altStyle != null) {
			    int type = sp.style.type;
			    int flags = sp.style.flags;
			    sp.style = sp.altStyle.copy();
			    sp.style.type = type;
			    sp.style.flags = flags;
			    pn = -1;
			    k = 0;
			    DebugLog2.logMessage(2, "Restart parsing actual properties.\n");
			    restarted = true;
			    pos = p;
			    continue;
			}
			DebugLog2.log(2, "No master shape id=0x%X\n", val);
		    }
		    break;
		case 771:
		    sp.style.connectorStyle = val;
		    break;
		case 831:
		    // Hidden means both bit 0 and its use bit 16 are set; in a master pass that style
		    // becomes the master background.
		    sp.style.shapeHidden = (0x10001 & val) == 0x10001;
		    if (sp.style.shapeHidden && context.isMasterPass())
			context.setMasterBackground(sp.style);
		    // When a background is requested, the style is swapped for the master background, and
		    // the fill booleans read so far are merged into its fill flags through applyFlags.
		    if (sp.style.shapeHidden && context.isBackgroundRequested()) {
			int savedFlags = sp.style.fillStyle.tileIndex;
			sp.style = context.getMasterBackground();
			if (sp.style.fillStyle.tileIndex == -1)
			    sp.style.fillStyle.tileIndex = 0;
			if (savedFlags != -1)
			    sp.style.fillStyle.tileIndex = applyFlags(sp.style.fillStyle.tileIndex, savedFlags);
		    }
		    // Flip bits 6 and 7 count only together with their use bits 22 and 23, and then they
		    // can also clear a flip.
		    if ((0x400040 & val) == 0x400040)
			sp.style.flipVertical = (val >> 6 & 1) == 1;
		    if ((0x800080 & val) == 0x800080)
			sp.style.flipHorizontal = (val >> 7 & 1) == 1;
		    break;
		case 900:
		    // Integer division by 635 truncates, so 114300 gives 180 and values below 635 give 0.
		    sp.style.wrapDistLeft = val / 635;
		    break;
		case 901:
		    sp.style.wrapDistTop = val / 635;
		    break;
		case 902:
		    sp.style.wrapDistRight = val / 635;
		    break;
		case 903:
		    sp.style.wrapDistBottom = val / 635;
		    break;
		case 911:
		    sp.style.posH = val;
		    break;
		case 912:
		    sp.style.posRelH = val;
		    break;
		case 913:
		    sp.style.posV = val;
		    break;
		case 914:
		    sp.style.posRelV = val;
		    break;
		case 938:
		    sp.style.zOrder = val;
		    break;
		case 959:
		    // Group and extra flags accumulate by OR across properties and a master copy, and are
		    // never cleared here.
		    sp.style.groupFlags = sp.style.groupFlags | val;
		    break;
		case 1343:
		    sp.style.extraFlags = sp.style.extraFlags | val;
		    break;
		default:
		    DebugLog2.log( logLevelFor(1),
			"!!! Unimplemented drawing property %d(" + propertyName(pid) + ") %x/%x val=%x\n",
			pid, fTemp, fComplex, val);
		    break;
		}
	    }
	    // Complex entries with nonzero sizes are queued in table order, matching the order of
	    // their data after the table.
	    if (fComplex != 0 && val != 0) {
		idsToDo[k] = pid;
		sizesToDo[k] = val;
		k++;
	    }
	}

	// complex property data, in the order of the property table
	for (int j = 0; j < k; j++) {
	    // Reaching the record end stops the complex pass; queued items that remain are left
	    // unread.
	    if (pos >= lim) {
		DebugLog2.logMessage( logLevelFor(1), "Woops, over the record limit!\n");
		DebugLog2.setIndent(5, stdInd);
		return;
	    }
	    switch (idsToDo[j]) {
	    case 192:
		sp.style.wordArt.text = data.getString(pos, sizesToDo[j]);
		pos += sizesToDo[j];
		break;
	    case 197:
		sp.style.wordArt.fontName = data.getString(pos, sizesToDo[j]);
		pos += sizesToDo[j];
		break;
	    case 325:
		{
		    // Array header: a 16-bit element count, 2 bytes skipped, then a 16-bit element size;
		    // sizes 4 and 0xFFF0 mean 16-bit coordinates, size 8 means 32-bit ones, and any other
		    // size is skipped as size times count plus 2.
		    int count = data.getUShort(pos);
		    pos += 4;
		    int itemSize = data.getUShort(pos);
		    if (itemSize != 65520 && itemSize != 4) {
			if (itemSize == 8) {
			    pos += 2;
			    int n = count * 2;
			    DebugLog2.log( logLevelFor(1), "Reading %d path X,Y data int with guides\n", n);
			    sp.style.customGeometry.vertexCount = n;
			    sp.style.customGeometry.vertices = new int[n];
			    for (int i = 0; i < n; i++) {
				int v = data.getInt(pos);
				// values 0x80000000..0x8000007F refer to guides
				boolean isGuide = v >= Integer.MIN_VALUE && v < -2147483520;
				if (isGuide)
				    sp.style.customGeometry.vertices[i] = v & 0x7f;
				else
				    sp.style.customGeometry.vertices[i] = v;
				DebugLog2.log( logLevelFor(1), " %c%d", isGuide ? 64 : 32, sp.style.customGeometry.vertices[i]);
				if (isGuide)
				    sp.style.customGeometry.vertices[i] += 65536;
				pos += 4;
			    }
			    DebugLog2.logMessage( logLevelFor(1), "\n");
			    break;
			}
			DebugLog2.log( logLevelFor(1), "Unrecognized PathParams size=%d\n", itemSize);
			sp.style.customGeometry.vertexCount = 0;
			// Unknown element sizes leave no vertices but still advance past the array so later
			// complex data stays aligned.
			pos += itemSize * count + 2;
			break;
		    }
		    pos += 2;
		    int n = count * 2;
		    DebugLog2.log( logLevelFor(1), "Reading %d path X,Y data short\n", n);
		    sp.style.customGeometry.vertexCount = n;
		    sp.style.customGeometry.vertices = new int[n];
		    int i = 0;
		    while (i < n) {
			// Coordinates are read unsigned, so each lies between 0 and 65535.
			sp.style.customGeometry.vertices[i] = data.getUShort(pos);
			DebugLog2.log( logLevelFor(1), " %d", sp.style.customGeometry.vertices[i]);
			i++;
			pos += 2;
		    }
		    DebugLog2.logMessage( logLevelFor(1), "\n");
		    break;
		}
	    case 326:
		{
		    int count = data.getUShort(pos);
		    sp.style.customGeometry.segmentCount = count;
		    pos += 4;
		    int itemSize = data.getUShort(pos);
		    // Only 2-byte commands are decoded; any other size is skipped with the segment count
		    // set to 0.
		    if (itemSize != 2) {
			DebugLog2.log( logLevelFor(1), "Unrecognized PathCommands size=%d\n", itemSize);
			sp.style.customGeometry.segmentCount = 0;
			pos += itemSize * count + 2;
			break;
		    }
		    DebugLog2.log( logLevelFor(1), "Reading %d path commands/steps\n", count);
		    sp.style.customGeometry.segmentTypes = new short[count];
		    sp.style.customGeometry.segmentParams = new short[count];
		    pos += 2;
		    for (int i = 0; i < count; i++) {
			int action = data.getUShort(pos);
			// The top 3 bits are the command type and the low 13 bits its parameter.
			short type = (short) (action >> 13 & 7);
			short param = (short) (action & 0x1fff);
			pos += 2;
			// Type 5 is an escape: bits 8 to 12 plus 20 give the stored code and the low 6 bits
			// its count; action 0xA308 gives code 23 with count 8, divided by 4 to 2 for codes 22
			// to 25.
			if (type == 5) {
			    // escape codes are stored from 20 on
			    short escape = (short) ((param >> 8 & 0x1f) + 20);
			    sp.style.customGeometry.segmentTypes[i] = escape;
			    sp.style.customGeometry.segmentParams[i] = (short) (param & 0x3f);
			    if (escape == 22 || escape == 23 || escape == 24 || escape == 25)
				sp.style.customGeometry.segmentParams[i] /= 4;
			} else {
			    sp.style.customGeometry.segmentTypes[i] = type;
			    sp.style.customGeometry.segmentParams[i] = param;
			}
			DebugLog2.log( logLevelFor(1), "%s", pathCommandName(sp.style.customGeometry.segmentTypes[i]));
			DebugLog2.log( logLevelFor(1), "%d ", sp.style.customGeometry.segmentParams[i]);
		    }
		    DebugLog2.logMessage( logLevelFor(1), "\n");
		    break;
		}
	    case 337:
	    case 338:
	    case 341:
		{
		    // These arrays are not kept; the position moves past them by count times element size
		    // plus the 6 header bytes.
		    int count = data.getUShort(pos);
		    pos += 4;
		    pos += count * data.getUShort(pos) + 2;
		    break;
		}
	    case 342:
		{
		    int count = data.getUShort(pos);
		    sp.style.customGeometry.guideCount = count;
		    pos += 4;
		    int itemSize = data.getUShort(pos);
		    // Guides need 8-byte entries: a 16-bit operation word and three 16-bit arguments.
		    if (itemSize != 8) {
			DebugLog2.log( logLevelFor(1), "Unrecognized Guides size=%d\n", itemSize);
			sp.style.customGeometry.guideCount = 0;
			pos += itemSize * count + 2;
			break;
		    }
		    DebugLog2.log( logLevelFor(1), "Reading %d guides\n", count);
		    pos += 2;
		    sp.style.customGeometry.guideOps = new int[count];
		    sp.style.customGeometry.guideArg1 = new int[count];
		    sp.style.customGeometry.guideArg2 = new int[count];
		    sp.style.customGeometry.guideArg3 = new int[count];
		    sp.style.customGeometry.guideResults = new int[count];
		    for (int i = 0; i < count; i++) {
			int op = data.getUShort(pos);
			boolean special1 = false;
			boolean special2 = false;
			boolean special3 = false;
			int mark1 = 32;
			int mark2 = 32;
			int mark3 = 32;
			// The low 9 bits pick the formula; bits 13, 14 and 15 mark arguments 1 to 3 as
			// references and add 0x20000, 0x40000 and 0x80000 to the stored operation.
			sp.style.customGeometry.guideOps[i] = op & 0x1ff;
			if ((op & 0x2000) != 0) {
			    mark1 = 35;
			    special1 = true;
			    sp.style.customGeometry.guideOps[i] += 131072;
			}
			if ((op & 0x4000) != 0) {
			    mark2 = 35;
			    special2 = true;
			    sp.style.customGeometry.guideOps[i] += 262144;
			}
			if ((0x8000 & op) != 0) {
			    mark3 = 35;
			    special3 = true;
			    sp.style.customGeometry.guideOps[i] += 524288;
			}
			int argPos = pos + 2;
			int arg = data.getUShort(argPos);
			sp.style.customGeometry.guideArg1[i] = arg;
			// A marked argument with bit 10 (0x400) set keeps only its low 10 bits, so op 0x2000
			// with argument 0x0402 stores operation 131072 and argument 2.
			if (special1 && (arg & 0x400) != 0) {
			    mark1 = 64;
			    sp.style.customGeometry.guideArg1[i] = arg & 0x3ff;
			}
			argPos += 2;
			arg = data.getUShort(argPos);
			sp.style.customGeometry.guideArg2[i] = arg;
			if (special2 && (arg & 0x400) != 0) {
			    mark2 = 64;
			    sp.style.customGeometry.guideArg2[i] = arg & 0x3ff;
			}
			argPos += 2;
			arg = data.getUShort(argPos);
			sp.style.customGeometry.guideArg3[i] = arg;
			if (special3 && (arg & 0x400) != 0) {
			    mark3 = 64;
			    sp.style.customGeometry.guideArg3[i] = arg & 0x3ff;
			}
			pos = argPos + 2;
			DebugLog2.log( logLevelFor(1), "guide%d: ", i);
			DebugLog2.log( logLevelFor(1), "%s ", formulaName(op & 0x1ff));
			DebugLog2.log( logLevelFor(1), "%c%d ", mark1, sp.style.customGeometry.guideArg1[i]);
			DebugLog2.log( logLevelFor(1), "%c%d %c%d\n", mark2, sp.style.customGeometry.guideArg2[i],
			    mark3, sp.style.customGeometry.guideArg3[i]);
		    }
		    break;
		}
	    case 343:
		{
		    int count = data.getUShort(pos);
		    pos += 4;
		    int itemSize = data.getUShort(pos);
		    // Each text box takes 16 bytes, two X,Y points of two 32-bit ints, so count boxes give
		    // count times 2 points.
		    if (itemSize != 16) {
			DebugLog2.log( logLevelFor(1), "Unrecognized Inscribe size=%d\n", itemSize);
			sp.style.customGeometry.inscribeCount = 0;
			pos += itemSize * count + 2;
			break;
		    }
		    pos += 2;
		    DebugLog2.log( logLevelFor(1), "Reading %d text boxes\n", count);
		    int n = count * 2;
		    sp.style.customGeometry.inscribeCount = n;
		    sp.style.customGeometry.inscribeX = new int[n];
		    sp.style.customGeometry.inscribeY = new int[n];
		    for (int i = 0; i < n; i++) {
			int x = data.getInt(pos);
			// Guide references are encoded as for vertices: low 7 bits plus 65536.
			boolean xGuide = x >= Integer.MIN_VALUE && x < -2147483520;
			if (xGuide)
			    sp.style.customGeometry.inscribeX[i] = x & 0x7f;
			else
			    sp.style.customGeometry.inscribeX[i] = x;
			DebugLog2.log( logLevelFor(1), " (%c%d,", xGuide ? 64 : 32, sp.style.customGeometry.inscribeX[i]);
			if (xGuide)
			    sp.style.customGeometry.inscribeX[i] += 65536;
			int yPos = pos + 4;
			int y = data.getInt(yPos);
			boolean yGuide = y >= Integer.MIN_VALUE && y < -2147483520;
			if (yGuide)
			    sp.style.customGeometry.inscribeY[i] = y & 0x7f;
			else
			    sp.style.customGeometry.inscribeY[i] = y;
			DebugLog2.log( logLevelFor(1), " %c%d)\n", yGuide ? 64 : 32, sp.style.customGeometry.inscribeY[i]);
			if (yGuide)
			    sp.style.customGeometry.inscribeY[i] += 65536;
			pos = yPos + 4;
		    }
		    break;
		}
	    case 391:
		// The fill blip name is only logged, then skipped by its size.
		DebugLog2.log( logLevelFor(1), "fillBlipName_complex=\"%s\"\n", data.getString(pos, sizesToDo[j]));
		pos += sizesToDo[j];
		break;
	    case 407:
		{
		    int count = data.getUShort(pos);
		    sp.style.fillStyle.stopCount = count;
		    pos += 4;
		    int itemSize = data.getUShort(pos);
		    // Gradient stops take 8 bytes each: a 32-bit color followed by a 32-bit position.
		    if (itemSize != 8) {
			DebugLog2.log( logLevelFor(1), "Unrecognized fillColor size=%d\n", itemSize);
			sp.style.fillStyle.stopCount = 0;
			pos += itemSize * count + 2;
			break;
		    }
		    DebugLog2.log( logLevelFor(1), "Reading %d fill colors and positions\n", count);
		    sp.style.fillStyle.stopColors = new int[count];
		    sp.style.fillStyle.stopPositions = new int[count];
		    pos += 2;
		    int i = 0;
		    while (i < count) {
			sp.style.fillStyle.stopColors[i] = data.getInt(pos);
			sp.style.fillStyle.stopPositions[i] = data.getInt(pos + 4);
			i++;
			pos += 8;
		    }
		    break;
		}
	    case 896:
		sp.style.customGeometry.name = data.getString(pos, sizesToDo[j]);
		pos += sizesToDo[j];
		break;
	    case 899:
		{
		    int count = data.getUShort(pos);
		    sp.style.wrapPointCount = count;
		    pos += 4;
		    int itemSize = data.getUShort(pos);
		    // Wrap polygon points take 8 bytes each, X then Y as 32-bit ints.
		    if (itemSize != 8) {
			DebugLog2.log( logLevelFor(1), "Unrecognized wrap size=%d\n", itemSize);
			sp.style.wrapPointCount = 0;
			pos += itemSize * count + 2;
			break;
		    }
		    DebugLog2.log( logLevelFor(1), "Reading %d wrap point X/Y\n", count);
		    sp.style.wrapX = new int[count];
		    sp.style.wrapY = new int[count];
		    pos += 2;
		    int i = 0;
		    while (i < count) {
			int x = sp.style.wrapX[i] = data.getInt(pos);
			int y = sp.style.wrapY[i] = data.getInt(pos + 4);
			DebugLog2.log( logLevelFor(1), "(%d,%d) ", x, y);
			i++;
			pos += 8;
		    }
		    DebugLog2.logMessage( logLevelFor(1), "\n");
		    break;
		}
	    default:
		// Other complex data is skipped by the size held in the table entry.
		pos += sizesToDo[j];
		break;
	    }
	}
	DebugLog2.setIndent(5, stdInd);
	// A final position that misses the record end is only logged; the caller moves on by the
	// record length anyway.
	if (pos != lim)
	    DebugLog2.log( logLevelFor(1), "Hmmm p=%d but lim=%d\n", pos, lim);
    }

    /**
     * Draws one scanned shape: a blip number above 0 goes first to context.drawBlip, and a handled
     * blip ends here; type 201 is passed to the host control handler; during master replay hidden
     * backgrounds are dropped unless requested and other shapes are recorded when a replay filter
     * is set; otherwise the shape is added to t with its WordArt or host text, followed by a page
     * break.
     */
    private void convertShape(BinaryReader2 data, TextRunState sp, ReplayBuffer t)
    				throws ParseException2
    {
	DebugLog2.logMessage( logLevelFor(4), "DRAW convertShape\n");
	sp.italic = true;

	// ownerId below 0 means no blip; 0 is logged and skipped, then the shape is drawn as an
	// ordinary shape.
	if (sp.ownerId >= 0) {
	    boolean handled;
	    if (sp.ownerId == 0) {
		DebugLog2.logMessage( logLevelFor(1),
		    "Hmm, skipping blipNum==0\n");
		handled = false;
	    } else
		handled = context.drawBlip(data, sp);
	    if (handled)
		return;
	}

	LayoutHandler pw = new LayoutHandler(sp.style);
	DebugLog2.log( logLevelFor(1), ">Shape type=%d blipNum=%d ",
	    sp.style.type, sp.ownerId);
	DebugLog2	    .log( logLevelFor(1), "TLBR=%d/%d/%d/%d\n",
		  sp.style.getTop(0), sp.style.getLeft(0),
		  sp.style.getBottom(0), sp.style.getRight(0));
	int stdInd = DebugLog2.indents[5];

	if (sp.style.type == 201) {
	    DebugLog2.setIndent(5, stdInd + 4);
            context.handleHostControl();
	    DebugLog2.setIndent(5, stdInd);
	    return;
	}
	if (context.isReplayingMaster()) {
	    if (sp.style.shapeHidden && !context.isBackgroundRequested()) {
		DebugLog2.logMessage( logLevelFor(2),
		    "Do not draw unrequested master BG while replaying master objects.\n");
		return;
	    }
	    if ((context.getReplayFilter() != -1) && !sp.style.shapeHidden) {
		context.recordShape(t);
		return;
	    }
	}
	// A requested background is not drawn again on a non-replay pass that follows the master.
	if (sp.style.shapeHidden && context.isBackgroundRequested() && context.isFollowingMaster()
		&& !context.isReplayingMaster()) {
	    DebugLog2.logMessage( logLevelFor(2),
		"Do not draw BG if master BG was drawn.\n");
	} else if (context instanceof ExcelShapeContext && sp.parentId >= 0 &&
		   context.getTextIndex(sp.parentId) < 0) {
	    DebugLog2.logMessage(2,
		"Excel only: we don't support print comment now.\n");
	} else {
	    t.addShape(pw);
	    if (sp.style.isWordArt()) {
		sp.style.writeWordArtText(t);
	    } else if (context.getTextIndex(sp.parentId) >= 0) {
		DebugLog2.setIndent(5, stdInd + 4);
		context.drawText(sp);
		DebugLog2.setIndent(5, stdInd);
	    }
	    // The page break follows the shape and its text, and comes before any master replay below.
	    t.addPageBreak();
	    // replay the master objects once the background is drawn
	    if (sp.style.shapeHidden && context.isFollowingMaster() && !context.isMasterPass()
		    && !context.isReplayingMaster()) {
		DebugLog2.logMessage( logLevelFor(2),
		    "Replaying master objects after BG.\n");
		DebugLog2.logMessage(8, "$$ after background, replaying master\n");
		DebugLog2.addIndent(8, 4);
		context.replayMasterObjects();
		DebugLog2.addIndent(8, -4);
	    }
	}
    }

    // return the instance field of the record header
    private int getRecordInstance(BinaryReader2 data, int p)
    {
	// Header 0xF0070062 gives instance 6, which loadBlip reads as MsofbtPNG.
	return (data.getInt(p) >> 4) & 0xFFF;
    }

    // return the end of the record, or -1 if it exceeds the limit
    private int scanRecord(BinaryReader2 data, int p, int lim)
    {
	int retVal = -1;
	int stdInd = DebugLog2.indents[5];
	DebugLog2.setIndent(5, stdInd + 4);

	int header = data.getInt(p);
	p += 4;
	int contentLength = data.getInt(p);
	p += 4;
	// An overrunning record returns -1 before anything is indexed.
	if (lim > 0 && p + contentLength > lim) {
	    DebugLog2.log( logLevelFor(1),
		"!!! whoops %x/%x/%x\n", p, p + contentLength, lim);
	    return retVal;
	}
	// header details
	int version = header & 0xF;
	int instance = (header >> 4) & 0xFFF;
	int depth = 0xFFFF&(header >> 16);

	DebugLog2.log( logLevelFor(1),
	    "Scan record 0x%x\n", depth);
	retVal = p + contentLength;

	switch (depth) {
	case 0xF004:
	    {
		// create a shape entry for this shape container
		ShapeEntry newsp = new ShapeEntry(this);
		newsp.recordOffset = p - 8;
		newsp.index = -1;
		shapeEntries.add(newsp);
		++shapeEntryCount;
		break;
	    }
	case 0xF007:
	    // Capacity doubles when full, 200 becomes 400, so any number of blips fits.
	    if (blipCount >= blipOffsets.length)
		blipOffsets = Arrays.copyOf(blipOffsets, blipOffsets.length * 2);
	    // p points past the header, so p - 8 stores the blip record's own start.
	    blipOffsets[blipCount++] = p-8;
	    DebugLog2.log( logLevelFor(1),
		"Blip i=%d\n", blipCount-1);
	    break;
	case 0xF00A:
	    {
		int spid = data.getInt(p);
		DebugLog2.log( logLevelFor(1),
		    "Shape i=%d spid=%d type=%d\n",
			shapeEntryCount - 1, spid, instance);
		// A 0xF00A record belongs to the entry created last, so it needs a shape container scanned
		// before it.
		shapeEntry(shapeEntryCount-1).index = spid;
		shapeEntry(shapeEntryCount-1).ordinal = shapeCounter++;
		break;
	    }
	case 0xF00D:
	    DebugLog2.logMessage( logLevelFor(1),
		"Host-defined text\n");
	    break;
	default:	// other containers irrelevant
	    break;
	}
	if (version == 15)
	    scanGroupChildren( data, p, p + contentLength);
	DebugLog2.setIndent(5, stdInd);
	return retVal;
    }

    // depth-first search
    private void scanGroupChildren(BinaryReader2 data, int p, int lim) {
	int stdInd = DebugLog2.indents[5];
	DebugLog2.setIndent(5, stdInd + 4);
	// Type of the enclosing container, read from its header 8 bytes before p.
	int entry = (data.getInt(p - 8)>>16) & 0xffff;
	boolean isTop = true; // the first shape of a group stands for the group
	int contentLength;
	int start;
	for (int pos = p; pos < lim; pos = start + contentLength) {
	    int header = data.getInt(pos);
	    pos += 4;
	    contentLength = data.getInt(pos);
	    start = pos + 4;
	    // A child overrunning the container stops the whole walk without resetting the log indent.
	    if (start + contentLength > lim) {
		DebugLog2.log( logLevelFor(1),
		    "!!! whoops %x/%x/%x\n", start, start + contentLength, lim);
		return;
	    }
	    int version = header & 0xF;
	    int depth = 0xFFFF&(header >> 16);

	    DebugLog2.log( logLevelFor(1),
		"Scan Group record 0x%x\n", depth);

	    switch (depth) {
	    case 0xF004:
		{
		    ShapeEntry newsp = new ShapeEntry(this);
		    // The first shape inside a group is recorded at the group's own header offset, so its
		    // entry, holding the group's shape id, leads later lookups to the group record.
		    if (entry == 0xF003 && isTop)
			newsp.recordOffset = p - 8;
		    else
			newsp.recordOffset = start - 8;
		    newsp.index = -1;
		    shapeEntries.add(newsp);
		    ++shapeEntryCount;
		    isTop = false;
		    break;
		}
	    default:
		break;
	    }
	    if (version == 15) {
		if (depth == 0xF003) {
		    scanGroupChildren(data, start, start + contentLength);
		} else {
		    int internEnd = start + contentLength;
		    // Each step resumes exactly at the end returned by scanRecord, so these children are
		    // read back to back.
		    for (int q = start; q < internEnd; q = scanRecord(data, q, internEnd)) {}
		}
	    }
	}

	DebugLog2.setIndent(5, stdInd);
    }

    /**
     * Returns the high 16 bits of the record header, the record type.
     */
    int getRecordType(BinaryReader2 data, int p) {
	return 0xFFFF&(data.getInt(p)>>16);
    }

    /**
     * Reads one shape container at p, whose end must equal lim unless lim is not positive,
     * applying each child record to sp: group rectangle, shape type and flags, properties, anchors
     * and host data; any other child type throws, a child overrunning the shape throws, and the
     * container end is returned.
     */
    int scanShape2(BinaryReader2 data, int p, int lim, TextRunState sp, ReplayBuffer t)
    				throws ParseException2
    {
	int stdInd = DebugLog2.indents[5];
	DebugLog2.logMessage( logLevelFor(4), "DRAW scanShape\n");
	DebugLog2.setIndent(5, stdInd + 4);
	int envID = 0;
	int depth = getRecordType(data, p);
	p += 4;
	int contentLength = data.getInt(p);
	p += 4;
	int internEnd = p + contentLength;
	if (lim > 0 && internEnd != lim)
	    throw new ParseException2("scanShape(): bad limit");
	if (depth != 0xF004)
	    throw new ParseException2("scanShape() called on non-shape record");
	while (p < internEnd) {
	    int header = data.getInt(p);
	    p += 4;
	    contentLength = data.getInt(p);
	    p += 4;
	    if (p + contentLength > internEnd)	// infinite loop checking
		throw new ParseException2("scanShape(): parse limit exceeded");
	    // header details
	    int version = header & 0xF;
	    int instance = (header >> 4) & 0xFFF;
	    depth = (header >> 16) & 0xFFFF;

	    DebugLog2.log( logLevelFor(1), "DRAWRecord %x (size=%d): ", depth, contentLength);
	    switch (depth) {
	    case 0xF009:
		{
		    BoundsRect rect = new BoundsRect();
		    BoundsRect rect2 = new BoundsRect();
		    rect.left = rect2.left = data.getInt(p);
		    rect.top = rect2.top = data.getInt(p + 4);
		    rect.right = rect2.right = data.getInt(p + 8);
		    rect.bottom = rect2.bottom = data.getInt(p + 12);
		    // The group rectangle is kept as width, height, offsetX and offsetY in left, top,
		    // right, bottom order, which convertGroup2 reads back.
		    sp.width  = rect.left;
		    sp.height = rect.top;
		    sp.offsetX = rect.right;
		    sp.offsetY = rect.bottom;

		    DebugLog2			.log( logLevelFor(1),"Group shape LTRB=%d/%d/%d/%d\n", rect.left,
			    rect.top, rect.right, rect.bottom);
		    break;
		}
	    case 0xF00A:
		{
		    envID = data.getInt(p);
		    // The shape type comes from the record instance, the shape id from the first 4 bytes
		    // and the flags from the next 4.
		    sp.style.type = instance;
		    sp.style.flags = data.getInt(p + 4);
		    int flagByte = data.getByte(p + 4);
		    DebugLog2.log( logLevelFor(1), "Shape type=%d spid=%x flags=%x\n",
			instance, envID, sp.style.flags);
		    // When flag bits 0 and 2 of the low byte are both set, the group rectangle comes from
		    // the host's default bounds.
		    if ((flagByte & 5) == 5) {
			new BoundsRect();
			BoundsRect bounds = context.getDefaultBounds();
			sp.width = bounds.left;
			sp.height = bounds.top;
			sp.offsetX = bounds.right;
			sp.offsetY = bounds.bottom;
		    }
		    boolean filled;
		    switch (sp.style.type) {
		    case 75:
		    case 201:
			filled = false;
			break;
		    default:
			filled = true;
			break;
		    }
		    // Types 75 and 201 start unfilled and every other type filled, overriding any earlier
		    // setting such as the one in convertDrawingBox2.
		    sp.style.fillStyle.setFillEnabled(filled);
		    if (shapeEntryCount > 0) {
			int n;
			// Linear search by shape id; the first matching entry gives the ordinal, and an id
			// with no entry leaves the ordinal unchanged.
			for (n = 0; n < shapeEntryCount && shapeEntry(n).index != envID; n++) {}
			if (n < shapeEntryCount)
			    sp.style.ordinal = shapeEntry(n).ordinal;
		    }
		    break;
		}
	    case 0xF00B:
		DebugLog2.log( logLevelFor(1), "Properties ct=%d\n", instance);
		scanProperties(data, p, instance, p + contentLength, sp, true);
		break;
	    case 0xF00D:
		DebugLog2		    .log( logLevelFor(1),"Host-defined text sz=%d\n", contentLength);
		DebugLog2		    .setIndent( logLevelFor(1), stdInd + 4);
		context.readClientTextbox(data, p, p + contentLength, sp);
		DebugLog2.setIndent( logLevelFor(1), stdInd);
		break;
	    case 0xF00F:
		DebugLog2		    .logMessage( logLevelFor(1),"Child Anchor\n");
		sp.style.setLeft(data.getInt(p));
		sp.style.setTop(data.getInt(p + 4));
		sp.style.setRight(data.getInt(p + 8));
		sp.style.setBottom(data.getInt(p + 12));
		// The child anchor is stored first, then handed to the host to transform and apply.
		context.transformAnchor(sp);

		DebugLog2		    .log( logLevelFor(1),"  Rect TLBR %d/%d/%d/%d\n", sp.style.getTop(0),
		        sp.style.getLeft(0), sp.style.getBottom(0), sp.style.getRight(0));
		context.applyAnchor(sp);
		break;
	    case 0xF010:
		DebugLog2		    .log( logLevelFor(1), "Host-defined location sz=%d\n", contentLength);
		DebugLog2		    .setIndent( logLevelFor(1), stdInd + 8);
		data.hexDump(p, contentLength);
		context.readClientAnchor(data, p, p + contentLength, sp);
		DebugLog2		    .setIndent( logLevelFor(1), stdInd + 4);
		break;
	    case 0xF011:
		DebugLog2.log( logLevelFor(1),
		    "Host-specific sz=%d\n", contentLength);
		DebugLog2.setIndent( logLevelFor(1), stdInd + 8);
		context.readClientData(data, p, p + contentLength, sp);
		DebugLog2.setIndent( logLevelFor(1), stdInd + 4);
		break;
	    case 0xF122:
		scanProperties(data, p, instance, p + contentLength, sp, false);
		break;
	    default:
		throw new ParseException2("Unexpected shape record type");
	    }
	    p += contentLength;
	}
        // During master replay the scanned style is registered under its shape id, the id
        // findMasterShape later receives from property 769.
        if (context.isReplayingMaster())
            context.registerMasterShape(envID, sp.style);

	DebugLog2	    .log( logLevelFor(1),"After scanning shape sp.blipNum=%d\n", sp.ownerId);
	DebugLog2.setIndent(5, stdInd);
	return internEnd;
    }

    /**
     * Converts the last indexed shape entry, a group or a single shape, and returns its style only
     * when it is hidden and filled; with no entries it returns null.
     */
    DrawingShape getPageBox2(BinaryReader2 data, ReplayBuffer t)
    				throws ParseException2
    {
	DrawingShape retval;
	if (shapeEntryCount > 0) {
	    TextRunState sp = new TextRunState();
            // without a background shape the page is used
            if (t.context.elementConverter == null) {
               boolean rotated = t.context.rotatedPass;
               sp.style.textLeftInset = 0;
               sp.style.setLeft(0);
               sp.style.setRight(sp.style.textRightInset = t.context.pageWidth);
               sp.style.textTopInset = 0;
               sp.style.setTop(0);
               sp.style.setBottom(sp.style.textBottomInset = t.context.pageHeight);
               sp.style.setBounds(rotated, sp.style.getLeft(0),
                    sp.style.getTop(0), sp.style.getRight(0), sp.style.getBottom(0));
            }

	    // The last entry is the last shape container indexed; its offset may point at a group
	    // record, as scanGroupChildren stores for a group's first shape.
	    int p = shapeEntry(shapeEntryCount-1).recordOffset;
	    int depth = getRecordType(data, p);
	    if (depth == 0xF003)	// group
	        convertGroup2(data, p, -1,
			      0, 0, 0, 0, t);
	    else if (depth == 0xF004) {
		scanShape2(data, p, -1, sp, t);
		convertShape( data, sp, t);
	    } else
		throw new ParseException2("getPageBox(): bad record type");

	    retval = sp.style.shapeHidden && sp.style.fillStyle.isFillEnabled() ? sp.style : null;
	} else {
	    retval = null;
	}
	return retval;
    }

    /**
     * Finds the entry whose shape id equals tr.index by linear search, logs and returns when none
     * matches, and otherwise converts the shape or group at its offset within the bounds computed
     * from tr.pending.
     */
    void convertDrawingBox2(BinaryReader2 data, NodeState tr, ReplayBuffer t)
    				throws ParseException2
    {
      int index = tr.index;
      int i;
      for (i = 0; i < shapeEntryCount && shapeEntry(i).index != index; i++) {}
      if (i >= shapeEntryCount) {
         DebugLog2                .log( logLevelFor(1),
            "!!!can't find spid %d\n", index);
         return;
      }
      int j = shapeEntry(i).recordOffset;
      TextRunState sp = new TextRunState();
	sp.style.setLeft(tr.pending.computeLeftOffset(0));
        sp.style.setTop(tr.pending.computeTopOffset(0));
	sp.style.setRight(tr.pending.computeRightOffset(0));
        sp.style.setBottom(tr.pending.computeBottom(0));
	sp.style.fillStyle.setFillEnabled( true);
        DebugLog2            .logMessage( logLevelFor(1),
                "noFill set to false by convertDrawingBox\n");

      int depth =  getRecordType(data, j);
       // An entry may point at a group record when it stands for the group, so both record types
       // are accepted here.
       if (depth == 0xF004) {
         scanShape2(data, j, -1, sp, t);
         convertShape( data, sp, t);
       }
       else if (depth == 0xF003)
          convertGroup2(data, j, -1,
			      tr.pending.computeLeftOffset(0), tr.pending.computeTopOffset(0),
			        tr.pending.computeRightOffset(0), tr.pending.computeBottom(0), t);
       else {
            throw new ParseException2("convertDrawingBox() unexpected record type");
       }
    }

    /**
     * Sets the store used for external blip data and for the blip container in
     * scanDocumentContainer2.
     */
    public void setImageSink(BlipStore sink) {
	imageSink = sink;
    }

    /**
     * Reads the blip record at blipsp, whose type must be 0xF007: its instance is the image
     * format, which is logged and, outside the master pass, counted as unsupported unless JPEG,
     * PNG, WMF or EMF; a MetafileBlip is then built and rendered, and false is returned when it
     * reports a load error.
     */
    boolean loadBlip(BinaryReader2 data, int blipsp,	// ptr to blip record
	int xlen, int ylen, int scalex, int scaley,
	TextRunState sp,
	ReplayBuffer t, boolean load)
    				throws ParseException2
    {
	int ftype = getRecordType(data, blipsp);
	if (ftype != 0xF007)
	    throw new ParseException2("Expected f007");

        int fileType = getRecordInstance( data, blipsp);
	int fileLength = data.getInt(blipsp+4);
	blipType = fileType;
	String rtt;
        switch (blipType) {
	case MsofbtERROR:    rtt = "loading error"; break;
	case MsofbtUnknown:  rtt = "unknown"; break;
	case MsofbtEMF:      rtt = "EMF"; break;
	case MsofbtWMF:      rtt = "WMF"; break;
	case MsofbtPICT:     rtt = formatNames[2]; break;
	case MsofbtJPEG:     rtt = "JFIF/JPEG"; break;
        case MsofbtPNG:      rtt = "PNG/GIF"; break;
	case MsofbtDIB:      rtt = formatNames[3]; break;
	case MsofbtTIFF:     rtt = formatNames[4]; break;
	case MsofbtCMYKJPEG: rtt = formatNames[5]; break;
	default:
	    if (blipType < MsofbtFirstClientBlip && blipType < MsofbtLastClientBlip) {
		rtt = "illegal";
		break;
	    }
	    rtt = "client-defined";
	    break;
	}
	DebugLog2	    .log( logLevelFor(1),"FSBE BLIP type=%s\n", rtt);
        if (!context.isMasterPass()
            && blipType != MsofbtJPEG
            && blipType != MsofbtPNG
            && blipType != MsofbtWMF
            && blipType != MsofbtEMF) {
	  // count the unsupported formats
	  switch (blipType) {
	    case MsofbtPICT:
	      unsupportedCounts[2]++;
	      break;
	    case MsofbtDIB:
	      unsupportedCounts[3]++;
	      break;
	    case MsofbtTIFF:
	      unsupportedCounts[4]++;
	      break;
	    case MsofbtCMYKJPEG:
	      unsupportedCounts[5]++;
	      break;
	    default:
	      unsupportedCounts[6]++;
	      break;
	  }
	  DebugLog2	    .log( logLevelFor(1), "!!! Unsupported file format: %s\n", rtt);
	}
	// Offsets below are relative to the record body, which starts 8 bytes into the record.
	int blipsp2 = blipsp + 8;	// skip the record header
	int fileOffset = data.getInt(blipsp2+28); // file offset
	MetafileBlip mb;
	// A body of exactly 36 bytes holds no image data, so the data is read from
	// imageSink.defaultStream at the offset stored 28 bytes into the body; otherwise it starts
	// right after those 36 bytes.
	if (fileLength == 36) {
	    // the blip data is stored elsewhere
	    mb = new MetafileBlip( imageSink.defaultStream, t, fileOffset);
	} else {
	    mb = new MetafileBlip( data, t, blipsp2+36);
	}
	return mb.blipType != MsofbtERROR ? mb.renderBlip(sp, load) : false;
    }

    /**
     * Reads a document container (type 0xF000) whose end must equal lim unless lim is not
     * positive: the blip container goes to imageSink when one is set, property records are decoded
     * into sp, a few record types are only logged, and any other type throws.
     */
    void scanDocumentContainer2(BinaryReader2 data, int p, int lim, TextRunState sp,
    				ReplayBuffer t) throws ParseException2 {
	DebugLog2.setIndent(5, DebugLog2.indents[5] + 4);
	int depth = getRecordType(data, p);
	p += 4;
	int contentLength = data.getInt(p);
	p += 4;
	int internEnd = p + contentLength;
	if (lim > 0 && internEnd != lim)
	    throw new ParseException2("scanDocumentContainer(): bad limit");
	if (depth != 0xF000)
	    throw new ParseException2("scanDocumentContainer() called on non-document record");
	while (p < internEnd) {
	    int header = data.getInt(p);
	    p += 4;
	    contentLength = data.getInt(p);
	    p += 4;
	    if (p + contentLength > internEnd)	// infinite loop checking
		throw new ParseException2("scanDocumentContainer(): parse limit exceeded");

	    int version = header & 0xF;
	    int instance = (header >> 4) & 0xFFF;
	    depth = (header >> 16) & 0xFFFF;

	    DebugLog2.log( logLevelFor(1),"DRAWRecord %x: ", depth);
	    switch (depth) {
	    case 0xF001:
		DebugLog2.log( logLevelFor(1),"All images ct=%d\n", instance);
                if (imageSink != null)
                    imageSink.scanBlips(data, p, p + contentLength);
		break;
	    case 0xF006:
		DebugLog2.logMessage( logLevelFor(1), "Drawing Group Record\n");
		break;
	    case 0xF00B:
		DebugLog2.logMessage( logLevelFor(1), "Properties\n");
		scanProperties(data, p, instance, p + contentLength, sp, true);
		break;
	    case 0xF11A:
		DebugLog2.logMessage( logLevelFor(1), "Colors\n");
		break;
	    case 0xF11E:
		DebugLog2.logMessage( logLevelFor(1), "Colors\n");
		break;
	    case 0xF122:
		DebugLog2.logMessage( logLevelFor(1), "Properties 3\n");
		scanProperties(data, p, instance, p + contentLength, sp, false);
		break;
	    default:
		throw new ParseException2("Unexpected document record type");
	    }
	    p += contentLength;
	}
    }

    /**
     * Scans a slide container (type 0xF002) without drawing: groups and shapes are read into sp,
     * solver and drawing records are logged or skipped, and any other record type throws; the base
     * log indent comes from slot 8, or from slot 2 when slot 8 is 0.
     */
    void scanSlideContainer2(BinaryReader2 data, int p, int lim, TextRunState sp,
    				ReplayBuffer t) throws ParseException2
    {
        int stdInd = DebugLog2.indents[8];
	if (stdInd == 0)
	    stdInd = DebugLog2.indents[2];
	DebugLog2.setIndent(5, stdInd);
	DebugLog2	    .log( logLevelFor(4),"DRAW scanSlideContainer p=%d\n", p);
	DebugLog2	    .setIndent(5, stdInd + 4);
	int depth = getRecordType(data, p);
	p += 4;
	int contentLength = data.getInt(p);
	p += 4;
	int internEnd = p + contentLength;
	if (lim > 0 && internEnd != lim)
	    throw new ParseException2("scanSlideContainer(): bad limit");
	if (depth != 0xF002)
	    throw new ParseException2("scanSlideContainer() called on non-slide record");
	while (p < internEnd) {
	    int header = data.getInt(p);
	    p += 4;
	    contentLength = data.getInt(p);
	    p += 4;
	    if (p + contentLength > internEnd)	// infinite loop checking
		throw new ParseException2("scanSlideContainer(): parse limit exceeded");
	    // header details
	    int version = header & 0xF;
	    int instance = (header >> 4) & 0xFFF;
	    depth = (header >> 16) & 0xFFFF;

	    DebugLog2	    .log( logLevelFor(1),"DRAWRecord %x (size=%d): ", depth, contentLength);
	    switch (depth) {
	    case 0xF003:
	      DebugLog2.log( logLevelFor(1), "Shape Group (size=%d)\n",
			  contentLength);
	      // p - 8 hands the callee the child's header, which it reads again.
	      scanGroup2( data, p - 8, p + contentLength,
			  0, 0, 0, 0, sp, t);
	      break;
	    case 0xF004:
	      DebugLog2		.log( logLevelFor(1), "Shape (size=%d)\n", contentLength);
	      scanShape2( data, p - 8, p + contentLength, sp, t);
	      break;
	    case 0xF005:
	      DebugLog2.log( logLevelFor(1),
		"Solver (rule) container sz=%d\n", contentLength);
	      break;
	    case 0xF008:
              DebugLog2.log( logLevelFor(1)
		    , "FDG ID=%d ct=%d lastID=%x\n", instance, data.getInt(p), data.getInt(p+4));
	      break;
	    case 0xF118:
              break;
	    default:
		throw new ParseException2("Unexpected slide list record type");
	    }
	    p += contentLength;
	}
	DebugLog2	    .setIndent(5, stdInd);
    }

    /**
     * Converts a slide container (type 0xF002): shapes are scanned and drawn as they appear, while
     * a group is only remembered and converted after the loop within sp's bounds; if several
     * groups appear, only the last is converted.
     */
    void convertSlideContainer2(BinaryReader2 data, int p, int lim, TextRunState sp,
    				ReplayBuffer t) throws ParseException2
    {
	DebugLog2	    .log( logLevelFor(4), "DRAW convertSlideContainer p=%d\n", p);
	DebugLog2.addIndent(5, 4);
	int depth = getRecordType(data, p);
	p += 4;
	int contentLength = data.getInt(p);
	p += 4;
	int internEnd = p + contentLength;
	if (lim > 0 && internEnd != lim)
	    throw new ParseException2("convertSlideContainer(): bad limit");
	if (depth != 0xF002)
	    throw new ParseException2("convertSlideContainer() called on non-slide record");

        int gOffset = -1;
        int gSize = -1;
	while (p < internEnd) {
	    int header = data.getInt(p);
	    p += 4;
	    contentLength = data.getInt(p);
	    p += 4;
	    if (p + contentLength > internEnd)	// infinite loop checking
		throw new ParseException2("convertSlideContainer(): parse limit exceeded");
	    // header details
	    int version = header & 0xF;
	    int instance = (header >> 4) & 0xFFF;
	    depth = (header >> 16) & 0xFFFF;
	    DebugLog2.log( logLevelFor(1),"DRAWRecord %x: ", depth);
	    switch (depth) {
	    case 0xF003:
		DebugLog2		    .logMessage( logLevelFor(1),"Group\n");
              gOffset = p - 8;
              // Holds the group's end offset, passed to convertGroup2 as its limit.
              gSize = p + contentLength;
		break;
	    case 0xF004:
		DebugLog2.logMessage( logLevelFor(1),"Shape\n");
		scanShape2( data, p - 8, p + contentLength, sp, t);
		convertShape( data, sp, t);
		break;
	    case 0xF005:
	      DebugLog2.log( logLevelFor(1),"Solver sz=%d\n",
			  contentLength);
	      break;
	    case 0xF008:
		DebugLog2		    .log( logLevelFor(1), "FDG ID=%d ct=%d lastID=%x\n",
			  instance, data.getInt(p), data.getInt(p+4));
		break;
	    case 0xF118:
		break;
	    default:
		throw new ParseException2("Unexpected slide list record type");
	    }
	    p += contentLength;
	}

        // the group is converted last
        if (gOffset >= 0)
            convertGroup2(data,gOffset,gSize,
		sp.style.getLeft(0), sp.style.getTop(0),
		sp.style.getRight(0), sp.style.getBottom(0),
		t);
	DebugLog2.addIndent(5, -4);
    }
}
