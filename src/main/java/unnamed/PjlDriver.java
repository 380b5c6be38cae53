package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

public class PjlDriver extends BaseRenderer
{
    private static FontFileParser[] levelOneFonts;
    private static FontFile2[] otherFonts;
    public static SelectionState[] fontInfos;
    private static final String textProcs = new String("/bshow {currentpoint 3 index show currentpoint 4 2 roll moveto currentlinewidth 5 -1 roll false charpath 4 -1 roll setlinewidth stroke setlinewidth moveto} def\n"+
                                                       "/sfshow {currentpoint 2 index show currentpoint 4 2 roll moveto 3 -1 roll false charpath stroke moveto} def\n"+
                                                       "/sshow {currentpoint 2 index false charpath stroke moveto stringwidth rmoveto} def\n");

    private static final byte[] pjlHeader;
    static
    {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try
        {
          // The same byte sequence that writePjlHeader writes, built once for all instances. A
          // failed write leaves the array shorter, and the failure is only logged.
          buf.write("\u001b%-12345X".getBytes());
          buf.write("@PJL ENTER LANGUAGE = POSTSCRIPT".getBytes());
          buf.write("\r\n".getBytes());
          buf.flush();
        }
        catch (IOException ioe)
        {
          Logger2.logException(ioe);
        }
        finally
        {
          // Closing a ByteArrayOutputStream does not discard its contents, so toByteArray below
          // still works.
          try{buf.close();} catch (IOException ignore){}
        }
        pjlHeader = buf.toByteArray();
    }
    //
    // Instance data
    //
    private PsFont fontCache[];
    private AffineMatrix pageMatrix;
    private int fontIndexCounter;
    private int pageNumber; // current page
    private boolean fontsInitialized;
    private AlphaWriter alphaWriter;
    private PrintStream printStream;
    private boolean check42Loaded = false;
    private boolean cidInitLoaded = false;
    private boolean procsWritten = false;
    private boolean weightVectorWritten = false;
    private final StringBuffer out = new StringBuffer();
    private final Stack stack = new Stack();
    private final HashMap fontsByName = new HashMap();
    private boolean cidFontDefined = false;
    private final int languageLevel;
    private final boolean pjlEnabled;
    private FontFeatureSettings graphicsState;
    //
    // Code
    //
    /**
     * The construction of PjlDriver will initialize PS language options
     *
     * @param languageLevel Determines PostScript language
     * @param pjlEnabled indicates whether or not to jacket the PostScript with PJL info
     */
    public PjlDriver(int languageLevel,boolean pjlEnabled)
    {
        this.languageLevel = languageLevel;
        this.pjlEnabled = pjlEnabled;
        this.graphicsState = new FontFeatureSettings();
    }
     /**
     * writes Encoding entry for glyph.
     *
     * @param data Font encoding entry must be defined for this byte value.
     *
     * @returns true if data was written to document.
     *
     * @throws IOException if print mechanism is unavailable
     */
    private boolean writeGlyphEncoding(byte data) throws IOException
    {
        boolean written = false;
        // The glyph id is used as the key, so byte values mapping to the same glyph share one
        // encoding entry.
        long name = CharEntityTable.getCodes()[data & 0xFF];
        if(!this.graphicsState.hasFlagBit(name))
        {
          this.out.append("/").append(CharEntityTable.getShortNames()[data & 0xFF]).append(" [ ").append(CharEntityTable.getByteName(data)).append(" ] def");
          this.flushLine(this.out);
          this.graphicsState.setFlagBits(name);
          written = true;
        }
        return written;
    }

    private void appendRgb(int argb)
    {
        float r = (argb & 0x00FF0000) >> 16;
        float g = (argb & 0x0000FF00) >> 8;
        float b = (argb & 0x000000FF) >> 0;
        this.out.append(r/255F).append(" ").append(g/255F).append(" ").append(b/255F);
    }
     /**
     * Get name safe for use in Postscript document.
     *
     * @param name Name that must be filtered
     *
     * @return String safe for document.
     */
    public static String toSafeName(String name)
    {
        byte[] buf = name.getBytes();
        for (int i=0; i!=buf.length; i++)
        {
            byte b = buf[i];
            int ib = 0x00FF & b;
            if (ib > 32 && ib <= 126)
            {
                if (b==' '||b=='%'||b=='('||b==')'||b=='\\'||b=='/'||b=='.'||b==',')
                {
                  buf[i] = '*';
                }
            }
            else
            {
                while (ib >= 26) ib -= 26;
                buf[i] = (byte)('a'+ib);
            }
        }
        return new String(buf);
    }
    /**
     * Copies a PostScript resource into the document.
     *
     * @param name resource path
     *
     * @return true if resource path 'name' exists
     *
     * @throws IOException if print device is unavailable
     */
        private final boolean includeResource(String name) throws IOException
        {
         boolean success = false;
         InputStream is = null;
         try
         {
            // A missing resource returns false, so callers such as ensureCheck42Loaded try again
            // on the next call.
            if ((is = this.getClass().getResourceAsStream(name)) != null)
            {
                write(is);
                success = true;
            }
         }
         catch (StreamException se)
         {
            Logger2.logException(se);
         }
         finally
         {
            if (is != null)
            {
             try
             {
               is.close();
             }
             catch (IOException ioe){Logger2.logException(ioe);}
            }
         }
         return success;
        }

    /**
     * Loads the level 1 fonts listed in the bundled resource list.
     *
     * @return the loaded fonts, or null if one of them could not be read.
     */
    private final static FontFileParser[] loadLevelOneFonts()
    {
        FontFileParser[] levelOneFonts = null;
        try
        {
            ResourceList reslist = new ResourceList("/com/syveza/ntm/", "pslevel1.dat");
            levelOneFonts = new FontFileParser[reslist.size()];
            for (int i=0; i < levelOneFonts.length; i++)
            {
                InputStream is = reslist.openResource(i);
                if (is==null)
                {
                  // One missing file discards all level one fonts. The catch below returns null.
                  throw new IOException("Missing resource"+reslist.getResourceName(i));
                }
                levelOneFonts[i] = new FontFileParser(is);
                is.close();
            }
        }
        catch (IOException ioe)
        {
          Logger2.logException(ioe);
          levelOneFonts = null;
        }
        return levelOneFonts;
    }
    /**
     * Checks whether the pending catalog has been consumed by writing the document header.
     *
     * @return true if no catalog is pending
     */
    private final boolean isDocumentEmpty()
    {
        // The name reads inverted: this returns true once startDocument has consumed the catalog,
        // meaning the header has been written.
        return this.catalog==null;
    }
    /**
     * Begin PostScript document by writing document header.
     *
     * @throws IOException if print device is unavailable
     */
    private final void startDocument()
            throws IOException
    {
     if (this.catalog != null)
     {
        JobCallback props = this.catalog.getOptions();
        // Collation is used only for auto-rotated jobs with more than one copy. In that case
        // #copies is then set to 1 below, so copies are not multiplied twice.
        if (props.isLocked() && props.getCount() > 1)
        {
            beginCollation();
        }
        // The PJL language switch must come before the %!PS line, because the printer chooses its
        // interpreter from it.
        this.writePjlHeader(true);
        this.writeLine("%!PS-Adobe-" + this.languageLevel + ".0");
        this.writeLine("%%Creator: " + PrinterFormatRegistry.vendorName);
        this.writeLine("%%Pages: (atend)");
        this.writeLine("%%EndComments");
        this.writeLine("%%BeginProlog");
        this.writeLine("%%BeginResource: PostScript_procs");
        this.writeLine("/PostScript_procs 100 dict def PostScript_procs begin");
        // snpx rounds the origin to the nearest device pixel, offset by a quarter pixel, so edges
        // land on predictable pixels.
        this.writeLine("/snpx{0 0 transform .25 add round .25 sub exch .25 add round .25 sub exch itransform translate 0 0 moveto } bind def");
        includeResource("/com/syveza/psdriver/errhndlr.ps");
        this.writeLine("\nend");
        this.writeLine("%%EndResource");
        this.writeLine("PostScript_procs begin");
        this.writeLine("userdict begin");
        // The error handler is installed only if the included resource defined it.
        this.writeLine("\n/ErrHandler where {pop ErrHandler} if");
        this.writeLine("%%EndProlog");
        this.writeLine("%%BeginSetup");

        this.pageNumber = 0;

        if (props != null)
        {
         // Copies come from getCount, or 1 when collation handles the copies.
         this.writeLine("userdict begin /#copies " + ((props.isLocked()) ? 1 : props.getCount()) + " def end");
         StringBuffer val = new StringBuffer();
         // Values 1 and 2 select duplex with long-edge and short-edge binding (Tumble false and
         // true). Any other value is simplex.
         switch (props.getDepth())
         {
                case 1:
                     val.append("{<</Duplex true /Tumble false ");
                     break;
                case 2:
                     val.append("{<</Duplex true /Tumble true ");
                     break;
                default:
                     val.append("{<</Duplex false ");
                     break;
         }
         switch (props.getSize())
         {
                case 2:
                     val.append(" /MediaType(Gloss) ");
                     break;
                default:
                     val.append(" /MediaType(Plain) ");
                     break;
         }
         if(!props.isVisible())
           val.append(" /ProcessColorModel /DeviceGray ");
         // The setpagedevice call is wrapped in stopped so a printer that rejects a key does not
         // abort the job.
         this.writeLine(val.append(">> setpagedevice} stopped pop").toString());
        }
        this.writeLine("%%EndSetup");
        // Clearing the catalog marks the header as written. See isDocumentEmpty.
        this.catalog = null;
     }
    }

    /**
     * @return true if the PostScript is wrapped in PJL commands.
     */
    private boolean isPjlEnabled() { return this.pjlEnabled; }
    /**
     * Writes the check42 procset once.
     *
     * @throws IOException if print device is unavailable
     */
    private final void ensureCheck42Loaded()
        throws IOException
    {
       if (!this.check42Loaded)
       {
        this.check42Loaded = this.includeResource("/com/syveza/psdriver/check42.ps");
       }
    }

