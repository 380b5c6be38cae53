/*
 * A font of a metafile picture: face name, character set, size, weight and orientation. Selecting
 * it makes it the metafile's current font; extraData stays null for the fonts a metafile creates,
 * and text is written only with such a font.
 */
package unnamed;

class Font
        extends ObjectSlot {
    String faceName;
    int charset;
    int textSize;
    boolean bold;
    int orientation;
    byte[] extraData;

    Font() {
    }

    Font(int textSize, String faceName) {
        this.textSize = textSize;
        this.faceName = faceName;
    }

    @Override
    public void attachTo(MetafileBlip metafilePict) {
        metafilePict.font = this;
    }
}
