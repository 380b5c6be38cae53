/*
 * Holds the attributes and child elements of an animation timing node read from XML. startElement
 * looks up each known attribute, converts it (BooleanParser for flags, getInteger or getLong for
 * numbers, the enum parsers for keywords, raw text otherwise) and stores it through its setter,
 * then passes control to the superclass. attachChild sends children under parent ID 24 to the
 * field that matches their element ID and passes every other child on to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AnimationTiming extends XmlElement3 {
    /**
     * Timing values such as accel, dur, spd, repeatCount and repeatDur are kept as raw attribute
     * text; nothing in this class parses or checks them.
     */
    public String accel;
    /**
     * Boolean, Integer and Long wrappers stay null when the attribute is absent, which keeps an
     * unspecified value apart from false or zero.
     */
    public Boolean afterEffect;
    public Boolean autoRev;
    public Integer bldLvl;
    public String decel;
    public Boolean display;
    public String dur;
    public String evtFilter;
    public FillMode fill;
    public Long grpId;
    public Long id;
    public ClickAction masterRel;
    public Boolean nodePh;
    public TimeNodeType nodeType;
    public EffectType presetClass;
    public Integer presetId;
    public Integer presetSubtype;
    /**
     * The child-element fields are filled by attachChild, not by startElement.
     */
    public ElementListHolder stCondLst;
    public Element9 iterate;
    public MessageContainer beginCond;
    public ElementListHolder endCondLst;
    public MessageContainer endCond;
    public String repeatCount;
    public String repeatDur;
    public RestartMode restart;
    public String spd;
    public SlipMode syncBehavior;
    public TargetElement tgtEl;
    public String tmFilter;

    public AnimationTiming(int elementID, int parentID) {
        super(elementID, parentID);
    }

    public void setAccel(String value) {
        this.accel = value;
    }

    public void setDecel(String value) {
        this.decel = value;
    }

    public void setDur(String value) {
        this.dur = value;
    }

    public void setEvtFilter(String value) {
        this.evtFilter = value;
    }

    public void setRepeatCount(String value) {
        this.repeatCount = value;
    }

    public void setAfterEffect(Boolean value) {
        this.afterEffect = value;
    }

    public void setRepeatDur(String value) {
        this.repeatDur = value;
    }

    public void setAutoRev(Boolean value) {
        this.autoRev = value;
    }

    public void setSpd(String value) {
        this.spd = value;
    }

    public void setDisplay(Boolean value) {
        this.display = value;
    }

    public void setTmFilter(String value) {
        this.tmFilter = value;
    }

    public void setNodePh(Boolean value) {
        this.nodePh = value;
    }

    @Override
    public void attachChild(int parentID, int elementID, ChildElement3 child) {
        // Children are claimed only when their parent ID is 24. A second child with the same
        // element ID replaces the first, because each setter overwrites its field.
        if (parentID == 24) {
            switch (elementID) {
                case 481:
                    this.setBeginCond((MessageContainer) child);
                    return;
                // stCondLst and endCondLst share the ElementListHolder type, and beginCond and
                // endCond share MessageContainer, so the element ID alone decides which field a
                // child ends up in.
                case 795:
                    this.setStCondLst((ElementListHolder) child);
                    return;
                case 799:
                    this.setTgtEl((TargetElement) child);
                    return;
                case 1069:
                    this.setIterate((Element9) child);
                    return;
                case 1781:
                    this.setEndCondLst((ElementListHolder) child);
                    return;
                case 1825:
                    this.setEndCond((MessageContainer) child);
                    return;
            }
        }

        // Reached for any other parent ID and for element IDs not listed in the switch.
        super.attachChild(parentID, elementID, child);
    }

    public void setMasterRel(ClickAction value) {
        this.masterRel = value;
    }

    public void setFill(FillMode value) {
        this.fill = value;
    }

    public void setRestart(RestartMode value) {
        this.restart = value;
    }

    public void setNodeType(TimeNodeType value) {
        this.nodeType = value;
    }

    public void setIterate(Element9 value) {
        this.iterate = value;
    }

    public void setSyncBehavior(SlipMode value) {
        this.syncBehavior = value;
    }

    public void setPresetClass(EffectType value) {
        this.presetClass = value;
    }

    public void setStCondLst(ElementListHolder value) {
        this.stCondLst = value;
    }

    public void setTgtEl(TargetElement value) {
        this.tgtEl = value;
    }

    public void setBeginCond(MessageContainer value) {
        this.beginCond = value;
    }

    public void setEndCondLst(ElementListHolder value) {
        this.endCondLst = value;
    }

    public void setEndCond(MessageContainer value) {
        this.endCond = value;
    }

    public void setId(Long value) {
        this.id = value;
    }

    public void setBldLvl(Integer value) {
        this.bldLvl = value;
    }

    public void setPresetId(Integer value) {
        this.presetId = value;
    }

    public void setPresetSubtype(Integer value) {
        this.presetSubtype = value;
    }

    public void setGrpId(Long value) {
        this.grpId = value;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
        // SAX getValue returns null for a missing attribute, so each field is set only when its
        // attribute is present; attributes not named here are left to the superclass.
        String attr = attributes.getValue("accel");
        if (attr != null) {
            this.setAccel(attr);
        }

        attr = attributes.getValue("afterEffect");
        if (attr != null) {
            // Flags are converted with BooleanParser rather than Boolean.valueOf, so the spellings
            // accepted are whatever that parser allows.
            this.setAfterEffect(BooleanParser.valueOf(attr));
        }

        attr = attributes.getValue("autoRev");
        if (attr != null) {
            this.setAutoRev(BooleanParser.valueOf(attr));
        }

        attr = attributes.getValue("bldLvl");
        if (attr != null) {
            // Numeric attributes go through the inherited getInteger and getLong helpers.
            this.setBldLvl(this.getInteger(attr));
        }

        attr = attributes.getValue("decel");
        if (attr != null) {
            this.setDecel(attr);
        }

        attr = attributes.getValue("display");
        if (attr != null) {
            this.setDisplay(BooleanParser.valueOf(attr));
        }

        attr = attributes.getValue("dur");
        if (attr != null) {
            this.setDur(attr);
        }

        attr = attributes.getValue("evtFilter");
        if (attr != null) {
            this.setEvtFilter(attr);
        }

        attr = attributes.getValue("fill");
        if (attr != null) {
            // Keyword attributes become enums here; presetClass goes through fromXml and restart
            // through fromString, while the others use fromValue.
            this.setFill(FillMode.fromValue(attr));
        }

        attr = attributes.getValue("grpId");
        if (attr != null) {
            this.setGrpId(this.getLong(attr));
        }

        attr = attributes.getValue("id");
        if (attr != null) {
            this.setId(this.getLong(attr));
        }

        attr = attributes.getValue("masterRel");
        if (attr != null) {
            this.setMasterRel(ClickAction.fromValue(attr));
        }

        attr = attributes.getValue("nodePh");
        if (attr != null) {
            this.setNodePh(BooleanParser.valueOf(attr));
        }

        attr = attributes.getValue("nodeType");
        if (attr != null) {
            this.setNodeType(TimeNodeType.fromValue(attr));
        }

        attr = attributes.getValue("presetClass");
        if (attr != null) {
            this.setPresetClass(EffectType.fromXml(attr));
        }

        // The XML attribute is spelled presetID, while the field and the setter use presetId.
        attr = attributes.getValue("presetID");
        if (attr != null) {
            this.setPresetId(this.getInteger(attr));
        }

        attr = attributes.getValue("presetSubtype");
        if (attr != null) {
            this.setPresetSubtype(this.getInteger(attr));
        }

        attr = attributes.getValue("repeatCount");
        if (attr != null) {
            this.setRepeatCount(attr);
        }

        attr = attributes.getValue("repeatDur");
        if (attr != null) {
            this.setRepeatDur(attr);
        }

        attr = attributes.getValue("restart");
        if (attr != null) {
            this.setRestart(RestartMode.fromString(attr));
        }

        attr = attributes.getValue("spd");
        if (attr != null) {
            this.setSpd(attr);
        }

        attr = attributes.getValue("syncBehavior");
        if (attr != null) {
            this.setSyncBehavior(SlipMode.fromValue(attr));
        }

        attr = attributes.getValue("tmFilter");
        if (attr != null) {
            this.setTmFilter(attr);
        }

        // Called only after this element's attributes have been stored.
        super.startElement(namespaceURI, localName, qName, attributes);
    }
}
