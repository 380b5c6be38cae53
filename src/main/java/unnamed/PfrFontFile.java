package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

/**
 * A single font held in a PFR font resource, together with its metrics,
 * character map and advance widths.
 */
public class PfrFontFile
{
   /**
    * The name of the font metrics resource this font was read from.
    */
   private final String fmName;
   /**
    * Each FM file can contain a number of similar fonts: font index indicates
    * which is the target index.
    */
   private final int    fontIndex;
   /**
    * Maps character codes to glyph indices; built on first use.
    */
   private CodeMap      charMap;
   /**
    * The metrics associated with this font.
    */
   private final SelectionState selection = new SelectionState();
   /**
    * Set by createFont to the map read from the metrics resource; when null, computeMetrics falls
    * back to charCodes.
    */
   private TreeMap         codeMap;
   /**
    * Character codes read by createFont; they are used only when codeMap is null.
    */
   private char[]          charCodes;
   /**
    * Stores the individual advance widths for each character glyph. The array
    * indices are offset - the advance width for a character code with index i
    * can be found at advanceWidths[i+1]. advanceWidths[0] contains the advance
    * width of glyph 0.
    */
   private short[]    advanceWidths;
   /**
    * Shared by every instance and taken from the current context once, when the class is loaded.
    */
   private final static PacFactory2 fontFactory = CurrentContext.getCurrent();
   private final String  dirPath;
   private PathFont   font;
   
   /**
    * Create a font entry and read its metrics from the given resource.
    */
   public PfrFontFile(String dirPath, String fontFileName, int fontIndex)
   {
      // Metrics are read before the fields are assigned, so a read failure leaves the selection
      // holding null metrics rather than stopping construction.
      selection.setMetrics(readFontData(fontFileName, fontIndex));
      this.dirPath = dirPath;
      this.fmName  = fontFileName;
      this.fontIndex = fontIndex;
   }
   
   /**
    * Copy a vector of PfrFontFiles into a typesafe array.
    * 
    * @param pfrFiles
    * @return The Vector represented as an array
    */
   private final static PfrFontFile[] toArray(Vector pfrFiles)
   {
      // k advances together with the iterator, so output keeps the Vector's order.
      int k = 0;
      PfrFontFile[] output = new PfrFontFile[pfrFiles.size()];
      for (Iterator i = pfrFiles.iterator(); i.hasNext(); k++)
      {
         output[k] = (PfrFontFile)i.next();
      }      
      return output;
   }
   
   /**
    * Read font data from the provided font management file.
    * 
    * @param fontFileName
    * @param fontIndex
    * @return The requested set of font metrics
    */
   private static FontMetrics readFontData(String fontFileName, int fontIndex)
   {
      InputStream in = null;
      FontMetrics output = null;
      try
      {
         in = PfrFontFile.class.getResourceAsStream("/com/syveza/pfrfonts/" + fontFileName);
         // The reader wraps the same stream, so the skips on in and the reads through reader share
         // one position.
         DataReader reader = new DataReader(in);
         // Layout: four leading bytes, then a table of four-byte offsets, one per font index. For
         // fontIndex 2 this skips 4 and then 8 bytes before reading its offset.
         in.skip(4L);
         in.skip(fontIndex << 2);
         int offset = reader.readInt();
         // Moves to the absolute offset: 4 + 4*fontIndex bytes have been skipped and 4 more read.
         // For fontIndex 2 and offset 100, this skips 100 - 16 = 84 bytes.
         in.skip(offset - ((fontIndex << 2) + 8));
         output = new FontMetrics();
         output.read(in);
      }
      catch (IOException e)
      {
         // On a read failure the exception is logged and null is returned, so callers must allow
         // for missing metrics.
         Logger2.logException(e);
      }
      finally
      {
         if (in != null)
         {
            try
            {
               in.close();
            }
            catch (IOException e)
            {
               Logger2.logException(e);
            }
         }
      }
      return output;
   }
   
   /**
    * Extract a font resource and additional font data from a known path.
    * 
    * @param fontFileName
    * @param fontIndex
    * @return a font data set representing all available font data
    * @throws IOException
    */
   private GlyphRun readFontFile(String fontFileName, int fontIndex) throws IOException
   {
      // Uses the same offset-table walk as readFontData and then keeps reading past the metrics.
      InputStream in = PfrFontFile.class.getResourceAsStream("/com/syveza/pfrfonts/" + fontFileName);
      try
      {
      DataReader reader = new DataReader(in);
      in.skip(4L);
      in.skip(fontIndex << 2);
      int offset = reader.readInt();
      in.skip(offset - ((fontIndex << 2) + 8));
      FontMetrics output = new FontMetrics();
      output.read(in);
      
      // A count-prefixed list of two-byte character codes follows the metrics.
      int count = reader.readInt();
      char[] glyphCodes = new char[count];
      for (int k = 0; k < count; k++)
      {
         glyphCodes[k] = reader.readChar();         
      }
      
      // Stays null when the pair count is zero, and computeMetrics then takes the charCodes path.
      TreeMap kernPairs = null;
      count = reader.readInt();
      if (count > 0)
      {
         kernPairs = new TreeMap();
         for (; count > 0; count--)
         {
            int i0 = reader.readInt();
            int i1 = reader.readInt();
            // Keys are autoboxed, and a repeated key keeps only its last value.
            kernPairs.put(i0, i1);            
         }
      }
      return new GlyphRun(null, output, glyphCodes, kernPairs);
      }
      finally
      {
         in.close();
      }
   }
   
