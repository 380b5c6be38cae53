/*
 * Builds and stores the children of a connector element whose tags are in namespace 35.
 * createChild makes a StyleValueElement2 for local name 655 and passes every other name to the
 * superclass. attachChild stores names 655, 479 and 1715 as the primary, secondary and tertiary
 * links and 1714 as auxiliary. Unmatched children go to the superclass.
 */
package unnamed;

public class ConnectorElement2 extends XmlElement3 {
   
    public StyleValueElement2 primaryLink;
    public StyleValueElement2 secondaryLink;
    public MarkupElement491 auxiliary;
    public StyleValueElement2 tertiaryLink;

    public ConnectorElement2(int xmlns, int localTagNameToCreate) {
        super(xmlns, localTagNameToCreate);
    }

    public void setAuxiliary(MarkupElement491 pptsettings) {
        auxiliary = pptsettings;
    }

    public void setPrimaryLink(StyleValueElement2 stylevalueelement2) {
        primaryLink = stylevalueelement2;
    }

    @Override
    public ChildElement3 createChild(int xmlns, int localname) {
        switch (xmlns) {
        case 35:
            switch (localname) {
            case 655:
                return new StyleValueElement2(xmlns, localname);
            }
            break;
        }
        // default
        return super.createChild(xmlns, localname);
    }

    @Override
    public void attachChild(int xmlns, int localname, ChildElement3 src) {
        // Each cast must match what the creating factory built for that name, or a
        // ClassCastException is thrown.
        switch (xmlns) {
        case 35:
            switch (localname) {
            case 1714:
                setAuxiliary((MarkupElement491) src);
                return;

            case 655:
                setPrimaryLink((StyleValueElement2) src);
                return;

            case 479:
                setSecondaryLink((StyleValueElement2) src);
                return;

            case 1715:
                setTertiaryLink((StyleValueElement2) src);
                return;
            }
        }
        // default
        super.attachChild(xmlns, localname, src);
    }

    public void setSecondaryLink(StyleValueElement2 stylevalueelement2) {
        secondaryLink = stylevalueelement2;
    }

    public void setTertiaryLink(StyleValueElement2 stylevalueelement2) {
        tertiaryLink = stylevalueelement2;
    }
}
