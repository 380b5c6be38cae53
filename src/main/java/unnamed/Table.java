/*
 * Collects up to eight border children of a table element, each into its own field. handleChild
 * picks the field by matching the child's namespace index and local-name code. Unmatched children
 * go to ElementBase. No attributes are handled here, and any border slot without a matching child
 * stays null.
 */
package unnamed;

public class Table extends ElementBase {

    public Table(int nsIndex, int lname) {
        super(nsIndex, lname);
    }

    /**
     * Each slot keeps only the last matching child, since a repeat overwrites it.
     */
    public BorderElement topBorder,
            bottomBorder,
            leftBorder,
            rightBorder,
            insideHorizontalBorder,
            insideVerticalBorder,
            diagonalDownBorder,
            diagonalUpBorder;


    @Override
    public void attachChild(int nsIndex, int lname, ChildElement3 child) {
        // Only namespace index 35 is checked. Each matching case casts to BorderElement, so a
        // child of another type with a listed code throws ClassCastException.
        if (nsIndex == 35) {
            switch (lname) {
                case 793: {
                    setInsideHorizontalBorder((BorderElement) child);
                    return;
                }
                case 1784: {
                    setDiagonalUpBorder((BorderElement) child);
                    return;
                }
                case 1948: {
                    setRightBorder((BorderElement) child);
                    return;
                }
                case 1569: {
                    setLeftBorder((BorderElement) child);
                    return;
                }
                case 1044: {
                    setInsideVerticalBorder((BorderElement) child);
                    return;
                }
                case 1102: {
                    setBottomBorder((BorderElement) child);
                    return;
                }
                case 1045: {
                    setDiagonalDownBorder((BorderElement) child);
                    return;
                }
                case 378: {
                    setTopBorder((BorderElement) child);
                    return;
                }
            }
        }
        // Reached for any other namespace or a code not listed.
        super.attachChild(nsIndex, lname, child);
    }

    public void setTopBorder(BorderElement topBorder) {
        this.topBorder = topBorder;
    }

    public void setBottomBorder(BorderElement bottomBorder) {
        this.bottomBorder = bottomBorder;
    }

    public void setLeftBorder(BorderElement leftBorder) {
        this.leftBorder = leftBorder;
    }

    public void setRightBorder(BorderElement rightBorder) {
        this.rightBorder = rightBorder;
    }

    public void setInsideHorizontalBorder(BorderElement insideHorizontalBorder) {
        this.insideHorizontalBorder = insideHorizontalBorder;
    }

    public void setInsideVerticalBorder(BorderElement insideVerticalBorder) {
        this.insideVerticalBorder = insideVerticalBorder;
    }

    public void setDiagonalDownBorder(BorderElement diagonalDownBorder) {
        this.diagonalDownBorder = diagonalDownBorder;
    }

    public void setDiagonalUpBorder(BorderElement diagonalUpBorder) {
        this.diagonalUpBorder = diagonalUpBorder;
    }
}
