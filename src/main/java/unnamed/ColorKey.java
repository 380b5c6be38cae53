/*
 * Map key pairing a FontInfo owner with one char tag. Two keys are equal when their tags match and
 * their owners are equal.
 */
package unnamed;

class ColorKey {
    private final char tag;
    private final FontInfo owner;

    public ColorKey(FontInfo paramFontInfo, char paramChar) {
        this.owner = paramFontInfo;
        this.tag = paramChar;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof ColorKey)) {
            ColorKey localColorKey = (ColorKey) obj;
            return (localColorKey.tag == this.tag) && localColorKey.owner.equals(this.owner);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // '\037' is 31, so tag 'A' (65) adds 2015 to the owner's hash.
        return this.owner.hashCode() + this.tag * '\037';
    }
}