    private final void ensureCidInitLoaded()
      throws IOException
    {
       if (!this.cidInitLoaded)
       {
        this.cidInitLoaded = this.includeResource("/com/syveza/psdriver/CIDInit.ps");
       }
    }

    private final void ensureClipReset()
        throws IOException
    {
        // initclip is written only outside proc definitions. Inside a proc, isSaving is true and
        // the clip is left alone.
        if (!this.graphicsState.isSaving())
        {
            this.writeLine("initclip");
            this.graphicsState.setFillPaint(null);
        }
    }
    /**
     * Snaps the origin to the device grid and saves the current matrix on the operand stack.
     *
     * @throws IOException if print device is unavailable
     */
    private final void pushMatrix()
            throws IOException
    {
        this.writeLine("snpx");
        this.out.append("matrix currentmatrix");
        this.flushLine(this.out);
        // After a restore or push, no shape matrix is considered concatenated.
        this.graphicsState.resetStroke();
    }
    /**
     * Restores the matrix saved on the operand stack.
     *
     * @throws IOException if print device is unavailable
     */
    private final void restoreMatrix()
            throws IOException
    {
         // dup keeps the saved matrix on the operand stack so it can be restored again later.
         this.out.append("dup setmatrix");
         this.flushLine(this.out);
         this.graphicsState.resetStroke();
    }
    /**
     * save the current graphics state
     *
     * @throws IOException if print device is unavailable
     */
    private final void saveGraphicsState()
            throws IOException
    {
        this.out.append("gsave\r\n");
        this.flushLine(this.out);
        // A copy of the cached state is pushed, so after grestore the cache again matches what the
        // interpreter restored.
        this.stack.push(new FontFeatureSettings(this.graphicsState));
    }

    /**
     * restore to the previous graphics state
     *
     * @throws IOException if print device is unavailable
     */
    private final void restoreGraphicsState()
            throws IOException
    {
        this.out.append("grestore\r\n");
        this.flushLine(this.out);
        // An unmatched grestore leaves the cached state as it is instead of failing on an empty
        // stack.
        if (!this.stack.empty())
        {
            this.graphicsState = (FontFeatureSettings) this.stack.pop();
        }
    }
    /**
     * Writes the PJL jacket when PJL is enabled: the language switch at the start, the UEL at the end.
     *
     * @throws IOException if print mechanism is unavailable
     */
    private void writePjlHeader(boolean reset)
            throws IOException
    {
        if (this.isPjlEnabled())
        {
           if (reset)
           {
             this.write("\u001b%-12345X");
             this.writeLine("@PJL ENTER LANGUAGE = POSTSCRIPT");
           }
           else
           {
             this.writeLine("\u001b%-12345X");
           }
        }
    }

    private void writeAxialShading(RectangleRecord rect) throws IOException
    {
        // Axial coordinates run from the rectangle's left/top to its right/bottom.
        String coords = rect.getLeft()+" "+rect.getTop()+" "+rect.getRight()+" "+rect.getBottom();
        this.writeShading(rect,2,coords); //type 2 axial shade
    }

    private void writeRadialShading(CircleRecord circ) throws IOException
    {
        float originX = circ.getCenterX();
        float originY = circ.getCenterY();
        StringBuffer buf = new StringBuffer();
        // Radial coordinates run from a zero-radius circle at the centre to the full radius around
        // the same centre.
        buf.append(originX).append(" ").append(originY).append(" 0 ").append(originX).append(" ").append(originY).append(" ").append(circ.getRadius());
        this.writeShading(circ,3,buf.toString()); // Type 3 Radial Shading
    }
    /**
     * Write clipping path. If the clip is already current nothing is written; a null clip resets the clip.
     *
     * @param clipPath clip to write
     * @param clip reset the previous clip first
     * @param newPath clip to the stroked outline of the paths
     *
     * @throws IOException if print mechanism is unavailable.
     */
    private final void writeClipPath(ClipPath clipPath,boolean clip,boolean newPath) throws IOException
    {
        // A null clip that is not already current only resets the clip. A clip equal to the
        // current one writes nothing.
        if (clipPath==null&&!this.graphicsState.isFillPaint(clipPath))
        {
            this.ensureClipReset();
            return;
        }
        else if (!this.graphicsState.isFillPaint(clipPath))
        {
            // With clip false the new path is intersected with the existing clip instead of
            // replacing it.
            if (clip)
            {
                this.ensureClipReset();
            }
            // The clip is recorded before writing, so a PathException part way through still
            // leaves it marked current.
            this.graphicsState.setFillPaint(clipPath);
            try
            {
                Iterator it = clipPath.iterator();
                while (it.hasNext())
                {
                    Object obj = it.next();
                    if (obj instanceof VectorPath)
                    {
                        VectorPath path = (VectorPath)obj;

                        this.writeMatrix(path.getTransform(),false);

                        this.appendPath(path);
                        // For newPath the path outline is clipped instead of its interior.
                        // strokepath uses the current line width, which callers set first.
                        if (newPath) // stroke
                        {
                            this.out.append("strokepath");
                            this.flushLine(this.out);
                        }
                        // strokepath output is clipped with nonzero winding (0); otherwise the
                        // path's own winding rule is used.
                        this.writeClipOperator((newPath) ? 0 : (int)path.getWindingRule(),false);
                    }
                    else if(obj instanceof PolygonShape)
                    {
                        PolygonShape poly = (PolygonShape)obj;
                        this.writeMatrix(poly.getTransform(),false);
                        Vector rects = poly.getRects();
                        this.writeLine("[");
                        for (int j=0; j<rects.size(); j++)
                        {
                           ClipRect r = (ClipRect)rects.elementAt(j);
                           // Rectangles are integer left, top, width, height, collected into one
                           // array for a single rectclip.
                           this.writeLine(Integer.toString(r.left)+" "+ Integer.toString(r.top)+" "+Integer.toString(r.width)+" "+Integer.toString(r.height));
                        }
                        this.writeLine("] rectclip");
                    }
                    else if(obj instanceof Rectangle)
                    {
                        Rectangle rect = (Rectangle)obj;
                        this.writeMatrix(rect.getTransform(),false);
                        this.writeLine(Float.toString(rect.x)+" "+Float.toString(rect.y)+" "+Float.toString(rect.width)+" "+Float.toString(rect.height)+" rectclip");
                    }
                    this.flushLine(this.out);
                }
                if (newPath)
                {
                  // After a stroke clip the paint is marked set, so the caller's next paint is not
                  // skipped.
                  this.graphicsState.markPaintSet();
                }
            }
            catch (PathException pex)
            {
                Logger2.logException(pex);
            }
        }
    }
    /**
     * Write image stored in PictureShape.
     *
     * @param image image to draw
     * @param matrix transformation applied to the image
     *
     * @throws IOException if print mechanism is unavailable.
     */
    private final void writeImage(PictureShape image,AffineMatrix matrix) throws IOException
    {
            ImageCodec source = image.getContainer();
            if (source != null)
            {
                InputStream is = null;
                boolean saved = false;
                byte imgType = source.getType();
                switch (imgType)/*---The image type---*/
                {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 100:
                        try
                        {
                            StringBuffer output = this.out;
                            /*---1: raw data sent as ASCII85, 2: JPEG data decoded by DCTDecode---*/
                            int filter = 1;
                            // Only source type 1 can use DCT. Precision below 194 with transform
                            // type 4 still sends raw ASCII85 data (filter 1); other cases pass the
                            // JPEG data through DCTDecode (filter 2).
                            if(imgType == 1&&((JpegDecoder)source).getPrecision()<194){
                             int transform = source.getTransformType();
                             filter = (transform==4)?1:2;
                            }
                            ClipRect myShape = image.getShape();
                            ClipRect myClip = image.getClipShape();
                            if(myClip != null)
                            {
                                /*---Get image properties---*/
                                String colorSpace;
                                int bitDepth;
                                boolean monochrome = false;
                                this.saveGraphicsState();
                                saved = true;
                                ImageHeader im = source.getDimensions();
                                ClipRect subimage = myClip;
                                // Maps the unit square onto the clip rectangle, then into the
                                // caller's matrix, so the image's ImageMatrix is in source pixel
                                // units.
                                AffineMatrix imageMatrix = new AffineMatrix(subimage.width, 0.0, 0.0,subimage.height, subimage.left, subimage.top);
                                imageMatrix.concatenate(matrix);
                                this.writeMatrix(imageMatrix,false);
                                // The first supported colour space and bit depth are taken and
                                // fixed on the source, so the data read later matches the
                                // dictionary written here.
                                colorSpace = source.getSupportedColorSpaces()[0];
                                source.setColorSpace(colorSpace);
                                bitDepth = source.getSupportedBitDepths()[0];
                                source.setBitDepth(bitDepth);
                                // The largest pixel value. For example, depth 8 gives 255 and
                                // depth 4 gives 15.
                                int bitMax = ((1<<bitDepth)-1);
                                // One component at one bit is drawn with imagemask, which takes no
                                // colour space and paints with the current colour.
                                monochrome = (source.getComponentCount()==1 && source.getBitDepth()==1)?true:false;
                                if(!monochrome)
                                {
                                 // Check color space to determine the correct color space to write
                                 if(colorSpace.compareToIgnoreCase("GRAY")==0)
                                 {
                                   output.append("/DeviceGray");
                                 }
                                 else if(colorSpace.compareToIgnoreCase("RGB PAL")==0)
                                 {
                                  int paletteEntries = source.getPaletteEntries();
                                  // Indexed hival is the highest palette index, so 16 entries are
                                  // written as 15.
                                  output.append("[/Indexed /DeviceRGB "+Integer.toString(paletteEntries-1)+" <\n");
                                 /**
                                   * write one hex RGB entry for each valid pixel value, eight entries per line
                                   */
                                   InputStream palette = source.getPaletteStream();
                                   if (palette==null)
                                 {
                                   throw new DocumentException("Missing palette data");
                                 }
                                  int buffer = -1;
                                  // bitMax+1 entries are written, 256 for 8-bit data. The loop
                                  // stops early if the palette stream ends inside an entry.
                                  for (int p=0;p<=bitMax;p++)
                                  {
                                    int rgb = 0;
                                    int c=0;
                                    for (c=0;c<3;c++){
                                     if ((buffer=palette.read())==-1){break;}
                                     // Three palette bytes are packed as 0xRRGGBB, so bytes 12 34
                                     // 56 give 123456.
                                     rgb = (rgb<<8)+(0xFF&buffer);
                                    }
                                    if ((buffer)==-1){break;}
                                    output.append(HexFormatter.toHex(rgb,6)+" ");
                                    // Eight hex entries per line: a line break after indices 7,
                                    // 15, 23 and so on.
                                    if ((p&7)==7){output.append("\n");}
                                  }
                                  output.append("\n> ]");
                                 }
                                 else //RGB
                                 {
                                  output.append("/DeviceRGB");
                                 }
                                 output.append(" setcolorspace\n");
                                }
                                /*---use the low level Postscript operator image to draw the image data---*/
                                output.append(
                                "<<\n"+
                                " /ImageType 1\n"+//use full image specification
                                " /Width "+Integer.toString(im.width)+"\n"+//put in the pixel width value
                                " /Height "+Integer.toString(im.height)+"\n"+//put in the pixel height value
                                " /ImageMatrix [" + Integer.toString(myShape.width) + " 0 0 "
                                + Integer.toString(myShape.height) + " " + Integer.toString(myShape.left) + " "
                                + Integer.toString(myShape.top)+"]\n");
                                is = source.getStream(filter);
                                if (filter == 2)
                                {
                                 is = new DctInputStream(is);
                                }
                                // Inside a proc definition the data cannot follow from
                                // currentfile, because the proc runs later. The pixels are
                                // embedded as a hex string instead.
                                if (this.graphicsState.isSaving())
                                {
                                 output.append("/DataSource\n");
                                 output.append("<");
                                 // Rows are padded to whole bytes. Width 10 at depth 1 gives
                                 // (10+7)/8 = 2 bytes per row; width 10 at depth 8 with 3
                                 // components gives 30.
                                 int bytesPerLine = (((im.width*source.getBitDepth())+7)/8)*source.getComponentCount();
                                 int size = bytesPerLine*im.height;
                                 for (int i=0;i<size;i++)
                                 {
                                    int b = is.read();
                                    output.append(BinaryUtils.toHexPadded(b,1));
                                 }
                                 output.append(">\n");
                                }
                                else
                                {
                                  // Outside procs the image data follows the image operator
                                  // directly in the stream, ASCII85 encoded.
                                  output.append("/RawData currentfile /ASCII85Decode filter def\n");
                                  if (filter == 2)
                                  {
                                    output.append("/DataSource RawData << >> /DCTDecode filter\n");
                                  }
                                  else
                                  {
                                    output.append("/DataSource RawData\n");
                                  }
                                }
                                /**
                                 * The bit-depth indicates the number of significant bits allocated for each pixel component.
                                 */
                                output.append("/BitsPerComponent "+Integer.toString(bitDepth)+"\n");
                                /**
                                 * The decode array indicates how the values for each color component should
                                 * be decoded to be gray scale intensities or color components (value depends on Colorspace)
                                 */
                                output.append("/Decode ");
                                   if (colorSpace.compareToIgnoreCase("GRAY")==0) //Gray scale
                                   {
                                     // Inverted grey reverses the decode range, so 0 paints white.
                                     if (source.isInverted())
                                     {
                                        output.append("[1 0]");
                                     }
                                     else
                                     {
                                       output.append("[0 1]");
                                     }
                                   }
                                   else if(colorSpace.compareToIgnoreCase("RGB PAL")==0) //Indexed color palette entries
                                   {
                                      // The decode range for indexed data covers the palette
                                      // indices 0..bitMax.
                                      output.append("[0 "+Integer.toString(bitMax)+"]");
                                   }
                                   else //RGB
                                   {
                                     output.append("[0 1 0 1 0 1]");
                                   }
                                   // imagemask does not accept a /Decode-only colour dictionary,
                                   // so mask is appended to the image operator name rather than
                                   // changing the dictionary.
                                   output.append("\n>> image");
                                   if (monochrome) //1-bit single component images are drawn with imagemask
                                   {
                                      output.append("mask");
                                   }
                                   output.append("\n");
                                   this.flushBuffer(output);
                                   if (!this.graphicsState.isSaving())
                                   {
                                  /**
                                   * Load up the input buffer with data from the image decoder
                                   * and encode the data in ascii85 format.
                                   **/
                                    ByteArrayOutputStream outBuf = new ByteArrayOutputStream(8192);
                                    Ascii85Encoder ascii85 = new Ascii85Encoder(is,outBuf,8192);
                                    int encoded;
                                    do
                                    {
                                        encoded = ascii85.encodeAvailable();
                                        this.write(outBuf.toString());
                                        outBuf.reset();
                                    }
                                    while (encoded > 0);
                                    ascii85.finish();
                                    this.write(outBuf.toString());
                                    output.append("\n");
                                    this.flushBuffer(output);
                                   }
                                   // This balances the saveGraphicsState above. The catch blocks
                                   // below restore it when a logged exception is thrown in between.
                                   restoreGraphicsState();
                          }//end if -
                        }
                        catch (DecoderException | DocumentException | StreamException ex)
                        {
                          Logger2.logException(ex);
                          if (saved){this.out.setLength(0);this.restoreGraphicsState();}
                        }
                        finally
                        {
                          try
                          {
                           if (is!=null)
                           {
                            is.close();
                           }
                          }
                          finally
                          {
                           // The source is closed after a logged decode error and also when an
                           // IOException is thrown.
                           source.close();
                          }
                        }
                        break;
                    default:
                        // Image types outside 1-6 and 100 are rejected.
                        throw new UnsupportedOperationException();
                }//end switch
     }//end if(source
  }

