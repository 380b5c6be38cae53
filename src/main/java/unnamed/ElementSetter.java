/*
 * Routes child elements from namespace 35 with four specific element codes into typed fields,
 * casting each child to the matching type; children with any other namespace or code go to the
 * inherited addChild.
 */
package unnamed;

public class ElementSetter extends ElementBase {

    public RunPropertyHandler header;
    public AlignmentElement footer;
    public IntegerElement2 body;
    public ValAttributeRecord style;

    public ElementSetter(int namespace, int element) {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child) {
        if (namespace == 35) {
            // A child whose code matches but whose object is of another type fails here with
            // ClassCastException.
            switch (element) {
                case 0x5A7:
                    setStyle((ValAttributeRecord)child);
                    return;
                case 0x515:
                    setHeader((RunPropertyHandler)child);
                    return;
                case 0x51D:
                    setFooter((AlignmentElement)child);
                    return;
                case 0x51E:
                    setBody((IntegerElement2)child);
                    return;
            }
        }
        super.attachChild(namespace, element, child);
    }

    /**
     * Each setter overwrites its field, so a second child with the same code replaces the first.
     */
    public void setStyle(ValAttributeRecord s) {
        style = s;
    }

    public void setHeader(RunPropertyHandler h) {
        header = h;
    }

    public void setFooter(AlignmentElement f) {
        footer = f;
    }

    public void setBody(IntegerElement2 b) {
        body = b;
    }
}
