/*
 * Static helpers that turn theme references into packed colors, font names and style lists.
 * resolveSchemeColor and resolveColor first redirect background, text, accent and link ids through
 * the theme's color mapping. They then pick the matching slot of a ChartStyleElement and pack its
 * sRGB or system color. resolveColor also chooses that style by theme name or table style, then
 * runs the element's transforms through applyColorTransforms. Packed colors carry Color2 red in
 * the low byte and blue in bits 16-23, and -1 means no color.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves theme colors, theme fonts and theme style lists for a document.
 */
public class ThemeColorLookup {

    /**
     * Resolves a scheme color against the theme color map and color scheme.
     * Returns -1 when no matching color scheme entry is found.
     */
    public static int resolveSchemeColor(ThemeColor colorElemId, ShapeNodeHandler handler, ThemeColorScheme theme) throws ParseException {
        ChartStyleElement style = null;
        int color = -1;
        Element3 re = null;
        boolean changed = false;

        // A missing handler or modSetter is an error, while a missing chart style further down
        // only yields -1.
        if (handler == null || handler.modSetter == null) {
            throw new ParseException("No theme for color lookup");
        }

        // Get the overall theme setup
        style = handler.modSetter.extension;
        if (style == null) {
            return -1;
        }

        // resolve any indirect color usage in the theme

        if (theme != null) {
            // The bg1 starting value matters only when changed is set, and every case that sets
            // changed assigns proxyColor first.
            ThemeColor proxyColor = theme.bg1;

            // The theme can map a logical id to a palette slot; for example, TEXT_1 mapped to
            // DARK_1 is later read from septenaryStyle. If the theme's mapping for the requested
            // id is null, the next switch throws NullPointerException.
            switch (colorElemId) {
                case BACKGROUND_1:
                    proxyColor = theme.bg1;
                    changed = true;
                    break;
                case TEXT_1:
                    proxyColor = theme.text1;
                    changed = true;
                    break;
                case BACKGROUND_2:
                    proxyColor = theme.bg2;
                    changed = true;
                    break;
                case TEXT_2:
                    proxyColor = theme.text2;
                    changed = true;
                    break;
                case ACCENT_1:
                    proxyColor = theme.accent1;
                    changed = true;
                    break;
                case ACCENT_2:
                    proxyColor = theme.accent2;
                    changed = true;
                    break;
                case ACCENT_3:
                    proxyColor = theme.accent3;
                    changed = true;
                    break;
                case ACCENT_4:
                    proxyColor = theme.accent4;
                    changed = true;
                    break;
                case ACCENT_5:
                    proxyColor = theme.accent5;
                    changed = true;
                    break;
                case ACCENT_6:
                    proxyColor = theme.accent6;
                    changed = true;
                    break;
                case HYPERLINK:
                    proxyColor = theme.hyperlink;
                    changed = true;
                    break;
                case FOLLOWED_HYPERLINK:
                    proxyColor = theme.followedHyperlink;
                    changed = true;
                    break;
                default:
                    break;
            }

            if (changed) {
                // Swap the color pallette element
                switch (proxyColor) {
                    case ACCENT_1:
                        colorElemId = ThemeColor.ACCENT_1;
                        break;
                    case ACCENT_2:
                        colorElemId = ThemeColor.ACCENT_2;
                        break;
                    case ACCENT_3:
                        colorElemId = ThemeColor.ACCENT_3;
                        break;
                    case ACCENT_4:
                        colorElemId = ThemeColor.ACCENT_4;
                        break;
                    case ACCENT_5:
                        colorElemId = ThemeColor.ACCENT_5;
                        break;
                    case ACCENT_6:
                        colorElemId = ThemeColor.ACCENT_6;
                        break;
                    case HYPERLINK:
                        colorElemId = ThemeColor.HYPERLINK;
                        break;
                    case FOLLOWED_HYPERLINK:
                        colorElemId = ThemeColor.FOLLOWED_HYPERLINK;
                        break;
                    case DARK_1:
                        colorElemId = ThemeColor.DARK_1;
                        break;
                    case LIGHT_1:
                        colorElemId = ThemeColor.LIGHT_1;
                        break;
                    case DARK_2:
                        colorElemId = ThemeColor.DARK_2;
                        break;
                    case LIGHT_2:
                        colorElemId = ThemeColor.LIGHT_2;
                        break;
                    default:
                        break;
                }
            }
        }


        // Fixed id-to-slot table shared with resolveColor: the six accents use primary through
        // senary, HYPERLINK uses denary, FOLLOWED_HYPERLINK uses nonary, DARK_1 and DARK_2 use
        // septenary and octonary, and LIGHT_1 and LIGHT_2 use undenary and duodenary.
        switch (colorElemId) {
            case ACCENT_1:
                re = style.primaryStyle;
                break;
            case ACCENT_2:
                re = style.secondaryStyle;
                break;
            case ACCENT_3:
                re = style.tertiaryStyle;
                break;
            case ACCENT_4:
                re = style.quaternaryStyle;
                break;
            case ACCENT_5:
                re = style.quinaryStyle;
                break;
            case ACCENT_6:
                re = style.senaryStyle;
                break;
            case HYPERLINK:
                re = style.denaryStyle;
                break;
            case FOLLOWED_HYPERLINK:
                re = style.nonaryStyle;
                break;
            case DARK_1:
                re = style.septenaryStyle;
                break;
            case LIGHT_1:
                re = style.undenaryStyle;
                break;
            case DARK_2:
                re = style.octonaryStyle;
                break;
            case LIGHT_2:
                re = style.duodenaryStyle;
                break;
            default:
                break;
        }

        // sRGB is preferred over the system color. An entry with neither leaves color at -1.
        if (re != null) {
            if (re.srgbClr != null) {
                Color2 rgb = re.srgbClr.color;
                // The red value goes into packRgb's first parameter, so red 0x11, green 0x22 and
                // blue 0x33 pack to 0x332211.
                color = ThemeColorLookup.packRgb(rgb.red, rgb.green, rgb.blue);
            } else if (re.sysClr != null) {
                Color2 rgb = re.sysClr.color;
                color = ThemeColorLookup.packRgb(rgb.red, rgb.green, rgb.blue);
            }
        }

        return color;
    }

