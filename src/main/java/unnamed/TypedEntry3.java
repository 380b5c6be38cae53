/*
 * A record of the layout replay: the content it belongs to, the flow state (type) when it was
 * made, its place in the record list, the paragraph format then current (extra) and the flow
 * object then last (style), plus a value stored with it (content), such as a column start.
 */
package unnamed;

public class TypedEntry3 {
    public int flags;
    public int type;
    public int index;
    public CellAlignment extra;
    public ContentFlow style;
    public Object content;

    public TypedEntry3(int flags, int type, int index, CellAlignment extra, ContentFlow style) {
        this.flags = flags;
        this.type = type;
        this.index = index;
        this.extra = extra;
        this.style = style;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