   /**
    * Write Gradient Shading.
    *
    * @param shapeObj gradient
    * @param shadingType PostScript shading type
    * @param coords shading coordinates
    *
    * @throws IOException if print mechanism is unavailable.
    */
   private void writeShading(TextStyledShape shapeObj, int shadingType,String coords) throws IOException
   {
    this.out.append("<</ShadingType ").append(shadingType).append("\n");
    this.out.append("/ColorSpace /DeviceRGB\n");
    this.out.append("/Coords [").append(coords).append("]\n");
    this.out.append("/Function <<\n");
    this.out.append("/FunctionType 2\n");
    this.out.append("/Domain [0 1]\n");
    this.out.append("/Extend [");
    // The bold flag decides whether the gradient's end colours extend past the coordinates.
    if(shapeObj.isBoldSet()){
     out.append("true true]\n");
    }else{
     out.append("false false]\n");
    }
    this.out.append("/Range [0 1 0 1 0 1]\n");
    this.out.append("/C0 [");
    this.appendRgb(shapeObj.getPrimaryColor());
    this.out.append("]\n");
    this.out.append("/C1 [");
    this.appendRgb(shapeObj.getSecondaryColor());
    this.out.append("]\n");
    // N 1 makes the interpolation between C0 and C1 linear.
    this.out.append("/N 1 >>\n").append(">> shfill\n");
    this.flushBuffer(this.out);
  }
  /**
     * Defines a tiling pattern for the shape once and selects it as the current paint.
     *
     * @param shape Tiling pattern encapsulating path and color information needed for PostScript dictionary entry.
     *
     * @throws IOException if print mechanism is unavailable.
     */
    private final void writePattern(StyledPointShape shape) throws IOException
    {
        //
        // write the pattern
        //
        int index = shape.getInstanceId();
        // A pattern is defined once per instance id. Its Proc and Pat names are reused afterwards.
        if (!this.graphicsState.hasAttribute(index))
        {
            this.writeProc(index,shape.getPoints());

            String xstep = Float.toString(shape.getOriginX());
            String ystep = Float.toString(shape.getOriginY());

            StringBuffer body1 = this.out;
            body1.append("<<");
            body1.append("  /PaintType 1\n");
            body1.append("  /PatternType 1\n");
            body1.append("  /TilingType 1\n");
            body1.append("  /BBox [0 0 "+xstep+" "+ystep+"]\n");
            body1.append("  /XStep "+xstep+" /YStep "+ystep+"\n");
            body1.append("  /PaintProc {\n");
            // The matrix is pushed before the proc is called and popped after it, because procs
            // written by writeProc expect it on the operand stack.
            body1.append("    matrix currentmatrix\n");
            body1.append("    Proc"+Integer.toString(index)+"\n");
            body1.append("    pop\n");
            body1.append("  }\n");
            body1.append(">> matrix makepattern /Pat"+Integer.toString(index)+" exch def\n");
            this.graphicsState.setAttribute(index, true);
            this.flushBuffer(body1);
        }
        //select the pattern unless it is already the current paint
        if(!this.graphicsState.isDashStyle((byte) 4, index))
        {
            this.out.append("Pat"+Integer.toString(index)+" setpattern\n");
            this.graphicsState.setDashStyle((byte) 4, index);
            this.flushBuffer(this.out);
        }
    }
    /**
     * Strokes the current path with the stroke's paint and width.
     *
     * @param stroke stroke attributes
     * @param newPath keep the current path by wrapping the stroke in gsave/grestore
     *
     * @throws IOException if print mechanism is unavailable.
     */
    private final void writeStroke(StrokeAttributes stroke,boolean newPath) throws IOException
    {
        Paint3 paint = (Paint3)stroke.getPaint();
        float miterLimit = stroke.getMiterLimit();
        // A negative miter limit suppresses the stroke entirely.
        if (paint!=null && miterLimit >= 0)
        {
            switch (paint.getPaintType())
            {
                case 4:
                    this.writePattern((StyledPointShape)paint);
                    break;
                case 0:
                    this.writeFillColor(((ColorFill)paint).getColor());
                    break;
                default:
                    throw new UnsupportedOperationException("Not supported yet.");
            }
            this.writeLineWidth(stroke.getWidth());
            // gsave/grestore keep the path for a following fill.
            if (newPath){this.out.append("gsave\r\n");}
            this.out.append("stroke\r\n");
            if(newPath){this.out.append("grestore\r\n");}
            this.flushBuffer(this.out);
        }
    }

