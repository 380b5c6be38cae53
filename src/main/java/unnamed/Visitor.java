/*
 * Callback with a single visit method for SsdpPacket objects.
 */
package unnamed;

public interface Visitor {
    public void visit(SsdpPacket packet);
}
