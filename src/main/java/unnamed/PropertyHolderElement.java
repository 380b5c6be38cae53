/*
 * Routes child elements while parsing. A child with digit 16 and id 577 becomes primary, one with
 * id 1980 becomes secondary, and every other child goes to ElementBase's default handling.
 */
package unnamed;

/**
 * Holds the two property child elements.
 */
public class PropertyHolderElement extends ElementBase {
    /**
     * There are only two possible sub-elements, that will be contained.
     */
    public GroupedStyleElement primary;
    public PropertyElement secondary;

    public PropertyHolderElement(int digit, int id) {
        super(digit, id);
	}

    @Override
    public void attachChild(int digit, int id, ChildElement3 child) {
        // A later child with the same digit and id replaces the earlier one; a child of another
        // type makes the cast throw ClassCastException.
        switch (digit) {
            case 16: {
                switch (id) {
                    case 577:
                        setPrimary((GroupedStyleElement) child);
                        break;
                    case 1980:
                        setSecondary((PropertyElement) child);
                        break;
                    default:
                        super.attachChild(digit, id, child);
				}//end switch id
			}//end case
            // Ends the digit 16 case, so a child with another id reaches super only once.
            break;
            default:
                super.attachChild(digit, id, child);
		}//end switch - digit
	}//end add

    /*------------------------------------------------------------------------*
     |SETTER/GETTER															  |
     *------------------------------------------------------------------------*/

    public void setPrimary(GroupedStyleElement primary) {
        this.primary = primary;
	}

    public void setSecondary(PropertyElement secondary) {
        this.secondary = secondary;
	}


}//end class PropertyHolderElement
