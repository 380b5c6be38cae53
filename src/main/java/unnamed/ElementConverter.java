package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.List;

/**
 * One instance describes one drawing element. The apply and convert methods write straight into
 * the inherited shape fields, and the instance itself is passed to LayoutHandler,
 * ShapeBoundsAdapter and MetafileBlip.renderShape as the shape to emit.
 */
public class ElementConverter
    extends DrawingShape
{

    /**
     * Pairs each formula operator name with a short operator code; "prod" and "product" share code
     * 1.
     */
    static final NameCode[] functionTable =
    {
        new NameCode("val", (short)17), new NameCode("sum", (short)0), new NameCode("prod", (short)1), new NameCode("product", (short)1), new NameCode("mid", (short)2), new NameCode("abs", (short)3), new NameCode("min", (short)4), new NameCode("max", (short)5), new NameCode("if", (short)6), new NameCode("mod", (short)7),
        new NameCode("atan2", (short)8), new NameCode("sin", (short)9), new NameCode("cos", (short)10), new NameCode("cosatan2", (short)11), new NameCode("sinatan2", (short)12), new NameCode("sqrt", (short)13), new NameCode("sumangle", (short)14), new NameCode("ellipse", (short)15), new NameCode("tan", (short)16)
    };
    /**
     * Symbol names that a formula argument may use, each with a fixed integer value; the three
     * pixel names share one value.
     */
    static final DimensionEntry[] dimensionTable =
    {
        new DimensionEntry("width", 131394), new DimensionEntry("height", 131395), new DimensionEntry("xcenter", 131392), new DimensionEntry("ycenter", 131393), new DimensionEntry("xlimo", 131411), new DimensionEntry("ylimo", 131412), new DimensionEntry("pixellinewidth", 131073), new DimensionEntry("pixelwidth", 131073),
        new DimensionEntry("pixelheight", 131073)
    };
    /**
     * Each entry holds a path command name, the segment type stored for it, and how many vertex
     * values make one repetition of the command (0 for commands without values). setPath divides
     * the values a command consumed by this count to get the segment's repeat count.
     * findPathCommand takes the first entry whose name starts the remaining text, so a new name
     * that begins with an existing one must be placed before it.
     */
    private static final NamedSlot2 pathCommandTable[] =
    {
        new NamedSlot2("m", (short)2, 2), new NamedSlot2("l", (short)0, 2), new NamedSlot2("c", (short)1, 6), new NamedSlot2("x", (short)3, 0), new NamedSlot2("e", (short)4, 0), new NamedSlot2("t", (short)12, 2), new NamedSlot2("r", (short)10, 2), new NamedSlot2("v", (short)11, 6),
        new NamedSlot2("nf", (short)30, 0), new NamedSlot2("ns", (short)29, 0), new NamedSlot2("ae", (short)20, 6), new NamedSlot2("al", (short)21, 6), new NamedSlot2("at", (short)22, 8), new NamedSlot2("ar", (short)23, 8), new NamedSlot2("wa", (short)24, 8), new NamedSlot2("wr", (short)25, 8),
        new NamedSlot2("qx", (short)27, 2), new NamedSlot2("qy", (short)28, 2), new NamedSlot2("qb", (short)55, 2), new NamedSlot2("ha", (short)7, 0), new NamedSlot2("hb", (short)7, 0), new NamedSlot2("hc", (short)7, 0), new NamedSlot2("hd", (short)7, 0), new NamedSlot2("he", (short)7, 0),
        new NamedSlot2("hf", (short)7, 0), new NamedSlot2("hg", (short)7, 0), new NamedSlot2("hh", (short)7, 0), new NamedSlot2("hi", (short)7, 0)
    };
    /**
     * Image that convertElementNode renders in place of opening a shape; filled by
     * convertImageElement from the shared per-relationship cache, or by convertFillElement from
     * freshly loaded bytes.
     */
    private MetafileBlip imageCache;
    /**
     * Set only by applyTextFlags, from the fitPath attribute.
     */
    private boolean strokeEnabledFlag;
    /**
     * Set only by applyTextFlags, from the fitShape attribute.
     */
    private boolean fillEnabledFlag;
    /**
     * Set only by applyTextFlags, from the on attribute.
     */
    private boolean visibleFlag;
    /**
     * Set only by applyTextFlags, from the trim attribute.
     */
    private boolean shadowFlag;
    /**
     * Set only by applyTextFlags, from the xScale attribute.
     */
    private boolean clipFlag;
    /**
     * Supplies the document model that shapes, groups and draw items are added to, and the
     * document context that holds shape types. It is null after the no-argument constructor.
     */
    private DocxConverter pDocConverter;
    /**
     * Gives access to the source package, through getSource, for relationship lookups and reading
     * embedded image parts.
     */
    private SaxContentHandler pSaxContentHandler;

    /**
     * Leaves both converter references null, so any method that reaches the document model, the
     * context or the package source would throw NullPointerException on such an instance.
     */
    public ElementConverter()
    {
        imageCache = null;
        strokeEnabledFlag = false;
        fillEnabledFlag = false;
        visibleFlag = false;
        shadowFlag = false;
        clipFlag = false;
    }

    public ElementConverter(DocxConverter docxconverter, SaxContentHandler saxcontenthandler)
    {
        imageCache = null;
        strokeEnabledFlag = false;
        fillEnabledFlag = false;
        visibleFlag = false;
        shadowFlag = false;
        clipFlag = false;
        pDocConverter = docxconverter;
        pSaxContentHandler = saxcontenthandler;
        // Starts flags at 2 while the document context is suspended, which convertGroup does
        // around its children, so every member of a group carries that bit. Outside a group flags
        // start at 0; later steps only OR more bits onto this value.
        flags = docxconverter.documentContext.isSuspended() ? 2 : 0;
    }

    /**
     * Linear scan of pathCommandTable that returns the first command whose name is a prefix of s,
     * or null when none matches. In that case setPath skips one character and tries again.
     */
    static NamedSlot2 findPathCommand(String s)
    {
        for(int i = 0; i < pathCommandTable.length; i++)
        {
            NamedSlot2 namedslot2 = pathCommandTable[i];
            if(!s.startsWith(namedslot2.name))
                continue;
            return namedslot2;
        }

        return null;
    }

    /**
     * Counts the leading characters that are digits, '.', '-' or '+', stopping at the first other
     * character; null or empty input gives 0. For example "-12.5,3" gives 5 and "abc" gives 0.
     * Callers use the count to cut the numeric token out before parsing it.
     */
    static int numericPrefixLength(String s)
    {
        int i = 0;
        if(s == null)
            return i;
        for(; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if(!Character.isDigit(c) && c != '.' && c != '-' && c != '+')
                return i;
        }

        return i;
    }

    /**
     * A trailing "f" marks a value in units of 1/65536. "32768f" becomes 32768 / 65536 = 0.5,
     * while "0.5" stays 0.5. Text that Double.parseDouble rejects throws NumberFormatException,
     * and null input would fail on endsWith, so every caller checks for null first.
     */
    private double parseScaledValue(String s)
    {
        double d = 1.0D;
        if(s.endsWith("f"))
        {
            d = 65536D;
            s = s.substring(0, s.length() - 1);
        }
        return Double.parseDouble(s) / d;
    }

    /**
     * Copies the first ten numbers of the list into adjust1 to adjust10 in order; values beyond
     * the tenth are ignored and absent positions keep their earlier values. parsePathNumbers reads
     * these fields for "#n" references, so this must run before setPath, as convertTypeElement and
     * convertStyledElement arrange.
     */
    private void applyNumericAttributes(String s)
    {
        if(s != null)
        {
            int ai[] = BorderCodes.parseIntArray(s, -1);
            for(int i = 0; i < ai.length; i++)
                switch(i)
                {
                case 0: // '\0'
                    customGeometry.adjust1 = ai[i];
                    break;

                case 1: // '\001'
                    customGeometry.adjust2 = ai[i];
                    break;

                case 2: // '\002'
                    customGeometry.adjust3 = ai[i];
                    break;

                case 3: // '\003'
                    customGeometry.adjust4 = ai[i];
                    break;

                case 4: // '\004'
                    customGeometry.adjust5 = ai[i];
                    break;

                case 5: // '\005'
                    customGeometry.adjust6 = ai[i];
                    break;

                case 6: // '\006'
                    customGeometry.adjust7 = ai[i];
                    break;

                case 7: // '\007'
                    customGeometry.adjust8 = ai[i];
                    break;

                case 8: // '\b'
                    customGeometry.adjust9 = ai[i];
                    break;

                case 9: // '\t'
                    customGeometry.adjust10 = ai[i];
                    break;
                }
        }
    }

    /**
     * Splits the fixed-point result into its high 16 bits as the integer part and its low 16 bits
     * as the fraction. For example 0x00018000 gives integer 1 and fraction 0x8000.
     */
    private void applyFirstLength(String s)
    {
        if(s != null)
        {
            int i = BorderCodes.parseFixedPoint(s);
            cropLeft.setIntegerPart(i >> 16 & 0xffff);
            cropLeft.setFractionPart(i & 0xffff);
        }
    }

    /**
     * Same split as applyFirstLength, applied to cropTop.
     */
    private void applySecondLength(String s)
    {
        if(s != null)
        {
            int i = BorderCodes.parseFixedPoint(s);
            cropTop.setIntegerPart(i >> 16 & 0xffff);
            cropTop.setFractionPart(i & 0xffff);
        }
    }

    /**
     * Stores the whole fixed-point value unsplit, unlike the left and top crops.
     */
    private void applyThirdLength(String s)
    {
        if(s != null)
        {
            int i = BorderCodes.parseFixedPoint(s);
            cropRight = i;
        }
    }

    /**
     * Stores the whole fixed-point value unsplit, as applyThirdLength does.
     */
    private void applyFourthLength(String s)
    {
        if(s != null)
        {
            int i = BorderCodes.parseFixedPoint(s);
            cropBottom = i;
        }
    }

    /**
     * Sets fillColor2 from the colour text, with the current fillColor given to Color2 as its
     * base. applyFillElement therefore calls applyFillColor before this method.
     */
    private void applyOpacity(String s)
    {
        if(s != null)
        {
            Color2 color2 = new Color2(s, fillStyle.fillColor);
            fillStyle.fillColor2 = color2.getInt();
        }
    }

    /**
     * Stores the scaled value times 65536 as fillOpacity2. For example both "0.5" and "32768f"
     * give 32768.
     */
    private void applyScaleX(String s)
    {
        if(s != null)
        {
            double d = parseScaledValue(s);
            fillStyle.fillOpacity2 = (int)(65536D * d);
        }
    }

    private void applyFillColor(String s)
    {
        if(s != null)
        {
            int i = Color2.parseColor(s);
            fillStyle.fillColor = i;
        }
    }

    /**
     * Stores the measured value of s, taken with a scale of 1, in the fill's focus field.
     */
    private void applyLineWidth(String s)
    {
        if(s != null)
        {
            Measure2 measurement = new Measure2(s, 1L);
            fillStyle.focus = (int)measurement.getValue();
        }
    }

    /**
     * Same scaling as applyScaleX, stored in fillOpacity instead; "1" gives 65536.
     */
    private void applyScaleY(String s)
    {
        if(s != null)
        {
            double d = parseScaledValue(s);
            fillStyle.fillOpacity = (int)(65536D * d);
        }
    }

    /**
     * Reads the numeric arguments of one path command, appending them to customGeometry.vertices,
     * and returns how many characters it consumed so setPath can advance. It stops at the first
     * letter, which starts the next command, or at the end of s. c records what came last: '?' at
     * the start or after an unknown character, '0' after a value, ',' after a comma. A comma
     * writes a placeholder 0 that a following value overwrites, so an empty slot stays 0. Traces:
     * "1,2" gives [1,2], "1,,3" gives [1,0,3], ",5" gives [0,5], and "1," gives [1,0].
     */
    private int parsePathNumbers(String s)
    {
        char c = '?';
        int i = 0;
        do
        {
            if(i >= s.length())
                break;
            int j = numericPrefixLength(s.substring(i));
            if(j > 0)
            {
                // Values are truncated to int, so "12.7" is stored as 12.
                int k = (new Double(s.substring(i, i + j))).intValue();
                i += j;
                // A value right after a comma replaces the placeholder 0 that the comma wrote.
                if(c == ',')
                    customGeometry.vertexCount--;
                customGeometry.vertices[customGeometry.vertexCount++] = k;
                c = '0';
            } else
            {
                char c1 = s.charAt(i);
                // A letter is the next command name; it is left unconsumed for setPath.
                if(Character.isLetter(c1))
                    break;
                i++;
                // Whitespace is skipped without changing c, so "1 , 2" still gives [1,2].
                if(!Character.isWhitespace(c1))
                    if(c1 == ',')
                    {
                        // A comma with no value before it also stores 0 for the missing leading
                        // value.
                        if(c == '?')
                            customGeometry.vertices[customGeometry.vertexCount++] = 0;
                        customGeometry.vertices[customGeometry.vertexCount++] = 0;
                        c = c1;
                    } else
                    if(c1 == '#' || c1 == '@')
                    {
                        int l = numericPrefixLength(s.substring(i));
                        if(l > 0)
                        {
                            int i1 = Integer.parseInt(s.substring(i, i + l));
                            i += l;
                            int j1 = 0;
                            // A negative index, such as "#-1", and a '#' index above 9 both leave
                            // j1 at 0.
                            if(i1 >= 0)
                                if(c1 == '#')
                                    switch(i1)
                                    {
                                    case 0: // '\0'
                                        j1 = customGeometry.adjust1;
                                        break;

                                    case 1: // '\001'
                                        j1 = customGeometry.adjust2;
                                        break;

                                    case 2: // '\002'
                                        j1 = customGeometry.adjust3;
                                        break;

                                    case 3: // '\003'
                                        j1 = customGeometry.adjust4;
                                        break;

                                    case 4: // '\004'
                                        j1 = customGeometry.adjust5;
                                        break;

                                    case 5: // '\005'
                                        j1 = customGeometry.adjust6;
                                        break;

                                    case 6: // '\006'
                                        j1 = customGeometry.adjust7;
                                        break;

                                    case 7: // '\007'
                                        j1 = customGeometry.adjust8;
                                        break;

                                    case 8: // '\b'
                                        j1 = customGeometry.adjust9;
                                        break;

                                    case 9: // '\t'
                                        j1 = customGeometry.adjust10;
                                        break;
                                    }
                                else
                                if(c1 == '@')
                                    j1 = 0x10000 | i1;
                            if(c == ',')
                                customGeometry.vertexCount--;
                            customGeometry.vertices[customGeometry.vertexCount++] = j1;
                            c = '0';
                        } else
                        {
                            // A '#' or '@' without digits stores nothing and resets c, so a
                            // following comma writes two zeros.
                            c = '?';
                        }
                    } else
                    {
                        // Any other punctuation is skipped and resets c the same way.
                        c = '?';
                    }
            }
        } while(true);
        return i;
    }

    private void applyStrokeColor(String s)
    {
        if(s != null)
        {
            int i = Color2.parseColor(s);
            lineStyle.color = i;
        }
    }

    /**
     * The stroke weight is kept in the unit returned by getEmu; the fill focus in applyLineWidth
     * uses getValue instead.
     */
    private void applyStrokeWidth(String s)
    {
        if(s != null)
        {
            Measure2 measurement = new Measure2(s);
            lineStyle.lineWidth = (int)measurement.getEmu();
        }
    }

    /**
     * Resets the origin to 0,0 before reading it, so an origin set earlier, for example by a shape
     * type, does not survive when this element gives none or fewer than two values. It must run
     * before applyExtent, which adds the size to this origin.
     */
    private void applyOrigin(String s)
    {
        Measure2 ameasurement[] = Measure2.parseList(s);
        customGeometry.geoLeft = 0;
        customGeometry.geoTop = 0;
        if(ameasurement != null && ameasurement.length > 1)
        {
            customGeometry.geoLeft = (int)ameasurement[0].getTwips();
            customGeometry.geoTop = (int)ameasurement[1].getTwips();
        }
    }

    /**
     * Places the far corner at origin plus size. With an origin of 100,200 twips and a size of
     * 1000,500 twips the result is right 1100 and bottom 700. Fewer than two values leave the
     * earlier right and bottom unchanged.
     */
    private void applyExtent(String s)
    {
        Measure2 ameasurement[] = Measure2.parseList(s);
        if(ameasurement != null && ameasurement.length > 1)
        {
            customGeometry.geoRight = customGeometry.geoLeft + (int)ameasurement[0].getTwips();
            customGeometry.geoBottom = customGeometry.geoTop + (int)ameasurement[1].getTwips();
        }
    }

    /**
     * Converts every ChildElement3 in the list with its own new converter. There is no
     * DrawingLayoutVisitor filtering and no model flush, unlike convertChildList; it is used for
     * group members and run-property children.
     */
    private static void convertAll(DocxConverter docxconverter, SaxContentHandler saxcontenthandler, List list)
        throws ParseException2
    {
        if(list != null)
        {
            for(int i = 0; i < list.size(); i++)
            {
                Object obj = list.get(i);
                if(obj instanceof ChildElement3)
                {
                    ChildElement3 node = (ChildElement3)obj;
                    ElementConverter elementconverter = new ElementConverter(docxconverter, saxcontenthandler);
                    elementconverter.convertElementNode(node);
                }
            }

        }
    }

    /**
     * Builds a polyline from a flat x,y list, using the same segment codes that pathCommandTable
     * gives "m", "l" and "e": one move over one point, lines over the remaining points, then an
     * end segment with no values. For 8 values (4 points) the params are 1, 3 and 0, and all 8
     * values become vertices. Fewer than two values leave the geometry unchanged. With an odd
     * count the last value is still stored, but the line count rounds down.
     */
    private void applyPathPoints(Measure2 ameasurement[])
    {
        if(ameasurement != null && ameasurement.length >= 2)
        {
            customGeometry.vertices = new int[ameasurement.length * 2];
            customGeometry.segmentTypes = new short[3];
            customGeometry.segmentParams = new short[3];
            customGeometry.segmentCount = 3;
            customGeometry.vertexCount = 0;
            customGeometry.segmentTypes[0] = 2;
            customGeometry.segmentParams[0] = 1;
            customGeometry.segmentTypes[1] = 0;
            customGeometry.segmentParams[1] = (short)(ameasurement.length / 2 - 1);
            customGeometry.segmentTypes[2] = 4;
            customGeometry.segmentParams[2] = 0;
            for(int i = 0; i < ameasurement.length; i++)
                customGeometry.vertices[customGeometry.vertexCount++] = (int)ameasurement[i].getTwips();

        }
    }

    /**
     * Attributes are applied first and child elements after them, so a nested fill or stroke
     * element overrides the matching attribute.
     */
    private boolean convertTextElement(MarkupElement373 vmlshape)
        throws ParseException2
    {
        boolean flag = true;
        applyCommonAttributes(new VmlStyle(vmlshape.style));
        applyFilled(vmlshape.filled);
        applyStroked(vmlshape.stroked);
        setBorderBottomColor(vmlshape.borderBottomColor);
        setBorderLeftColor(vmlshape.borderLeftColor);
        setBorderRightColor(vmlshape.borderRightColor);
        setBorderTopColor(vmlshape.borderTopColor);
        applyConnectorType(vmlshape.connectorType);
        applyFillColor(vmlshape.fillColor);
        applyStrokeColor(vmlshape.strokeColor);
        applyStrokeWidth(vmlshape.strokeWeight);
        applyNodes(vmlshape.children);
        // Every element converter ORs the same 0xa00 bits into flags once it has handled its
        // element.
        flags |= 0xa00;
        type = 2;
        return flag;
    }

    /**
     * Second-pass handler for text: each line of the string becomes its own draw item built from
     * this converter. It only runs when convertElementNode has already created wordArt, and it
     * returns false when there is no text or no wordArt.
     */
    private boolean convertTextRun(ShapeXmlHandler shapexmlhandler)
        throws ParseException2
    {
        boolean flag = false;
        if(shapexmlhandler.string != null && wordArt != null)
        {
            String as[] = shapexmlhandler.string.split("\n");
            int i = fillStyle.fillColor;
            // Derives a size from the shape height and the number of lines. A height of 2600 with
            // one line gives 2600*2/20 = 260, then 260*10/13 = 200; two lines would give 100.
            i = (getBottom(0) - getTop(0)) * 2 / 20;
            i = i * 10 / (as.length * 13);
            VmlStyle vmlstyle = new VmlStyle(shapexmlhandler.style);
            if(vmlstyle.fontSize != null)
                i = (int)vmlstyle.fontSize.getPoints() * 2;
            if(vmlstyle.fontWeight != null && vmlstyle.fontWeight.equalsIgnoreCase("bold"))
                wordArt.outlined = true;
            if(vmlstyle.fontStyle != null && vmlstyle.fontStyle.equalsIgnoreCase("italic"))
                wordArt.hidden = true;
            for(int j = 0; j < as.length; j++)
            {
                // The same wordArt fields are rewritten for every line before each LayoutHandler
                // is created from this converter.
                wordArt.fontName = vmlstyle.fontFamily;
                wordArt.size = i;
                int k = as[j].length();
                StringBuffer stringbuffer = new StringBuffer(as[j].substring(0, k));
                // control characters are shown as spaces
                for(int l = k - 1; l >= 0; l--)
                    if(stringbuffer.charAt(l) < ' ')
                        stringbuffer.setCharAt(l, ' ');

                wordArt.text = stringbuffer.toString();
                pDocConverter.documentModel.addDrawItem(new LayoutHandler(this));
            }

            flag = true;
        }
        return flag;
    }

    /**
     * Starts from a visible line, an enabled fill and type 0, then applies the referenced shape
     * type, so the shape's own attributes and children override what the type set. When the id is
     * not registered, the type is skipped. Adjust values come before setPath so "#n" references
     * resolve, and children run before setPath so any formulas they define count when setPath
     * chooses the type.
     */
    private boolean convertTypeElement(VmlShape4 vmlshape4)
        throws ParseException2
    {
        lineStyle.hidden = false;
        fillStyle.setFillEnabled(true);
        type = 0;
        VmlShape10 vmlshape10 = pDocConverter.documentContext.findById(vmlshape4.type);
        if(vmlshape10 != null)
            convertStyledElement(vmlshape10);
        VmlStyle vmlstyle = new VmlStyle(vmlshape4.style);
        if(vmlstyle != null)
            applyCommonAttributes(vmlstyle);
        applyNumericAttributes(vmlshape4.adjustments);
        setBorderBottomColor(vmlshape4.borderBottomColor);
        setBorderLeftColor(vmlshape4.borderLeftColor);
        setBorderRightColor(vmlshape4.borderRightColor);
        setBorderTopColor(vmlshape4.borderTopColor);
        applyConnectorType(vmlshape4.connectorType);
        applyFillColor(vmlshape4.fillColor);
        applyScaleY(vmlshape4.opacity);
        applyStrokeColor(vmlshape4.strokeColor);
        applyStrokeWidth(vmlshape4.strokeWeight);
        applyFilled(vmlshape4.filled);
        applyStroked(vmlshape4.stroked);
        applyWrapCoords(vmlshape4.wrapCoords);
        applyOrigin(vmlshape4.coordOrigin);
        applyExtent(vmlshape4.coordSize);
        applyNodes(vmlshape4.children);
        setPath(vmlshape4.path);
        // Runs after setPath, which sets type to 0 or 100, so an explicit value here wins.
        if(vmlshape4.scale != null)
            type = vmlshape4.scale.intValue();
        flags |= 0xa00;
        return true;
    }

    /**
     * Looks up the shared image cache by relationship id first. Only on a miss does it read the
     * package part and cache the new MetafileBlip, so repeated references to the same id reuse one
     * image. If the part yields no data, imageCache stays null and convertElementNode opens an
     * ordinary shape instead.
     */
    private boolean convertImageElement(VmlImage vmlimage)
        throws ParseException2
    {
        imageCache = MetafileBlip.copyFor(vmlimage.relId);
        if(imageCache == null)
        {
            loadEmbeddedImage(new IdentifiedItem(vmlimage.relId));
            if(pictureFill.data != null)
            {
                imageCache = new MetafileBlip(pictureFill.data, pDocConverter.documentModel);
                MetafileBlip.cacheInstance(vmlimage.relId, imageCache);
            }
        }
        applyFirstLength(vmlimage.cropLeft);
        applySecondLength(vmlimage.cropTop);
        applyThirdLength(vmlimage.cropRight);
        applyFourthLength(vmlimage.cropBottom);
        flags |= 0xa00;
        type = 75;
        return true;
    }

    /**
     * The from and to coordinate pairs set the top-left and bottom-right corners, each only when
     * both values are present. Unlike applyConnectorType, the connector style here is set even
     * when the element has none, and bit 0x100 is not added.
     */
    private boolean convertBoxElement(VmlShape5 vmlshape5)
        throws ParseException2
    {
        applyCommonAttributes(new VmlStyle(vmlshape5.style));
        Measure2 ameasurement[] = Measure2.parseList(vmlshape5.fromValue);
        Measure2 ameasurement1[] = Measure2.parseList(vmlshape5.toValue);
        if(ameasurement != null && ameasurement.length > 1)
        {
            setLeft((int)ameasurement[0].getTwips());
            setTop((int)ameasurement[1].getTwips());
        }
        if(ameasurement1 != null && ameasurement1.length > 1)
        {
            setRight((int)ameasurement1[0].getTwips());
            setBottom((int)ameasurement1[1].getTwips());
        }
        connectorStyle = BorderCodes.getConnectorTypeCode(vmlshape5.connectorType);
        if(vmlshape5.strokeColor != null)
            lineStyle.color = Color2.parseColor(vmlshape5.strokeColor);
        if(vmlshape5.strokeWeight != null)
        {
            Measure2 measurement = new Measure2(vmlshape5.strokeWeight);
            lineStyle.lineWidth = (int)measurement.getEmu();
        }
        applyNodes(vmlshape5.shapes);
        flags |= 0xa00;
        type = 20;
        return true;
    }

    /**
     * Fill is turned on when the element gives no filled value and set by BorderCodes.isNotOnOff
     * when it does; its stroke settings then go through applyFillElement.
     */
    private boolean convertPictureElement(VmlShapeElement4 vmlshapeelement4)
        throws ParseException2
    {
        if(vmlshapeelement4.fillColor != null)
            applyFillColor(vmlshapeelement4.fillColor);
        if(vmlshapeelement4.filled != null)
            fillStyle.setFillEnabled(BorderCodes.isNotOnOff(vmlshapeelement4.filled));
        else
            fillStyle.setFillEnabled(true);
        if(vmlshapeelement4.strokeSettings != null)
            applyFillElement(vmlshapeelement4.strokeSettings);
        return true;
    }

    /**
     * When arrowOk is present and BorderCodes.isNotOnOff returns false for it, both arrow types
     * are cleared; the path is then rebuilt from the vmlVersion field.
     */
    private boolean applyPathAttributes(VmlShapeTypeElement vmlshapetypeelement)
    {
        if(vmlshapetypeelement.arrowOk != null && !BorderCodes.isNotOnOff(vmlshapetypeelement.arrowOk))
        {
            lineStyle.endArrowType = 0;
            lineStyle.startArrowType = 0;
        }
        setPath(vmlshapetypeelement.vmlVersion);
        return true;
    }

    /**
     * Starts with fill off and the line hidden, then applies position, size and child nodes before
     * the image source, so loadEmbeddedImage records the final bounds. It returns true only when
     * an image source was accepted and its bytes arrived; that sets imageCache, and
     * convertElementNode renders the image. Flags and type 75 are still set when the bytes are
     * missing, but the false result stops convertElementNode from emitting anything.
     */
    private boolean convertFillElement(RelationHolder relationholder)
        throws ParseException2
    {
        boolean flag = true;
        fillStyle.setFillEnabled(false);
        lineStyle.hidden = true;
        applyShapeProperties(relationholder.chartLayout);
        if(applyImageSource(relationholder.pictureProperties))
        {
            flags |= 0xa00;
            type = 75;
            if(pictureFill.data != null)
            {
                imageCache = new MetafileBlip(pictureFill.data, pDocConverter.documentModel);
                return flag;
            }
        }
        return false;
    }

    /**
     * Same attribute-then-children order as convertTextElement, ending with type 1.
     */
    private boolean convertRectElement(VmlShape6 vmlshape6)
        throws ParseException2
    {
        applyCommonAttributes(new VmlStyle(vmlshape6.style));
        applyFilled(vmlshape6.filled);
        applyStroked(vmlshape6.stroked);
        setBorderBottomColor(vmlshape6.borderBottomColor);
        setBorderLeftColor(vmlshape6.borderLeftColor);
        setBorderRightColor(vmlshape6.borderRightColor);
        setBorderTopColor(vmlshape6.borderTopColor);
        applyConnectorType(vmlshape6.connectorType);
        applyFillColor(vmlshape6.fillColor);
        applyStrokeColor(vmlshape6.strokeColor);
        applyStrokeWidth(vmlshape6.strokeWeight);
        applyNodes(vmlshape6.children);
        flags |= 0xa00;
        type = 1;
        return true;
    }

    /**
     * Builds a converter that only carries a fill colour; a scheme colour takes precedence over a
     * literal colour. The converter is not added to the document model but stored on sourceDoc for
     * later use, and fill stays as constructed when neither colour is given.
     */
    private static boolean convertColorElement(DocxConverter docxconverter, SaxContentHandler saxcontenthandler, ColorContainer colorcontainer)
        throws ParseException2
    {
        ElementConverter elementconverter = new ElementConverter(docxconverter, saxcontenthandler);
        if(colorcontainer.schemeColor != null)
        {
            elementconverter.fillStyle.fillColor = ThemeColorLookup.resolveSchemeColor(colorcontainer.schemeColor, docxconverter.generator, docxconverter.settings.chartSpace);
            elementconverter.fillStyle.setFillEnabled(true);
        } else
        if(colorcontainer.colorValue != null)
        {
            elementconverter.fillStyle.fillColor = colorcontainer.colorValue.getInt();
            elementconverter.fillStyle.setFillEnabled(true);
        }
        elementconverter.applyNodes(colorcontainer.children);
        docxconverter.sourceDoc.elementConverter = elementconverter;
        return true;
    }

    /**
     * Public entry point for container nodes; any node type not listed here returns false without
     * doing anything.
     */
    public static boolean convertElement(DocxConverter docxconverter, SaxContentHandler saxcontenthandler, ChildElement3 node)
        throws ParseException2
    {
        boolean flag = false;
        if(node instanceof ContainerRecord2)
            flag = convertRefElement(docxconverter, saxcontenthandler, (ContainerRecord2)node);
        else
        if(node instanceof OriginalSizeElement)
            flag = convertGroupElement(docxconverter, saxcontenthandler, (OriginalSizeElement)node);
        else
        if(node instanceof ItemCollection2)
            flag = convertWrapperElement(docxconverter, saxcontenthandler, (ItemCollection2)node);
        else
        if(node instanceof ColorContainer)
            flag = convertColorElement(docxconverter, saxcontenthandler, (ColorContainer)node);
        return flag;
    }

    /**
     * Direct children go through the visitor-filtered path, while run-property children are
     * converted unconditionally.
     */
    private static boolean convertGroupElement(DocxConverter docxconverter, SaxContentHandler saxcontenthandler, OriginalSizeElement ooxmlelement6)
        throws ParseException2
    {
        boolean flag = true;
        convertChildList(docxconverter, saxcontenthandler, ooxmlelement6.extraChildren);
        if(ooxmlelement6.runProps != null)
            convertAll(docxconverter, saxcontenthandler, ooxmlelement6.runProps.children);
        return flag;
    }

    private static boolean convertWrapperElement(DocxConverter docxconverter, SaxContentHandler saxcontenthandler, ItemCollection2 itemcollection2)
        throws ParseException2
    {
        boolean flag = true;
        convertChildList(docxconverter, saxcontenthandler, itemcollection2.items);
        return flag;
    }

    private static boolean convertRefElement(DocxConverter docxconverter, SaxContentHandler saxcontenthandler, ContainerRecord2 containerrecord1)
        throws ParseException2
    {
        boolean flag = true;
        convertChildList(docxconverter, saxcontenthandler, containerrecord1.children);
        return flag;
    }

    /**
     * Reads an anchored drawing's position, size, wrap and stacking settings. Distances are
     * divided by 635, so 63500 becomes 100. Later sources overwrite earlier ones: the distance
     * attributes first, then the explicit position, then the relative anchors.
     */
    private boolean applyFrameAttributes(WrapNode wrapnode)
        throws ParseException2
    {
        boolean flag = true;
        Object distTop = null;
        Object distRight = null;
        Object distLeft = null;
        Object distBottom = null;
        // Each wrap option ORs its own pair of group bits; options that are false add nothing.
        if(wrapnode.allowOverlap)
            groupFlags |= 0x2000200;
        if(wrapnode.behindDoc)
            groupFlags |= 0x200020;
        if(wrapnode.layoutInCell)
            groupFlags |= 0x80008000;
        if(wrapnode.distBottom != null)
            setBottom((int)(wrapnode.distBottom / 635L));
        if(wrapnode.distLeft != null)
            setLeft((int)(wrapnode.distLeft / 635L));
        if(wrapnode.distRight != null)
            setRight((int)(wrapnode.distRight / 635L));
        if(wrapnode.distTop != null)
            setTop((int)(wrapnode.distTop / 635L));
        // The size is applied here and again at the end, because the position steps below can move
        // left and top; recomputing keeps right and bottom at the new corner plus the same size.
        if(wrapnode.extent != null)
        {
            setBottom((int)((long)getTop(0) + wrapnode.extent.height / 635L));
            setRight((int)((long)getLeft(0) + wrapnode.extent.width / 635L));
        }
        // The relative height is truncated to int for the stacking order.
        zOrder = (int)wrapnode.relativeHeight;
        if(wrapnode.positionElement != null)
        {
            if(wrapnode.positionElement.xValue != null)
            {
                Measure2 measurement2 = new Measure2(wrapnode.positionElement.xValue);
                setLeft((int)measurement2.getTwips());
            }
            if(wrapnode.positionElement.yValue != null)
            {
                Measure2 measurement3 = new Measure2(wrapnode.positionElement.yValue);
                setTop((int)measurement3.getTwips());
            }
        }
        // Text insets are collected from up to four sources; the later ones win for the sides they
        // cover.
        if(wrapnode.textBodyProperties != null)
        {
            distBottom = wrapnode.textBodyProperties.distBottom;
            distLeft = wrapnode.textBodyProperties.distLeft;
            distRight = wrapnode.textBodyProperties.distRight;
            distTop = wrapnode.textBodyProperties.distTop;
        }
        // Both wrap records also replace the wrap polygon through applyPolyPoints.
        if(wrapnode.wrapRecord != null)
        {
            distLeft = wrapnode.wrapRecord.distLeft;
            distRight = wrapnode.wrapRecord.distRight;
            applyPolyPoints(wrapnode.wrapRecord.extent);
        }
        if(wrapnode.distanceWrap != null)
        {
            distLeft = wrapnode.distanceWrap.distLeft;
            distRight = wrapnode.distanceWrap.distRight;
            applyPolyPoints(wrapnode.distanceWrap.textWrap);
        }
        if(wrapnode.distanceElement != null)
        {
            distBottom = wrapnode.distanceElement.distBottom;
            distTop = wrapnode.distanceElement.distTop;
        }
        // The collected distances must be Long values; each is divided by 635 into an inset.
        if(distBottom != null)
            textBottomInset = ((Long) (distBottom)).intValue() / 635;
        if(distLeft != null)
            textLeftInset = ((Long) (distLeft)).intValue() / 635;
        if(distRight != null)
            textRightInset = ((Long) (distRight)).intValue() / 635;
        if(distTop != null)
            textTopInset = ((Long) (distTop)).intValue() / 635;
        if(wrapnode.relativeAnchor != null)
        {
            if(wrapnode.relativeAnchor.offset != null)
                setLeft(wrapnode.relativeAnchor.offset.intValue() / 635);
            if(wrapnode.relativeAnchor.anchorKind != null)
                posH = BorderCodes.getAlignmentKindCode(wrapnode.relativeAnchor.anchorKind);
            if(wrapnode.relativeAnchor.relativeFrom != null)
                posRelH = BorderCodes.getRelativeToCode(RelativeFrom.fromString(wrapnode.relativeAnchor.relativeFrom.value()));
        }
        if(wrapnode.positionNode != null)
        {
            if(wrapnode.positionNode.offset != null)
                setTop(wrapnode.positionNode.offset.intValue() / 635);
            if(wrapnode.positionNode.alignment != null)
                posV = BorderCodes.getGutterPositionCode(wrapnode.positionNode.alignment);
            if(wrapnode.positionNode.relativeFrom != null)
                posRelV = BorderCodes.getRelativeToCode(RelativeFrom.fromString(wrapnode.positionNode.relativeFrom.value()));
        }
        if(wrapnode.extent != null)
        {
            // Example: after the position steps top is 100, and a height of 635000 gives bottom
            // 100 + 1000 = 1100.
            setBottom((int)((long)getTop(0) + wrapnode.extent.height / 635L));
            setRight((int)((long)getLeft(0) + wrapnode.extent.width / 635L));
        }
        convertGraphic(wrapnode.tableHandler);
        return flag;
    }

    /**
     * Inline drawings carry only a size, measured from the current top-left and divided by 635;
     * graphic content is converted only when it is a TableHandler.
     */
    private boolean applyOffsetAttributes(InlineNode2 inlinenode2)
        throws ParseException2
    {
        boolean flag = true;
        if(inlinenode2.extent != null)
        {
            setBottom((int)((long)getTop(0) + inlinenode2.extent.height / 635L));
            setRight((int)((long)getLeft(0) + inlinenode2.extent.width / 635L));
        }
        if(inlinenode2.content instanceof TableHandler)
            convertGraphic((TableHandler)inlinenode2.content);
        return flag;
    }

    /**
     * Unlike the other shape converters, children are applied before the attributes here, so
     * attribute colours and stroke weight override nested fill and stroke elements.
     */
    private boolean convertLineElement(VmlShape7 vmlshape7)
        throws ParseException2
    {
        boolean flag = true;
        applyCommonAttributes(new VmlStyle(vmlshape7.style));
        applyNodes(vmlshape7.children);
        setBorderBottomColor(vmlshape7.borderBottomColor);
        setBorderLeftColor(vmlshape7.borderLeftColor);
        setBorderRightColor(vmlshape7.borderRightColor);
        setBorderTopColor(vmlshape7.borderTopColor);
        applyConnectorType(vmlshape7.connectorType);
        applyFillColor(vmlshape7.fillColor);
        applyStrokeColor(vmlshape7.strokeColor);
        applyStrokeWidth(vmlshape7.strokeWeight);
        flags |= 0xa00;
        type = 3;
        return flag;
    }

    /**
     * Origin, then extent, then points, so the polyline is read within the coordinate space it
     * defines; an explicit shapeType replaces the default type 0 before the attributes and
     * children are applied.
     */
    private boolean convertPolyElement(VmlShape8 vmlshape8)
        throws ParseException2
    {
        boolean flag = true;
        fillStyle.setFillEnabled(true);
        lineStyle.hidden = false;
        type = 0;
        applyCommonAttributes(new VmlStyle(vmlshape8.style));
        applyOrigin(vmlshape8.coordOrigin);
        applyExtent(vmlshape8.coordSize);
        applyPathPoints(Measure2.parseList(vmlshape8.points));
        applyFilled(vmlshape8.filled);
        applyStroked(vmlshape8.stroked);
        if(vmlshape8.shapeType != null)
            type = vmlshape8.shapeType.intValue();
        setBorderBottomColor(vmlshape8.borderBottomColor);
        setBorderLeftColor(vmlshape8.borderLeftColor);
        setBorderRightColor(vmlshape8.borderRightColor);
        setBorderTopColor(vmlshape8.borderTopColor);
        applyConnectorType(vmlshape8.connectorType);
        applyFillColor(vmlshape8.fillColor);
        applyStrokeColor(vmlshape8.strokeColor);
        applyStrokeWidth(vmlshape8.strokeWeight);
        applyNodes(vmlshape8.children);
        flags |= 0xa00;
        return flag;
    }

    /**
     * Copies one side's stroke settings into the given border LineFormat; each attribute that is
     * present replaces one field, and absent ones keep the previous value. The arrow length
     * attribute is stored in the width field and the arrow width attribute in the length field.
     */
    private boolean applyStyleAttributes(LineFormat lineformat, StrokeElement strokeelement)
    {
        boolean flag = true;
        if(strokeelement != null)
        {
            if(strokeelement.color != null)
                lineformat.color = Color2.parseColor(strokeelement.color);
            if(strokeelement.dashStyle != null)
                lineformat.dashStyle = (byte)BorderCodes.parseDashStyle(strokeelement.dashStyle);
            if(strokeelement.endArrow != null)
                lineformat.endArrowType = (byte)BorderCodes.getArrowHeadCode(strokeelement.endArrow);
            if(strokeelement.endArrowLength != null)
                lineformat.endArrowWidth = (byte)BorderCodes.getSizeKindCode(strokeelement.endArrowLength);
            if(strokeelement.endArrowWidth != null)
                lineformat.endArrowLength = (byte)BorderCodes.getTextScaleCode(strokeelement.endArrowWidth);
            if(strokeelement.endCap != null)
                lineformat.capStyle = (byte)BorderCodes.getCapStyleCode(strokeelement.endCap);
            // Besides the fill type code, presence of fillType sets bit 2 of reserved; forceDash
            // and insetPen set bits 1 and 0x40 when present.
            if(strokeelement.fillType != null)
            {
                lineformat.plainLine = (byte)BorderCodes.getFillTypeCode(strokeelement.fillType);
                lineformat.reserved |= 2;
            }
            if(strokeelement.forceDash != null)
                lineformat.reserved |= 1;
            if(strokeelement.insetPen != null)
                lineformat.reserved |= 0x40;
            if(strokeelement.joinStyle != null)
                lineformat.joinStyle = (byte)BorderCodes.getLineJoinCode(strokeelement.joinStyle);
            if(strokeelement.lineStyle != null)
                lineformat.startArrow = (byte)BorderCodes.getCompoundLineCode(strokeelement.lineStyle);
            if(strokeelement.miterLimit != null)
                lineformat.extent = strokeelement.miterLimit.intValue();
            // The line is marked hidden when BorderCodes.isNotOnOff returns true for on.
            if(strokeelement.on != null)
            {
                boolean flag1 = BorderCodes.isNotOnOff(strokeelement.on);
                lineformat.hidden = flag1;
            }
            if(strokeelement.startArrow != null)
                lineformat.startArrowType = (byte)BorderCodes.getArrowHeadCode(strokeelement.startArrow);
            if(strokeelement.startArrowLength != null)
                lineformat.startArrowWidth = (byte)BorderCodes.getSizeKindCode(strokeelement.startArrowLength);
            if(strokeelement.startArrowWidth != null)
                lineformat.startArrowLength = (byte)BorderCodes.getTextScaleCode(strokeelement.startArrowWidth);
            if(strokeelement.weight != null)
                lineformat.lineWidth = (int)(new Measure2(strokeelement.weight)).getEmu();
        }
        return flag;
    }

    /**
     * Applies a group element's own attributes. Bit 0x8000 of groupFlags is cleared and bit 0x200
     * set by default; allowInCell can turn 0x8000 back on, and allowOverlap can turn 0x200 off.
     */
    private boolean convertPictureWithChildren(VmlShape9 vmlshape9)
        throws ParseException2
    {
        boolean flag = true;
        applyCommonAttributes(new VmlStyle(vmlshape9.style));
        setBorderBottomColor(vmlshape9.borderBottomColor);
        setBorderLeftColor(vmlshape9.borderLeftColor);
        setBorderRightColor(vmlshape9.borderRightColor);
        setBorderTopColor(vmlshape9.borderTopColor);
        applyWrapCoords(vmlshape9.wrapCoords);
        applyFillColor(vmlshape9.fillColor);
        applyFilled(vmlshape9.filled);
        applyOrigin(vmlshape9.coordOrigin);
        applyExtent(vmlshape9.coordSize);
        groupFlags &= -32769;
        groupFlags |= 0x200;
        if(vmlshape9.allowInCell != null && BorderCodes.isNotOnOff(vmlshape9.allowInCell))
            groupFlags |= 0x8000;
        if(vmlshape9.allowOverlap != null && !BorderCodes.isNotOnOff(vmlshape9.allowOverlap))
            groupFlags &= -513;
        flags |= 0x201;
        return flag;
    }

    /**
     * Sizes all five guide arrays to the number of equations and resets the count; each
     * applyEquation fills the next free slot. A rejected equation does not advance the count, so
     * guideCount can end up below the list size. A non-zero guideCount makes setPath choose type
     * 100, so formulas must be applied before the path.
     */
    private boolean convertSegmentList(FormulaListElement equationlist)
    {
        boolean flag = true;
        if(equationlist.items != null)
        {
            int i = equationlist.items.size();
            customGeometry.guideArg2 = new int[i];
            customGeometry.guideArg3 = new int[i];
            customGeometry.guideResults = new int[i];
            customGeometry.guideOps = new int[i];
            customGeometry.guideArg1 = new int[i];
            customGeometry.guideCount = 0;
            for(int j = 0; j < i; j++)
                applyEquation((EquationElement)equationlist.items.get(j));

        }
        return flag;
    }

    /**
     * Splits a flat number list into x,y pairs; "0,0,100,0,100,200" gives three points, and an odd
     * trailing value is dropped. A null result from parseIntArray leaves the wrap polygon
     * unchanged.
     */
    private void applyWrapCoords(String s)
    {
        int ai[] = BorderCodes.parseIntArray(s, 0);
        if(ai != null)
        {
            int i = ai.length / 2;
            wrapX = new int[i];
            wrapY = new int[i];
            int j = 0;
            for(int k = 0; k < i; k++)
            {
                wrapX[k] = ai[j++];
                wrapY[k] = ai[j++];
            }

        }
    }

    /**
     * One visitor is shared by consecutive nodes until it accepts one. The accepted node is
     * converted with a fresh converter, the document model is flushed, and the visitor is dropped
     * so the next drawing starts with a new one. Rejected shape-type definitions are stored in the
     * context for later findById calls; other rejected nodes are skipped.
     */
    private static void convertChildList(DocxConverter docxconverter, SaxContentHandler saxcontenthandler, List list)
        throws ParseException2
    {
        if(list != null)
        {
            DrawingLayoutVisitor drawinglayoutvisitor = null;
            for(int i = 0; i < list.size(); i++)
            {
                Object obj = list.get(i);
                if(obj instanceof ChildElement3)
                {
                    ChildElement3 node = (ChildElement3)obj;
                    if(drawinglayoutvisitor == null)
                        drawinglayoutvisitor = new DrawingLayoutVisitor(docxconverter, saxcontenthandler);
                    if(drawinglayoutvisitor.visit(node))
                    {
                        ElementConverter elementconverter = new ElementConverter(docxconverter, saxcontenthandler);
                        elementconverter.convertElementNode(node);
                        docxconverter.documentModel.flush();
                        drawinglayoutvisitor = null;
                    } else
                    if(node instanceof VmlShape10)
                        docxconverter.documentContext.addOrReplace((VmlShape10)node);
                }
            }

        }
    }

    /**
     * Second pass for a text element; runs inside the open shape.
     */
    private boolean convertTextElementChildren(MarkupElement373 vmlshape)
        throws ParseException2
    {
        boolean flag = true;
        convertChildNodes(vmlshape.children);
        return flag;
    }

    /**
     * Sets the main line from the stroke element, then each side's border from its nested stroke
     * through applyStyleAttributes. The fill type code goes into fillStyle, not the line, and the
     * compound-line code is stored through applyCompoundLine.
     */
    private boolean applyStrokeElement(StrokeElement vmlshape2)
    {
        boolean flag = true;
        if(vmlshape2.color != null)
            lineStyle.color = Color2.parseColor(vmlshape2.color);
        if(vmlshape2.dashStyle != null)
            lineStyle.dashStyle = (byte)BorderCodes.parseDashStyle(vmlshape2.dashStyle);
        if(vmlshape2.endArrow != null)
            lineStyle.endArrowType = (byte)BorderCodes.getArrowHeadCode(vmlshape2.endArrow);
        if(vmlshape2.endArrowLength != null)
            lineStyle.endArrowWidth = (byte)BorderCodes.getSizeKindCode(vmlshape2.endArrowLength);
        if(vmlshape2.endArrowWidth != null)
            lineStyle.endArrowLength = (byte)BorderCodes.getTextScaleCode(vmlshape2.endArrowWidth);
        if(vmlshape2.endCap != null)
            lineStyle.capStyle = (byte)BorderCodes.getCapStyleCode(vmlshape2.endCap);
        if(vmlshape2.fillType != null)
            fillStyle.fillType = BorderCodes.getFillTypeCode(vmlshape2.fillType);
        if(vmlshape2.startArrow != null)
            lineStyle.startArrowType = (byte)BorderCodes.getArrowHeadCode(vmlshape2.startArrow);
        if(vmlshape2.startArrowLength != null)
            lineStyle.startArrowWidth = (byte)BorderCodes.getSizeKindCode(vmlshape2.startArrowLength);
        if(vmlshape2.startArrowWidth != null)
            lineStyle.startArrowLength = (byte)BorderCodes.getTextScaleCode(vmlshape2.startArrowWidth);
        applyCompoundLine(vmlshape2.lineStyle);
        applyStyleAttributes(bottomBorder, vmlshape2.bottomStroke);
        applyStyleAttributes(columnBorder, vmlshape2.secondaryStroke);
        applyStyleAttributes(leftBorder, vmlshape2.leftStroke);
        applyStyleAttributes(rightBorder, vmlshape2.rightStroke);
        applyStyleAttributes(topBorder, vmlshape2.topStroke);
        return flag;
    }

    /**
     * The angle is scaled by 65536, so 45 becomes 2949120. The colour must be applied before
     * color2, because applyOpacity builds the second colour on top of it. An image relationship
     * loads the picture and sets fill type 3, but an explicit type applied afterwards replaces
     * that. The type enum is mapped to FillType by constant name, and valueOf throws
     * IllegalArgumentException when FillType has no constant of that name.
     */
    private boolean applyFillElement(VmlShapeXmlHandler shapeelement3)
        throws ParseException2
    {
        boolean flag = true;
        if(shapeelement3.angle != null)
            fillStyle.rotation = (int)(shapeelement3.angle.doubleValue() * 65536D);
        applyFillColor(shapeelement3.color);
        applyScaleY(shapeelement3.opacity);
        applyOpacity(shapeelement3.color2);
        applyScaleX(shapeelement3.opacity2);
        applyLineWidth(shapeelement3.focus);
        if(shapeelement3.onAction != null)
            fillStyle.setFillEnabled(BorderCodes.isNotOnOff(shapeelement3.onAction));
        if(shapeelement3.relationshipId != null)
        {
            loadEmbeddedImage(new IdentifiedItem(shapeelement3.relationshipId));
            fillStyle.fillType = 3;
        }
        applyFillType(shapeelement3.type == null ? null : FillType.valueOf(shapeelement3.type.name()));
        return flag;
    }

    /**
     * Applies the graphic's table children to this shape as attributes.
     */
    private boolean convertGraphic(TableHandler tablehandler)
        throws ParseException2
    {
        boolean flag = true;
        applyNodes(tablehandler.table.children);
        return flag;
    }

    /**
     * Besides the common style, it records five on/off attributes and always turns off wrapping
     * and auto-fit.
     */
    private boolean applyTextFlags(ShapeXmlHandler shapexmlhandler)
        throws ParseException2
    {
        boolean flag = true;
        applyCommonAttributes(new VmlStyle(shapexmlhandler.style));
        if(shapexmlhandler.fitShape != null)
            fillEnabledFlag = BorderCodes.isNotOnOff(shapexmlhandler.fitShape);
        if(shapexmlhandler.fitPath != null)
            strokeEnabledFlag = BorderCodes.isNotOnOff(shapexmlhandler.fitPath);
        if(shapexmlhandler.on != null)
            visibleFlag = BorderCodes.isNotOnOff(shapexmlhandler.on);
        if(shapexmlhandler.trim != null)
            shadowFlag = BorderCodes.isNotOnOff(shapexmlhandler.trim);
        if(shapexmlhandler.xScale != null)
            clipFlag = BorderCodes.isNotOnOff(shapexmlhandler.xScale);
        wrapText = false;
        textAutoFit = false;
        return flag;
    }

    /**
     * The referenced type's children are converted before the shape's own, matching the attribute
     * order in convertTypeElement.
     */
    private boolean convertTypeChildren(VmlShape4 vmlshape4)
        throws ParseException2
    {
        boolean flag = true;
        VmlShape10 vmlshape10 = pDocConverter.documentContext.findById(vmlshape4.type);
        if(vmlshape10 != null)
            convertChildNodes(vmlshape10.children);
        convertChildNodes(vmlshape4.children);
        return flag;
    }

    /**
     * Applies crop values from the geometry, then loads the picture. It returns true for an
     * embedded id or for a link that resolves to an internal relationship. It returns false when
     * properties are missing, when the link is external or unresolved, or when there is neither a
     * link nor an embed id. On the link path any exception, including a failed load, is caught and
     * gives false; on the embed path a load failure propagates.
     */
    private boolean applyImageSource(PictureProperties picturepropertie)
        throws ParseException2
    {
        boolean flag = true;
        if(picturepropertie != null && picturepropertie.fillProperties != null)
        {
            if(picturepropertie.geometry != null)
            {
                applyFirstLength(picturepropertie.geometry.left);
                applySecondLength(picturepropertie.geometry.top);
                applyThirdLength(picturepropertie.geometry.right);
                applyFourthLength(picturepropertie.geometry.bottom);
            }
            if(picturepropertie.fillProperties.link != null)
            {
                try
                {
                    IdentifiedItem identifieditem = new IdentifiedItem(picturepropertie.fillProperties.link);
                    Relationship relationship = pSaxContentHandler.getSource().getRelationship(identifieditem);
                    if(relationship != null && relationship.isInternal())
                    {
                        loadEmbeddedImage(identifieditem);
                        return flag;
                    }
                }
                catch(Exception exception) { }
                flag = false;
            } else
            if(picturepropertie.fillProperties.embedId == null)
            {
                flag = false;
            } else
            {
                loadEmbeddedImage(new IdentifiedItem(picturepropertie.fillProperties.embedId));
            }
        } else
        {
            flag = false;
        }
        return flag;
    }

    /**
     * Builds the wrap polygon from a start point plus every listed point, converted to twips. A
     * start point with three items gives four points. Nothing changes when the start point or item
     * list is null or the list is empty.
     */
    private boolean applyPolyPoints(EditableElement editableelement)
    {
        boolean flag = true;
        if(editableelement != null && editableelement.extra != null && editableelement.items != null)
        {
            int i = editableelement.items.size() + 1;
            if(i >= 2)
            {
                wrapX = new int[i];
                wrapY = new int[i];
                Measure2 measurement = new Measure2(editableelement.extra.xValue);
                Measure2 measurement1 = new Measure2(editableelement.extra.yValue);
                wrapX[0] = (int)measurement.getTwips();
                wrapY[0] = (int)measurement1.getTwips();
                for(int j = 0; j < editableelement.items.size(); j++)
                {
                    PositionElement positionelement = (PositionElement)editableelement.items.get(j);
                    Measure2 measurement2 = new Measure2(positionelement.xValue);
                    Measure2 measurement3 = new Measure2(positionelement.yValue);
                    wrapX[j + 1] = (int)measurement2.getTwips();
                    wrapY[j + 1] = (int)measurement3.getTwips();
                }

            }
        }
        return flag;
    }

    /**
     * Order decides the outcome: absolute left and top come first, margins shift them, and width
     * and height then set right and bottom from the shifted corner. Example: left 100, marginLeft
     * 50 and width 1000 with widthPercent 1000 give left 150 and right 1150; widthPercent 500
     * gives right 650. Right and bottom margins run before width and height, so a given size
     * overrides them. The four position fields are always overwritten, even when the style gives
     * no value.
     */
    private boolean applyCommonAttributes(VmlStyle vmlstyle)
        throws ParseException2
    {
        boolean flag = true;
        flipHorizontal = vmlstyle.flipX;
        flipVertical = vmlstyle.flipY;
        if(flipHorizontal)
            flags |= 0x40;
        if(flipVertical)
            flags |= 0x80;
        if(vmlstyle.rotation != null)
            setRotation(vmlstyle.rotation.intValue());
        if(vmlstyle.left != null)
            setLeft((int)vmlstyle.left.getTwips());
        if(vmlstyle.top != null)
            setTop((int)vmlstyle.top.getTwips());
        if(vmlstyle.marginLeft != null)
            setLeft(getLeft(0) + (int)vmlstyle.marginLeft.getTwips());
        if(vmlstyle.marginTop != null)
            setTop(getTop(0) + (int)vmlstyle.marginTop.getTwips());
        if(vmlstyle.marginRight != null)
            setRight(getRight(0) - (int)vmlstyle.marginRight.getTwips());
        if(vmlstyle.marginBottom != null)
            setBottom(getBottom(0) - (int)vmlstyle.marginBottom.getTwips());
        if(vmlstyle.width != null)
            setRight((int)(vmlstyle.width.getTwips() * vmlstyle.widthPercent / 1000L + (long)getLeft(0)));
        if(vmlstyle.height != null)
            setBottom((int)(vmlstyle.height.getTwips() * vmlstyle.heightPercent / 1000L + (long)getTop(0)));
        if(vmlstyle.wrapDistanceLeft != null)
            wrapDistLeft = (int)vmlstyle.wrapDistanceLeft.getTwips();
        if(vmlstyle.wrapDistanceRight != null)
            wrapDistRight = (int)vmlstyle.wrapDistanceRight.getTwips();
        if(vmlstyle.wrapDistanceTop != null)
            wrapDistTop = (int)vmlstyle.wrapDistanceTop.getTwips();
        if(vmlstyle.wrapDistanceBottom != null)
            wrapDistBottom = (int)vmlstyle.wrapDistanceBottom.getTwips();
        posH = vmlstyle.positionHorizontal;
        posV = vmlstyle.positionVertical;
        posRelH = vmlstyle.positionHorizontalRelative;
        posRelV = vmlstyle.positionVerticalRelative;
        if(vmlstyle.zIndex != null)
            zOrder = vmlstyle.zIndex.intValue();
        // A next-textbox link is not converted; it only counts as a missing feature.
        if(vmlstyle.nextTextbox != null)
            DocxConverter.countMissingFeature2(2);
        return flag;
    }

    /**
     * First pass for one node: picks the handler by runtime type and returns its result, or false
     * for types not listed. Since the first matching test wins, a class that extends another
     * listed class must stay ahead of it. A bare shape-type definition is only registered and
     * returns false, so convertElementNode emits nothing for it.
     */
    private boolean applyNode(ChildElement3 node)
        throws ParseException2
    {
        boolean flag = false;
        if(node instanceof VmlShapeXmlHandler)
            flag = applyFillElement((VmlShapeXmlHandler)node);
        else
        if(node instanceof FormulaListElement)
            flag = convertSegmentList((FormulaListElement)node);
        else
        if(node instanceof VmlImage)
            flag = convertImageElement((VmlImage)node);
        else
        if(node instanceof VmlShape5)
            flag = convertBoxElement((VmlShape5)node);
        else
        if(node instanceof VmlShape7)
            flag = convertLineElement((VmlShape7)node);
        else
        if(node instanceof VmlShapeTypeElement)
            flag = applyPathAttributes((VmlShapeTypeElement)node);
        else
        if(node instanceof VmlShape8)
            flag = convertPolyElement((VmlShape8)node);
        else
        if(node instanceof MarkupElement373)
            flag = convertTextElement((MarkupElement373)node);
        else
        if(node instanceof VmlShape6)
            flag = convertRectElement((VmlShape6)node);
        else
        if(node instanceof RelationIdHandler)
            flag = applyRelationId((RelationIdHandler)node);
        else
        if(node instanceof VmlShape4)
            flag = convertTypeElement((VmlShape4)node);
        else
        if(node instanceof ColorEffect2)
            flag = applyShadow((ColorEffect2)node);
        else
        if(node instanceof VmlShape10)
            pDocConverter.documentContext.addOrReplace((VmlShape10)node);
        else
        if(node instanceof StrokeElement)
            flag = applyStrokeElement((StrokeElement)node);
        else
        if(node instanceof PropsNode)
            flag = applyInsets((PropsNode)node);
        else
        if(node instanceof ShapeXmlHandler)
            flag = applyTextFlags((ShapeXmlHandler)node);
        else
        if(node instanceof VmlShapeElement4)
            flag = convertPictureElement((VmlShapeElement4)node);
        else
        if(node instanceof WrapNode)
            flag = applyFrameAttributes((WrapNode)node);
        else
        if(node instanceof InlineNode2)
            flag = applyOffsetAttributes((InlineNode2)node);
        else
        if(node instanceof RelationHolder)
            flag = convertFillElement((RelationHolder)node);
        else
        if(node instanceof CellProps)
            flag = applyLineProperties((CellProps)node);
        return flag;
    }

    /**
     * Parses one formula such as "sum #0 0 10", split on commas with optional spaces or on
     * whitespace, into the slot at guideCount. An unknown operator returns false without advancing
     * guideCount, so the next formula overwrites that slot. Arguments that parseSymbol rejects
     * (-1) stay 0.
     */
    private boolean applyEquation(EquationElement equationelement)
    {
        boolean flag = true;
        String as[] = equationelement.eqn.split(",\\s*|\\s+");
        if(as != null && as.length >= 2)
        {
            customGeometry.guideOps[customGeometry.guideCount] = NameCode.lookupCode(as[0]);
            if(customGeometry.guideOps[customGeometry.guideCount] >= 0)
            {
                customGeometry.guideArg2[customGeometry.guideCount] = 0;
                customGeometry.guideArg3[customGeometry.guideCount] = 0;
                int i = DimensionEntry.parseSymbol(as[1]);
                if(i != -1)
                {
                    customGeometry.guideArg1[customGeometry.guideCount] = i & 0xffff;
                    // Bit 0x20000 of an argument's symbol value is carried into the operator as
                    // bit 0x20000, 0x40000 or 0x80000 for the first, second or third argument.
                    if((i & 0x20000) != 0)
                        customGeometry.guideOps[customGeometry.guideCount] |= 0x20000;
                }
                if(as.length > 2)
                {
                    int j = DimensionEntry.parseSymbol(as[2]);
                    if(j != -1)
                    {
                        customGeometry.guideArg2[customGeometry.guideCount] = j & 0xffff;
                        if((j & 0x20000) != 0)
                            customGeometry.guideOps[customGeometry.guideCount] |= 0x40000;
                    }
                    if(as.length > 3)
                    {
                        int k = DimensionEntry.parseSymbol(as[3]);
                        if(k != -1)
                        {
                            customGeometry.guideArg3[customGeometry.guideCount] = k & 0xffff;
                            if((k & 0x20000) != 0)
                                customGeometry.guideOps[customGeometry.guideCount] |= 0x80000;
                        }
                    }
                }
                customGeometry.guideCount++;
            } else
            {
                flag = false;
            }
        } else
        {
            flag = false;
        }
        return flag;
    }

    /**
     * The transform's extent x and y values set left and top, and its offset width and height,
     * divided by 635, set right and bottom from that corner. Children are applied next, and noFill
     * is checked last so it wins over any fill they set. A null element returns false.
     */
    private boolean applyShapeProperties(ShapePropertyElement chartlayout)
        throws ParseException2
    {
        boolean flag = true;
        if(chartlayout != null)
        {
            if(chartlayout.xfrm != null)
            {
                if(chartlayout.xfrm.extent != null)
                {
                    if(chartlayout.xfrm.extent.xValue != null)
                    {
                        Measure2 measurement = new Measure2(chartlayout.xfrm.extent.xValue);
                        setLeft((int)measurement.getTwips());
                    }
                    if(chartlayout.xfrm.extent.yValue != null)
                    {
                        Measure2 measurement1 = new Measure2(chartlayout.xfrm.extent.yValue);
                        setTop((int)measurement1.getTwips());
                    }
                }
                if(chartlayout.xfrm.offset != null)
                {
                    setRight((int)((long)getLeft(0) + chartlayout.xfrm.offset.width / 635L));
                    setBottom((int)((long)getTop(0) + chartlayout.xfrm.offset.height / 635L));
                }
            }
            applyNodes(chartlayout.children);
            if(chartlayout.noFill != null)
                fillStyle.setFillEnabled(false);
        } else
        {
            flag = false;
        }
        return flag;
    }

    private boolean convertRectChildren(VmlShape6 vmlshape6)
        throws ParseException2
    {
        boolean flag = true;
        convertChildNodes(vmlshape6.children);
        return flag;
    }

    /**
     * Four or more measures set left, top, right and bottom in order, while one to three use the
     * first measure for every side. The measures are read only when the inset mode is absent or
     * CUSTOM, and an empty measure list then throws ParseException2.
     */
    private boolean applyInsets(PropsNode propsnode)
        throws ParseException2
    {
        boolean flag = true;
        applyCommonAttributes(new VmlStyle(propsnode.style));
        Measure2 ameasurement[] = Measure2.parseList(propsnode.measures);
        if(ameasurement != null && (propsnode.insetMode == null || propsnode.insetMode == SizeMode2.CUSTOM))
            if(ameasurement.length >= 4)
            {
                textLeftInset = (int)ameasurement[0].getEmu();
                textTopInset = (int)ameasurement[1].getEmu();
                textRightInset = (int)ameasurement[2].getEmu();
                textBottomInset = (int)ameasurement[3].getEmu();
            } else
            if(ameasurement.length >= 1)
            {
                textLeftInset = (int)ameasurement[0].getEmu();
                textTopInset = textLeftInset;
                textRightInset = textLeftInset;
                textBottomInset = textLeftInset;
            } else
            {
                throw new ParseException2("Can't parse drawing measurements");
            }
        flags |= 0xa00;
        return flag;
    }

    /**
     * Second pass for an anchored drawing: converts its graphic's table.
     */
    private boolean convertFrameChildren(WrapNode wrapnode)
        throws ParseException2
    {
        boolean flag = true;
        convertChildNode(wrapnode.tableHandler.table);
        return flag;
    }

    /**
     * Each shadow attribute that is present replaces one shadow field; absent ones keep the
     * earlier values.
     */
    private boolean applyShadow(ColorEffect2 coloreffect2)
    {
        boolean flag = true;
        if(coloreffect2.on != null)
            hasShadow = BorderCodes.isNotOnOff(coloreffect2.on);
        if(coloreffect2.color != null)
            shadowColor = Color2.parseColor(coloreffect2.color);
        if(coloreffect2.color2 != null)
            shadowHighlight = Color2.parseColor(coloreffect2.color2);
        if(coloreffect2.type != null)
            shadowType = BorderCodes.getBorderShadowCode(coloreffect2.type);
        return flag;
    }

    /**
     * Only counts the relationship as a missing feature. Returning true still makes
     * convertElementNode open a shape for it.
     */
    private boolean applyRelationId(RelationIdHandler relationidhandler)
        throws ParseException2
    {
        boolean flag = false;
        if(relationidhandler.id != null)
        {
            DocxConverter.countMissingFeature2(0);
            flag = true;
        }
        return flag;
    }

    private boolean convertLineChildren(VmlShape7 vmlshape7)
        throws ParseException2
    {
        boolean flag = true;
        convertChildNodes(vmlshape7.children);
        return flag;
    }

    private boolean convertPolyChildren(VmlShape8 vmlshape8)
        throws ParseException2
    {
        boolean flag = true;
        convertChildNodes(vmlshape8.children);
        return flag;
    }

    /**
     * Applies a shape-type definition as the base for a shape that references it. It does not
     * reset line, fill or type first; children run before the wrap, origin and path steps.
     */
    private boolean convertStyledElement(VmlShape10 vmlshape10)
        throws ParseException2
    {
        boolean flag = true;
        VmlStyle vmlstyle = new VmlStyle(vmlshape10.style);
        if(vmlstyle != null)
            applyCommonAttributes(vmlstyle);
        applyNumericAttributes(vmlshape10.adj);
        setBorderBottomColor(vmlshape10.borderBottomColor);
        setBorderLeftColor(vmlshape10.borderLeftColor);
        setBorderRightColor(vmlshape10.borderRightColor);
        setBorderTopColor(vmlshape10.borderTopColor);
        applyConnectorType(vmlshape10.connectorType);
        applyFillColor(vmlshape10.fillColor);
        applyScaleY(vmlshape10.opacity);
        applyStrokeColor(vmlshape10.strokeColor);
        applyStrokeWidth(vmlshape10.strokeWeight);
        applyFilled(vmlshape10.filled);
        applyStroked(vmlshape10.stroked);
        applyNodes(vmlshape10.children);
        applyWrapCoords(vmlshape10.wrapCoords);
        applyOrigin(vmlshape10.coordOrigin);
        applyExtent(vmlshape10.coordSize);
        setPath(vmlshape10.path);
        if(vmlshape10.shapeType != null)
            type = vmlshape10.shapeType.intValue();
        return flag;
    }

    /**
     * Applies each ChildElement3 in order, ignoring other list entries and the handlers' results.
     */
    private void applyNodes(List list)
        throws ParseException2
    {
        if(list != null)
        {
            for(int i = 0; i < list.size(); i++)
            {
                Object obj = list.get(i);
                if(obj instanceof ChildElement3)
                {
                    ChildElement3 node = (ChildElement3)obj;
                    applyNode(node);
                }
            }

        }
    }

    /**
     * Besides the style code, bit 0x100 of flags is set to record that a connector type was given.
     */
    private void applyConnectorType(ConnectorType connectortype)
    {
        if(connectortype != null)
        {
            connectorStyle = BorderCodes.getConnectorTypeCode(connectortype);
            flags |= 0x100;
        }
    }

    /**
     * The width is stored as given, without unit conversion. noFill hides the line, but a colour
     * choice shows it again. When both colour sources are present, the styleId colour overwrites
     * the borders colour.
     */
    private boolean applyLineProperties(CellProps cellprops)
    {
        boolean flag = true;
        if(cellprops != null)
        {
            if(cellprops.width != null)
                lineStyle.lineWidth = cellprops.width.intValue();
            if(cellprops.noFill != null)
                lineStyle.hidden = true;
            if(cellprops.colorChoice != null)
            {
                lineStyle.hidden = false;
                if(cellprops.colorChoice.borders != null)
                {
                    ColorElement3 colorref = cellprops.colorChoice.borders;
                    int i = colorref.color.getInt();
                    lineStyle.color = i;
                }
                if(cellprops.colorChoice.colors != null)
                {
                    Color2 color2 = cellprops.colorChoice.colors.styleId;
                    int j = color2.getInt();
                    lineStyle.color = j;
                }
            }
        }
        return flag;
    }

    /**
     * Second pass inside the open shape, chosen by element id; the node must be an XmlElement3 or
     * the cast throws. Ids not listed go to the document context, which handles text and other
     * content.
     */
    private boolean convertChildNode(ChildElement3 node)
        throws ParseException2
    {
        boolean flag = false;
        switch(((XmlElement3)node).elementId)
        {
        case 241:
            flag = convertFrameChildren((WrapNode)node);
            break;

        case 1364:
            flag = convertLineChildren((VmlShape7)node);
            break;

        case 1446:
            flag = convertPolyChildren((VmlShape8)node);
            break;

        case 1535:
            flag = convertRectChildren((VmlShape6)node);
            break;

        case 1578:
            flag = convertTextElementChildren((MarkupElement373)node);
            break;

        case 1665:
            flag = convertTypeChildren((VmlShape4)node);
            break;

        case 1919:
            flag = convertPropsChildren((PropsNode)node);
            break;

        case 1922:
            flag = convertTextRun((ShapeXmlHandler)node);
            break;

        default:
            flag = pDocConverter.documentContext.process(pSaxContentHandler, node);
            break;
        }
        return flag;
    }

    /**
     * Converts the inner node's children when one is present.
     */
    private boolean convertPropsChildren(PropsNode propsnode)
        throws ParseException2
    {
        boolean flag = true;
        if(propsnode.childNode != null)
            convertChildNodes(propsnode.childNode.children);
        return flag;
    }

    /**
     * The compound-line code is kept in the line's startArrow field.
     */
    private boolean applyCompoundLine(BorderStyle3 borderstyle3)
    {
        boolean flag = true;
        if(borderstyle3 != null)
            lineStyle.startArrow = (byte)BorderCodes.getCompoundLineCode(borderstyle3);
        return flag;
    }

    /**
     * Applies the group's attributes, computes its bounds, and marks it with the same bits as
     * behindDoc when its stacking order is negative. It then opens the group, suspends the context
     * so child converters start with flag 2, converts the children, and closes in reverse order.
     */
    private boolean convertGroup(VmlShape9 vmlshape9)
        throws ParseException2
    {
        boolean flag = true;
        convertPictureWithChildren(vmlshape9);
        ShapeBoundsAdapter shapeboundsadapter = new ShapeBoundsAdapter(this);
        shapeboundsadapter.applyBounds(vmlshape9);
        if(zOrder < 0)
            groupFlags |= 0x200020;
        pDocConverter.documentModel.openGroup(shapeboundsadapter);
        pDocConverter.documentContext.suspend();
        convertAll(pDocConverter, pSaxContentHandler, vmlshape9.children);
        pDocConverter.documentModel.endGroup();
        pDocConverter.documentContext.resume();
        return flag;
    }

    /**
     * Reads the whole package part into a buffer of its declared size, looping because one read
     * may return fewer bytes than asked. If the stream ends early, the rest of the buffer stays
     * zero. An IOException becomes ParseException2, and the reader is closed in every case. The
     * picture records the current bounds, so position and size must already be set.
     */
    private void loadEmbeddedImage(IdentifiedItem identifieditem)
        throws ParseException2
    {
        PackagePart packagepart = pSaxContentHandler.getSource().getPart(identifieditem);
        ContentReader pieceiterator = packagepart.getPieceIterator();
        int i = (int)packagepart.getSize();
        byte abyte0[] = new byte[i];
        int j = 0;
        try
        {
            int k;
            try
            {
                while((k = pieceiterator.read(abyte0, j, i - j)) > 0)
                    j += k;
            }
            catch(IOException ioexception)
            {
                throw new ParseException2(ioexception.getMessage());
            }
        }
        finally
        {
            if(pieceiterator != null)
                try
                {
                    pieceiterator.close();
                }
                catch(IOException ioexception2) { }
        }
        if(pictureFill == null)
            pictureFill = new PatternImage(this);
        pictureFill.data = abyte0;
        // flags receives the declared part size, not the number of bytes actually read.
        pictureFill.flags = i;
        pictureFill.boundsHeight = getBottom(0) - getTop(0);
        pictureFill.boundsWidth = getRight(0) - getLeft(0);
    }

    private void applyFillType(FillType filltype)
    {
        if(filltype != null)
            fillStyle.fillType = BorderCodes.getFillTypeCode(filltype);
    }

    /**
     * Fill is enabled exactly when BorderCodes.isNotOnOff returns true for the value.
     */
    private void applyFilled(OnOffType onofftype)
    {
        if(onofftype != null)
        {
            boolean flag = BorderCodes.isNotOnOff(onofftype);
            fillStyle.setFillEnabled(flag);
        }
    }

    /**
     * Reads all bytes from the URI in 1024-byte chunks. On any failure it prints the message and
     * leaves data unchanged, with flags at 0; on success flags becomes the byte count.
     */
    private void loadLinkedImage(URI uri)
    {
        if(pictureFill == null)
            pictureFill = new PatternImage(this);
        pictureFill.flags = 0;
        pictureFill.boundsHeight = getBottom(0) - getTop(0);
        pictureFill.boundsWidth = getRight(0) - getLeft(0);
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        InputStream inputstream = null;
        try
        {
            inputstream = uri.toURL().openStream();
            byte abyte0[] = new byte[1024];
            int i;
            while((i = inputstream.read(abyte0)) >= 0)
                bytearrayoutputstream.write(abyte0, 0, i);
            bytearrayoutputstream.flush();
            pictureFill.data = bytearrayoutputstream.toByteArray();
            pictureFill.flags = pictureFill.data.length;
        }
        catch(Exception exception)
        {
            System.err.println(exception.getMessage());
        }
        try
        {
            bytearrayoutputstream.close();
        }
        catch(IOException ioexception1) { }
        if(inputstream != null)
            try
            {
                inputstream.close();
            }
            catch(IOException ioexception2) { }
    }

    /**
     * Runs convertChildNode over every ChildElement3 in the list, ignoring other entries and
     * results.
     */
    private void convertChildNodes(List list)
        throws ParseException2
    {
        if(list != null)
        {
            for(int i = 0; i < list.size(); i++)
            {
                Object obj = list.get(i);
                if(obj instanceof ChildElement3)
                    convertChildNode((ChildElement3)obj);
            }

        }
    }

    /**
     * Inverse of applyFilled: the line is hidden when BorderCodes.isNotOnOff returns false.
     */
    private void applyStroked(OnOffType onofftype)
    {
        if(onofftype != null)
        {
            boolean flag = BorderCodes.isNotOnOff(onofftype);
            lineStyle.hidden = !flag;
        }
    }

    /**
     * This and the next three setters each colour one side's border only when the attribute is
     * present.
     */
    private void setBorderBottomColor(String s)
    {
        if(s != null)
        {
            int i = Color2.parseColor(s);
            bottomBorder.color = i;
        }
    }

    private void setBorderLeftColor(String s)
    {
        if(s != null)
        {
            int i = Color2.parseColor(s);
            leftBorder.color = i;
        }
    }

    private void setBorderRightColor(String s)
    {
        if(s != null)
        {
            int i = Color2.parseColor(s);
            rightBorder.color = i;
        }
    }

    private void setBorderTopColor(String s)
    {
        if(s != null)
        {
            int i = Color2.parseColor(s);
            topBorder.color = i;
        }
    }

    /**
     * Rebuilds the custom geometry from path text. At each position the first matching command
     * name is consumed, then its numbers, and a segment is recorded with the command's type and
     * repeat count: values added divided by the table's per-command count. Example:
     * "m0,0l100,0,100,100e" gives m with 2 values (count 1), l with 4 values (count 2), and e with
     * count 0. Characters that start no command are skipped one at a time.
     */
    private void setPath(String s)
    {
        if(s != null)
        {
            PathTokenizer pathtokenizer = new PathTokenizer(s);
            customGeometry.vertices = new int[pathtokenizer.tokenCount];
            customGeometry.segmentTypes = new short[pathtokenizer.matchCount];
            customGeometry.segmentParams = new short[pathtokenizer.matchCount];
            customGeometry.segmentCount = 0;
            customGeometry.vertexCount = 0;
            int i = 0;
            while(i < s.length()) 
            {
                NamedSlot2 namedslot2 = findPathCommand(s.substring(i));
                if(namedslot2 != null)
                {
                    int j = customGeometry.vertexCount;
                    i += namedslot2.name.length();
                    i += parsePathNumbers(s.substring(i));
                    customGeometry.segmentTypes[customGeometry.segmentCount] = namedslot2.flags;
                    if(namedslot2.offset == 0)
                        customGeometry.segmentParams[customGeometry.segmentCount] = 0;
                    else
                        customGeometry.segmentParams[customGeometry.segmentCount] = (short)((customGeometry.vertexCount - j) / namedslot2.offset);
                    customGeometry.segmentCount++;
                } else
                {
                    i++;
                }
            }
            // Type 100 is chosen when formulas were applied earlier, otherwise type 0; callers
            // that want another type set it afterwards.
            type = 0;
            if(customGeometry.guideCount > 0)
                type = 100;
        }
    }

    /**
     * Groups take their own path. For other nodes, applyNode is the first pass, and a false result
     * means nothing is emitted. Otherwise a cached image is rendered directly, or a shape is
     * opened with an empty WordArtText for convertTextRun to fill, the node's children are
     * converted inside it, and the shape is closed.
     */
    public boolean convertElementNode(ChildElement3 node)
        throws ParseException2
    {
        boolean flag = false;
        if(node instanceof VmlShape9)
            flag = convertGroup((VmlShape9)node);
        else
        if(applyNode(node))
        {
            // A stacking order at or below -251658240 gets the same bits as behindDoc.
            if(zOrder <= -251658240)
                groupFlags |= 0x200020;
            if(imageCache != null)
            {
                imageCache.renderShape(this);
            } else
            {
                wordArt = new WordArtText("");
                LayoutHandler layouthandler = new LayoutHandler(this);
                pDocConverter.documentModel.openShape(layouthandler);
                convertChildNode(node);
                pDocConverter.documentModel.closeShape();
            }
            flag = true;
        }
        return flag;
    }

}
