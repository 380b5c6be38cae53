/*
 * Describes one font face and writes it to a PostScript stream as a Type 3 font whose glyphs come
 * from a Multiple Master font resource. writeFont picks a weight from the run's bold and italic
 * flags and chooses a resource index through resourceIndex. It writes the shared
 * GenerateWeightVector procedure once, and copies the resource file into the output through
 * loadFontResource. It then writes the font dictionary, whose BuildGlyph procedure blends each
 * glyph to the width given in the Metrics dictionary. The once-only flags are the static
 * BorderNames.initialized and BorderNames.fontLoaded, so all instances share them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class FontFaceInfo
{
  public String name;               //!< font name
  public short weight;              //!< default weight
  public short weightBold;          //!< weight for bold
  public short weightItalic;        //!< weight for italic
  public short weightBoldItalic;    //!< weight for bold italic
  /**
   * Replaces any other weight whenever resourceIndex returns 4 or 5, including a bold weight.
   */
  public short weightFixed;         //!< weight for resource indexes 4 and 5
  /**
   * The constructor stores the caller's array reference in place of this default, and writeFont
   * reads indexes 0 to 3, so the array passed in needs at least four entries.
   */
  public float [] fontBBox = new float[4]; //!< bounding box used in font
  public boolean isSymbolic;        //!< symbolic font
  public boolean isItalic;          //!< italic font
  /**
   * Values 1 and 2 select resources 4 and 5 ahead of the symbolic and italic flags; any other
   * value falls through to those flags.
   */
  public int family;                //!< font family selector

  /**
   * Construct a font face info.
   *
   * @param fname font name
   * @param wt default weight
   * @param wtb weight for bold
   * @param wti weight for italic
   * @param wtbi weight for bold italic
   * @param wtfix weight for resource indexes 4 and 5
   * @param bbox bounding box
   * @param symbolic symbolic font
   * @param isitalic italic font
   * @param fnfam font family selector
   */
  public FontFaceInfo(String fname, short wt, short wtb, short wti, short wtbi,
               short wtfix, float [] bbox, boolean symbolic, boolean isitalic,
               int fnfam)
  {
    name = fname;
    weight = wt;
    weightBold = wtb;
    weightItalic = wti;
    weightBoldItalic = wtbi;
    weightFixed = wtfix;
    fontBBox = bbox;
    isSymbolic = symbolic;
    isItalic = isitalic;
    family = fnfam;
  }

  /**
   * Copies the resource for this face's index into ppc.out only when BorderNames.fontLoaded says
   * it has not been copied yet, so faces sharing an index emit it once. Errors opening or reading
   * are printed to standard error and raised as a ParseException with an empty message.
   */
  private void loadFontResource(Painter ppc) throws ParseException
  {
    boolean doLoad = false;
    int rni = resourceIndex();
    String resname = null;
    if (!BorderNames.fontLoaded[rni])
    {
      doLoad = true;
      // resname is set only here; when the index is already loaded, doLoad stays false and the
      // null name is never used.
      resname = "Multimaster/" + BorderNames.fontNames[rni] + ".ps";
    }

    if (doLoad)
    {
      InputStream iff;
      try
      {
        iff = AppConfig.getSettings().getResourceAsStream(resname);
        // When the first path finds nothing, a second path with a differently capitalised folder
        // is tried. If that also returns null, iff.read below throws, and the error is reported as
        // a read error.
        if (iff == null)
        {
          String bridgeName = "MultiMaster/" + BorderNames.fontNames[rni] + ".ps";
          iff = AppConfig.getSettings().getResourceAsStream(bridgeName);
        }
      }
      catch (Exception e)
      {
        System.err.println("Error opening font resource: " + resname +
                           "\n" + e.getMessage());
        throw new ParseException("");
      }
      try
      {
        byte [] buf = new byte[1024];
        int rd;
        // Copies in chunks of up to 1024 bytes until read returns -1, writing only the rd bytes
        // actually read.
        while ((rd = iff.read(buf)) >= 0)
          ppc.out.write(buf, 0, rd);
      }
      catch (Exception e)
      {
        System.err.println("Error reading font resource: " + resname +
                           "\n" + e.getMessage());
        throw new ParseException("");
      }
      finally
      {
        if (iff != null)
        {
          try
          {
            iff.close();
          }
          catch (IOException ce)
          {
          }
        }
      }
      // Set only after the whole copy succeeds, so a failed copy leaves the index unmarked and a
      // later call tries again.
      BorderNames.fontLoaded[rni] = true;
    }
  }

  /**
   * Return the font resource index chosen from the family and the
   * symbolic and italic flags.
   */
  private int resourceIndex()
  {
    // Family 1 gives 4 and family 2 gives 5. Otherwise symbolic italic gives 2, symbolic upright
    // 0, plain italic 3 and plain upright 1, so the starting 2 is always overwritten. Example:
    // family 0, not symbolic, italic gives 3.
    int rni = 2;
    if (family == 1)
      rni = 4;
    else if (family == 2)
      rni = 5;
    else if (isSymbolic)
    {
      if (isItalic)
        rni = 2;
      else
        rni = 0;
    }
    else
      rni = isItalic ? 3 : 1;
    return rni;
  }

  /**
   * Write a Type 3 PostScript font whose glyphs are drawn from a
   * Multiple Master font resource, blended to match the widths in the
   * Metrics dictionary.
   *
   * @param doc the font we want
   * @param fntName target PS font name
   * @param baseEnc base encoding
   * @param finf the text run spec
   * @param ppc PrintDevice
   * @param writeStroked true if we are writing the stroked font
   *
   */
  public void writeFont(LookupEntry doc, String fntName, String baseEnc,
                        TextStyle2 finf, Painter ppc,
                        boolean writeStroked)
    throws ParseException2
  {

    // Italic alone keeps the default weight. Bold uses weightBold, or weightBoldItalic when the
    // run is also italic. When that choice is 0 or less, the weight is derived from weight and
    // size: weight 400 at fontSize 0.01 gives incr (int)(400 × 0.2) = 80, so matIndex is 480.
    int matIndex = weight; //default weight
    if (finf.bold)
    {
      matIndex = weightBold;
      if (finf.italic) matIndex = weightBoldItalic;
      if (matIndex <= 0)
      {
        int incr = (int) ((double) weight * (finf.fontSize * 20.0));
        matIndex = weight + incr;
      }
    }
    int resourceIndex = resourceIndex();
    // Fixed resources ignore the bold and italic choice made above.
    if (resourceIndex == 4 || resourceIndex == 5)
    {
      matIndex = weightFixed;
    }

    String resName = BorderNames.fontNames[resourceIndex];

    // BuildGlyph calls GenerateWeightVector, so it must be in the stream before any font from this
    // class. The static flag keeps later faces from redefining it.
    if (!BorderNames.initialized)
    {
      ppc.out.printf("%s",
                     "/GenerateWeightVector {currentfont /FontInfo get /BlendAxisTypes get 1 get (OpticalSize) eq {exch} if\n" +
                     "currentfont /NormalizeDesignVector get exec currentfont /ConvertDesignVector\n" +
                     "get exec 4 array 0 1 3 {1 index exch dup 6 exch sub index put}\n" +
                     "for 4 {exch pop}repeat } bind def\n");

      BorderNames.initialized = true;
    }

    // The resource is copied before the Type 3 dictionary, which looks that font up by name with
    // findfont when glyphs are built.
    try
    {
      loadFontResource(ppc);
      Log2.log(4, resName + "\n");
    }
    catch (ParseException bpe)
    {
      // Rethrown as a new exception with an empty message, so the original cause is not carried
      // along.
      throw new ParseException("");
    }

    ppc.writeMetricsDict("MM", doc, finf, false);

    if (writeStroked)
      ppc.out.printf("%%Font: %s-Outline\n", fntName);
    else
      ppc.out.printf("%%Font: %s\n", fntName);
    // PaintType 2 marks the outline variant; 0 gives filled glyphs.
    ppc.out.println("8 dict begin");
    ppc.out.println("/FontType 3 def");
    if (writeStroked)
      ppc.out.println("/PaintType 2 def");
    else
      ppc.out.println("/PaintType 0 def");
    ppc.out.printf("/Encoding %s def\n", baseEnc);
    // With an identity FontMatrix, glyph space is text space, so BuildGlyph divides Metrics widths
    // by 1000 before setcachedevice.
    ppc.out.println("/FontMatrix [1 0 0 1 0 0] def");
    // BuildGlyph reads /Weight as the weight coordinate for every trial blend and for the final
    // blend.
    ppc.out.printf("/Weight %d def\n", new Integer(matIndex));
    ppc.out.printf("/FontBBox [ %1.4f %1.4f %1.4f %1.4f ] def\n",
                   fontBBox[0], fontBBox[1], fontBBox[2], fontBBox[3]);
    // BuildGlyph replaces a glyph name missing from Metrics with /space, and a width of 0 or less
    // with 1000.
    ppc.out.printf("/Metrics %s def\n", ppc.metricsDictName(finf));

    // lineWidth is 1440 × fontSize truncated; for example, fontSize 0.5 gives 720. It is used only
    // as the StrokeWidth of the outline variant.
    double scf = 1440.0;
    int lineWidth = (int) (scf * finf.fontSize);

    // BuildGlyph searches the design width whose advance matches the
    // glyph's Metrics width, then shows the glyph in the blended font.
    ppc.out.printf(
      "/BuildChar \n" +
      "{1 index /Encoding get exch get 1 index /BuildGlyph get exec} bind def\n" +
      "/BuildGlyph {/Gname exch def /Fdict exch def\n" +
      "/MMFname /%s def /BLDFname /%sBLD def\n" +
      "Fdict /Metrics get dup Gname known not {\n" +
      "Gname == ( not known!) == flush\n/Gname /space def} if\n" +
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
      resName, resName);

    // If the target width is at or below the narrowest design's advance, BuildGlyph uses that
    // design and scales. If it is at or above the widest, it uses that design and translates.
    // Otherwise it narrows between map entries and interpolates linearly: min set 400, max set
    // 600, target 500, designs 0 and 1000 give design width (100×1000 + 100×0)/200 = 500. For the
    // outline variant, the blended font is copied with PaintType 2 and this StrokeWidth before it
    // is set.
    if (writeStroked)
    {
      ppc.out.printf(
        "dup length dict copy dup /PaintType 2 put dup /StrokeWidth %d put dup\n" +
        "definefont\n",
        new Integer(lineWidth));
    }

    // Shows the glyph at the origin, then drops the temporary blended font and every temporary
    // name. This way the next glyph starts from a clean dictionary, and the font dictionary is
    // left on the stack for definefont.
    ppc.out.printf(
      "setfont 0 0 moveto\nGname glyphshow BLDFname undefinefont\n" +
      "currentdict /CharCode undef currentdict /Fdict undef\n" +
      "currentdict /Gname undef\n" +
      "currentdict /MMFname undef currentdict /BLDFname undef\n" +
      "currentdict /setWidth undef currentdict /SpaceCode undef\n" +
      "currentdict /MinSetWidth undef currentdict /MaxSetWidth undef\n" +
      "currentdict /MinDesWidth undef currentdict /MaxDesWidth undef\n" +
      "currentdict /DesignWidth undef currentdict /getAdvanceWidth undef\n" +
      "} bind def currentdict end\n");
    // The two suffixes let the filled and outline variants of one name be defined side by side.
    if (writeStroked)
      ppc.out.printf("/%s-Metrics-Outline exch definefont pop\n", fntName);
    else
      ppc.out.printf("/%s-Metrics exch definefont pop\n", fntName);
  }
}