   /**
    * Copy the data read from an inputstream to a given file.
    * 
    * @param fontPath
    * @param in
    */
   private static void copyStreamToFile(String fontPath, InputStream in)
      throws IOException
   {
      // A missing resource is skipped quietly and no file is created.
      if (in == null)
         return;
      
      int length;
      byte[] buffer;
      File output = new File(fontPath);
      // Any existing file is deleted first so that createNewFile can succeed; if it still fails,
      // nothing is copied.
      if (output.exists())
         output.delete();
      try
      {
      if (output.createNewFile())
      {
         OutputStream out = null;
         try
         {
            out = new FileOutputStream(output);
            buffer = new byte[8192];
            // Stops when read returns -1 at end of stream; a zero-length read also ends the copy.
            for (length = in.read(buffer); length > 0; length = in.read(buffer))
            {         
               out.write(buffer, 0, length);
            }
            out.flush();
         }
         catch (IOException e)
         {
            Logger2.logException(e);
            throw e;
         }
         finally
         {
            if (out != null)
            {
               try
               {
                  out.close();
               }
               catch (IOException e)
               {
                  Logger2.logException(e);
               }
            }            
         }
      }
      }
      finally
      {
         // The input stream is closed even when the file could not be created.
         in.close();
      }
   }
   
   /**
    * Copy every listed font into the given directory and create an entry for
    * each font held in its metrics resource.
    */
   public static final PfrFontFile[] loadAllFonts(String urlPath)
   {
      Vector fontList = new Vector();

      try
      {
         ResourceList list = new ResourceList("/com/syveza/pfrfonts/", "pfrFontList.dat");
         for (int k = 0; k < list.size(); k++)
         {
            String fontPath = urlPath + list.getName(k);
            copyStreamToFile(fontPath, list.openResource(k));
            // The metrics resource name is the font name with "fm" appended, and it begins with a
            // count of the fonts it holds.
            String fmName = list.getName(k) + "fm";
            InputStream in = PfrFontFile.class.getResourceAsStream("/com/syveza/pfrfonts/" + fmName);

            try
            {
            DataReader reader = new DataReader(in);
            int count = reader.readInt();
            for (int z = 0; z < count; z++)
            {
               // Creates one entry per index, and every entry shares the copied font path.
               fontList.addElement(new PfrFontFile(fontPath, fmName, z));
            }
            }
            finally
            {
               in.close();
            }
         }
      }
      catch(IOException e)
      {
         // One IOException ends the whole scan, but fonts found before it are still returned.
         Logger2.logException(e);
      }      
      return toArray(fontList);
   }
   
   /**
    * Build the character map and advance widths with the font scaled to its
    * ascender, then restore the previous transform.
    */
   private final void computeMetrics()
   {
      AffineMatrix oldMatrix = font.getEndPoint();
      FontMetrics metrics = selection.getMetrics();
      // Scales uniformly by the ascender, so the advance widths come out in those units.
      AffineMatrix renderMatrix = new AffineMatrix(metrics.ascender, 0.0, 0.0, 
            metrics.ascender, 0.0, 0.0);
      font.setTransform(renderMatrix);
      int[] codes = new int[codeMap == null ? charCodes.length : codeMap.size()];
      char[] endCodes = (codeMap == null ? charCodes : new char[codeMap.size()]);
      // Index 0 holds glyph 0 and entry i sits at i+1, so the array is one longer than the code
      // list.
      advanceWidths = new short[endCodes.length + 1];
      advanceWidths[0] = (short)font.getGlyph(0).getAdvanceX();
      if (codeMap == null)
      {
         for (int k = 0; k < endCodes .length; k++)
         {
            // Masking keeps the code as an unsigned 16-bit value.
            codes[k] = font.getGlyphIndex(((int)endCodes[k])  & 0xFFFF);
            advanceWidths[k + 1] = (short)font.getGlyph(codes[k]).getAdvanceX();
         }         
      }
      else
      {
         int index = 0;
         for (Iterator i = codeMap.keySet().iterator(); i.hasNext(); index++)
         {
            Integer code = (Integer)i.next();
            // TreeMap keys come in ascending order, so endCodes ends up sorted.
            endCodes[index] = (char)code.intValue();
            codes[index] = ((Integer)codeMap.get(code)).intValue();
            if (index < advanceWidths.length - 1)
               advanceWidths[index + 1] = (short)font.getGlyph(codes[index]).getAdvanceX();
         }
      }
      FormatFourCmap map4 = FormatFourCmap.fromArrays(endCodes, codes);
      charMap = new CodeMap(map4, codes.length + 1);
      // The caller's transform is put back so that reading metrics changes nothing outside.
      font.setTransform(oldMatrix);
   }
   /**
    * @return The fontIndex
    */
   public final int getFontIndex()
   {
      return fontIndex;
   }

