/*
 * Holds the line properties of an XML element, filling its fields from two sources as a SAX parse
 * goes on. startElement reads the algn, cap, cmpd and w attributes into alignment, capStyle,
 * compoundLine and width. attachChild then stores each finished child element by its namespace and
 * id. createChild builds only the bevel child itself and leaves every other child to XmlElement3.
 * A field stays null when its attribute or child never appears, and a repeated child replaces the
 * earlier one.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellProps
extends XmlElement3 {
    public ValueElement19 dash;
    public BorderStyleElement headEnd;
    public HandoutPart gradFill;
    /**
     * Set only from the cmpd attribute in startElement, never from a child element.
     */
    public CompoundLineType compoundLine;
    /**
     * Filled by child id 1748. extensionList has the same type but is set only through its setter.
     */
    public ReportPartContainer colorChoice;
    public PositionKind alignment;
    public LimitElement miter;
    public FallbackElement22 round;
    public LineShapeElement patternFill;
    /**
     * Line width taken from the w attribute and converted by the inherited getInteger. It is null
     * when w is absent.
     */
    public Integer width;
    public LegacyDrawingPart noFill;
    public ElementHolder extLst;
    public GradientFill custDash;
    public ShapeType2 capStyle;
    public BorderStyleElement tailEnd;
    public ReportPartContainer extensionList;
    public SimpleElementNode bevel;

    public CellProps(final int namespace, final int id) {
        super(namespace, id);
    }

    @Override
    public void attachChild(final int child_namespace, final int child_id, final ChildElement3 element) {
        // Each cast must match the class OpcodeFactory builds for its id (prstDash 1480, miter 1232,
        // round 1576, bevel 321, noFill 1273, pattFill 1394), or a ClassCastException follows. Ids
        // 1871 and 979 both carry a BorderStyleElement, for tail and head; keep them apart.
        switch (child_namespace) {
            // Only namespace 0 is matched here. A child from any other namespace goes straight to
            // the base class.
            case 0:
                switch (child_id) {
                    case 824:
                        this.setExtLst((ElementHolder)element);
                        return;
                    case 927:
                        this.setGradFill((HandoutPart)element);
                        return;
                    case 582:
                        this.setCustDash((GradientFill)element);
                        return;
                    // There is no setter for round, so the field is written directly. The effect
                    // is the same as the other cases.
                    case 1576:
                        this.round = (FallbackElement22)element;
                        return;
                    case 1232:
                        this.setMiter((LimitElement)element);
                        return;
                    case 1480:
                        this.setDash((ValueElement19)element);
                        return;
                    case 1394:
                        this.setPatternFill((LineShapeElement)element);
                        return;
                    case 1748:
                        this.setColorChoice((ReportPartContainer)element);
                        return;
                    case 321:
                        this.setBevel((SimpleElementNode)element);
                        return;
                    case 1871:
                        this.setTailEnd((BorderStyleElement)element);
                        return;
                    case 979:
                        this.setHeadEnd((BorderStyleElement)element);
                        return;
                    case 1273:
                        this.setNoFill((LegacyDrawingPart)element);
                        return;
                }
        }
        // Reached for any other namespace, and also for an unlisted id in namespace 0. The inner
        // switch has no default and case 0 is the last label, so control falls out to this call.
        super.attachChild(child_namespace, child_id, element);
    }

    public void setExtLst(final ElementHolder extLst) {
        this.extLst = extLst;
    }

    public void setDash(final ValueElement19 dash) {
        this.dash = dash;
    }

    public void setCompoundLine(final CompoundLineType compoundLine) {
        this.compoundLine = compoundLine;
    }

    public void setTailEnd(final BorderStyleElement tailEnd) {
        this.tailEnd = tailEnd;
    }

    public void setCustDash(final GradientFill custDash) {
        this.custDash = custDash;
    }

    public void setWidth(final Integer width) {
        this.width = width;
    }

    /**
     * Attributes are looked up by their plain qualified name, so a prefixed name such as a:w would
     * not match. An absent attribute leaves its field at its earlier value.
     */
    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes atts) {
        final String algnStr = atts.getValue("algn");
        if (algnStr != null) {
            this.setAlignment(PositionKind.fromValue(algnStr));
        }
        final String capStr = atts.getValue("cap");
        if (capStr != null) {
            this.setCapStyle(ShapeType2.fromValue(capStr));
        }
        final String cmpdStr = atts.getValue("cmpd");
        if (cmpdStr != null) {
            this.setCompoundLine(CompoundLineType.fromValue(cmpdStr));
        }
        final String wStr = atts.getValue("w");
        if (wStr != null) {
            // The string goes through the inherited getInteger rather than Integer.valueOf, so its
            // parsing and error handling are whatever the base class defines.
            this.setWidth(this.getInteger(wStr));
        }
        // The base class receives the same attributes after this element has read its own four.
        super.startElement(uri, localName, qName, atts);
    }

    public void setExtensionList(final ReportPartContainer extensionList) {
        this.extensionList = extensionList;
    }

    public void setNoFill(final LegacyDrawingPart noFill) {
        this.noFill = noFill;
    }

    public void setGradFill(final HandoutPart gradFill) {
        this.gradFill = gradFill;
    }

    public void setColorChoice(final ReportPartContainer colorChoice) {
        this.colorChoice = colorChoice;
    }

    public void setAlignment(final PositionKind alignment) {
        this.alignment = alignment;
    }

    public void setCapStyle(final ShapeType2 capStyle) {
        this.capStyle = capStyle;
    }

    public void setMiter(final LimitElement miter) {
        this.miter = miter;
    }

    public void setHeadEnd(final BorderStyleElement headEnd) {
        this.headEnd = headEnd;
    }

    public void setBevel(final SimpleElementNode bevel) {
        this.bevel = bevel;
    }

    public void setPatternFill(final LineShapeElement patternFill) {
        this.patternFill = patternFill;
    }

    /**
     * Only id 321 is built here, as the SimpleElementNode that attachChild later stores as
     * bevel. All other ids are left to the base class.
     */
    @Override
    public ChildElement3 createChild(final int child_namespace, final int child_id) {
        switch (child_namespace) {
            case 0:
                switch (child_id) {
                    case 321:
                        return new SimpleElementNode(child_namespace, child_id);
                }
        }
        return super.createChild(child_namespace, child_id);
    }
}
