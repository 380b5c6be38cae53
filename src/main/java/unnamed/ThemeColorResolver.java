/*
 * Converts a theme color reference into a packed integer color, and also looks up theme fonts and
 * style lists from the same document theme. Both color entry points take one path: choose a
 * scheme, redirect the requested role through a color map, read the scheme slot for the final
 * role, then pack its RGB. resolveColor can also take its scheme and map from a bound theme, and
 * it ends by running applyColorTransforms. Channel packing goes through packRgb in every case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves theme-dependent drawing colors and fonts.
 *
 * <p>A scheme color role is first remapped through a color map and then
 * looked up in the theme color scheme. Colors are returned packed as
 * {@code 0x00BBGGRR}, with {@code -1} signaling that no color could be
 * resolved.</p>
 */
public class ThemeColorResolver {

  /**
   * Redirects colorRole through cMap when one is given, then reads the slot from the document
   * scheme drawingElement.modSetter.extension. It throws ParseException when the document or its modSetter
   * is absent. Otherwise it returns the packed slot color, or -1.
   */
  public static int resolveSchemeColor(ThemeColor colorRole, ShapeNodeHandler drawingElement,
      ThemeColorScheme cMap) throws ParseException {
    if (drawingElement == null || drawingElement.modSetter == null)
      throw new ParseException("No theme for color lookup");
    ChartStyleElement sheetPr = drawingElement.modSetter.extension;

    // Apply the color mapping if one is given
    if (cMap != null) {
      // bg1 is only a starting value so the variable is assigned. Every listed case overwrites it,
      // and roles not listed here, such as DARK_1, set map to false and keep their role.
      ThemeColor themeColor = cMap.bg1; // default to background 1
      boolean map = true;
      switch (colorRole) {
      case BACKGROUND_1 :
        themeColor = cMap.bg1;
        break;
      case BACKGROUND_2 :
        themeColor = cMap.bg2;
        break;
      case TEXT_1 :
        themeColor = cMap.text1;
        break;
      case TEXT_2 :
        themeColor = cMap.text2;
        break;
      case ACCENT_1 :
        themeColor = cMap.accent1;
        break;
      case ACCENT_2 :
        themeColor = cMap.accent2;
        break;
      case ACCENT_3 :
        themeColor = cMap.accent3;
        break;
      case ACCENT_4 :
        themeColor = cMap.accent4;
        break;
      case ACCENT_5 :
        themeColor = cMap.accent5;
        break;
      case ACCENT_6 :
        themeColor = cMap.accent6;
        break;
      case HYPERLINK :
        themeColor = cMap.hyperlink;
        break;
      case FOLLOWED_HYPERLINK :
        themeColor = cMap.followedHyperlink;
        break;
      default :
        map = false;
      }
      // now apply the mapping
      if (map) {
        // Turns the map's target slot back into a role; a target with no case leaves colorRole as
        // it was. Example: TEXT_1 with cMap.tx1 = DARK_1 becomes DARK_1 and is read from
        // sheetPr.septenaryStyle below.
        switch (themeColor) {
        case ACCENT_1 :
          colorRole = ThemeColor.ACCENT_1;
          break;
        case ACCENT_2 :
          colorRole = ThemeColor.ACCENT_2;
          break;
        case ACCENT_3 :
          colorRole = ThemeColor.ACCENT_3;
          break;
        case ACCENT_4 :
          colorRole = ThemeColor.ACCENT_4;
          break;
        case ACCENT_5 :
          colorRole = ThemeColor.ACCENT_5;
          break;
        case ACCENT_6 :
          colorRole = ThemeColor.ACCENT_6;
          break;
        case HYPERLINK :
          colorRole = ThemeColor.HYPERLINK;
          break;
        case FOLLOWED_HYPERLINK :
          colorRole = ThemeColor.FOLLOWED_HYPERLINK;
          break;
        case DARK_1 :
          colorRole = ThemeColor.DARK_1;
          break;
        case LIGHT_1 :
          colorRole = ThemeColor.LIGHT_1;
          break;
        case DARK_2 :
          colorRole = ThemeColor.DARK_2;
          break;
        case LIGHT_2 :
          colorRole = ThemeColor.LIGHT_2;
          break;
        default :
          break;
        }
      }
    }

    // Now the theme color lookup

    if (sheetPr == null)
      return -1;
    Element3 sp = null;
    // Each of the twelve concrete roles reads one fixed Element3 field of sheetPr. Any
    // other role leaves sp null, so the method returns -1.
    switch (colorRole) {
    case ACCENT_1 :
      sp = sheetPr.primaryStyle;
      break;
    case ACCENT_2 :
      sp = sheetPr.secondaryStyle;
      break;
    case ACCENT_3 :
      sp = sheetPr.tertiaryStyle;
      break;
    case ACCENT_4 :
      sp = sheetPr.quaternaryStyle;
      break;
    case ACCENT_5 :
      sp = sheetPr.quinaryStyle;
      break;
    case ACCENT_6 :
      sp = sheetPr.senaryStyle;
      break;
    case HYPERLINK :
      sp = sheetPr.denaryStyle;
      break;
    case FOLLOWED_HYPERLINK :
      sp = sheetPr.nonaryStyle;
      break;
    case DARK_1 :
      sp = sheetPr.septenaryStyle;
      break;
    case LIGHT_1 :
      sp = sheetPr.undenaryStyle;
      break;
    case DARK_2 :
      sp = sheetPr.octonaryStyle;
      break;
    case LIGHT_2 :
      sp = sheetPr.duodenaryStyle;
      break;
    default :
      break;
    }

    int c = -1;
    if (sp != null) {
      // An explicit RGB in srgbClr takes precedence; sysClr is read only when srgbClr
      // is null.
      if (sp.srgbClr != null) { // specified with a rgb value?
        Color2 rgb = sp.srgbClr.color;
        c = packRgb(rgb.red, rgb.green, rgb.blue);
      }

      else if (sp.sysClr != null) {
        Color2 rgb = sp.sysClr.color;
        c = packRgb(rgb.red, rgb.green, rgb.blue);
      }
    }
    return c;
  }