    /**
     * Applies each transform in list order to a packed color and returns the new packed color.
     * Each value is a parsed integer divided by 100000, so "75000" becomes 0.75. A non-numeric
     * value throws NumberFormatException, and any unknown element is logged and skipped. An input
     * of -1 unpacks to 255 in every channel, so transforms applied to "no color" start from
     * 0xFFFFFF. The result always lies in 0..0xFFFFFF and is never -1.
     */
    public static int applyColorTransforms(ArrayList xfs, int color) {
        boolean matched = false;

        // Unpacking keeps only the low 24 bits; anything above bit 23 is dropped.
        int b = (color & 0xFF);
        int g = (color >> 8) & 0xFF;
        int r = (color >> 16) & 0xFF;

        for (int i = 0; i < xfs.size(); i++) {

            XmlElement3 element = (XmlElement3) xfs.get(i);
            matched = false;

            if (element instanceof ColorTransform) {
                double delta = (double) Integer.parseInt(((ColorTransform) element).value);

                if (((ColorTransform) element).elementId == 0x790) {
                    // blend toward white
                    delta = delta / 100000;
                    // Example: channel 100 with delta 0.6 gives 100*0.6 + 255*0.4 = 162. Results
                    // here are not clamped, so a delta outside 0..1 can leave 0..255, and packRgb
                    // keeps only the low 8 bits.
                    b = (int) (b * delta + 255 * (1.0 - delta));
                    g = (int) (g * delta + 255 * (1.0 - delta));
                    r = (int) (r * delta + 255 * (1.0 - delta));
                    matched = true;

                } else if (((ColorTransform) element).elementId == 0xe1) {
                    // blend toward white, leaving zero channels unchanged
                    delta = delta / 100000;
                    // Zero channels stay zero; for example, (0, 100, 200) with delta 0.5 becomes
                    // (0, 177, 227).
                    if (b != 0) {
                        b = (int) (b * delta + 255 * (1.0 - delta));
                    }
                    if (g != 0) {
                        g = (int) (g * delta + 255 * (1.0 - delta));
                    }
                    if (r != 0) {
                        r = (int) (r * delta + 255 * (1.0 - delta));
                    }
                    matched = true;
                } else if (((ColorTransform) element).elementId == 0x67f) {
                    // blend toward black
                    delta = (double) Integer.parseInt(((ColorTransform) element).value);
                    delta = delta / 100000;

                    // This scales each channel by delta; for example, 200 with delta 0.25 gives
                    // 50.
                    b = (int) (b * delta + 0 * (1.0 - delta));
                    g = (int) (g * delta + 0 * (1.0 - delta));
                    r = (int) (r * delta + 0 * (1.0 - delta));
                    matched = true;

                }

            } else if (element instanceof ValueElement29) {

                double delta = (double) Integer.parseInt(((ValueElement29) element).value);

                if (((ValueElement29) element).elementId == 0x487) {
                    // add the same offset to every channel
                    delta = delta / 100000;

                    // Each channel is clamped to 0..255 after the offset is added, so it saturates
                    // rather than wrapping in packRgb.
                    int iDelta = (int) (255 * delta);
                    r = Math.max(0, Math.min(255, r + iDelta));
                    g = Math.max(0, Math.min(255, g + iDelta));
                    b = Math.max(0, Math.min(255, b + iDelta));
                    matched = true;

                } else if (((ValueElement29) element).elementId == 0x64e) {
                    // scale the saturation
                    delta = delta / 100000;
                    // For example, "50000" halves the saturation, while hue and brightness are
                    // kept.
                    float[] hsb = ColorConverter.RGBtoHSB(b, g, r, null);
                    // Saturation is scaled by delta and clamped to 0..1, as brightness is below.
                    hsb[1] = (float) (hsb[1] * delta);
                    if (hsb[1] < 0.0f) {
                        hsb[1] = 0.0f;
                    } else if (hsb[1] > 1.0f) {
                        hsb[1] = 1.0f;
                    }
                    int clr = ColorConverter.HSBtoRGB(hsb[0], hsb[1], hsb[2]);
                    r = (clr & 0xFF);
                    g = (clr >> 8) & 0xFF;
                    b = (clr >> 16) & 0xFF;
                    matched = true;

                } else if (((ValueElement29) element).elementId == 0x486) {
                    // scale the brightness
                    delta = delta / 100000;
                    float[] hsb = ColorConverter.RGBtoHSB(b, g, r, null);
                    // For example, "50000" halves the brightness; the clamp below keeps it in
                    // 0..1.
                    hsb[2] = (float) (hsb[2] * delta);
                    if (hsb[2] < 0.0f) {
                        hsb[2] = 0.0f;
                    } else if (hsb[2] > 1.0f) {
                        hsb[2] = 1.0f;
                    }
                    int clr = ColorConverter.HSBtoRGB(hsb[0], hsb[1], hsb[2]);
                    r = (clr & 0xFF);
                    g = (clr >> 8) & 0xFF;
                    b = (clr >> 16) & 0xFF;
                    matched = true;
                }
            }

            if (!matched) {
                // A transform of a known class but an unknown elementId is logged too, because
                // matched stays false.
                Log2.log(2, "Unrecognized color transformation: %d\n", element.elementId);
            }
        }

        // No alpha byte is added, so the top 8 bits are zero.
        color = packRgb(b, g, r);
        return color;
    }

