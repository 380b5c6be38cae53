/*
 * Container created with size 2 that holds a DocumentSource and then a ByteArrayDocument.
 */
package unnamed;

public class DualInputNode extends Sequence {

    public DualInputNode(DocumentSource io1, ByteArrayDocument io2) {
        super(2);
        addElement(io1);
        addElement(io2);
    }
}
