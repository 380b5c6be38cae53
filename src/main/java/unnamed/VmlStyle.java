/*
 * Turns a VML inline style string, a semicolon-separated list of name:value pairs, into typed
 * public fields for a shape's size, position, wrapping, rotation, stacking and text formatting.
 * The public constructor first sets every field to its default and then feeds each segment to
 * applyProperty. applyProperty picks the field by exact property name and converts the value with
 * Measure2, integer or float parsing, a boolean test, or one of the small static parse methods
 * that map keyword sets to int codes. Segments are applied left to right, so a later property
 * overwrites what an earlier one set for the same field. Parsing failures propagate out of the
 * constructor as runtime exceptions.
 */
package unnamed;

public class VmlStyle {
    /**
     * Maps "horizontal" and any unrecognised keyword to 0, "vertical" to 1, "vertical-ideographic"
     * to 2 and "horizontal-ideographic" to 3, matching case-sensitively.
     */
    private static int parseLayoutFlow(String s) {
        int parsed = 0;
        if (!s.equals("horizontal")) {
            if (s.equals("vertical")) {
                parsed = 1;
            } else if (s.equals("vertical-ideographic")) {
                parsed = 2;
            } else if (s.equals("horizontal-ideographic")) {
                parsed = 3;
            }
        }
        return parsed;
    }

    /**
     * Codes 0 to 5 follow the order absolute, left, center, right, inside, outside; an unknown
     * keyword yields 0, the same as "absolute".
     */
    private static int parsePositionHorizontal(String s) {
        int parsed = 0;
        if (!s.equals("absolute")) {
            if (s.equals("left")) {
                parsed = 1;
            } else if (s.equals("center")) {
                parsed = 2;
            } else if (s.equals("right")) {
                parsed = 3;
            } else if (s.equals("inside")) {
                parsed = 4;
            } else if (s.equals("outside")) {
                parsed = 5;
            }
        }
        return parsed;
    }

    /**
     * Starts at 2, so "text" and any unknown keyword both give 2; "margin" gives 0, "page" 1 and
     * "char" 3. The value 2 matches the field's constructor default.
     */
    private static int parsePositionHorizontalRelative(String s) {
        int parsed = 2;
        if (s.equals("margin")) {
            parsed = 0;
        } else if (s.equals("page")) {
            parsed = 1;
        } else if ((!s.equals("text")) && s.equals("char")) {
            parsed = 3;
        }
        return parsed;
    }

    /**
     * Only "none" gives 0 and every other value gives 1. The field starts at -1, which therefore
     * marks a style with no mso-wrap-style entry.
     */
    private static int parseWrapStyle(String s) {
        return s.equals("none") ? 0 : 1;
    }

    /**
     * Same coding as the horizontal parser with top and bottom in place of left and right:
     * absolute or unknown 0, top 1, center 2, bottom 3, inside 4, outside 5.
     */
    private static int parsePositionVertical(String s) {
        int parsed = 0;
        if (!s.equals("absolute")) {
            if (s.equals("top")) {
                parsed = 1;
            } else if (s.equals("center")) {
                parsed = 2;
            } else if (s.equals("bottom")) {
                parsed = 3;
            } else if (s.equals("inside")) {
                parsed = 4;
            } else if (s.equals("outside")) {
                parsed = 5;
            }
        }
        return parsed;
    }

    /**
     * Like the horizontal relative parser: margin 0, page 1, text or unknown 2, and "line" 3.
     */
    private static int parsePositionVerticalRelative(String s) {
        int parsed = 2;
        if (s.equals("margin")) {
            parsed = 0;
        } else if (s.equals("page")) {
            parsed = 1;
        } else if ((!s.equals("text")) && s.equals("line")) {
            parsed = 3;
        }
        return parsed;
    }

