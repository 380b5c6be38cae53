/*
 * Container created with size 2 that holds a TextElement4 and then a ByteArrayDocument.
 */
package unnamed;

public class DualInputNode extends Sequence {

    public DualInputNode(TextElement4 io1, ByteArrayDocument io2) {
        super(2);
        addItem(io1);
        addItem(io2);
    }
}
