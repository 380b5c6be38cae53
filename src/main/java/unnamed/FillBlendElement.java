/*
 * XML element that records a fill style child and a blend attribute.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FillBlendElement extends XmlElement3 {
    public FillStyle fillStyle;
    public BlendMode blend;

    public FillBlendElement(int parentType, int state) {
        super(parentType, state);
    }

    @Override
    public void attachChild(int parentType, int state, ChildElement3 child) {
        // Parent type 0 in state 553 stores the child as fillStyle; everything else goes to the
        // superclass.
        switch (parentType) {
            case 0:
                switch (state) {
                    case 553:
                        setFillStyle((FillStyle) child);
                        return;
                }
        }
        super.attachChild(parentType, state, child);
    }

    public void setBlend(BlendMode with) {
        blend = with;
    }

    public void setFillStyle(FillStyle fillStyle) {
        this.fillStyle = fillStyle;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) {
        // The blend attribute is parsed before the superclass runs; when it is absent, blend keeps
        // its previous value, which is null at first.
        String valueString = attrs.getValue("blend");
        if (valueString != null) {
            setBlend(BlendMode.fromValue(valueString));
        }
        super.startElement(namespaceURI, localName, qName, attrs);
    }
}