    /**
     * Resolves a scheme color element to a packed color. The method chooses a style, redirects the
     * id through the theme, reads the style slot, then applies the element's transforms. The
     * incoming color is returned unchanged only for PH_CLR. A missing slot sets -1 before the
     * transforms run, so a missing entry that has transforms still yields a real color. For
     * example, a 0x67f transform of "50000" turns -1 into 0x7F7F7F.
     */
    public static int resolveColor(ValueElement37 element, int color, ShapeNodeHandler handler, ThemeColorsElement theme, TableStyleSet styleSet, boolean bStyleRqrd) throws ParseException {
        boolean changed = false;
        ChartStyleElement style = null;
        Element3 re = null;
        SchemeColorValue colorElemId = element.ST_OnOff1Value;

        // Unlike resolveSchemeColor, a missing extension does not end the call early; the table
        // style may still supply a style.
        if (handler == null || handler.modSetter == null) {
            // There is no theme for color lookup
            throw new ParseException("No theme for color lookup");
        }

        // There is no break on a name match, so when several entries share the name, ignoring
        // case, the last one wins. Its themeColors replaces the theme argument.
        if (ThemeParser.themeName != null && handler.sectionList != null && handler.sectionList.items != null) {
            // Look up the named theme entry

            style = null;
            for (int i = 0; i < handler.sectionList.items.size(); i++) {
                FallbackElement10 se = (FallbackElement10) handler.sectionList.items.get(i);

                if (ThemeParser.themeName.equalsIgnoreCase(se.style.name)) {

                    FallbackElement10 thisStyleEntry = (FallbackElement10) handler.sectionList.items.get(i);
                    theme = thisStyleEntry.themeColors;
                    style = thisStyleEntry.style;

                    // No success - can we narrow it down?
                } else if (ThemeParser.themeName.equals("") && styleSet != null && bStyleRqrd) {
                    style = styleSet.styleOne;
                    break;
                } else if (ThemeParser.themeName.equals("") && !bStyleRqrd) {
                    style = handler.modSetter.extension;
                    break;
                }
            }
        }

        // Get the overall theme setup
        if (style == null && handler != null && handler.modSetter != null && handler.modSetter.extension != null && !bStyleRqrd) {
            style = handler.modSetter.extension;
        } else if (style == null && bStyleRqrd) {
            // get style from table style
            if (styleSet != null && styleSet.styleOne != null) {
                style = styleSet.styleOne;
            }
        }

        // resolve any indirect color usage in the theme

        if (theme != null) {
            // This is the same redirection as in resolveSchemeColor, but over the ThemeColor2 and
            // SchemeColorValue enums.
            ThemeColor2 proxyColor = theme.background1;

            switch (colorElemId) {
                case BG_1:
                    proxyColor = theme.background1;
                    changed = true;
                    break;
                case TX_1:
                    proxyColor = theme.text1;
                    changed = true;
                    break;
                case BG_2:
                    proxyColor = theme.background2;
                    changed = true;
                    break;
                case TX_2:
                    proxyColor = theme.text2;
                    changed = true;
                    break;
                case ACCENT_1:
                    proxyColor = theme.accent1;
                    changed = true;
                    break;
                case ACCENT_2:
                    proxyColor = theme.accent2;
                    changed = true;
                    break;
                case ACCENT_3:
                    proxyColor = theme.accent3;
                    changed = true;
                    break;
                case ACCENT_4:
                    proxyColor = theme.accent4;
                    changed = true;
                    break;
                case ACCENT_5:
                    proxyColor = theme.accent5;
                    changed = true;
                    break;
                case ACCENT_6:
                    proxyColor = theme.accent6;
                    changed = true;
                    break;
                case HLINK:
                    proxyColor = theme.hyperlink;
                    changed = true;
                    break;
                case FOL_HLINK:
                    proxyColor = theme.followedHyperlink;
                    changed = true;
                    break;
                default:
                    break;
            }

            if (changed) {
                // Swap the color pallette element
                switch (proxyColor) {
                    case ACCENT_1:
                        colorElemId = SchemeColorValue.ACCENT_1;
                        break;
                    case ACCENT_2:
                        colorElemId = SchemeColorValue.ACCENT_2;
                        break;
                    case ACCENT_3:
                        colorElemId = SchemeColorValue.ACCENT_3;
                        break;
                    case ACCENT_4:
                        colorElemId = SchemeColorValue.ACCENT_4;
                        break;
                    case ACCENT_5:
                        colorElemId = SchemeColorValue.ACCENT_5;
                        break;
                    case ACCENT_6:
                        colorElemId = SchemeColorValue.ACCENT_6;
                        break;
                    case HLINK:
                        colorElemId = SchemeColorValue.HLINK;
                        break;
                    case FOL_HLINK:
                        colorElemId = SchemeColorValue.FOL_HLINK;
                        break;
                    case DK_1:
                        colorElemId = SchemeColorValue.DK_1;
                        break;
                    case LT_1:
                        colorElemId = SchemeColorValue.LT_1;
                        break;
                    case DK_2:
                        colorElemId = SchemeColorValue.DK_2;
                        break;
                    case LT_2:
                        colorElemId = SchemeColorValue.LT_2;
                        break;
                    default:
                        break;
                }
            }
        }


        // A placeholder color skips the lookup and the transforms, returning the color argument as
        // passed in.
        if (colorElemId != SchemeColorValue.PH_CLR) {
            if (style != null) {
                switch (colorElemId) {
                    case ACCENT_1:
                        re = style.primaryStyle;
                        break;
                    case ACCENT_2:
                        re = style.secondaryStyle;
                        break;
                    case ACCENT_3:
                        re = style.tertiaryStyle;
                        break;
                    case ACCENT_4:
                        re = style.quaternaryStyle;
                        break;
                    case ACCENT_5:
                        re = style.quinaryStyle;
                        break;
                    case ACCENT_6:
                        re = style.senaryStyle;
                        break;
                    case HLINK:
                        re = style.denaryStyle;
                        break;
                    case FOL_HLINK:
                        re = style.nonaryStyle;
                        break;
                    case DK_1:
                        re = style.septenaryStyle;
                        break;
                    case LT_1:
                        re = style.undenaryStyle;
                        break;
                    case DK_2:
                        re = style.octonaryStyle;
                        break;
                    case LT_2:
                        re = style.duodenaryStyle;
                        break;
                    default:
                        break;
                }
            }

            if (re != null) {
                if (re.srgbClr != null) {
                    Color2 rgb = re.srgbClr.color;
                    color = ThemeColorLookup.packRgb(rgb.red, rgb.green, rgb.blue);
                } else if (re.sysClr != null) {
                    Color2 rgb = re.sysClr.color;
                    color = ThemeColorLookup.packRgb(rgb.red, rgb.green, rgb.blue);
                } else {
                    color = -1;
                }
            } else {
                // This overwrites the incoming color, so for any id other than PH_CLR the caller's
                // color is used only as -1 or as a resolved value.
                color = -1;
            }

            if (element._valueElementItemList != null) {
                color = applyColorTransforms((ArrayList) element._valueElementItemList, color);
            }
        }

        return color;
    }

