package unnamed;

import org.xml.sax.Attributes;

public class ReferenceElement11 extends XmlElement3 {
    public ReferenceElement11(int i, int i2) {
        super(i, i2);
    }

    public SwitchState fillReference;
    public StyleListElement scene3dReference;
    public ChildListElement styleChild;
    public ColorElement3 shape3dReference;
    public ValueContainer glowReference;
    public HslAdjust shadowReference;
    public ShapeProperties2 effectReference;
    public LinkElement textReference;
    public ValueElement37 softEdgeReference;
    public SwitchState lineReference;
    public AxisRange colorChild;

    public void setFillReference(SwitchState switchState) { fillReference = switchState; }

    public void setScene3dReference(StyleListElement styleListElement) { scene3dReference = styleListElement; }

    public void setStyleChild(ChildListElement childListElement) { styleChild = childListElement; }

    public void setShape3dReference(ColorElement3 colorElement3) { shape3dReference = colorElement3; }

    public void setGlowReference(ValueContainer valueContainer) { glowReference = valueContainer; }

    public void setShadowReference(HslAdjust hslAdjust) { shadowReference = hslAdjust; }

    public void setEffectReference(ShapeProperties2 shapeProperties2) { effectReference = shapeProperties2; }

    public void setTextReference(LinkElement linkElement) { textReference = linkElement; }

    public void setSoftEdgeReference(ValueElement37 valueElement37) { softEdgeReference = valueElement37; }

    public void setLineReference(SwitchState switchState) { lineReference = switchState; }

    public void setColorChild(AxisRange axisRange) { colorChild = axisRange; }

    @Override
    public void handleChild(int i, int i2, ChildElement3 childVar) {
        switch (i) {
            case 0: {
                switch (i2) {
                    case 824: {
                        setStyleChild((ChildListElement) childVar);
                        return;
                    }
                    case 882: {
                        setColorChild((AxisRange) childVar);
                        return;
                    }
                    case 883: {
                        setEffectReference((ShapeProperties2) childVar);
                        return;
                    }
                    case 1008: {
                        setShadowReference((HslAdjust) childVar);
                        return;
                    }
                    case 1479: {
                        setGlowReference((ValueContainer) childVar);
                        return;
                    }
                    case 1635: {
                        setSoftEdgeReference((ValueElement37) childVar);
                        return;
                    }
                    case 1637: {
                        setTextReference((LinkElement) childVar);
                        return;
                    }
                    case 1778: {
                        setScene3dReference((StyleListElement) childVar);
                        return;
                    }
                    case 1847: {
                        setShape3dReference((ColorElement3) childVar);
                        return;
                    }
                }
                break;
            }
        }
        super.handleChild(i, i2, childVar);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String attrVal;
        if ((attrVal = attributes.getValue("")) != null) setFillReference(SwitchState.fromValue(attrVal));
        if ((attrVal = attributes.getValue("")) != null) setLineReference(SwitchState.fromValue(attrVal));
        super.startElement(uri, localName, qName, attributes);
    }
}
