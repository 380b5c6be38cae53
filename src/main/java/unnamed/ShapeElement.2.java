/*
 * Element holding a child list, four theme slots, body properties and footer info. addChild fills
 * these from version 1 children keyed by id, and everything else is passed to ElementBase. The
 * element has no attributes of its own.
 */
package unnamed;

public class ShapeElement extends ElementBase {

    public ChildList childList;
    public FooterInfo footerInfo;
    public Theme theme1;
    public Theme theme2;
    public Theme theme3;
    public Theme theme4;
    public BodyProperties bodyProps;

    public ShapeElement(final int version, final int id) {
        super(version, id);
    }

    @Override
    public void addChild(final int version, final int id, final ChildElement3 e) {
        // Only version 1 children are routed here. A child with the same id under another version
        // goes to ElementBase.
        if (version == 1) {
            switch (id) {
                case 824:
                    // Each case casts to the slot's type, so a child of another type throws
                    // ClassCastException.
                    setChildList((ChildList) e);
                    return;
                case 1693:
                    // Ids 1693, 1694, 1698 and 1703 map to theme1 through theme4 in that order. A
                    // repeated id replaces the earlier theme.
                    setTheme1((Theme) e);
                    return;
                case 1694:
                    setTheme2((Theme) e);
                    return;
                case 1698:
                    setTheme3((Theme) e);
                    return;
                case 1703:
                    setTheme4((Theme) e);
                    return;
                case 1760:
                    setBodyProps((BodyProperties) e);
                    return;
                case 1976:
                    setFooterInfo((FooterInfo) e);
                    return;
                default:
                    break;
            }
        }
        // Unmatched ids, such as 1695, fall through to ElementBase.
        super.addChild(version, id, e);
    }

    public void setChildList(final ChildList childList) {
        this.childList = childList;
    }

    public void setBodyProps(final BodyProperties bodyProps) {
        this.bodyProps = bodyProps;
    }

    public void setFooterInfo(final FooterInfo footerInfo) {
        this.footerInfo = footerInfo;
    }

    public void setTheme1(final Theme theme) {
        this.theme1 = theme;
    }

    public void setTheme2(final Theme theme) {
        this.theme2 = theme;
    }

    public void setTheme3(final Theme theme) {
        this.theme3 = theme;
    }

    public void setTheme4(final Theme theme) {
        this.theme4 = theme;
    }
}
