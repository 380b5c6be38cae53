/*
 * Holds three ThemeElement children and one ConstructedValue, chosen by type code in namespace 0.
 * A repeated type overwrites its slot, and every other child goes to ElementBase.
 */
package unnamed;

public class LinkedElement extends ElementBase {
    public ConstructedValue node;
    public ThemeElement firstLink;
    public ThemeElement thirdLink;
    public ThemeElement secondLink;

    public LinkedElement(final int namespace, final int elementType) {
        super(namespace, elementType);
    }

    @Override
    public void attachChild(final int namespace, final int elementType, final ChildElement3 child) {
        // Each cast assumes the child's class matches its type code; a mismatch throws
        // ClassCastException.
        if (namespace == 0) {
            switch (elementType) {
                case 1135: {
                    this.setFirstLink((ThemeElement) child);
                    return;
                }
                case 1758: {
                    this.setSecondLink((ThemeElement) child);
                    return;
                }
                case 1971: {
                    this.setThirdLink((ThemeElement) child);
                    return;
                }
                case 824: {
                    this.setNode((ConstructedValue) child);
                    return;
                }
            }
        }
        // Reached for other namespaces and for unlisted type codes.
        super.attachChild(namespace, elementType, child);
    }

    public void setFirstLink(final ThemeElement firstLink) {
        this.firstLink = firstLink;
    }

    public void setNode(final ConstructedValue node) {
        this.node = node;
    }

    public void setSecondLink(final ThemeElement secondLink) {
        this.secondLink = secondLink;
    }

    public void setThirdLink(final ThemeElement thirdLink) {
        this.thirdLink = thirdLink;
    }
}
