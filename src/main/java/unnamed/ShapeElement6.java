/*
 * Collects six child elements of one XML element into public fields. attachChild stores a child
 * only when the first key is 0 and the second is one of the handled keys, and hands every other
 * child to the base class unchanged.
 */
package unnamed;

public class ShapeElement6 extends XmlElement3 {

    public HslAdjust fillFormat;
    public ValueContainer lineFormat;
    public ValueElement37 effectList;
    public LinkElement textBody;
    public StyleListElement geometry;
    public ColorElement3 transform;

    public ShapeElement6(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 mod) {
        // The second key fixes both the field and the cast: 1847 transform, 1479 lineFormat, 1008
        // fillFormat, 1637 textBody, 1635 effectList, 1778 geometry. A child of the wrong class
        // under one of these keys throws ClassCastException, and a repeated key overwrites the
        // earlier child.
        if (i == 0) {
            switch (j) {
                case 1847:
                    setTransform((ColorElement3) mod);
                    return;

                case 1479:
                    setLineFormat((ValueContainer) mod);
                    return;

                case 1008:
                    setFillFormat((HslAdjust) mod);
                    return;

                case 1637:
                    setTextBody((LinkElement) mod);
                    return;

                case 1635:
                    setEffectList((ValueElement37) mod);
                    return;

                case 1778:
                    setGeometry((StyleListElement) mod);
                    return;
            }
        }
        super.attachChild(i, j, mod);
    }

    public void setGeometry(StyleListElement styleListElement) {
        geometry = styleListElement;
    }

    public void setTransform(ColorElement3 transform2DElement) {
        transform = transform2DElement;
    }

    public void setLineFormat(ValueContainer lineFormatElement) {
        lineFormat = lineFormatElement;
    }

    public void setFillFormat(HslAdjust fillFormatElement) {
        fillFormat = fillFormatElement;
    }

    public void setTextBody(LinkElement textBodyElement) {
        textBody = textBodyElement;
    }

    public void setEffectList(ValueElement37 effectListElement) {
        effectList = effectListElement;
    }
}