    /**
     * Fills the current path with the given paint.
     *
     * @param fill paint to fill with
     * @param windingRule winding rule of the path
     * @param newPath keep the current path by wrapping the fill in gsave/grestore
     *
     * @throws IOException if print mechanism is unavailable.
     */
    private final void writeFill(Paint3 fill,byte windingRule,boolean newPath) throws IOException
    {
       byte fillType = fill.getPaintType();
       /**
        * Gradient shading only allowed with Post Script Level 3; below that the average color is used.
        */
       if(this.languageLevel<3 &&(fillType == 1 ||fillType == 2))
       {
         TextStyledShape shape = (TextStyledShape)fill;
         ColorFill parmFill = new ColorFill();
         int c1 = shape.getPrimaryColor();
         int c2 = shape.getSecondaryColor();
         int avg = 0;
         int mask = 0xFF0000;
         while (mask != 0)
         {
          int b1 = c1&mask;
          int b2 = c2&mask;
          // Averages one channel at a time. The mask starts at the red byte, so alpha is left out
          // and the result has alpha 0. Red 0xFF and red 0x00 give (0xFF0000+0)/2 = 0x7F8000,
          // which is masked to 0x7F0000.
          avg |= ((b1+b2)/2)&mask;
          mask >>>= 8;
         }
         parmFill.setColor(avg);
         // Opacity of the replacement flat colour is the mean of the two gradient widths.
         parmFill.setOpacity(((shape.getPrimaryWidth()+shape.getSecondaryWidth())/2F));
         fill = parmFill;
         fillType = 0;
       }
       if (newPath)
       {
          this.saveGraphicsState();
       }
       try
       {
        switch (fillType)
         {
           case 0:
                ColorFill color = (ColorFill)fill;
                writeFillColor(color.getColor());
                this.writeFillOperator(windingRule,color.getOpacity());
                break;
           case 1:
                // Gradients clip to the path and then paint with shfill inside it. With newPath
                // the path is kept, since restoreGraphicsState follows.
                this.writeClipOperator(windingRule,newPath);
                this.writeAxialShading((RectangleRecord)fill);
                break;
           case 2:
                this.writeClipOperator(windingRule,newPath);
                this.writeRadialShading((CircleRecord)fill);
                break;
           case 4:
                this.writePattern((StyledPointShape)fill);
                // Patterns always fill at full opacity.
                this.writeFillOperator(windingRule,1.0F); //pattern is filled fully opaque
                break;
           default:
                throw new UnsupportedOperationException("Not supported yet.");
         }
       }
       finally
       {
         // The restore runs even when an unsupported paint type throws, so gsave and grestore stay
         // balanced.
         if(newPath){this.restoreGraphicsState();}
        }
     }
    /**
     * Writes a matrix unless it is already current.
     *
     * @param matrix the matrix to concatenate
     * @param newPath reset to the default matrix first and save the result on the operand stack
     *
     * @throws IOException when the requested matrix could not be written to output
     */
    private final void writeMatrix(AffineMatrix matrix,boolean newPath)
            throws IOException
    {
        // initmatrix drops every earlier concatenation, so the matrix pushed next is exactly the
        // page matrix.
        if (newPath)
        {
          this.out.append("initmatrix ");
        }
        else
        {
         // The stroke style holds the matrix concatenated since the last restore. An equal matrix
         // writes nothing, and any other matrix first returns to the saved page matrix so
         // concatenations do not compound.
         AffineMatrix strokeMatrix = this.graphicsState.getStrokeStyle();
         if (matrix == null)
         {
           // A null matrix means "page matrix only". If nothing is concatenated, there is nothing
           // to undo.
           if (strokeMatrix != null)
           {
             this.restoreMatrix();
            }
            return;
         }
         if (strokeMatrix != null)
         {
          if (strokeMatrix.equals(matrix))
          {
            return;
          }
          this.restoreMatrix();
         }
        }
        if (Double.isNaN(matrix.m00))
        {
           Logger2.logMessage("NANANANANANANAN");
        }
        /*---Write the matrix instruction---*/
        this.appendMatrix(matrix);
        this.flushLine(this.out);
        if (newPath)
        {
          this.pushMatrix();
        }
        else
        {
          // The matrix is recorded so the next writeMatrix call can skip an identical one.
          this.updateMatrixState(matrix);
        }
    }

    private boolean writeFontGlyph(Encoder encoder,int encFlags,int fontId,byte index,BufferedSinkOutputStream os) throws IOException
    {
       boolean written = false;
       // Encoding flag bit 1 clear means this driver tracks which glyphs each font has received.
       // When the bit is set, the encoder decides.
       if ((encFlags&1)==0)
       {
        long via = CharEntityTable.getCodes()[index & 0xFF];
        if (!this.graphicsState.hasDashBit(fontId, via))
        {
          // The glyph is marked before writing, so a failed write is not retried for this font.
          this.graphicsState.setDashBit(fontId, via);
          encoder.writeFlag(os, index);
          written = true;
        }
       }
       else
       {
         written = encoder.writeFlag(os, index);
       }
       return written;
    }

    private void append(float val)
    {
        // Integral values are written without a decimal part, so 2.0 is written as "2" and 2.5
        // stays "2.5".
        if ((int)val==val)
        {
          this.out.append((int)val);
        }
        else
        {
          this.out.append(val);
        }
    }
    private void append(String val)
    {
      this.out.append(val);
    }

    private void writeFillOperator(int windingRule,float opacity) throws IOException
    {
      if (opacity<1.0F)
      {
        // Only nonzero winding can be drawn with partial opacity; even-odd with partial opacity
        // throws.
        if (windingRule == 0)
        {
          /*---Set the paint opacity directly---*/
          int alpha16 = Math.round(65536F*opacity);
          this.alphaWriter.writeAlpha(this.printStream,alpha16);
          this.printStream.flush();
          if (this.printStream.checkError())
          {
            throw new IOException();
          }
        }
        else
        {
         throw new UnsupportedOperationException("Not supported yet.");
        }
      }
      else
      {
        switch (windingRule)
        {
          case 0:
                this.out.append("fill\r\n");
                break;
          case 1:
                this.out.append("eofill\r\n");
                break;
          default:
                throw new UnsupportedOperationException("Not supported yet.");
        }
        this.flushBuffer(out);
      }
    }
  /**
   * write PostScript procs needed for 'show' operators and writes out the current line width.
   *
   * @param stroke stroke whose width is written
   *
   * @throws IOException if print mechanism is unavailable.
   */
  private final void writeProcsAndLineWidth(StrokeAttributes stroke) throws IOException
  {
   // The show procedures are written once per driver. prepareFont uses the same flag.
   if (!procsWritten)
   {
   this.append(textProcs);
   this.flushLine(this.out);
   this.procsWritten = true;
   }
   this.writeLineWidth(stroke.getWidth());
  }
  /**
   * Defines a PostScript procedure /Proc&lt;index&gt; that draws the given shapes.
   *
   * @param index procedure number
   * @param code shapes to draw
   *
   * @throws IOException if print mechanism is unavailable.
   */
  private final void writeProc(int index,Vector code) throws IOException
  {
    this.writeLine("/Proc"+Integer.toString(index)+" {");
    if (code != null)
    {
        // Drawing inside a proc uses a saved state, so cached paint and matrix values from the
        // page are not reused in the proc.
        this.beginProcBody(false);
        Enumeration renderSet = code.elements();
        while (renderSet.hasMoreElements())
        {
            Object shapeObj = renderSet.nextElement();
            if (shapeObj instanceof Brush)
            {
               this.drawShape((Brush)shapeObj);
            }
            else if (shapeObj instanceof Brush2)
            {
               this.drawText((Brush2)shapeObj);
            }
            else
            {
               throw new UnsupportedOperationException();
            }
       }//end while
       this.endProcBody();
    }//end if!
    // The pop removes the matrix pushed before the proc was called. See the PaintProc in
    // writePattern.
    this.writeLine("pop\n} def");
  }
  /**
   * Write a new dash pattern command.
   * A null array writes a solid line with phase 0.
   *
   * @param pattern dash lengths
   * @param phase dash phase
   */
  private void writeDashPattern(int[] pattern, int phase)
  {
        StringBuffer dashStyle = new StringBuffer("[");
        if (pattern == null)
        {
            // A null pattern writes an empty array with phase 0, which is a solid line.
            dashStyle.append(" ] 0");
        }
        else
        {
            for (int i = 0; i < pattern.length; i++)
            {
                dashStyle.append(" ").append(pattern[i]);
            }
            dashStyle.append(" ] ").append(phase);
       }
       dashStyle.append(" setdash\n");
       this.out.append(dashStyle.toString());
  }
    //
    // PostScript operators
    //
    /**
     * write a new color command.
     *
     * @param argb fill color
     *
     * @throws IOException if print device is unavailable
     */
    private final void writeFillColor(int argb) throws IOException
    {
        // Colour is written only at the top save level and only when it differs from the cached
        // colour.
        if (this.graphicsState.isSaveTop()
                && !this.graphicsState.isDashStyle((byte) 0, argb))
        {
            this.appendRgb(argb);
            this.out.append(" setrgbcolor\r\n");
            this.graphicsState.setDashStyle((byte) 0, argb);
            this.flushBuffer(this.out);
        }
    }
    /**
     * write a new line cap command.
     *
     * @param cap New Line cap
     */
    private void writeLineCap(int cap)
    {
       this.out.append(cap).append(" setlinecap\n");
  }
  /**
   * update the current point.
   *
   * @param x value
   * @param y value
   */
  private void updateCurrentPoint(float x,float y) throws IOException
  {
    this.graphicsState.restorePath();
    this.graphicsState.setCurrent(x,y);
    this.flushBuffer(this.out);
  }
  /**
   * Clips to the current path.
   *
   * @param windingRule 0 for clip, 1 for eoclip
   * @param strokePath keep the current path instead of starting a new one
   */
  private void writeClipOperator(int windingRule,boolean strokePath)
  {
        switch (windingRule)
        {
            case 0:
                this.out.append("clip");
                break;
            case 1:
                this.out.append("eoclip");
                break;
            default:
                throw new UnsupportedOperationException("Not supported yet.");
        }
        // Without strokePath, newpath discards the path once it has been clipped.
        if (!strokePath){this.out.append(" newpath");}
  }
  /**
   * update the current matrix
   *
   * @param matrix
   */
  private final void updateMatrixState(AffineMatrix matrix)
  {
         this.graphicsState.setStrokeStyle(matrix);
   }
  /**
   * write a new line join command.
   *
   * @param joint New Line join
   */
  private void writeLineJoin(int joint)
    {
        this.out.append(joint).append(" setlinejoin\n");
  }
  /**
   * Write out full contents of buffer and clear it.
   *
   * @param output Buffer of data.
   */
  private final void flushBuffer(StringBuffer output) throws IOException
  {
     this.write(output.toString());
     output.setLength(0);
  }
  /**
   * Appends the Postscript operation for writing matrix.
   *
   * @param matrix Affine Transformation Matrix
   */
  private final void appendMatrix(AffineMatrix matrix)
  {
      this.out.append("[");
      // PostScript matrix order is [a b c d tx ty]. Here m10 is written second and m01 third, so
      // the column-major layout of AffineMatrix becomes PostScript's order.
      this.out.append(matrix.m00).append(" ").append(matrix.m10);
      this.out.append(" ").append(matrix.m01).append(" ").append(matrix.m11);
      this.out.append(" ").append(matrix.m02).append(" ").append(matrix.m12).append("] concat");
  }
  /**
   * Write out full contents of buffer as a line and clear it.
   *
   * @param output Buffer of data.
   */
  private final void flushLine(StringBuffer output) throws IOException
  {
     this.writeLine(output.toString());
     output.setLength(0);
  }
  /**
   * Loads the font tables and sets up the font cache once per driver.
   */
  private final void ensureFontsLoaded()
  {
    // Locks on the class because the font tables are static and shared by all drivers.
    synchronized(PjlDriver.class)
    {
      if (!this.fontsInitialized)
      {
        loadFontTables();
        this.fontsInitialized = true;
        // Built-in fonts take cache ids 0..n-1. Fonts created by name are numbered from n upward,
        // so the two ranges never collide.
        this.fontCache = new PsFont[levelOneFonts.length+otherFonts.length];
        this.graphicsState.setDashArray(this.fontCache.length);
        this.fontIndexCounter = this.fontCache.length;
      }
   }
  }

