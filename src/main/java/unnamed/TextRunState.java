/*
 * A mutable record of a text run's ids, kind, text, size, offset, border and styles. The copy
 * constructor and copy() duplicate the border and both styles through their own copy methods, so a
 * copy can be changed without affecting its source.
 */
package unnamed;

public class TextRunState {
    public int ownerId = -1;
    public int parentId = -1;
    public int kind;
    public String text;
    public Ruler borderInfo = null;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public DrawingShape style;
    public DrawingShape altStyle = null;
    public int styleId = -1;
    public boolean bold = false;
    public boolean italic = false;

    public TextRunState() {
        // A fresh shape is created so that a default-constructed run always has a non-null style.
        this.style = new DrawingShape();
    }

    public TextRunState(TextRunState source) {
        this.ownerId = source.ownerId;
        this.parentId = source.parentId;
        this.kind = source.kind;
        this.text = source.text;
        if (source.borderInfo == null) {
            this.borderInfo = null;
        } else {
            // Copying the border rather than sharing it keeps later edits to the copy from
            // reaching the source.
            this.borderInfo = source.borderInfo.copy();
        }
        this.width = source.width;
        this.height = source.height;
        this.offsetX = source.offsetX;
        this.offsetY = source.offsetY;
        if (source.style == null) {
            this.style = null;
        } else {
            this.style = source.style.copyShape();
        }
        if (source.altStyle == null) {
            this.altStyle = null;
        } else {
            this.altStyle = source.altStyle.copyShape();
        }
    }

    public TextRunState(DrawingShape style) {
        // The given style is stored by reference, not copied, and the border and alternate style
        // stay null.
        this.style = style;
    }

    public TextRunState copy() {
        return new TextRunState(this);
    }
}