  /**
   * Resolves a scheme color element to a concrete 24-bit RGB value.
   *
   * @param schemeColor the scheme color element referenced by the drawing element
   * @param packedRef the value returned for a placeholder color
   * @param drawingElement the document holding the theme
   * @param pageHolder the color map to remap the color role with
   * @param sheetHolder the holder of the slide theme, if any
   * @param useSlideColors true to use the theme of the sheet holder; false to
   *   use the theme of the document
   * @return a packed {@code 0x00BBGGRR} RGB value, or {@code -1} when the
   *   color cannot be resolved
   * @throws ParseException if no theme information is available
   */
  public static int resolveColor(ValueElement37 schemeColor, int packedRef,
      ShapeNodeHandler drawingElement, ThemeColorsElement pageHolder,
      TableStyleSet sheetHolder, boolean useSlideColors) throws ParseException {
    SchemeColorValue colorRole = schemeColor.ST_OnOff1Value;
    if (drawingElement == null || drawingElement.modSetter == null)
      throw new ParseException("No theme for color lookup");

    ChartStyleElement sheetPr = null;
    // clrMap starts as the caller's map and is replaced only by the color map of a bound theme
    // whose name matches.
    ThemeColorsElement clrMap = pageHolder;

    // Find the theme information - color scheme, color map and SheetPr
  
    if (ThemeParser.themeName != null && drawingElement.sectionList != null
        && drawingElement.sectionList.items != null) {
      // a theme binding is active - find its theme info
      for (int i = 0; i < drawingElement.sectionList.items.size(); i++) {
        // Every theme whose style.name equals the active name, ignoring case, overwrites
        // clrMap and sheetPr, and the loop does not stop, so the last match wins. When that test
        // fails and the active name is empty, the loop ends at once with the slide or document
        // scheme. With useSlideColors true and no sheetHolder, it sets nothing and keeps scanning.
        FallbackElement10 ti = (FallbackElement10)drawingElement.sectionList.items.get(i);
        if (ThemeParser.themeName.equalsIgnoreCase(ti.style.name)) {
          ti = (FallbackElement10)drawingElement.sectionList.items.get(i);
          clrMap = ti.themeColors;
          sheetPr = ti.style;
        }
        // an empty theme name selects the slide theme or the document theme
        else if (ThemeParser.themeName.equals("") && sheetHolder != null && useSlideColors) {
          sheetPr = sheetHolder.styleOne;
          break;
        } else if (ThemeParser.themeName.equals("") && !useSlideColors) {
          sheetPr = drawingElement.modSetter.extension;
          break;
        }
      }
    }

    // without a theme from the binding fall back to the document or the slide theme
    if (sheetPr == null && drawingElement != null && drawingElement.modSetter != null
        && drawingElement.modSetter.extension != null && !useSlideColors) {
      // Runs only when no scheme was chosen above; useSlideColors selects between the document
      // scheme and the sheetHolder scheme. If the selected one is missing, sheetPr stays null and
      // th_rgb below stays -1.
      sheetPr = drawingElement.modSetter.extension;
    } else if (sheetPr == null && useSlideColors && sheetHolder != null
        && sheetHolder.styleOne != null) {
      sheetPr = sheetHolder.styleOne;
    }

    // Remap the color using the color map

    if (clrMap != null) {
      // Same redirection as in resolveSchemeColor, over SchemeColorValue: the twelve listed roles go
      // through clrMap's slot, while others such as DK_1 or PH_CLR pass through unchanged.
      ThemeColor2 mapEntry = clrMap.background1; // default to background 1
      boolean map = true;
      switch (colorRole) {
      case BG_1 :
        mapEntry = clrMap.background1;
        break;
      case BG_2 :
        mapEntry = clrMap.background2;
        break;
      case TX_1 :
        mapEntry = clrMap.text1;
        break;
      case TX_2 :
        mapEntry = clrMap.text2;
        break;
      case ACCENT_1 :
        mapEntry = clrMap.accent1;
        break;
      case ACCENT_2 :
        mapEntry = clrMap.accent2;
        break;
      case ACCENT_3 :
        mapEntry = clrMap.accent3;
        break;
      case ACCENT_4 :
        mapEntry = clrMap.accent4;
        break;
      case ACCENT_5 :
        mapEntry = clrMap.accent5;
        break;
      case ACCENT_6 :
        mapEntry = clrMap.accent6;
        break;
      case HLINK :
        mapEntry = clrMap.hyperlink;
        break;
      case FOL_HLINK :
        mapEntry = clrMap.followedHyperlink;
        break;
      default :
        map = false;
      }
      if (map) {
        switch (mapEntry) {
        case ACCENT_1 :
          colorRole = SchemeColorValue.ACCENT_1;
          break;
        case ACCENT_2 :
          colorRole = SchemeColorValue.ACCENT_2;
          break;
        case ACCENT_3 :
          colorRole = SchemeColorValue.ACCENT_3;
          break;
        case ACCENT_4 :
          colorRole = SchemeColorValue.ACCENT_4;
          break;
        case ACCENT_5 :
          colorRole = SchemeColorValue.ACCENT_5;
          break;
        case ACCENT_6 :
          colorRole = SchemeColorValue.ACCENT_6;
          break;
        case HLINK :
          colorRole = SchemeColorValue.HLINK;
          break;
        case FOL_HLINK :
          colorRole = SchemeColorValue.FOL_HLINK;
          break;
        case DK_1 :
          colorRole = SchemeColorValue.DK_1;
          break;
        case LT_1 :
          colorRole = SchemeColorValue.LT_1;
          break;
        case DK_2 :
          colorRole = SchemeColorValue.DK_2;
          break;
        case LT_2 :
          colorRole = SchemeColorValue.LT_2;
          break;
        default :
          break;
        }
      }
    }

    // a placeholder color keeps the passed-in value
    if (colorRole == SchemeColorValue.PH_CLR)
      return packedRef;

    // Lookup the scheme color in the theme scheme data

    Element3 sp = null;
    // With no scheme found, sp stays null and no slot is read.
    if (sheetPr != null) {
      switch (colorRole) {
      case ACCENT_1 :
        sp = sheetPr.primaryStyle;
        break;
      case ACCENT_2 :
        sp = sheetPr.secondaryStyle;
        break;
      case ACCENT_3 :
        sp = sheetPr.tertiaryStyle;
        break;
      case ACCENT_4 :
        sp = sheetPr.quaternaryStyle;
        break;
      case ACCENT_5 :
        sp = sheetPr.quinaryStyle;
        break;
      case ACCENT_6 :
        sp = sheetPr.senaryStyle;
        break;
      case HLINK :
        sp = sheetPr.denaryStyle;
        break;
      case FOL_HLINK :
        sp = sheetPr.nonaryStyle;
        break;
      case DK_1 :
        sp = sheetPr.septenaryStyle;
        break;
      case LT_1 :
        sp = sheetPr.undenaryStyle;
        break;
      case DK_2 :
        sp = sheetPr.octonaryStyle;
        break;
      case LT_2 :
        sp = sheetPr.duodenaryStyle;
        break;
      default :
        break;
      }
    }

    int th_rgb = -1;
    if (sp != null) {
      if (sp.srgbClr != null) { // specified with a rgb value?
        Color2 rgb = sp.srgbClr.color;
        th_rgb = packRgb(rgb.red, rgb.green, rgb.blue);
      }

      else if (sp.sysClr != null) {
        Color2 rgb = sp.sysClr.color;
        th_rgb = packRgb(rgb.red, rgb.green, rgb.blue);
      }
    }

    // Apply any transformations if the color contains them

    int packed = th_rgb;
    // Transforms run on the looked-up color in list order; without any, the scheme color is
    // returned as is.
    if (schemeColor._valueElementItemList != null) {
      packed = applyColorTransforms((ArrayList)schemeColor._valueElementItemList, th_rgb);
    }
    return packed;
  }