    /**
     * "static" and unknown keywords give 0, "absolute" 1, "relative" 2.
     */
    private static int parsePosition(String s) {
        int parsed = 0;
        if (!s.equals("static")) {
            if (s.equals("absolute")) {
                parsed = 1;
            } else if (s.equals("relative")) {
                parsed = 2;
            }
        }
        return parsed;
    }
    /**
     * Measure2 fields stay null unless their property appears in the style string.
     */
    public Measure2 height;
    public boolean rtl;
    public Measure2 left;
    public Measure2 marginBottom;
    public Measure2 marginLeft;
    public Measure2 marginRight;
    public Measure2 marginTop;
    /**
     * Keyword-valued properties such as this one are stored as the int codes their parse methods
     * return, not as the original text.
     */
    public int layoutFlow;
    public boolean directionAlt;
    public boolean fitShapeToText;
    public boolean fitTextToShape;
    public int heightPercent;
    public boolean layoutFlowAlt;
    public String nextTextbox;
    public int positionHorizontal;
    public int positionHorizontalRelative;
    public int positionVertical;
    public int positionVerticalRelative;
    public int rotate;
    public float textScale;
    public boolean textShadow;
    public int widthPercent;
    public Measure2 wrapDistanceBottom;
    public Measure2 wrapDistanceLeft;
    public Measure2 wrapDistanceRight;
    public Measure2 wrapDistanceTop;
    public boolean wrapEdited;
    public String fontFamily;
    public Measure2 fontSize;
    public String fontStyle;
    public String fontVariant;
    public String fontWeight;
    public int wrapStyle;
    public int position;
    /**
     * Null until a rotation property is parsed; it then holds the angle in 16.16 fixed-point
     * degrees.
     */
    public Long rotation;
    public Measure2 top;
    public int textDirection;
    public int visibility;
    public Measure2 width;
    public boolean rotateLetters;
    public boolean sameLetterHeights;
    public int textAlign;
    public int vTextAnchor;
    public boolean textKern;
    public boolean textReverse;
    public int textSpacing;
    public int textSpacingMode;
    public boolean zIndexAuto;
    /**
     * Null when z-index is absent or "auto"; zIndexAuto tells these two cases apart.
     */
    public Long zIndex;
    public boolean flipX;
    public boolean flipY;

    /**
     * Sets the same defaults as the public constructor but parses nothing, so every Measure2 field
     * stays null.
     */
    private VmlStyle() {
        this.rtl = false;
        this.layoutFlow = 0;
        this.directionAlt = false;
        this.fitShapeToText = false;
        this.fitTextToShape = false;
        this.heightPercent = 1000;
        this.layoutFlowAlt = false;
        this.nextTextbox = null;
        this.positionHorizontal = 0;
        this.positionHorizontalRelative = 2;
        this.positionVertical = 0;
        this.positionVerticalRelative = 2;
        this.rotate = 0;
        this.textScale = 0.0f;
        this.textShadow = false;
        this.widthPercent = 1000;
        this.wrapStyle = -1;
        this.position = 0;
        this.rotation = null;
        this.textDirection = 0;
        this.visibility = 1;
        this.rotateLetters = false;
        this.sameLetterHeights = false;
        this.textAlign = 0;
        this.vTextAnchor = 0;
        this.textKern = false;
        this.textReverse = false;
        this.textSpacing = 100;
        this.textSpacingMode = 0;
        this.zIndexAuto = false;
        this.zIndex = null;
        this.flipX = false;
        this.flipY = false;
    }

    /**
     * A null style string leaves every field at its default and Measure2 fields at null.
     */
    public VmlStyle(String styleString) {
        // Defaults: both percentages 1000, textSpacing 100, visibility 1 (what parseVisibility
        // returns for anything but "hidden"), wrapStyle -1 for unset, and both relative-position
        // codes 2, as their parsers produce for "text".
        this.rtl = false;
        this.layoutFlow = 0;
        this.directionAlt = false;
        this.fitShapeToText = false;
        this.fitTextToShape = false;
        this.heightPercent = 1000;
        this.layoutFlowAlt = false;
        this.nextTextbox = null;
        this.positionHorizontal = 0;
        this.positionHorizontalRelative = 2;
        this.positionVertical = 0;
        this.positionVerticalRelative = 2;
        this.rotate = 0;
        this.textScale = 0.0f;
        this.textShadow = false;
        this.widthPercent = 1000;
        this.wrapStyle = -1;
        this.position = 0;
        this.rotation = null;
        this.textDirection = 0;
        this.visibility = 1;
        this.rotateLetters = false;
        this.sameLetterHeights = false;
        this.textAlign = 0;
        this.vTextAnchor = 0;
        this.textKern = false;
        this.textReverse = false;
        this.textSpacing = 100;
        this.textSpacingMode = 0;
        this.zIndexAuto = false;
        this.zIndex = null;
        this.flipX = false;
        this.flipY = false;
        if (styleString != null) {
            // String.split drops trailing empty strings, so "width:10pt;" gives one segment; an
            // empty segment in the middle, as in "a;;b", reaches applyProperty as "" and matches
            // no property.
            String[] properties = styleString.split(";");
            for (String applyProperty : properties) {
                applyProperty(applyProperty);
            }
        }
    }