  /**
     * Loads the shared font tables if they have not yet been loaded.
     */
    public static final void loadFontTables()
    {
        synchronized(PjlDriver.class)
        {
           // Loaded at most once per process. A failed level one load becomes an empty array, so
           // later length arithmetic still works.
           if (levelOneFonts==null&&otherFonts==null)
           {
              FontFileParser[] levelTwoFonts = loadLevelOneFonts();
              if(levelTwoFonts != null)
              {
                levelOneFonts = levelTwoFonts;
              }
              else
              {
                levelOneFonts = new FontFileParser[0];
              }
              otherFonts = FontFile2.listFonts(true);
           }
           // The entries list level one fonts first, then the other fonts, which matches the id
           // ranges used by loadFont.
           if (fontInfos == null)
           {
              fontInfos = new SelectionState[(levelOneFonts.length + otherFonts.length)];
              for (int i = 0; i < levelOneFonts.length; i++)
              {
                 fontInfos[i] = levelOneFonts[i].getSelection();
              }
              for (int i = 0; i < otherFonts.length; i++)
              {
                 fontInfos[levelOneFonts.length + i] = otherFonts[i].createOtf();
              }
           }
        }
    }
    /**
     * write a new line width command.
     *
     * @param newWidth New Line width
     */
    private final void writeLineWidth(float newWidth) throws IOException
    {
        if (newWidth != this.graphicsState.getLineWidth())
        {
          this.append(newWidth);
          this.append(" setlinewidth");
          this.flushLine(this.out);
          this.graphicsState.setLineWidthValue(newWidth);
        }
    }
    /**
     * writes out the input stream to the document.
     *
     * @param bis Stream to write
     *
     * @throws IOException if print device is gone
     */
    private final void write(InputStream bis) throws IOException
    {
        if (this.aborted)
        {
            throw new IOException("Aborted");
        }
        byte[] buffer = new byte[8096];
        int read = 0;
        // Reads until end of stream. A read returning 0 also ends the copy.
        while ((read = bis.read(buffer)) > 0)
        {
            this.sink.write(buffer, read);
        }
    }
    /**
     * writes out the string to the document.
     *
     * @param str String to write
     *
     * @throws IOException if print device is gone
     */
    private final void write(String str) throws IOException
    {
        if (this.aborted)
        {
            throw new IOException("Aborted");
        }
        this.sink.write(str.getBytes());
    }
    /**
     * Writes the string to output and terminates current PostScript line.
     *
     * @param str characters
     *
     * @throws IOException when the str could not be written to the output
     */
    private final void writeLine(String str) throws IOException
    {
        if (this.aborted)
        {
            throw new IOException("Aborted");
        }
        /*---Write CR LF to print device---*/
        this.sink.write(str.getBytes());
        this.sink.write("\r\n".getBytes());
    }
    /**
     * end of page by writing showpage instruction.
     *
     * @throws IOException when the print device is gone
     */
    @Override
    public final void endPage()
            throws IOException
    {
        if (this.aborted)
        {
            throw new IOException("Aborted");
        }
        // Page trailer output is written only after a header exists.
        if (this.isDocumentEmpty())
        {
            // A null matrix restores the page matrix saved on the operand stack, undoing any shape
            // matrix concatenated during the page.
            this.writeMatrix(null,false);
            // Drops the matrix that pushMatrix left on the operand stack at page setup.
            this.writeLine("pop");
            // The cached colour is reset so the next page writes setrgbcolor again after showpage
            // resets the device colour.
            this.graphicsState.setDashStyle((byte) 0,0);
            this.writeLine("showpage");
        }
        if (this.sink!=null)
        {
            this.sink.beginWrite();
        }
    }
    /**
     * Reports which rendering features this driver handles itself.
     *
     * @param flag feature number
     *
     * @return true if the feature is supported.
     */
    @Override
    public boolean supportsFeature(int flag)
    {
        switch(flag){
            case 0:
            case 2:
            case 3:
            case 4:
            case 6:
                return true;
            default:
                return false;
            }
    }
    /**
     * Stop interpreting the proc to be saved
     */
    public final void endProcBody()
    {
        this.graphicsState.restoreState();
    }
    /**
     * Start interpreting a proc to be saved
     *
     * @param clear passed on to the state
     */
    public final void beginProcBody(boolean clear)
    {
       this.graphicsState.saveState(clear);
    }
    /**
     * create PostScript bezier path
     *
     * @throws IOException when the print device is gone
     */
    @Override
    protected final void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
            throws IOException
    {
        this.append(x1); this.append(" "); this.append(y1); this.append(" ");
        this.append(x2); this.append(" "); this.append(y2); this.append(" ");
        this.append(x3); this.append(" "); this.append(y3); this.append(" curveto\r\n");
        this.updateCurrentPoint(x3,y3);
    }
    /**
     * writes a shape to the document.
     *
     * @param brush shape to write.
     *
     * @throws IOException when the document is gone
     */
    @Override
    public final void drawShape(Brush brush) throws IOException
    {
        DefaultCanvas graphic = (DefaultCanvas)brush;
        AffineMatrix matrix = brush.getTransform();
        AffineMatrix trans = ResourceMerger.merge(brush, brush.getPath());
        VectorPath path = graphic.getPath();
        if (path!=null)
        {
          ClipPath clip = brush.getClip();
          if (clip!=null&&matrix!=null)
          {
          clip = clip.clone();
          clip.transform(matrix);
          }
          Paint3 write = graphic.getPaint();
          StrokeAttributes stroke = graphic.getStroke();
          boolean stroked = false;
          // Inside a proc definition each shape is wrapped in gsave/grestore, so it leaves no
          // state behind.
          if (this.graphicsState.isSaving())
          {
             this.saveGraphicsState();
          }
          VectorPath fillBounds = null;
          if (write!=null)
          {
            Paint3 pattern = graphic.getMaskPaint();
            byte a = write.getPaintType();
            byte fillType = a;
            // An image mask paint turns any fill into the image path (type 3), whatever the base
            // paint is.
            if (pattern!=null && (pattern instanceof PictureShape))
            {
               fillType = 3;
            }
            switch(fillType)
            {
                case 4: //Pattern
                case 0: //ARGB color
                    this.writeClipPath(clip,true,false);
                    try
                    {
                        this.writeMatrix(trans,false);
                        this.appendPath(path);
                        // Marks the path as written so the stroke below does not write it again.
                        stroked = true;
                    }
                    catch(PathException pex)
                    {
                        Logger2.logException(pex);
                    }
                    if(write.getPaintType()==4){this.writeMatrix(((StyledPointShape)write).getTransform(),false);}
                    // When a stroke follows, the fill is wrapped in gsave/grestore to keep the
                    // path.
                    this.writeFill(write,graphic.getFlags(),stroke!=null);
                    break;
                case 1:
                case 2:
                    ClipPath proxyClip;
                    // Gradients clip to the shape's bounds added to any existing clip.
                    if(clip!=null){ proxyClip=clip.clone();}else{ proxyClip = new ClipPath();}
                    AffineMatrix lmat = brush.getTransform();
                    fillBounds = this.getBounds(path,trans);
                    proxyClip.add(fillBounds);
                    this.writeClipPath(proxyClip,true,false);
                    this.fillShading(brush, write,lmat);
                    break;
                case 3:
                    Paint3 fillObj = pattern;
                    AffineMatrix ltrans = ResourceMerger.merge(brush, brush.getPaint());
                    ClipPath proxyImageClip;
                    if(clip!=null){
                     proxyImageClip = clip.clone();
                    }else{
                     proxyImageClip = new ClipPath();
                     }
                    PolygonShape clipTrapStack = null;
                    /*
                     * If drawing an image without a mask, clip to the transparency mask of the image.
                     */
                    if (fillObj == null && (write instanceof PictureShape))
                    {
                       PictureShape mask = (PictureShape)write;
                       ImageCodec source = mask.getContainer();
                       // An image without a mask clips to its own transparency mask, if it has
                       // one.
                       clipTrapStack = source.getTransparencyMask();
                       if (clipTrapStack!=null)
                       {
                         clipTrapStack.setPlacement(mask.buildTransform());
                         proxyImageClip.add(clipTrapStack);
                       }
                    }
                    /**
                     * If an image mask is given, clip by it or combine it with the image
                     */
                    if (fillObj!=null && fillObj instanceof PictureShape)
                    {
                        if(write instanceof PictureShape)
                        {
                             PictureShape info = ((PictureShape)write);
                             PictureShape background = ((PictureShape)fillObj);
                             ImageCodec backgroundSource = background.getContainer();
                             if (backgroundSource.getBitDepth()==1)
                             {
                                clipTrapStack = ImageCodec.createMask(backgroundSource);
                                clipTrapStack.setPlacement(background.buildTransform());
                                proxyImageClip.add(clipTrapStack);
                             }
                             else
                             {
                               ImageCodec colorSource = ImageCodec.composite(info.getContainer(), background.getContainer());
                               info.setContainer(colorSource);
                               ImageHeader im = colorSource.getDimensions();
                               // The composited image starts at the origin with the composite's
                               // own size.
                               ClipRect i = new ClipRect(0,0,im.width,im.height); // New origin and size
                               info.setShape(i);
                             }
                        }
                        else
                        {
                            // For a colour or pattern paint with an image mask, the paint is
                            // selected first and the mask image is drawn instead, which imagemask
                            // paints in that colour.
                            if (a==0)
                            {
                               this.writeFillColor(((ColorFill)write).getColor());
                            }
                            else if (a == 4)
                            {
                               this.writePattern((StyledPointShape) write);
                            }
                            DefaultCanvas b = new DefaultCanvas();
                            b.setTransform(graphic.getTransform());
                            b.setPaint(fillObj);
                            ltrans = ResourceMerger.merge(b, b.getPaint());
                            write = fillObj;
                        }
                    }
                    fillBounds = this.getBounds(path,trans);
                    proxyImageClip.add(fillBounds);
                    this.writeClipPath(proxyImageClip,true,false);
                    this.writeImage((PictureShape)write,ltrans);
                    this.ensureClipReset();
                    // The polygon is cleared after drawing so its data does not carry over to the
                    // next use.
                    if (clipTrapStack!=null)
                    {clipTrapStack.clear();}
                    break;
                default:
                    throw new UnsupportedOperationException("Not supported yet.");
              }
            }//end if write!=null
            if (stroke!=null && stroke.getPaint()!=null)
            {
             this.writeDashPattern(stroke.getDashArray(),stroke.getDashPhase());
             this.writeLineJoin(stroke.getLineJoin());
             this.writeLineCap(stroke.getCapIndex());
             Paint3 strokeFill = (Paint3)stroke.getPaint();
             switch (strokeFill.getPaintType())
            {
                 case 4: //Pattern
                 case 0: //ARGB color
                    // The path is written again only if the fill did not already write it.
                    if (!stroked)
                    {
                       this.writeClipPath(clip,true,false);
                       try
                       {
                        this.writeMatrix(trans,false);
                        this.appendPath(path);
                       }
                       catch(PathException pex)
                       {
                        Logger2.logException(pex);
                       }
                    }
                    this.writeStroke(stroke,false);
                    break;
                 case 3:
                    AffineMatrix strokeTrans = ResourceMerger.merge(brush, strokeFill);
                    this.writeClipPath(clip,true,false);
                    // The fill bounds are reused when the fill already computed them.
                    VectorPath bounds = fillBounds==null?this.getBounds(path,trans):fillBounds;
                    ClipPath strokeClip = new ClipPath();
                    strokeClip.add(bounds);
                    this.writeLineWidth(stroke.getWidth());
                    // The stroke image is clipped to the stroked outline of the bounds, so the
                    // line width is set first.
                    this.writeClipPath(strokeClip,false,true);
                    this.writeImage((PictureShape)strokeFill,strokeTrans);
                    this.ensureClipReset();
                    break;
                 default:
                     throw new UnsupportedOperationException("Not supported yet.");
            }
           }//end if stroke
           if(this.graphicsState.isSaving())
           {
             this.restoreGraphicsState();
            }
        }//end if
    }
    /**
     * Sets the output sink of the document.
     *
     * @param fos Output sink
     *
     * @throws IOException if the sink is null
     */
    @Override
    public final void setOutput(ByteSink fos) throws IOException
    {
        if (fos==null)
        {
           throw new IOException("Invalid print stream.");
        }
        this.sink = fos;
        this.printStream = new PrintStream(new BufferedSinkOutputStream(fos));
    }
    /**
     * writes page information.
     *
     * @param ctx Page context to write
     *
     * @throws IOException when the document is gone
     */
    @Override
    public final void startPage(PageSurface ctx) throws IOException
    {
        if (this.aborted)
        {
            throw new IOException("Aborted");
        }
        if (this.sink != null)
        {
          this.sink.writeElement(null);
        }
        // The document header is written with the first page only. startDocument clears the
        // catalog, so later pages skip this.
        if (!this.isDocumentEmpty())
        {
            this.startDocument();
        }
        // pageNumber is reset to 0 in startDocument, so the first page becomes 1.
        this.pageNumber++;
        // DSC page comment. Label and ordinal are both the running page number, starting at 1.
        this.flushLine(new StringBuffer("%%Page: ").append(this.pageNumber).append(" ").append(this.pageNumber));
        this.writeLine("%%BeginPageSetup");
        Record bounds = ((ScaledWriter)ctx).getContext();
        // The page setup procedure is written only when the page bounds differ from the last ones
        // written.
        if (!this.graphicsState.isClipPath(bounds))
        {
            this.writeLine(new StringBuffer("{").append(bounds.label).append("} stopped pop").toString());
            this.graphicsState.setClipPath(bounds);
        }
        this.pageMatrix = new AffineMatrix();
        if (ctx.isVisible())
        {
          // Portrait flips Y, because the device origin is top-left and PostScript's origin is
          // bottom-left.
          this.pageMatrix.scale(1.0,-1.0,false);
        }
        else
        {
          // The landscape page is rotated 90 degrees and mirrored in X instead of flipped in Y.
          this.pageMatrix.rotate(90.0,false);
          this.pageMatrix.scale(-1.0,1.0,false);
        }
        // Device pixels are mapped to PostScript points. At 600 dpi each axis scales by 72/600 =
        // 0.12.
        this.pageMatrix.scale(72F/resolutionX,72F/resolutionY,false);
        float dx =0;
        float dy =0;
        if (ctx.isVisible())
        {
        // Moves the flipped page back into view by its height in device units, divided by the
        // context's count.
        dy = bounds.start.size.height*resolutionY/bounds.count;
        }
        else
        {
        dx = -bounds.end.size.width*resolutionX/bounds.count;
        dy = bounds.end.size.height*resolutionY/bounds.count;
        }
        // The translation is applied after the scale, so dx and dy are in device units.
        this.pageMatrix.translate(dx,-dy,false);
        // With newPath the default matrix is restored, the page matrix is concatenated, and the
        // result is left on the operand stack for later restoreMatrix calls.
        this.writeMatrix(this.pageMatrix,true);
        this.ensureClipReset();
        this.writeLine("%%EndPageSetup");
    }
    /**
     * Starts a job for the given catalog; the document header is written with the first page.
     *
     * @param cat Catalog of the job
     *
     * @throws IOException when the document is gone
     */
    @Override
    public final void beginJob(PageRecord cat) throws IOException
    {
        if (this.aborted)
        {
            throw new IOException("Aborted");
        }
        if (this.sink != null)
        {
          this.sink.writeString(cat.getName());
        }
        this.catalog = cat;
        this.alphaWriter = new AlphaWriter();
    }
    /**
     * writes text to the document.
     *
     * @param brush text to write
     *
     * @throws IOException when the document is gone
     */
    @Override
    public final void drawText(Brush2 brush)
            throws IOException
    {
        Paint3 paint = brush.getPaint();
        Paint3 proxyOutline = null;
        StrokeAttributes stroke = brush.getStroke();
        if(stroke!=null){
          proxyOutline = (Paint3)stroke.getPaint();
        }
        ClipPath clip = brush.getClip();
        AffineMatrix matrix = brush.getTransform();
        AffineMatrix trans = this.getTextMatrix(brush);
        if (clip!=null && matrix!=null)
        {
          clip = clip.clone();
          clip.transform(matrix);
        }
        if (this.graphicsState.isSaving())
        {
          this.saveGraphicsState();
        }
        this.writeClipPath(clip,true,false);
        FontHandle pfi = brush.getFontHandle();
        float x = brush.getX();
        float y = brush.getY();
        y += pfi.getBaselineOffset();
        // The synthetic styling that the font handle was made with; each font is told of it.
        SkewSettings skew = pfi instanceof PsFontHandle ? ((PsFontHandle)pfi).getOutline() : null;
        Vector data = TextSegment.split(brush,this); //Convert text to byte streams
        if (paint!=null)
        {
        byte paintType = paint.getPaintType();
        switch (paintType)
        {
            case 4: //Pattern
            case 0: //ARGB Color
                boolean overPrinted  = false;
                if (paint instanceof ColorFill)
                {
                    int color = ((ColorFill)paint).getColor() ;
                     /*---outline in the same color is drawn together with the fill---*/
                    if (proxyOutline!=null&&proxyOutline.getPaintType()==0&&((ColorFill)proxyOutline).getColor() == color)
                    {
                          overPrinted = true;
                          this.writeProcsAndLineWidth(stroke);
                          stroke = null;
                          proxyOutline = null;
                    }
                    this.writeFillColor(color);
                 }
                 else if (paint instanceof StyledPointShape)
                 {
                    this.writePattern((StyledPointShape)paint);
                 }
                 this.writeMatrix(trans,false);
                 this.moveTo(x,y);
                 Iterator it = data.iterator();
                 while(it.hasNext())
                 {
                    TextSegment buffer = (TextSegment)it.next();
                    while (buffer.hasRemaining())
                    {
                        if (((PsFont)buffer.getStyle()).accept(skew))
                        {
                          // Forces a new font selection when the segment switches font.
                          this.graphicsState.setPathId(-1); //forces the font to be selected again
                        }
                        buffer.step(overPrinted,true);
                        buffer.render(pfi.getAscent2(),trans);
                        this.flushBuffer(buffer.getBuffer());
                    }
                 }//end while(it.has
                break;
           case 1: //draw the bounding box
           case 2: //draw the bounding box
                this.writeMatrix(trans,false);
                this.moveTo(x,y);
                it = data.iterator();
                while(it.hasNext())
                {
                    TextSegment buffer = (TextSegment)it.next();
                    while (buffer.hasRemaining())
                    {
                        if (((PsFont)buffer.getStyle()).accept(skew))
                        {
                          this.graphicsState.setPathId(-1); //forces the font to be selected again
                        }
                        buffer.step(false,false);
                        buffer.render(pfi.getAscent2(),trans);
                        this.flushBuffer(buffer.getBuffer());
                    }
                 }
                 // The matrix is reset in place before measuring, so the bounds are taken without
                 // the text transform.
                 if (trans!=null)
                 {
                 trans.reset();
                 }
                 BoundingBox bnds = brush.getBounds(trans);
                 // Empty bounds draw no gradient.
                 if (bnds.getWidth()>0&&bnds.getHeight()>0)
                 {
                    if (paint.getPaintType()==1)
                    {
                     this.fillAxialShading((RectangleRecord)paint,bnds,trans);
                    }
                    else
                    {
                     this.fillRadialShading((CircleRecord)paint,bnds,trans);
                    }
                 }
                 this.ensureClipReset();
                 break;
           case 3:
                this.writeMatrix(trans,false);
                AffineMatrix strokeMatrix = ResourceMerger.merge(brush, brush.getPaint());
                this.moveTo(x,y);
                it = data.iterator();
                while(it.hasNext())
                {
                    TextSegment buffer = (TextSegment)it.next();
                    while (buffer.hasRemaining())
                    {
                        if (((PsFont)buffer.getStyle()).accept(skew))
                        {
                          this.graphicsState.setPathId(-1); //forces the font to be selected again
                        }
                        buffer.step(false,false);
                        buffer.render(pfi.getAscent2(),trans);
                        this.flushBuffer(buffer.getBuffer());
                        // The image paint is drawn after each rendered piece of text.
                        this.writeImage(((PictureShape)paint),strokeMatrix);
                    }
                }
                this.ensureClipReset();
                break;
            default:
                throw new UnsupportedOperationException("Not supported yet.");
            }//end switch
        }//end if
        if (stroke!=null&&proxyOutline!=null)
        {
           switch(proxyOutline.getPaintType())
           {
             case 4: //Pattern
             case 0:
                  if (proxyOutline instanceof ColorFill)
                  {
                     this.writeFillColor(((ColorFill)proxyOutline).getColor());
                  }
                  else
                  if (proxyOutline instanceof StyledPointShape)
                  {
                     this.writePattern((StyledPointShape)proxyOutline);
                  }
                  this.writeProcsAndLineWidth(stroke);
                  this.writeMatrix(trans,false);
                  this.moveTo(x,y);
                  Iterator it = data.iterator();
                  while(it.hasNext())
                  {
                    TextSegment buffer = (TextSegment)it.next();
                    while (buffer.hasRemaining())
                    {
                      buffer.step(true,false);
                      buffer.render(pfi.getAscent2(),trans);
                      this.flushBuffer(buffer.getBuffer());
                    }
                   }
                   break;
                 default:
                   throw new UnsupportedOperationException("Not supported yet.");
              }
        }
        if (this.graphicsState.isSaving())
        {
            this.restoreGraphicsState();
        }
     }
    /**
     * Writes an arc, or a line to its end point if no end point is found.
     *
     * @param arc Arc
     * @throws IOException when the document is gone
     */
    @Override
    protected void arcTo(Arc arc)
            throws IOException
    {
        float[] ends = new float[2];
        if (arc.findEndpoint(ends)>0)
        {
            AffineMatrix matrix1 = new AffineMatrix();
            // Scales, rotates and moves a unit circle onto the ellipse. The inverse maps the arc's
            // start and end points onto that circle.
            matrix1.scale(arc.params[2], arc.params[3],true);
            matrix1.rotate(arc.params[4],true);
            matrix1.translate(ends[0],ends[1],true);

            AffineMatrix matrix2 = new AffineMatrix(matrix1);
            matrix2.invert();

            float[] from = matrix2.transformCopy(arc.params, 0, 2);
            float[] to = matrix2.transformCopy(arc.params, 7, 2);

            // atan2 returns radians, which are converted here to the degrees that arc expects.
            float startRadians = (float)(Math.atan2(from[1],from[0])*180/Math.PI);
            float endRadians = (float)(Math.atan2(to[1],to[0])*180/Math.PI);
            // The matrix is saved in a named variable because arc is drawn under a temporary
            // concatenated matrix.
            this.append("/SavedMatrix matrix currentmatrix def ");

            this.appendMatrix(matrix1);        this.append(" ");

            this.append("0 0 1 ");
            this.append(startRadians); this.append(" "); this.append(endRadians);
            if (arc.isSweep()){this.append(" arc");}else{this.append(" arcn");}
            this.append(" SavedMatrix setmatrix\r\n");

            this.updateCurrentPoint(arc.params[7],arc.params[8]);
        }
        else
        {
           // When no end point is found, the arc is replaced by a straight line to its target.
           this.lineTo(arc.params[7],arc.params[8]);
        }
    }