    /**
     * Maps a major or minor font slot and a language to a typeface. The slot picks the major or
     * minor collection and the script (east Asian, complex or Latin); the ASCII and HANSI slots
     * both use Latin. When the language gives a tag for that script, the tag is used; otherwise
     * the collection's own typeface is returned. A null handler returns null.
     */
    public static String resolveFontName(ThemeFont fontElem, LanguageTag lang, ShapeNodeHandler handler) {
        FallbackElement12 style2 = null;
        String typeface = null;
        String tag = null;

        if (handler != null) {
            switch (fontElem) {
                case MAJOR_EAST_ASIA:
                    style2 = handler.modSetter.request.majorFonts;
                    if (lang != null && lang.eastAsia != null) {
                        tag = lang.eastAsia;
                    } else {
                        typeface = style2.eastAsia.typeface;
                    }
                    break;

                case MAJOR_BIDI:
                    style2 = handler.modSetter.request.majorFonts;
                    if (lang != null && lang.bidi != null) {
                        tag = lang.bidi;
                    } else {
                        typeface = style2.complexScript.typeface;
                    }
                    break;

                case MAJOR_ASCII:
                case MAJOR_HANSI:
                    style2 = handler.modSetter.request.majorFonts;
                    if (lang != null && lang.value != null) {
                        tag = lang.value;
                    } else {
                        typeface = style2.latin.typeface;
                    }
                    break;

                case MINOR_EAST_ASIA:
                    style2 = handler.modSetter.request.minorFonts;
                    if (lang != null && lang.eastAsia != null) {
                        tag = lang.eastAsia;
                    } else {
                        typeface = style2.eastAsia.typeface;
                    }
                    break;

                case MINOR_BIDI:
                    style2 = handler.modSetter.request.minorFonts;
                    if (lang != null && lang.bidi != null) {
                        tag = lang.bidi;
                    } else {
                        typeface = style2.complexScript.typeface;
                    }
                    break;

                case MINOR_ASCII:
                case MINOR_HANSI:
                    style2 = handler.modSetter.request.minorFonts;
                    if (lang != null && lang.value != null) {
                        tag = lang.value;
                    } else {
                        typeface = style2.latin.typeface;
                    }
                    break;

                default:
                    break;

            }

            // Case-insensitive: a tag such as "en-US" or "EN-GB" takes the Latin typeface. Any
            // other tag leaves typeface null unless a supplemental font matches below.
            if (tag != null && tag.toLowerCase().startsWith("en-")) // Can override with latin
            {
                typeface = style2.latin.typeface;
            }

            // The whole tag is compared to each script, ignoring case, with no break. The last
            // matching supplemental entry wins, and this also overrides the Latin choice for "en-"
            // tags.
            if (style2.supplementalFonts != null && tag != null) {
                for (FontElement fe : (List<FontElement>) style2.supplementalFonts) {
                    typeface = tag.equalsIgnoreCase(fe.script) ? fe.typeface : typeface;
                }
            }

        }

        return typeface;

    }

