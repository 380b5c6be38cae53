/*
 * A font as a text adapter is given it: the face and the path of its file.
 */
package unnamed;

public class FontSpec3 {
    public FontFace font;
    public String path;

    public FontSpec3(FontFace font, String path) {
        this.font = font;
        this.path = path;
    }
}