  /**
   * Writes the procsets, font definitions and glyphs needed to show a character and selects the font.
   *
   * @param font font encoder
   * @param fontSize size in points
   * @param charCode byte value of the character being drawn
   * @param freeType unused
   * @param baseName name of the base font
   *
   * @return true if the font had to be selected again
   *
   * @throws IOException when the document is gone
   */
   final boolean prepareFont(Encoder font,float fontSize,byte charCode,AffineMatrix freeType,String baseName)
            throws IOException
   {
        boolean written = false;
        byte fontType = font.getMode();
        short encFlags = font.getLength();
        // Fonts that report valid need the CIDInit procset and the CID helper procedures. These
        // are written once per driver.
        boolean rebase = font.isValid();
        // A fresh buffered stream over the shared sink. It is flushed after each header write so
        // the font data precedes the selection.
        BufferedSinkOutputStream os = new BufferedSinkOutputStream(this.sink);
        if (fontType==2)
        {
          // Type 2 fonts need the check42 procset; it is loaded once.
          if (!this.check42Loaded)
          {
            this.ensureCheck42Loaded();
          }
        }
        if (rebase)
        {
          if (!this.cidInitLoaded)
          {
            this.ensureCidInitLoaded();
          }
          if (!this.cidFontDefined)
          {
            this.out.append( "/definecidfont{begin CIDFontName currentdict end/CIDFont defineresource pop}def\n"+
              "/addT42g{/CIDFont findresource/GlyphDirectory get begin def end}def\n");
            this.flushLine(this.out);
            this.cidFontDefined  = true;
          }
        }
        if (!this.procsWritten)
        {
           this.out.append(textProcs);
           this.flushLine(this.out);
           procsWritten = true;
        }
        // Type 6 fonts need GenerateWeightVector, which is defined once per driver.
        if (fontType==6 && !this.weightVectorWritten)
        {
          this.out.append("/GenerateWeightVector {currentfont /FontInfo get /BlendAxisTypes get 1 get (OpticalSize) eq {exch} if\n");
          this.out.append("currentfont /NormalizeDesignVector get exec currentfont /ConvertDesignVector\n");
          this.out.append("get exec 4 array 0 1 3 {1 index exch dup 6 exch sub index put}"+
              "\nfor 4 {exch pop}repeat } bind def\n");
          this.flushLine(this.out);
          this.weightVectorWritten  = true;
        }
        // Encoding flag bit 2 asks for the font header (once) and a base font definition before
        // the glyph.
        if ((encFlags&2)!=0)
        {
           if (!font.isEnabled()){font.writeTo(os);os.flush();}
           font.writeString(os,baseName);
           os.flush();
        }
        int fontId = font.getGlyphCount();
        if (font.isCompressed())
        {
            // The reencode procedure is defined once, and only for fonts that are not CID based.
            if (!rebase&&!this.graphicsState.isFlagSet())
            {
             this.writeLine("/reencode{ /basefontdict exch findfont def /newname exch def /newfont basefontdict maxlength dict def "+
             "newfont begin basefontdict { exch dup /FID ne { exch def } { pop pop } ifelse } forall /Encoding 256 array def StandardEncoding Encoding copy pop 0 exch { Encoding 2 index 2 index put pop 1 add } forall pop end newname newfont definefont pop } def");
             this.graphicsState.setFlagSet(true);
             written =true;
            }
            if ((encFlags&1)==0)
            { /*---store dictionary Encoding entry---*/
              if (this.writeGlyphEncoding(charCode))
              {
                   written  =true;
              }
            }
        }

        if (writeFontGlyph(font, encFlags,fontId,charCode, os))
        {written  =true;}

        // Converts points to device units so the cached size compares in the same units the font
        // is selected in. At 300 dpi, 12 pt becomes 300*12/72 = 50.
        fontSize = this.resolutionX*fontSize/72F;//Scale the point size to device resolution
        /*---check if size and character index are new---*/
        if(!this.graphicsState.isLineCap(charCode)||!this.graphicsState.isMiterLimit(fontSize)||!this.graphicsState.isPathId(fontId))
        {
          this.graphicsState.setLineCap(charCode);
          this.graphicsState.setPathId(fontId);
          this.graphicsState.setMiterLimit(fontSize);
          written = true;
        }
        if (written)
        {
          // Every glyph, encoding or procset written above also forces a selection, because any of
          // those changes what the current font must be.
          font.writeScaled(os,charCode,fontSize);
         }
         os.flush();
         return written;
    }
    /**
     * Returns a handle for the requested font, creating and caching the font on first use.
     *
     * @param fontSource font request
     *
     * @throws DataException if a portable font index is out of range
     */
    @Override
    public final FontHandle loadFont(FontQuery fontSource) throws DataException
    {
        this.ensureFontsLoaded();
        // Cloned so that setting cachedIndex below does not change the caller's request.
        FontInfo fontInfo =  (FontInfo)((FontInfo)fontSource).clone();
        SkewSettings outline = null;
        PsFont font;
        if (fontInfo.alignment==0)
        {
           int id = fontInfo.cachedIndex;
           // Ids at or beyond the combined table size are rejected.
           if(id >= levelOneFonts.length+otherFonts.length)
           {
             throw new DataException();
           }
           font = fontCache[id];
           if (font==null)
           {
              // Ids below the level one count are level one fonts; higher ids index otherFonts
              // after subtracting that count.
              if (id < levelOneFonts.length)
              {
                 font = new ReencodableEncoding(id,levelOneFonts[id]);
              }
              else
              {
                 font = (PsFont)AbstractTrueTypeFont.createFont(id,otherFonts[id-levelOneFonts.length].getStyle());
              }
              fontCache[id] = font;
           }
           outline = new SkewSettings(fontInfo,fontInfos[id].getMetrics());
        }
        else
        {
          // Fonts not taken from the built-in table are shared by their key string for the life of
          // the driver.
          String key = fontInfo.toKeyString();
          font = (PsFont)this.fontsByName.get(key);
          if (font==null)
          {
            // Each new named font gets the next id above the built-in range.
            fontInfo.cachedIndex = this.fontIndexCounter;
            switch (fontInfo.alignment)
            {
                case 2:
                     font = (PsFont)AbstractTrueTypeFont.createFont(fontInfo);
                     break;
                case 3:
                     font = new PsType3Font(this,fontInfo);
                     break;
                case 4:
                     font = new Type0Font(fontInfo);
                     break;
                case 6:
                     font = new PsMultipleMasterFont(fontInfo);
                     break;
                default:
                     throw new IllegalArgumentException();
            }
            this.fontsByName.put(key,font);
            this.fontIndexCounter++;
          }
          // Only alignment 6 gets outline metrics here.
          if (fontInfo.alignment==6){
           outline = new SkewSettings(fontInfo,null);}
        }
        return new PsFontHandle(this,font,fontInfo,font.getMetadata(),outline);
    }
    /**
     * end PostScript document by writing required document information.
     *
     * @throws IOException when the document is gone
     */
    @Override
    public final void endDocument()
            throws IOException
    {
        if (this.aborted)
        {
            throw new IOException("Aborted");
        }
        // The trailer is written only when a header was written. An empty job produces no trailer.
        if (isDocumentEmpty())
        {
            this.writeLine("%%Trailer");
            // Closes the userdict and PostScript_procs dictionaries opened in the prolog.
            this.writeLine("end end");
            // Pages were declared (atend) in the header, so the final count has to appear here.
            this.flushLine(new StringBuffer("%%Pages: ").append(this.pageNumber));
            this.writeLine("%%EOF");
            // With reset false only the UEL is written, returning the printer from PostScript to
            // PJL.
            this.writePjlHeader(false);
            // Collation is ended only if startDocument began it.
            if (collator != null)
            {
                endCollation();
            }
        }
        if (this.sink!=null)
        {
            this.sink.endWrite();
        }
    }
    /**
     * Writes a horizontal line.
     * @param x X
     * @throws IOException when the document is gone
     */
    @Override
    protected void horizontalLineTo(float x)
            throws IOException
    {
        this.lineTo(x,this.graphicsState.getCurrentY());
    }
  /**
   * Fills each region's path with its color.
   *
   * @param streams regions to fill
   *
   * @throws IOException when the document is gone
   */
  @Override
  protected final void fillRegions(Collection streams) throws IOException
  {
      Iterator it = streams.iterator();
      while(it.hasNext())
      {
           ClipStream cort = (ClipStream) it.next();
           VectorPath toBeClipped = cort.getPath();
           this.writeMatrix(toBeClipped.getTransform(),false);
           try
           {
            this.appendPath(toBeClipped);
           }
           catch(PathException pathex)
           {
               Logger2.logException(pathex);
           }
           // Region paths are filled with even-odd (rule 1).
           this.writeFill((Paint3)cort.getFillPaint(), (byte) 1, false);
        }
   }
   /**
    * Closes the driver and releases its output stream.
    */
    @Override
    public final void close()
    {
       super.close();
       this.releaseResources();
       this.printStream = null;
    }
  /**
   * complete this path and close it (draws a connection between the current point and
   * the point moveto-ed to in this subpath.
   *
   * @throws IOException when the document is gone
   */
   @Override
   protected final void closePath()
            throws IOException
   {
        this.out.append("closepath\r\n");
        // closepath returns to the subpath start, so the cached current point has to follow.
        this.graphicsState.endPath();
        this.flushBuffer(this.out);
   }

