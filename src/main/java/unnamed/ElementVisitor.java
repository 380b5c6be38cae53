package unnamed;

public interface ElementVisitor {
    void visit(SsdpPacket datagramPacket);
}
