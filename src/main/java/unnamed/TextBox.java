/*
 * Holds mutable layout values for one labelled box tied to its converter; the constructor starts
 * it visible, with an empty label and every size, offset and edge at zero.
 */
package unnamed;

class TextBox {
    final XlsSheetConverter owner;
    String label;
    boolean visible;
    int widthA;
    int widthB;
    int heightA;
    int heightB;
    int offsetA;
    int offsetB;
    int left;
    int right;
    int top;
    int bottom;
    /**
     * Both glyph arrays stay null after construction until assigned.
     */
    int[] glyphCodesA;
    int[] glyphCodesB;

    TextBox(final XlsSheetConverter converter) {
        this.owner = converter;
        this.label = "";
        this.visible = true;
        this.widthA = 0;
        this.widthB = 0;
        this.heightA = 0;
        this.heightB = 0;
        this.offsetA = 0;
        this.offsetB = 0;
        this.left = 0;
        this.right = 0;
        this.top = 0;
        this.bottom = 0;
    }

}
