/*
 * Gathers one XML element's attributes and five kinds of child element into public fields.
 * startElement reads contourW, extrusionH, prstMaterial and z before calling the base class.
 * attachChild stores children under first key 0 and sends the rest to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeStyleHandler extends XmlElement3 {

    public ChildListElement shapeProps;
    public String zValue;
    public Long contourWidth;
    public Element3 glow;
    public JobElementHandler startLine;
    public JobElementHandler endLine;
    public Element3 shadow;
    public SurfaceMaterial material;
    public Long extrusionHeight;

    public ShapeStyleHandler(int i, int j) {
        super(i, j);
    }

    public void setZValue(String zValue2) {
        this.zValue = zValue2;
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 mod) {
        // 835 and 559 both take an Element3, into glow and shadow; 322 and 323 both take a
        // JobElementHandler, into startLine and endLine; 824 fills shapeProps. The casts throw
        // ClassCastException if a child has another class, and a repeated key replaces the earlier
        // child.
        if (i == 0) {
            switch (j) {
                case 835:
                    setGlow((Element3) mod);
                    return;

                case 322:
                    setStartLine((JobElementHandler) mod);
                    return;

                case 323:
                    setEndLine((JobElementHandler) mod);
                    return;

                case 824:
                    setShapeProps((ChildListElement) mod);
                    return;

                case 559:
                    setShadow((Element3) mod);
                    return;
            }
        }
        super.attachChild(i, j, mod);
    }

    public void setMaterial(SurfaceMaterial prstMaterialVal) {
        material = prstMaterialVal;
    }

    public void setShapeProps(ChildListElement shapeProps2) {
        this.shapeProps = shapeProps2;
    }

    public void setStartLine(JobElementHandler line) {
        startLine = line;
    }

    public void setEndLine(JobElementHandler line) {
        endLine = line;
    }

    public void setShadow(Element3 effectStyle) {
        shadow = effectStyle;
    }

    public void setContourWidth(Long contourWidthValue) {
        this.contourWidth = contourWidthValue;
    }

    public void setGlow(Element3 effectStyle) {
        glow = effectStyle;
    }

    public void setExtrusionHeight(Long extrusionHeightValue) {
        this.extrusionHeight = extrusionHeightValue;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // An absent attribute leaves its field unchanged. contourW and extrusionH go through
        // getLong, prstMaterial goes through SurfaceMaterial.fromValue, and z is kept as raw text.
        String contourWidthValue = attributes.getValue("contourW");
        if (contourWidthValue != null) {
            setContourWidth(getLong(contourWidthValue));
        }
        String extrusionHeightValue = attributes.getValue("extrusionH");
        if (extrusionHeightValue != null) {
            setExtrusionHeight(getLong(extrusionHeightValue));
        }
        String prstMaterialValue = attributes.getValue("prstMaterial");
        if (prstMaterialValue != null) {
            setMaterial(SurfaceMaterial.fromValue(prstMaterialValue));
        }
        String value = attributes.getValue("z");
        if (value != null) {
            setZValue(value);
        }
        // The base class runs after this element's fields are set.
        super.startElement(uri, localName, qName, attributes);
    }
}
