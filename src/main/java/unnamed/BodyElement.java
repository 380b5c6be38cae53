/*
 * Maps the attributes and child elements of one timing-node element onto public fields as a SAX
 * parser visits it. startElement reads each known attribute from the start tag and converts it to
 * the field's type through a setter. addChild receives finished child elements and routes them to
 * fields by namespace and element id. Anything not recognised in either step goes on to
 * ElementBase. Fields have no defaults, so each one stays null until its attribute or child has
 * been seen.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BodyElement extends ElementBase
{
    /**
     * Every attribute-backed field is a wrapper type, so null means the attribute was absent
     * rather than false or zero.
     */
    public Boolean afterEffect;
    public String accel;
    public Boolean autoRev;
    public Integer bldLvl;
    public String decel;
    public Boolean display;
    public String dur;
    public String evtFilter;
    /**
     * Filled from the "grpId" attribute, not "groupId".
     */
    public Long groupId;
    /**
     * Filled from the plain "id" attribute through setId.
     */
    public Long nodeId;
    public Boolean nodePhase;
    public EffectType presetClass;
    public Integer presetId;
    public Integer presetSubtype;
    public FillMode fill;
    public UpdateMode restart;
    public String repeatCount;
    public String repeatDur;
    public String spd;
    public TrackFlag syncBehavior;
    public String tmFilter;
    public TimeNodeType nodeType;
    /**
     * startConds and endConds have the same type, and only the child's element id decides which of
     * the two a parsed list lands in.
     */
    public ItemListElement14 startConds;
    public ItemListElement14 endConds;
    public XmlElement3 endSync;
    /**
     * subList and timeNodes are both MessageContainer; id 1825 fills subList and id 481 fills
     * timeNodes.
     */
    public MessageContainer subList;
    public ClickMode masterRel;

    public Element9 childTnLst;

    public MessageContainer timeNodes;


    public BodyElement(int ns, int id)
    {
        super(ns, id);
    }


    public void setAfterEffect(Boolean afterEffect) {
        this.afterEffect = afterEffect;
    }

    public void setAccel(String accel) {
        this.accel = accel;
    }

    public void setAutoRev(Boolean autoRev) {
        this.autoRev = autoRev;
    }

    public void setDecel(String decel) {
        this.decel = decel;
    }

    public void setDisplay(Boolean display) {
        this.display = display;
    }

    public void setDur(String dur) {
        this.dur = dur;
    }

    /**
     * @param nodePhase The nodePhase to set.
     */
    public void setNodePhase(Boolean nodePhase) {
        this.nodePhase = nodePhase;
    }

    public void setEvtFilter(String evtFilter) {
        this.evtFilter = evtFilter;
    }

    public void setRepeatCount(String repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatDur(String repeatDur) {
        this.repeatDur = repeatDur;
    }

    public void setSpd(String spd) {
        this.spd = spd;
    }

    public void setTmFilter(String tmFilter) {
        this.tmFilter = tmFilter;
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 content)
    {
        // Each matched child replaces the field through its setter, so if the same child id
        // arrives twice only the last one is kept.
        switch (ns)
        {
            case 24:
                switch (id)
                {
                    case 481:
                        setTimeNodes((MessageContainer)content);
                        return;
                    case 795:
                        setEndConds((ItemListElement14)content);
                        return;
                    case 799:
                        setEndSync((XmlElement3)content);
                        return;
                    case 1069:
                        setChildTnLst((Element9)content);
                        return;
                    case 1781:
                        setStartConds((ItemListElement14)content);
                        return;
                    case 1825:
                        setSubList((MessageContainer)content);
                        return;
                }
                // An unknown id in namespace 24 breaks out here, and any other namespace skips the
                // inner switch; both reach super.addChild below.
                break;
        }
        super.attachChild(ns,id,content);
    }

    public void setRestart(UpdateMode restart) {
        this.restart = restart;
    }

    public void setMasterRel(ClickMode masterRel) {
        this.masterRel = masterRel;
    }

    public void setFill(FillMode fill) {
        this.fill = fill;
    }

    public void setChildTnLst(Element9 childTnLst) {
        this.childTnLst = childTnLst;
    }

    public void setNodeType(TimeNodeType nodeType) {
        this.nodeType = nodeType;
    }

    public void setSyncBehavior(TrackFlag syncBehavior) {
        this.syncBehavior = syncBehavior;
    }

    public void setPresetClass(EffectType presetClass) {
        this.presetClass = presetClass;
    }

    public void setEndConds(ItemListElement14 endConds) {
        this.endConds = endConds;
    }

    public void setEndSync(XmlElement3 endSync) {
        this.endSync = endSync;
    }

    public void setSubList(MessageContainer subList) {
        this.subList = subList;
    }

    public void setStartConds(ItemListElement14 startConds) {
        this.startConds = startConds;
    }

    public void setTimeNodes(MessageContainer timeNodes) {
        this.timeNodes = timeNodes;
    }

    /**
     * Despite its name, setId writes nodeId and takes a Long.
     */
    public void setId(Long nodeId) {
        this.nodeId = nodeId;
    }

    public void setBldLvl(Integer bldLvl) {
        this.bldLvl = bldLvl;
    }

    public void setPresetId(Integer presetId) {
        this.presetId = presetId;
    }

    public void setPresetSubtype(Integer presetSubtype) {
        this.presetSubtype = presetSubtype;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String str;

        // accel, decel, dur, evtFilter, repeatCount, repeatDur, spd and tmFilter are stored as the
        // raw attribute text with no parsing or checking.
        if ( (str = attributes.getValue("accel"))!= null )
        {
            setAccel(str);
        }

        if ( (str = attributes.getValue("afterEffect"))!= null )
        {
            // afterEffect, autoRev, display and nodePhase all go through BooleanParser.valueOf to turn
            // the attribute text into a Boolean.
            setAfterEffect(BooleanParser.valueOf(str));
        }

        if ( (str = attributes.getValue("autoRev"))!= null )
        {
            setAutoRev(BooleanParser.valueOf(str));
        }

        if ( (str = attributes.getValue("bldLvl"))!= null )
        {
            setBldLvl(getInteger(str));
        }

        if ( (str = attributes.getValue("decel"))!= null )
        {
            setDecel(str);
        }

        if ( (str = attributes.getValue("display"))!= null )
        {
            setDisplay(BooleanParser.valueOf(str));
        }

        if ( (str = attributes.getValue("dur"))!= null )
        {
            setDur(str);
        }

        if ( (str = attributes.getValue("evtFilter"))!= null )
        {
            setEvtFilter(str);
        }

        if ( (str = attributes.getValue("fill"))!= null )
        {
            setFill(FillMode.fromValue(str));
        }

        // Attribute names and field names differ in places: grpId, nodePh and presetID (capital
        // ID) are the names read from the tag.
        if ( (str = attributes.getValue("grpId"))!= null )
        {
            setGroupId(getLong(str));
        }

        if ( (str = attributes.getValue("id"))!= null )
        {
            // The long values from grpId and id, and the integers from bldLvl, presetID and
            // presetSubtype, are converted with the inherited getLong and getInteger.
            setId(getLong(str));
        }

        if ( (str = attributes.getValue("masterRel"))!= null )
        {
            setMasterRel(ClickMode.fromValue(str));
        }

        if ( (str = attributes.getValue("nodePh"))!= null )
        {
            setNodePhase(BooleanParser.valueOf(str));
        }

        if ( (str = attributes.getValue("nodeType"))!= null )
        {
            setNodeType(TimeNodeType.fromValue(str));
        }

        if ( (str = attributes.getValue("presetClass"))!= null )
        {
            // presetClass goes through EffectType.fromXml, while every other enum attribute here
            // uses fromValue.
            setPresetClass(EffectType.fromXml(str));
        }

        if ( (str = attributes.getValue("presetID"))!= null )
        {
            setPresetId(getInteger(str));
        }

        if ( (str = attributes.getValue("presetSubtype"))!= null )
        {
            setPresetSubtype(getInteger(str));
        }

        if ( (str = attributes.getValue("repeatCount"))!= null )
        {
            setRepeatCount(str);
        }

        if ( (str = attributes.getValue("repeatDur"))!= null )
        {
            setRepeatDur(str);
        }

        if ( (str = attributes.getValue("restart"))!= null )
        {
            setRestart(UpdateMode.fromValue(str));
        }

        if ( (str = attributes.getValue("spd"))!= null )
        {
            setSpd(str);
        }

        if ( (str = attributes.getValue("syncBehavior"))!= null )
        {
            setSyncBehavior(TrackFlag.fromValue(str));
        }

        if ( (str = attributes.getValue("tmFilter"))!= null )
        {
            setTmFilter(str);
        }

        // The superclass runs after every field is set, and it still receives the full attribute
        // set, including the attributes handled above.
        super.startElement(uri,localName,qName,attributes);
    }

}
