/*
 * Element node that keeps specific child elements in typed fields and reads its macro and
 * fPublished attributes when its start tag is seen. Children are routed by a namespace code and an
 * element code. Any pair not handled here is passed to ElementBase, so unrecognised content still
 * reaches the generic handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class GraphicFrameElement extends ElementBase {
    /**
     * These fields stay null until a matching child or attribute is seen. A repeated child
     * replaces the earlier one.
     */
    public TableHandler graphic;
    public PropertiesElement nonVisualProps;
    public TransformElement transform;
    public String macro;
    public Boolean published;

    /**
     * Namespace 0 with element 929 goes to graphic, while namespace 7 with 1315 goes to nonVisualProps
     * and with 2089 to transform. The cast throws ClassCastException if the child has a different
     * type.
     */
    @Override
    public void attachChild(int namespace, int element, ChildElement3 childElement) {
        switch (namespace) {
            case 0:
                switch (element) {
                    case 929:
                        setGraphic((TableHandler)childElement);
                        break;
                    default:
                        super.attachChild(namespace, element, childElement);
                }
                break;
            case 7:
                switch (element) {
                    case 1315:
                        setNonVisualProps((PropertiesElement)childElement);
                        break;
                    case 2089:
                        setTransform((TransformElement)childElement);
                        break;
                    default:
                        super.attachChild(namespace, element, childElement);
                }
                break;
            default:
                super.attachChild(namespace, element, childElement);
        }
    }

    public GraphicFrameElement(int namespace, int tagId) {
        super(namespace, tagId);
    }

    public void setGraphic(TableHandler graphic) {
        this.graphic = graphic;
    }

    public void setNonVisualProps(PropertiesElement nonVisualProps) {
        this.nonVisualProps = nonVisualProps;
    }

    public void setTransform(TransformElement transform) {
        this.transform = transform;
    }

    public void setMacro(String macro) {
        this.macro = macro;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
        // The attributes are read before super.startElement. An absent attribute leaves the
        // existing value as it is, so published stays null rather than false.
        String published = atts.getValue("fPublished");
        if (published != null) {
            setPublished(BooleanParser.valueOf(published));
        }
        String macro = atts.getValue("macro");
        if (macro != null) {
            setMacro(macro);
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }
}