    @Override
    protected PathHelper createPathHelper()
    {
        return new PsPathHelper();
    }
    /**
     * Writes a vertical line.
     * @param y Y
     * @throws IOException when the document is gone
     */
    @Override
    protected void verticalLineTo(float y)
            throws IOException
    {
        this.lineTo(this.graphicsState.getCurrentX(),y);
    }
    /**
     * create PostScript Quad Bezier path as a cubic curve
     *
     * @throws IOException when the print device is gone
     */
    @Override
    protected final void quadTo(float cpx,float cpy,float x2, float y2)
            throws IOException
    {
        // A quadratic Bezier is raised to a cubic by placing each cubic control point two thirds
        // of the way from an end point toward the quadratic control point. From (0,0) with control
        // (3,3) to (6,0), this gives (2,2) and (4,2).
        this.append((cpx*2F+this.graphicsState.getCurrentX())/3F); this.append(" "); this.append((cpy*2F+this.graphicsState.getCurrentY())/3F); this.append(" ");
        this.append((cpx*2F+x2)/3F); this.append(" "); this.append((cpy*2F+y2)/3F); this.append(" ");
        this.append(x2); this.append(" "); this.append(y2); this.append(" curveto\r\n");
        this.updateCurrentPoint(x2,y2);
    }
    /**
     * @return the font entries of all available fonts.
     */
    @Override
    public final SelectionState[] getFontInfos()
    {
        this.ensureFontsLoaded();
        return PjlDriver.fontInfos;
    }

