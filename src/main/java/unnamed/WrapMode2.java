/*
 * How text flows around a floating box while a page is laid out: inline with the text, above and
 * below it, around its square box or its tight outline (on both sides, one side, or the larger
 * side), through it, or not at all when the box sits behind or in front of the text. UNKNOWN
 * until the box's wrap settings are read.
 */
package unnamed;

public enum WrapMode2 {
    UNKNOWN,
    INLINE,
    TOPBOTTOM,
    SQUARE_WRAPBOTH,
    SQUARE_WRAPLEFT,
    SQUARE_WRAPRIGHT,
    SQUARE_WRAPLARGEST,
    TIGHT_WRAPBOTH,
    TIGHT_WRAPLEFT,
    TIGHT_WRAPRIGHT,
    TIGHT_WRAPLARGEST,
    THROUGH,
    THROUGH_WRAPBOTH,
    THROUGH_WRAPLEFT,
    THROUGH_WRAPRIGHT,
    BEHINDTEXT,
    INFRONTOFTEXT
}