  /**
   * Unpacks th_rgb in the 0x00BBGGRR layout into r, g and b, applies each transform element to
   * those channels in list order, and repacks them. Values are parsed as integers and divided by
   * 100000, so "50000" gives 0.5, and a non-numeric value throws NumberFormatException. Elements
   * of other classes, or of types not listed, are logged and skipped.
   */
  public static int applyColorTransforms(ArrayList transforms, int th_rgb) {
    int g = (th_rgb >> 8) & 0xff;
    int r = th_rgb & 0xff;
    int b = (th_rgb >> 16) & 0xff;

    for (int i = 0; i < transforms.size(); i++) {
      ElementBase element = (ElementBase)transforms.get(i);
      boolean handled = false;
      if (element instanceof SimpleValueElement) {
        // With pct 0.5 and r = 100, the white blend gives 100*0.5 + 0.5*255 = 177.5, truncated to
        // 177, and the black blend gives 50.
        double pct = Integer.parseInt(((SimpleValueElement)element).value) / 100000.0;

        if (((SimpleValueElement)element).elementType == 1936) {
          // blend every channel toward white
          r = (int)(r * pct + (1.0 - pct) * (255.0));
          g = (int)(g * pct + (1.0 - pct) * (255.0));
          b = (int)(b * pct + (1.0 - pct) * (255.0));
          handled = true;
        } else {
          handled = false;
        }
        // Type 225 blends like 1936 but leaves channels that are exactly 0 untouched, so 255,0,0
        // keeps green and blue at 0. The else above clears handled for this element, and these
        // branches set it again.
        if (((SimpleValueElement)element).elementType == 225) {
          // blend the non-zero channels toward white
          if (r != 0)
            r = (int)(r * pct + (1.0 - pct) * (255.0));
          if (g != 0)
            g = (int)(g * pct + (1.0 - pct) * (255.0));
          if (b != 0)
            b = (int)(b * pct + (1.0 - pct) * (255.0));
          handled = true;
        } else if (((SimpleValueElement)element).elementType == 1663) {
          // blend every channel toward black
          r = (int)(r * pct + (1.0 - pct) * (0.0));
          g = (int)(g * pct + (1.0 - pct) * (0.0));
          b = (int)(b * pct + (1.0 - pct) * (0.0));
          handled = true;
        }
      }

      else if (element instanceof ValueElement29) {
        double percent = Integer.parseInt(((ValueElement29)element).value) / 100000.0;

        if (((ValueElement29)element).elementType == 1159) {
          // add the same offset to every channel
          int alpha = (int)(percent * 255.0);
          handled = true;
          b = Math.min(255, Math.max(0, b + alpha));
          g = Math.min(255, Math.max(0, g + alpha));
          r = Math.min(255, Math.max(0, r + alpha));
        } else if (((ValueElement29)element).elementType == 1614) {
          // scale the saturation
          float[] hsb = ColorConverter.RGBtoHSB(r, g, b, null);
          // Saturation is multiplied by percent and then clamped to 0..1, as brightness is below.
          hsb[1] = (float)(hsb[1] * percent);
          if (hsb[1] < 0.0f)
            hsb[1] = 0.0f;
          else if (hsb[1] > 1.0f)
            hsb[1] = 1.0f;
          th_rgb = ColorConverter.HSBtoRGB(hsb[0], hsb[1], hsb[2]);
          handled = true;
          // The converter's result is read with red in bits 16–23 and blue in the low byte, the
          // reverse of the 0x00BBGGRR layout used elsewhere.
          b = th_rgb & 0xff;
          g = (th_rgb >> 8) & 0xff;
          r = (th_rgb >> 16) & 0xff;
        } else if (((ValueElement29)element).elementType == 1158) {
          // scale the brightness
          float[] hsb = ColorConverter.RGBtoHSB(r, g, b, null);
          // Brightness is multiplied by percent and then clamped to 0..1. For example, 0.5 halves
          // it, while 1.5 on a brightness of 0.8 gives 1.2, clamped to 1.
          hsb[2] = (float)(hsb[2] * percent);
          if (hsb[2] < 0.0f)
            hsb[2] = 0.0f;
          else if (hsb[2] > 1.0f)
            hsb[2] = 1.0f;
          th_rgb = ColorConverter.HSBtoRGB(hsb[0], hsb[1], hsb[2]);
          handled = true;
          b = th_rgb & 0xff;
          g = (th_rgb >> 8) & 0xff;
          r = (th_rgb >> 16) & 0xff;
        }

      }
      if (!handled) {
        // Logged at level 2 with the element type; the channels are left as they were.
        Log2.log(2, "Unrecognized color transformation: %d\n", element.elementType);
      }

    }

    return packRgb(r, g, b);

  }

