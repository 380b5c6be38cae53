/*
 * A pen of a metafile picture: its style (width), its colour (height) and its line width in EMU
 * (index). Selecting it makes it the metafile's current pen.
 */
package unnamed;

class MetafilePen
        extends ObjectSlot {
    int width;
    int height;
    int index;

    MetafilePen(int style, int color) {
        this.width = style;
        this.height = color;
    }

    @Override
    public void attachTo(MetafileBlip metafilePict) {
        metafilePict.pen = this;
    }
}