    private void applyProperty(String s) {
        // 58 is the char code of ':'. Only the first colon separates name and value, so "a:b:c"
        // gives name "a" and value "b:c". Neither part is trimmed, so "width: 10pt" passes " 10pt"
        // to Measure2 and " width" with a leading space matches nothing.
        int index = s.indexOf(58);
        String property = s;
        String value = null;
        // Without a colon the value stays null. Boolean properties read that as true, while
        // branches that call a method on the value, such as flip, z-index or the keyword parsers,
        // throw NullPointerException.
        if (index >= 0) {
            property = s.substring(0, index);
            value = s.substring(index + 1);
        }
        // The branches form an else-if chain keyed on the exact name; names that match no branch
        // are ignored without error.
        if (property.equals("flip")) {
            // The axes are tested independently, so "xy" sets both flags and a value containing
            // neither letter clears both.
            this.flipX = value.contains("x");
            this.flipY = value.contains("y");
        } else if (property.equals("height") || property.equals("   height")) {
            this.height = new Measure2(value);
        } else if (property.equals("left")) {
            this.left = new Measure2(value);
        } else if (property.equals("margin-bottom")) {
            this.marginBottom = new Measure2(value);
        } else if (property.equals("margin-left")) {
            this.marginLeft = new Measure2(value);
        } else if (property.equals("margin-right")) {
            this.marginRight = new Measure2(value);
        } else if (property.equals("margin-top")) {
            this.marginTop = new Measure2(value);
        } else if (property.equals("mso-height-percent")) {
            // Integer.parseInt accepts only a plain integer, so "50%" or "50.5" throws
            // NumberFormatException; the same holds for mso-width-percent and mso-rotate.
            this.heightPercent = Integer.parseInt(value);
        } else if (property.equals("mso-position-horizontal")) {
            this.positionHorizontal = parsePositionHorizontal(value);
        } else if (property.equals("mso-position-horizontal-relative")) {
            this.positionHorizontalRelative = parsePositionHorizontalRelative(value);
        } else if (property.equals("mso-position-vertical")) {
            this.positionVertical = parsePositionVertical(value);
        } else if (property.equals("mso-position-vertical-relative")) {
            this.positionVerticalRelative = parsePositionVerticalRelative(value);
        } else if (property.equals("mso-width-percent")) {
            this.widthPercent = Integer.parseInt(value);
        } else if (property.equals("mso-wrap-distance-bottom")) {
            this.wrapDistanceBottom = new Measure2(value);
        } else if (property.equals("mso-wrap-distance-left")) {
            this.wrapDistanceLeft = new Measure2(value);
        } else if (property.equals("mso-wrap-distance-right")) {
            this.wrapDistanceRight = new Measure2(value);
        } else if (property.equals("mso-wrap-distance-top")) {
            this.wrapDistanceTop = new Measure2(value);
        } else if (property.equals("mso-wrap-edited")) {
            // Null, "true" and "1" give true; every other value, including "t" or "yes", gives
            // false. The same test is used for most on/off properties below.
            this.wrapEdited = value == null || value.equals("true") || value.equals("1");
        } else if (property.equals("mso-wrap-style")) {
            this.wrapStyle = parseWrapStyle(value);
        } else if (property.equals("position")) {
            this.position = parsePosition(value);
        } else {
            // Rotation is tested in its own if rather than in the else-if chain, so after it sets
            // the field the chain below still runs but matches nothing for the name "rotation".
            if (property.equals("rotation")) {
                // "fd" values are already fixed-point; plain degrees are shifted into 16.16 form
                long rotationFixed;
                // Worked values: "5898240fd" is stored unchanged as 5898240; "1rad" gives 1 × 180
                // / pi × 65536, truncated to 3754936. The number before "rad" must be an integer
                // for Long.parseLong, so "1.5rad" throws NumberFormatException.
                if (value.endsWith("fd")) {
                    rotationFixed = Long.parseLong(value.substring(0, value.length() - 2));
                } else if (value.endsWith("rad")) {
                    // Radians are converted to degrees and then scaled into the same 16.16 form
                    // used for plain degrees.
                    rotationFixed = (long) (((double) Long.parseLong(value.substring(0, value.length() - 3))) * 180.0 / 3.141592653589793 * 65536.0);
                } else {
                    // "90" becomes 90 × 65536 = 5898240. A fractional degree such as "45.5" makes
                    // Long.parseLong throw.
                    rotationFixed = Long.parseLong(value) << 16;
                }
                // Stored boxed so that null can mean no rotation was given.
                this.rotation = new Long(rotationFixed);
            }
            if (property.equals("top")) {
                this.top = new Measure2(value);
            } else if (property.equals("visibility")) {
                this.visibility = parseVisibility(value);
            } else if (property.equals("width")) {
                this.width = new Measure2(value);
            } else if (property.equals("z-index")) {
                // "auto" sets the flag and leaves zIndex at whatever it held before; any other
                // value must be a whole number for the Long constructor, so "1.5" throws
                // NumberFormatException.
                this.zIndexAuto = value.equals("auto");
                if (!this.zIndexAuto) {
                    this.zIndex = new Long(value);
                }
            } else if (property.equals("direction")) {
                // Only the exact value "rtl" sets right-to-left; any other value, including "RTL",
                // clears it.
                this.rtl = value.equals("rtl");
            } else {
                // layout-flow is tested in its own if ahead of the next chain, which then runs but
                // matches nothing for that name.
                if (property.equals("layout-flow")) {
                    this.layoutFlow = parseLayoutFlow(value);
                }
                if (property.equals("mso-direction-alt")) {
                    this.directionAlt = value == null || value.equals("true") || value.equals("1");
                } else if (property.equals("mso-fit-shape-to-text")) {
                    this.fitShapeToText = value == null || value.equals("true") || value.equals("1");
                } else if (property.equals("mso-fit-text-to-shape")) {
                    this.fitTextToShape = value == null || value.equals("true") || value.equals("1");
                } else if (property.equals("mso-layout-flow-alt")) {
                    // True only for exactly "bottom-to-top"; unlike the other flags, a missing
                    // value gives false.
                    this.layoutFlowAlt = value == null || !value.equals("bottom-to-top") ? false : true;
                } else if (property.equals("mso-next-textbox")) {
                    this.nextTextbox = value;
                } else if (property.equals("mso-rotate")) {
                    this.rotate = Integer.parseInt(value);
                } else if (property.equals("mso-text-scale")) {
                    // Float.parseFloat accepts forms such as "1.5" or "2e1"; a unit suffix other
                    // than the float markers it knows throws.
                    this.textScale = Float.parseFloat(value);
                } else if (property.equals("v-text-anchor")) {
                    this.vTextAnchor = parseVTextAnchor(value);
                } else if (property.equals("font")) {
                    // The shorthand is split on commas and whitespace. Positions are taken
                    // literally: 0 style, 1 variant, 2 weight, 3 size, 4 family. Anything past
                    // 4 is ignored, so a shorthand that omits leading parts puts
                    // its values into the wrong fields.
                    String[] font = value.split(",\\s*|\\s+");
                    // Example: "italic small-caps bold 12pt Arial" fills style italic, variant
                    // small-caps, weight bold, size 12pt and family Arial. A comma with following
                    // spaces counts as one separator, and a family name containing spaces is split
                    // at each space.
                    for (int i = 0; i < font.length; i++) {
                        switch (i) {
                            case 0:
                                this.fontStyle = font[0];
                                break;
                            case 1:
                                this.fontVariant = font[1];
                                break;
                            case 2:
                                this.fontWeight = font[2];
                                break;
                            case 3:
                                this.fontSize = new Measure2(font[3]);
                                break;
                            case 4:
                                this.fontFamily = font[4];
                                break;
                            default:
                                break;
                        }
                    }
                } else if (property.equals("font-family")) {
                    // Unlike the shorthand's family, this value goes through
                    // BorderCodes.stripQuotes before it is stored.
                    this.fontFamily = BorderCodes.stripQuotes(value);
                } else if (property.equals("font-size")) {
                    this.fontSize = new Measure2(value);
                } else if (property.equals("font-style")) {
                    this.fontStyle = value;
                } else if (property.equals("font-variant")) {
                    this.fontVariant = value;
                } else if (property.equals("font-weight")) {
                    this.fontWeight = value;
                } else if (property.equals("mso-text-shadow")) {
                    this.textShadow = value == null || value.equals("true") || value.equals("1");
                } else if (property.equals("text-direction")) {
                    this.textDirection = parseTextDirection(value);
                } else if (property.equals("v-rotate-letters")) {
                    this.rotateLetters = value == null || value.equals("true") || value.equals("1");
                } else if (property.equals("v-same-letter-heights")) {
                    this.sameLetterHeights = value == null || value.equals("true") || value.equals("1");
                } else if (property.equals("v-text-align")) {
                    this.textAlign = parseTextAlign(value);
                } else if (property.equals("v-text-kern")) {
                    // Looser than the other flags: any value starting with "t", such as "t" or
                    // "true", counts as on, along with "1" and a missing value.
                    this.textKern = value == null || value.startsWith("t") || value.equals("1");
                } else if (property.equals("v-text-reverse")) {
                    this.textReverse = value == null || value.equals("true") || value.equals("1");
                } else if (property.equals("v-text-spacing-mode")) {
                    this.textSpacingMode = parseTextSpacingMode(value);
                } else if (property.equals("v-text-spacing")) {
                    // A trailing "f" marks a fixed-point value scaled to a percentage by × 100 /
                    // 65536, so "65536f" gives 100 and "32768f" gives 50, with integer division
                    // truncating; a bare number such as "80" is kept as is.
                    if (value.endsWith("f")) {
                        this.textSpacing = Integer.parseInt(value.substring(0, value.length() - 1)) * 100 / 65536;
                    } else {
                        this.textSpacing = Integer.parseInt(value);
                    }
                }
            }
        }
    }

