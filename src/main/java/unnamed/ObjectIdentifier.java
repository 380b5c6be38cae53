/*
 * An object identifier as the security protocols, walks and MIB tables name it; the same value as
 * AuthInfo, whose sub-identifiers it calls arcs.
 */
package unnamed;

public class ObjectIdentifier extends AuthInfo {

    private static final long serialVersionUID = 1L;

    public ObjectIdentifier() {
    }

    public ObjectIdentifier(String text) {
        super(text);
    }

    public ObjectIdentifier(int[] arcs) {
        super(arcs);
    }

    public ObjectIdentifier(int[] arcs, int offset, int length) {
        super(arcs, offset, length);
    }

    public int[] getArcs() {
        return getSubIds();
    }

    public int getLastArc() {
        return (int) getLastSubId();
    }

    public Object copy() {
        return new ObjectIdentifier(getSubIds());
    }
}
