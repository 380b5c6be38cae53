/*
 * Holds the parsed properties of one element. startElement reads the advClick, advTm and spd
 * attributes into fields, and handleChild stores each recognised child of namespace 24 in the
 * field chosen by its element id. Children of other namespaces or unlisted ids go to
 * ElementBase.handleChild. Each field keeps only the last value set, so a repeated child replaces
 * the earlier one, and a field stays null when its attribute or child never appears.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ElementProps extends ElementBase {
    public DirectionElement primaryColor;
    public DirectionElement3 frameSet;
    /**
     * advClick, advTm and speedValue come only from attributes in startElement, never from child
     * elements.
     */
    public Boolean advClick;
    public Long advTm;
    public SpeedLevel speedValue;
    /**
     * The remaining fields are filled from child elements in handleChild; several share a type, so
     * only the element id decides which field is set.
     */
    public DirectionHandler startSpeed;
    public DirectionHandler endSpeed;
    public CustomShowListPart fromText;
    public DirectionHandler fillMode;
    public DirectionElement2 pitch;
    public ThruBlkElement strokeType;
    public TagWithMod kernSpec;
    public CustomShowListPart leftOffset;
    public CustomShowListPart rightOffset;
    public ThruBlkElement topType;
    public CustomShowListPart bottomOffset;
    public CustomShowListPart gutterOffset;
    public DirectionElement2 tabType;
    public DirectionElement heightKind;
    public CustomShowListPart widthOffset;
    public DirectionHandler angleMode;
    public LayoutSpec wrapMode;
    public DirectionOrientHandler textDirection;
    public DirectionElement lineSpec;
    public CustomShowListPart trailOffset;
    public SpokesHandler columnSpec;

    public ElementProps(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setAdvTm(Long value) {
        advTm = value;
    }

    public void setAdvClick(Boolean value) {
        advClick = value;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 obj) {
        // obj must already have the type cast for its id, or a ClassCastException is thrown, since
        // the cast is not checked first.
        if (namespaceId == 24) {
            switch (elementId) {
                // Ids 345, 480, 527 and 1522 all deliver DirectionHandler objects, to startSpeed,
                // endSpeed, fillMode and angleMode.
                case 345:
                    setStartSpeed((DirectionHandler) obj);
                    return;

                case 480:
                    setEndSpeed((DirectionHandler) obj);
                    return;

                // CustomShowListPart arrives under seven ids: 484 fromText, 677 leftOffset, 694
                // rightOffset, 1262 bottomOffset, 1445 gutterOffset, 1521 widthOffset and 2057
                // trailOffset.
                case 484:
                    setFromText((CustomShowListPart) obj);
                    return;

                case 527:
                    setFillMode((DirectionHandler) obj);
                    return;

                // Ids 567 and 1489 both carry DirectionElement2, filling pitch and tabType.
                case 567:
                    setPitch((DirectionElement2) obj);
                    return;

                // Ids 608 and 840 both carry ThruBlkElement, filling strokeType and topType.
                case 608:
                    setStrokeType((ThruBlkElement) obj);
                    return;

                case 677:
                    setLeftOffset((CustomShowListPart) obj);
                    return;

                case 694:
                    setRightOffset((CustomShowListPart) obj);
                    return;

                case 824:
                    setKernSpec((TagWithMod) obj);
                    return;

                case 840:
                    setTopType((ThruBlkElement) obj);
                    return;

                case 1262:
                    setBottomOffset((CustomShowListPart) obj);
                    return;

                case 1445:
                    setGutterOffset((CustomShowListPart) obj);
                    return;

                case 1489:
                    setTabType((DirectionElement2) obj);
                    return;

                // Ids 1490 and 2062 both carry DirectionElement, filling heightKind and
                // primaryColor.
                case 1490:
                    setHeightKind((DirectionElement) obj);
                    return;

                case 1521:
                    setWidthOffset((CustomShowListPart) obj);
                    return;

                case 1522:
                    setAngleMode((DirectionHandler) obj);
                    return;

                case 1744:
                    setWrapMode((LayoutSpec) obj);
                    return;

                case 1772:
                    setTextDirection((DirectionOrientHandler) obj);
                    return;

                case 1804:
                    setLineSpec((DirectionElement) obj);
                    return;

                case 2057:
                    setTrailOffset((CustomShowListPart) obj);
                    return;

                case 2058:
                    setColumnSpec((SpokesHandler) obj);
                    return;

                case 2062:
                    setPrimaryColor((DirectionElement) obj);
                    return;

                case 2101:
                    setFrameSet((DirectionElement3) obj);
                    return;

            }
        }
        // Reached for any other namespace and for namespace-24 ids not listed above.
        super.attachChild(namespaceId, elementId, obj);
    }

    public void setStrokeType(ThruBlkElement value) {
        strokeType = value;
    }

    public void setKernSpec(TagWithMod tagWithMod) {
        kernSpec = tagWithMod;
    }

    public void setHeightKind(DirectionElement directionElement) {
        heightKind = directionElement;
    }

    public void setLineSpec(DirectionElement value) {
        lineSpec = value;
    }

    /**
     * Within this class only startElement calls this, with the result of
     * SpeedLevel.fromValue.
     */
    public void setSpeedValue(SpeedLevel value) {
        speedValue = value;
    }

    public void setWrapMode(LayoutSpec value) {
        wrapMode = value;
    }

    public void setColumnSpec(SpokesHandler spokesHandler) {
        columnSpec = spokesHandler;
    }

    public void setPitch(DirectionElement2 value) {
        pitch = value;
    }

    public void setFrameSet(DirectionElement3 value) {
        frameSet = value;
    }

    public void setTextDirection(DirectionOrientHandler value) {
        textDirection = value;
    }

    public void setStartSpeed(DirectionHandler directionHandler) {
        startSpeed = directionHandler;
    }

    public void setTopType(ThruBlkElement value) {
        topType = value;
    }

    public void setPrimaryColor(DirectionElement directionElement) {
        primaryColor = directionElement;
    }

    public void setTabType(DirectionElement2 value) {
        tabType = value;
    }

    public void setEndSpeed(DirectionHandler directionHandler) {
        endSpeed = directionHandler;
    }

    public void setFillMode(DirectionHandler directionHandler) {
        fillMode = directionHandler;
    }

    public void setAngleMode(DirectionHandler directionHandler) {
        angleMode = directionHandler;
    }

    public void setFromText(CustomShowListPart customShowListPart) {
        fromText = customShowListPart;
    }

    public void setLeftOffset(CustomShowListPart customShowListPart) {
        leftOffset = customShowListPart;
    }

    public void setRightOffset(CustomShowListPart customShowListPart) {
        rightOffset = customShowListPart;
    }

    public void setBottomOffset(CustomShowListPart customShowListPart) {
        bottomOffset = customShowListPart;
    }

    public void setGutterOffset(CustomShowListPart customShowListPart) {
        gutterOffset = customShowListPart;
    }

    public void setWidthOffset(CustomShowListPart customShowListPart) {
        widthOffset = customShowListPart;
    }

    public void setTrailOffset(CustomShowListPart customShowListPart) {
        trailOffset = customShowListPart;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Attribute names are looked up without a namespace URI. An absent attribute leaves its
        // field unchanged; a present one is converted with BooleanParser.valueOf, getLong or
        // SpeedLevel.fromValue.
        String value = attributes.getValue("advClick");
        if (value != null) {
            setAdvClick(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("advTm");
        if (value != null) {
            setAdvTm(getLong(value));
        }
        value = attributes.getValue("spd");
        if (value != null) {
            setSpeedValue(SpeedLevel.fromValue(value));
        }
        // The base startElement runs only after these fields are set.
        super.startElement(uri, localName, qName, attributes);
    }
}
