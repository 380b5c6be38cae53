/*
 * XML element keeping two range references. A child attached under resource id 0 with id 1843
 * becomes headerRef, and one with id 1844 becomes footerRef; neither is passed on to the parent
 * class. Everything else falls through to super.attachChild.
 */
package unnamed;

public class TextStyleRefs extends XmlElement3 {
    public RangeElement3 headerRef;
    public RangeElement3 footerRef;

    public TextStyleRefs(int resourceId, int namedResource) {
        super(resourceId, namedResource);
    }

    @Override
    public void attachChild(int resourceId, int namedResource, ChildElement3 data) {
        switch( resourceId) {
            case 0:
                switch(namedResource) {
                    case 1843:
                        // The child must be a RangeElement3. A later child with the same id
                        // replaces the earlier reference.
                        setHeaderRef((RangeElement3) data);
                        return ;
                    case 1844:
                        setFooterRef((RangeElement3) data);
                        return ;
                    default:
                        break;
                }
                break;
        }
        super.attachChild(resourceId, namedResource, data);
    }

    public void setHeaderRef(RangeElement3 headerRef) {
        this.headerRef = headerRef;
    }

    public void setFooterRef(RangeElement3 footerRef) {
        this.footerRef = footerRef;
    }
}