   /**
    * @return The fmName
    */
   public final String getFmName()
   {
      return fmName;
   }

   /**
    * @return The metrics
    */
   public final SelectionState getMetrics()
   {
      return selection;
   }
   /**
    * Retrieve the character map, building it on first use.
    * 
    * @return a mapping of Unicode char codes to the actual character
    *     glyphs contained in the font.
    */
   public final CodeMap getCharMap()
   {
      // Built on first use; createFont must already have run.
      if (charMap == null)
         computeMetrics();
      return charMap;
   }
   
   /**
    * Stores the individual advance widths for each character glyph. The array
    * indices are offset - the advance width for a character code with index i
    * can be found at advanceWidths[i+1]. advanceWidths[0] contains the advance
    * width of glyph 0.
    * 
    * @return The advanceWidths
    */
   public final short[] getAdvanceWidths()
   {
      if (advanceWidths == null)
         computeMetrics();
      return advanceWidths;
   }
   
   /**
    * Return the path the font file was copied to.
    * 
    * @return The dirPath
    */
   public final String getPath()
   {
      return dirPath;
   }
   
   public PathFont createFont()
   {
      try
      {
         GlyphRun runData = readFontFile(fmName, fontIndex);
         // The font is opened with this map, and computeMetrics later uses the same map.
         codeMap = runData.getKerningMap();
         font = fontFactory.openStreamAt(dirPath, fontIndex, 
               runData.getLevel(), null, codeMap);
         charCodes = runData.getGlyphs();
      }
      catch(Exception e)
      {
         // Any failure is logged and the previous font, possibly null, is returned.
         Logger2.logException(e);
      }
      return font;
   }

   /**
    * The catalogue entry of this font: its metrics as the face description that font matching
    * reads, and its aliases as the alternate names tried after the family name.
    */
   public final FontInfo2 toFontInfo()
   {
      FontMetrics metrics = selection.getMetrics();
      FontInfo3 face = new FontInfo3();
      face.name = metrics.fullName;
      face.familyName = metrics.familyName;
      face.styleName = metrics.styleName;
      face.fontName = metrics.postScriptName;
      face.weight = (short)metrics.weight;
      face.pitch = (byte)(metrics.fixedPitch ? 1 : 2);
      face.unitsPerEm = metrics.unitsPerEm;
      face.ascent = metrics.ascender;
      face.descent = metrics.descender;
      face.underlinePosition = (short)metrics.underlinePosition;
      face.underlineThickness = (short)metrics.underlineThickness;
      FontInfo2 info = new FontInfo2(metrics.fullName);
      info.load(face);
      info.path = dirPath;
      info.familyName = metrics.familyName;
      info.fixedPitch = metrics.fixedPitch;
      info.italicAngle = metrics.italicAngle;
      info.capHeight = metrics.capHeight;
      if (selection.getAliases() != null)
         info.setAltNames(selection.getAliases());
      return info;
   }

   /**
    * The character map in the form that font writers put into a 'cmap' table.
    */
   public final CharMap2 getCmap()
   {
      CodeMap map = getCharMap();
      GlyphMetrics cmap = new GlyphMetrics();
      cmap.segCount = map.doubledKind / 2;
      cmap.searchRange = map.flagsA;
      cmap.entrySelector = map.flagsB;
      cmap.rangeShift = map.flagsC;
      cmap.endCodes = map.bufA;
      cmap.startCodes = map.bufB;
      cmap.idDelta = map.bufC;
      cmap.idRangeOffset = map.bufD;
      return new CharMap2(cmap, map.numGlyphs);
   }

   /**
    * Opens the same font with the same map through the shared FontFactory, as the CharMap that
    * the drawing code renders glyphs from.
    */
   public CharMap createCharMap()
   {
      CharMap result = null;
      try
      {
         GlyphRun runData = readFontFile(fmName, fontIndex);
         result = SingletonHolder.getInstance().createFontFromMap(dirPath, fontIndex,
               runData.getLevel(), null, runData.getKerningMap());
      }
      catch(Exception e)
      {
         Logger2.logException(e);
      }
      return result;
   }
}