    /**
     * Keyword codes: none or unknown 0, underline 1, overline 2, line-through 3, blink 4.
     */
    private static int parseTextDirection(String s) {
        int parsed = 0;
        if (!s.equals("none")) {
            if (s.equals("underline")) {
                parsed = 1;
            } else if (s.equals("overline")) {
                parsed = 2;
            } else if (s.equals("line-through")) {
                parsed = 3;
            } else if (s.equals("blink")) {
                parsed = 4;
            }
        }
        return parsed;
    }

    /**
     * Only "hidden" gives 0; "visible", "inherit" and every other value give 1.
     */
    private static int parseVisibility(String s) {
        int parsed = 1;
        if (s.equals("hidden")) {
            parsed = 0;
        } else {
            if (s.equals("inherit")) {
            }
        }
        return parsed;
    }

    /**
     * left or unknown 0, right 1, center 2, justify 3, letter-justify 4, stretch-justify 5.
     */
    private static int parseTextAlign(String s) {
        int parsed = 0;
        if (!s.equals("left")) {
            if (s.equals("right")) {
                parsed = 1;
            } else if (s.equals("center")) {
                parsed = 2;
            } else if (s.equals("justify")) {
                parsed = 3;
            } else if (s.equals("letter-justify")) {
                parsed = 4;
            } else if (s.equals("stretch-justify")) {
                parsed = 5;
            }
        }
        return parsed;
    }

