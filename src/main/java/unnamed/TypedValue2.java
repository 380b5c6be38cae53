/*
 * Bundles a value's flags, type code, extent and two references, all fixed by the constructor.
 * Only content is set later, through setContent, and it stays null until then. A SOAP envelope
 * parse fills an empty one: type 1 for a print device, the address in value, enabled for a
 * Hello message.
 */
package unnamed;

public class TypedValue2 {
    Object content;
    int frameFlags;
    short type;
    public int extent;
    BorderStyle boundsRef;
    ContentFlow viewHandle;
    String value;
    boolean enabled;

    public TypedValue2() {
    }

    public TypedValue2(int frameFlags, short type, int extent, BorderStyle boundsRef, ContentFlow viewHandle) {
        this.frameFlags = frameFlags;
        this.type = type;
        this.extent = extent;
        this.boundsRef = boundsRef;
        this.viewHandle = viewHandle;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
