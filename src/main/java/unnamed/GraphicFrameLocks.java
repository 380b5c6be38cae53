package unnamed;

import org.xml.sax.Attributes;

/**
 * Holds the lock flags of a graphic frame, read from the attributes of its start tag, plus an
 * optional child stored as locks. startElement sets each flag through BooleanParser.valueOf before
 * ElementBase processes the tag, and handleChild routes one child to setLocks.
 */
public class GraphicFrameLocks extends ElementBase {
    /**
     * Each flag stays null when its attribute is absent, so null means not given rather than
     * false.
     */
    public Boolean noChangeAspect;

    public Boolean noDrilldown;

    public Boolean noGroup;

    public Boolean noMove;

    public Boolean noResize;

    public Boolean noSelect;

    public ConstructedValue locks;

    public GraphicFrameLocks(int paramInt1, int paramInt2) {
        super(paramInt1, paramInt2);
    }

    public void attachChild(int namespaceId, int nameId, ChildElement3 paramChildElement) {
        // Only group 0 with code 824 is stored here; a repeated child replaces the earlier one.
        if (namespaceId == 0) {
            switch (nameId) {
            case 824:
                setLocks((ConstructedValue) paramChildElement);
                return;
            }
        }
        super.attachChild(namespaceId, nameId, paramChildElement);
    }

    public void setLocks(ConstructedValue paramExtensionListElement) {
        this.locks = paramExtensionListElement;
    }

    public void setNoChangeAspect(Boolean paramBoolean) {
        this.noChangeAspect = paramBoolean;
    }

    public void setNoGroup(Boolean paramBoolean) {
        this.noGroup = paramBoolean;
    }

    public void setNoMove(Boolean paramBoolean) {
        this.noMove = paramBoolean;
    }

    public void setNoDrilldown(Boolean paramBoolean) {
        this.noDrilldown = paramBoolean;
    }

    public void setNoResize(Boolean paramBoolean) {
        this.noResize = paramBoolean;
    }

    public void setNoSelect(Boolean paramBoolean) {
        this.noSelect = paramBoolean;
    }

    public void startElement(String paramString1, String paramString2,
            String paramString3, Attributes paramAttributes) {
        String str = paramAttributes.getValue("noChangeAspect");
        if (str != null)
            setNoChangeAspect(BooleanParser.valueOf(str));
        str = paramAttributes.getValue("noDrilldown");
        if (str != null)
            setNoDrilldown(BooleanParser.valueOf(str));
        // The attribute name "noGrp" sets the noGroup field.
        str = paramAttributes.getValue("noGrp");
        if (str != null)
            setNoGroup(BooleanParser.valueOf(str));
        str = paramAttributes.getValue("noMove");
        if (str != null)
            setNoMove(BooleanParser.valueOf(str));
        str = paramAttributes.getValue("noResize");
        if (str != null)
            setNoResize(BooleanParser.valueOf(str));
        str = paramAttributes.getValue("noSelect");
        if (str != null)
            setNoSelect(BooleanParser.valueOf(str));

        // The base class runs after the flags are set.
        super.startElement(paramString1, paramString2, paramString3,
                paramAttributes);
    }
}