  /**
   * Masks each channel to 8 bits and puts blue highest: r=0x12, g=0x34, b=0x56 gives 0x563412.
   */
  private static int packRgb(int r, int g, int b) {
    return ((b & 0xff) << 16) + ((g & 0xff) << 8) + (r & 0xff);
  }

  /**
   * Resolves the theme font name for a font scheme slot.
   * @param fontType the font scheme slot
   * @param textAttributes the text attributes holding the languages, may be null
   * @param drawingElement the document holding the theme, may be null
   **/

  public static String resolveThemeFont(ThemeFont fontType, TextAttributes textAttributes,
      ShapeNodeHandler drawingElement) {
    // Returns null when drawingElement is null. Each case picks the major or minor font record.
    // When no language is set for that script, it takes that script's typeface directly; when one
    // is set, the two steps after the switch decide the name.
    String fontName = null;
    if (drawingElement != null) {
      FallbackElement12 fr = null;
      String lang = null;
      switch (fontType) {
      case MAJOR_EAST_ASIA :
        fr = drawingElement.modSetter.request.majorFonts;
        if (textAttributes == null || textAttributes.eastAsia == null) {
          fontName = fr.eastAsia.typeface;
        } else {
          lang = textAttributes.eastAsia;
        }
        break;
      case MINOR_EAST_ASIA :
        fr = drawingElement.modSetter.request.minorFonts;
        if (textAttributes == null || textAttributes.eastAsia == null) {
          fontName = fr.eastAsia.typeface;
        } else {
          lang = textAttributes.eastAsia;
        }
        break;
      case MAJOR_BIDI :
        fr = drawingElement.modSetter.request.majorFonts;
        if (textAttributes == null || textAttributes.bidi == null) {
          fontName = fr.complexScript.typeface;
        } else {
          lang = textAttributes.bidi;
        }
        break;
      case MINOR_BIDI :
        fr = drawingElement.modSetter.request.minorFonts;
        if (textAttributes == null || textAttributes.bidi == null) {
          fontName = fr.complexScript.typeface;
        } else {
          lang = textAttributes.bidi;
        }
        break;
      case MAJOR_ASCII :
      case MAJOR_HANSI :
        fr = drawingElement.modSetter.request.majorFonts;
        if (textAttributes == null || textAttributes.val == null) {
          fontName = fr.latin.typeface;
        } else {
          lang = textAttributes.val;
        }
        break;
      case MINOR_ASCII :
      case MINOR_HANSI :
        fr = drawingElement.modSetter.request.minorFonts;
        if (textAttributes == null || textAttributes.val == null) {
          fontName = fr.latin.typeface;
        } else {
          lang = textAttributes.val;
        }
        break;
      default :
        break;
      }
      // English languages use the latin font
      if (lang != null && lang.toLowerCase().startsWith("en-")) {
        // Reached only with a language set: a tag starting with "en-" in any case uses the Latin
        // typeface. For example, eastAsia "en-US" with MAJOR_EAST_ASIA yields
        // majorFonts.latin.typeface.
        fontName = fr.latin.typeface;
      }
      // if a different font for this language exists, use it
      if (fr.supplementalFonts != null && lang != null) {
        // A per-script entry whose script equals the language, ignoring case, overrides the
        // result, and the last such entry wins. With a non-English language and no entry, the
        // method returns null.
        for (FontElement font : (List<FontElement>) fr.supplementalFonts) {
          if (lang.equalsIgnoreCase(font.script)) {
            fontName = font.typeface;
          }
        }
      }
    }
    return fontName;
  }

  /**
   * Chooses a style list by range: 1 to 999 reads lowIndexStyles, and values above 1000, such as
   * 1001, read highIndexStyles. 0, negative values and exactly 1000 return null, as do
   * a missing context or lists. The list returned is the theme's own children list, not a copy.
   */
  public static List getFormatSchemeList(int styleMatrixReference, ShapeNodeHandler drawingElement) {
    List tfxList = null;
    if (drawingElement != null && drawingElement.modSetter != null
        && drawingElement.modSetter.context != null) {
      if (styleMatrixReference > 0 && styleMatrixReference < 1000) {
        if (drawingElement.modSetter.context.lowIndexStyles != null)
          tfxList = drawingElement.modSetter.context.lowIndexStyles.children;
      } else if (styleMatrixReference > 1000) {
        if (drawingElement.modSetter.context.highIndexStyles != null)
          tfxList = drawingElement.modSetter.context.highIndexStyles.children;
      }
    }
    return tfxList;
  }
}