    /**
     * Returns a whole style list, and nMatch only selects which one. Values 1..999 select the
     * low-index list, and values above 1000 select the high-index list. 0, negatives and exactly
     * 1000 return null, as does a missing context or list.
     */
    public static List getStyleList(int nMatch, ShapeNodeHandler handler) {
        List styleList = null;

        if (handler != null && handler.modSetter != null && handler.modSetter.context != null) {
            if (nMatch > 0 && nMatch < 1000) {
                // Low index styles ... 0 = no style
                if (handler.modSetter.context.lowIndexStyles != null) {
                    styleList = handler.modSetter.context.lowIndexStyles.children;
                }
            } else if (nMatch > 1000) {
                // High index styles ...
                if (handler.modSetter.context.highIndexStyles != null) {
                    styleList = handler.modSetter.context.highIndexStyles.children;
                }
            }
        }

        return styleList;
    }

    /**
     * Simple packing of the image pixel - it is in BGR mode, but this could be converted
     * to ARGB with an alpha.
     *
     * @param b the blue
     * @param g the green
     * @param r the red
     * @return the packed image pixel
     */
    private static int packRgb(int b, int g, int r) {
        // Each argument is masked to 8 bits, so out-of-range values wrap; for example, 256 packs
        // as 0 and -1 packs as 255.
        return (b & 0xFF) | ((g & 0xFF) << 8) | ((r & 0xFF) << 16);
    }
}
