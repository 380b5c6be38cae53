/*
 * Stand-in for the printer maker's SDK (not served): paper size and type, pixel size and margins.
 */
package com.sec.print.mobileprint.printoptionattribute;

public class MediaInfo implements PrintOptionAttribute {
    public enum EnumMediaSize { MEDIA_SIZE_LETTER, MEDIA_SIZE_LEGAL, MEDIA_SIZE_EXEC, MEDIA_SIZE_A4, MEDIA_SIZE_A5,
        MEDIA_SIZE_JISB5, MEDIA_SIZE_FOLIO, MEDIA_SIZE_A6 }

    public enum EnumMediaType { MEDIA_TYPE_PLAIN, MEDIA_TYPE_PHOTO }

    public final EnumMediaSize size;
    public final int height;
    public final int width;
    public final EnumMediaType type;
    public final int marginTop;
    public final int marginBottom;
    public final int marginLeft;
    public final int marginRight;

    public MediaInfo(EnumMediaSize size, int height, int width, EnumMediaType type,
                     int marginTop, int marginBottom, int marginLeft, int marginRight) {
        this.size = size;
        this.height = height;
        this.width = width;
        this.type = type;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }
}
