/*
 * Element node for a floating drawing anchor. It fills fields from two sources: attributes read in
 * startElement, and child elements routed by namespace and local-name codes in addChild. The boxed
 * fields (hidden, simplePosAttr and the four distances) stay null when absent, so absent can be
 * told apart from a given value. The primitive flags and relativeHeight default to false and 0.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FloatingImageProperties extends XmlElement3 {
    public WrapSettings positionH;
    public ExtentElement extent;
    public Boolean simplePosAttr;
    public DualPropertyElement wrap;
    public Long distT;
    public Long distB;
    public boolean allowOverlap;
    public boolean behindDoc;
    public long relativeHeight;
    public WrapAndDistance graphic;
    public TypedRecord2 docProps;
    public Long distL;
    public AnchorOffsetBlock effectExtent;
    public PlainElement cNvGraphicFramePr;
    public PositionElement docPr;
    public boolean locked;
    public Long distR;
    public RangeRecord simplePos;
    public XmlElement3 sizeRelH;
    public AnchorInfo wrapText;
    public ExtentElement wrapType;
    public WrapRecord positionV;
    public boolean layoutInCell;
    public Boolean hidden;

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setDistLeft(Long distance) {
        this.distL = distance;
    }

    public FloatingImageProperties(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }

    public void setDistRight(Long distance) {
        this.distR = distance;
    }

    /**
     * Namespace 0 has one routed child, the docProps record. Namespace 8 routes the rest, each to
     * its own setter, returning at once so a matched child never reaches the base class. A
     * repeated child replaces the earlier one. The cast follows the local name, so an operand of
     * the wrong type under a known name throws ClassCastException. Anything unmatched goes to
     * super.addChild.
     */
    @Override
    public void addChild(int namespaceURI, int localName, ChildElement3 operand) {
        if (namespaceURI == 0) {
            switch (localName) {
                case 929: {
                    this.setDocProps((TypedRecord2)operand);
                    return;
                }
            }
        }
        if (namespaceURI == 8) {
            switch (localName) {
                case 743: {
                    this.setWrapText((AnchorInfo)operand);
                    return;
                }
                case 1450: {
                    this.setExtent((ExtentElement)operand);
                    return;
                }
                case 773: {
                    this.setSizeRelH((XmlElement3)operand);
                    return;
                }
                case 1711: {
                    this.setDocPr((PositionElement)operand);
                    return;
                }
                case 2075: {
                    this.setCNvGraphicFramePr((PlainElement)operand);
                    return;
                }
                case 2078: {
                    this.setGraphic((WrapAndDistance)operand);
                    return;
                }
                case 2081: {
                    this.setSimplePos((RangeRecord)operand);
                    return;
                }
                case 2080: {
                    this.setPositionV((WrapRecord)operand);
                    return;
                }
                case 1451: {
                    this.setEffectExtent((AnchorOffsetBlock)operand);
                    return;
                }
                case 2079: {
                    this.setPositionH((WrapSettings)operand);
                    return;
                }
                case 826: {
                    this.setWrapType((ExtentElement)operand);
                    return;
                }
                case 411: {
                    this.setWrap((DualPropertyElement)operand);
                    return;
                }
            }
        }
        super.addChild(namespaceURI, localName, operand);
    }

    public void setExtent(ExtentElement extentElement) {
        this.extent = extentElement;
    }

    public void setSizeRelH(XmlElement3 wrapSpacing) {
        this.sizeRelH = wrapSpacing;
    }

    public void setSimplePos(RangeRecord rangeRecord) {
        this.simplePos = rangeRecord;
    }

    public void setDocProps(TypedRecord2 typedRecord2) {
        this.docProps = typedRecord2;
    }

    public void setCNvGraphicFramePr(PlainElement plainElement) {
        this.cNvGraphicFramePr = plainElement;
    }

    public void setEffectExtent(AnchorOffsetBlock anchorOffsetBlock) {
        this.effectExtent = anchorOffsetBlock;
    }

    public void setPositionH(WrapSettings wrapSettings) {
        this.positionH = wrapSettings;
    }

    public void setGraphic(WrapAndDistance wrapAndDistance) {
        this.graphic = wrapAndDistance;
    }

    public void setPositionV(WrapRecord verticalPositionElement) {
        this.positionV = verticalPositionElement;
    }

    public void setWrap(DualPropertyElement dualPropertyElement) {
        this.wrap = dualPropertyElement;
    }

    public void setSimplePosAttr(Boolean simplePosAttr) {
        this.simplePosAttr = simplePosAttr;
    }

    public void setWrapText(AnchorInfo anchorInfo) {
        this.wrapText = anchorInfo;
    }

    public void setDocPr(PositionElement positionElement) {
        this.docPr = positionElement;
    }

    public void setWrapType(ExtentElement wrapTypeElement) {
        this.wrapType = wrapTypeElement;
    }

    public void setDistBottom(Long distance) {
        this.distB = distance;
    }

    public void setDistTop(Long distance) {
        this.distT = distance;
    }

    public void setRelativeHeight(long relativeHeight) {
        this.relativeHeight = relativeHeight;
    }

    public void setAllowOverlap(boolean allowOverlap) {
        this.allowOverlap = allowOverlap;
    }

    public void setBehindDoc(boolean behindDoc) {
        this.behindDoc = behindDoc;
    }

    public void setLayoutInCell(boolean layoutInCell) {
        this.layoutInCell = layoutInCell;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Attributes are looked up by unqualified name, and each one is applied only when present.
     * They are all applied before the base class handles the tag.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String allowOverlapText = attributes.getValue("allowOverlap");
        if (allowOverlapText != null) {
            this.setAllowOverlap(BooleanParser.parseBoolean(allowOverlapText));
        }
        String behindDocText = attributes.getValue("behindDoc");
        if (behindDocText != null) {
            this.setBehindDoc(BooleanParser.parseBoolean(behindDocText));
        }
        // The four distances are parsed through getLong into boxed fields, so each side keeps null
        // unless its own attribute appears.
        String distBText = attributes.getValue("distB");
        if (distBText != null) {
            this.setDistBottom(this.getLong(distBText));
        }
        String distLText = attributes.getValue("distL");
        if (distLText != null) {
            this.setDistLeft(this.getLong(distLText));
        }
        String distRText = attributes.getValue("distR");
        if (distRText != null) {
            this.setDistRight(this.getLong(distRText));
        }
        String distTText = attributes.getValue("distT");
        if (distTText != null) {
            this.setDistTop(this.getLong(distTText));
        }
        // hidden and simplePos go through BooleanParser.valueOf into Boolean fields, which keeps a
        // third "not given" state. The other flags use parseBoolean into primitives.
        String hiddenText = attributes.getValue("hidden");
        if (hiddenText != null) {
            this.setHidden(BooleanParser.valueOf(hiddenText));
        }
        String layoutInCellText = attributes.getValue("layoutInCell");
        if (layoutInCellText != null) {
            this.setLayoutInCell(BooleanParser.parseBoolean(layoutInCellText));
        }
        String lockedText = attributes.getValue("locked");
        if (lockedText != null) {
            this.setLocked(BooleanParser.parseBoolean(lockedText));
        }
        // relativeHeight is parsed with Long.parseLong, so non-numeric text throws
        // NumberFormatException out of startElement.
        String relativeHeightText = attributes.getValue("relativeHeight");
        if (relativeHeightText != null) {
            this.setRelativeHeight(Long.parseLong(relativeHeightText));
        }
        // The simplePos attribute fills simplePosAttr, a field separate from simplePos, which is
        // filled by the child element in addChild.
        String simplePosText = attributes.getValue("simplePos");
        if (simplePosText != null) {
            this.setSimplePosAttr(BooleanParser.valueOf(simplePosText));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