    @Override
    public boolean usesBanding()
    {
        return true;
    }
    /**
     * Writes a line.
     * @param x X
     * @param y Y
     * @throws IOException when the document is gone
     */
    @Override
    protected final void lineTo(float x,float y)
            throws IOException
    {
        this.append(x); this.append(" "); this.append(y); this.append(" lineto\r\n");
        this.updateCurrentPoint(x,y);
    }
    /**
     * get current position as a float point.
     *
     * @return Current position in user-space
     */
    @Override
    protected PointF2 getCurrentPoint()
    {/*---return a copy---*/
        return new PointF2(this.graphicsState.getCurrentX(),this.graphicsState.getCurrentY());
    }
    /**
     * Starts a new subpath at the given point.
     *
     * @throws IOException when the print device is gone
     */
    @Override
    protected final void moveTo(float x,float y)
            throws IOException
    {
        this.append(x); this.append(" "); this.append(y); this.append(" moveto\r\n");
        // The subpath start is recorded so closePath and relative lines continue from it.
        this.graphicsState.moveTo2(x,y);
        this.flushBuffer(this.out);
    }

    /**
     * The clip region of a path under the given matrix: a copy of the path that carries the
     * matrix, so that the path itself is left as it is.
     */
    private VectorPath getBounds(VectorPath path, AffineMatrix trans)
    {
        VectorPath region = new VectorPath(path);
        region.setTransform(trans);
        return region;
    }

    /**
     * The matrix that text is set in: the run's own, or null where that is the identity.
     */
    private AffineMatrix getTextMatrix(Brush2 brush)
    {
        return ResourceMerger.merge(brush, (VectorPath) null);
    }

    /**
     * Paints a gradient (1 axial, 2 radial) over the clip already set, under the shape's matrix,
     * then drops the clip.
     */
    private void fillShading(Brush brush, Paint3 paint, AffineMatrix matrix) throws IOException
    {
        this.writeMatrix(matrix,false);
        if (paint.getPaintType()==1)
        {
            this.writeAxialShading((RectangleRecord)paint);
        }
        else
        {
            this.writeRadialShading((CircleRecord)paint);
        }
        this.ensureClipReset();
    }

    private void fillAxialShading(RectangleRecord paint, BoundingBox bounds, AffineMatrix trans) throws IOException
    {
        this.fillBounds(paint,bounds,trans);
    }

    private void fillRadialShading(CircleRecord paint, BoundingBox bounds, AffineMatrix trans) throws IOException
    {
        this.fillBounds(paint,bounds,trans);
    }

    /**
     * Fills the text's box with a gradient inside the clip that the text outlines left; below
     * level 3 writeFill paints the gradient's average colour.
     */
    private void fillBounds(Paint3 paint, BoundingBox bounds, AffineMatrix trans) throws IOException
    {
        this.writeMatrix(trans,false);
        this.moveTo(bounds.getLeft(),bounds.getTop());
        this.lineTo(bounds.getRight(),bounds.getTop());
        this.lineTo(bounds.getRight(),bounds.getBottom());
        this.lineTo(bounds.getLeft(),bounds.getBottom());
        this.closePath();
        this.writeFill(paint,(byte) 0,false);
    }

    /**
     * Ends the collation that the job began and drops the fonts made for this output.
     */
    private void releaseResources()
    {
        if (collator != null)
        {
            endCollation();
        }
        this.fontsByName.clear();
    }

    @Override
    public TextSegment createTextSegment()
    {
        return new PsTextSegment(this);
    }
}
