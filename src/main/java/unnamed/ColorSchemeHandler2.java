/*
 * Builds and keeps the parts of one element during SAX parsing. The clrSpc and dir attributes
 * become a color model and a direction. Namespace 24 children become a color map, transform, fill
 * color or line color. createChild decides which class is built for a child, and addChild stores
 * it.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ColorSchemeHandler2 extends ElementBase {
    public Direction direction;
    public DataTransformElement transform;
    public ColorModel colorSpace;

    public PlaceholderFillHolder colorMap;
    public SheetPartsElement fillColor;
    public SheetPartsElement lineColor;


    public ColorSchemeHandler2(int n, int t) {
        super(n, t);
    }

    @Override
    public void attachChild(int n, int t, ChildElement3 o) {
        // Fill and line colors share a class and are told apart only by t, 912 and 1947. A
        // transform, 406, is stored here but built by the base createChild, so its cast depends on
        // what that returns.
        if (n == 24)
            switch (t) {
                case 404: this.setColorMap((PlaceholderFillHolder)o); return;
                case 406: this.setTransform((DataTransformElement)o); return;
                case 1947: this.setLineColor((SheetPartsElement)o); return;
                case 912: this.setFillColor((SheetPartsElement)o); return;
            }
        super.attachChild(n, t, o);
    }

    public void setFillColor(SheetPartsElement el){
        this.fillColor = el;
    }

    public void setTransform(DataTransformElement el) {
        this.transform = el;
    }

    public void setColorMap(PlaceholderFillHolder el) {
        this.colorMap = el;
    }

    public void setDirection(Direction el) {
        this.direction = el;
    }

    public void setColorSpace(ColorModel el) {
        this.colorSpace = el;
    }

    @Override
    public ChildElement3 createChild(int n, int t) {
        // Must stay in step with addChild: a t built here as one class but cast to another there
        // would throw ClassCastException.
        if (n == 24)
            switch (t) {
                case 912: return new SheetPartsElement(n, t);
                case 1947: return new SheetPartsElement(n, t);
                case 404: return new PlaceholderFillHolder(n, t);
            }
        return super.createChild(n, t);
    }

    public void setLineColor(SheetPartsElement el) {
        this.lineColor = el;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // The fromValue conversions run only for attributes that are present.
        String att0 = attributes.getValue("clrSpc");
        if (att0 != null) this.setColorSpace(ColorModel.fromValue(att0));

        String att1 = attributes.getValue("dir");
        if (att1 != null) this.setDirection(Direction.fromValue(att1));

        super.startElement(uri, localName, qName, attributes);
    }

}
