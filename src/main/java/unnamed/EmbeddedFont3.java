/*
 * A font embedded in the document, kept as its font record.
 */
package unnamed;

public class EmbeddedFont3 {
    private SelectionState fontInfo;

    public EmbeddedFont3() {
    }

    public EmbeddedFont3(SelectionState fontInfo) {
        this.fontInfo = fontInfo;
    }

    public SelectionState getFontInfo() {
        return fontInfo;
    }
}