    /**
     * Code 1 is never returned: "top" and unknown values give 0, and the rest run middle 2, bottom
     * 3, top-center 4, middle-center 5, bottom-center 6, top-baseline 7, bottom-baseline 8,
     * top-center-baseline 9, bottom-center-baseline 10.
     */
    private static int parseVTextAnchor(String s) {
        int parsed = 0;
        if (!s.equals("top")) {
            if (s.equals("middle")) {
                parsed = 2;
            } else if (s.equals("bottom")) {
                parsed = 3;
            } else if (s.equals("top-center")) {
                parsed = 4;
            } else if (s.equals("middle-center")) {
                parsed = 5;
            } else if (s.equals("bottom-center")) {
                parsed = 6;
            } else if (s.equals("top-baseline")) {
                parsed = 7;
            } else if (s.equals("bottom-baseline")) {
                parsed = 8;
            } else if (s.equals("top-center-baseline")) {
                parsed = 9;
            } else if (s.equals("bottom-center-baseline")) {
                parsed = 10;
            }
        }
        return parsed;
    }

    /**
     * Only "tracking" gives 1; "tightening" and every other value give 0.
     */
    private static int parseTextSpacingMode(String s) {
        return (s.equals("tightening") || !s.equals("tracking")) ? 0 : 1;
    }
}
