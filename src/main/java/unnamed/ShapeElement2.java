/*
 * Element that captures five child kinds from namespace id 1 into typed public fields, each tag id
 * mapping to one field, and hands every other child to the superclass.
 */
package unnamed;

public class ShapeElement2 extends XmlElement3 {
    public ShapeElement2(int namespaceId, int tagId) {
        super(namespaceId, tagId);
    }

    @Override
    public void attachChild(int namespaceId, int tagId, ChildElement3 child) {
        // Each case casts to its field's type, so the child created for that tag must have it or a
        // ClassCastException is thrown; a repeated tag overwrites the previous child, and the
        // return skips the superclass.
        if (namespaceId == 1) {
            switch (tagId) {
                case 1252: {
                    this.setShapeProperties((TextElement) child);
                    return;
                }
                case 1305: {
                    this.setTextBody((Frame) child);
                    return;
                }
                case 1308: {
                    this.setLineProperties((NumberReference) child);
                    return;
                }
                case 1793: {
                    this.setStyleReference((ContainerElement22) child);
                    return;
                }
                case 1794: {
                    this.setEffectList((PropertyMessage) child);
                    return;
                }
            }
        }
        super.attachChild(namespaceId, tagId, child);
    }

    public void setShapeProperties(final TextElement shapeProperties) {
        this.shapeProperties = shapeProperties;
    }

    public void setLineProperties(final NumberReference lineProperties) {
        this.lineProperties = lineProperties;
    }

    public void setEffectList(final PropertyMessage effectList) {
        this.effectList = effectList;
    }

    public void setTextBody(final Frame textBody) {
        this.textBody = textBody;
    }

    public void setStyleReference(final ContainerElement22 styleReference) {
        this.styleReference = styleReference;
    }

    /**
     * These fields stay null when the matching child never appears.
     */
    public TextElement shapeProperties;
    public Frame textBody;
    public NumberReference lineProperties;
    public ContainerElement22 styleReference;
    public PropertyMessage effectList;
}
