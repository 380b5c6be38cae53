/*
 * Holds ten PropertySlot entries, each either taken from a base object or wrapped around a defined
 * element chained to the base slot at the same index. With no base, a fresh set of default slots
 * serves as the base. getSide(i) returns slot i+1, so getSide(0) gives slot 1 and valid arguments
 * run from -1 to 8.
 */
package unnamed;

/**
 * Holds ten property slots, each optionally derived from a base instance.
 */
public class DocumentPart {
    private PropertySlot[] entries = new PropertySlot[10];

    /**
     * Constructor for the base slots.
     */
    private DocumentPart() {
        // Instantiate base slots
        for (int i = 0; i < 10; i++)
            entries[i] = new PropertySlot();
    }

    /**
     * Create properties derived from base properties
     *
     * @param aProps Defined properties
     * @param aBase  Base property state or null to derive from fresh base slots
     */
    DocumentPart(ChartPartsElement2 aProps, DocumentPart aBase) {
        // A null base gets its own new default slots, so derived slots always have a parent.
        if (aBase == null)
            aBase = new DocumentPart();
        if (aProps == null) {
            // Same entries as base
            entries = aBase.entries;
        } else {
            setSide(0, aProps.firstPart, aBase);
            setSide(1, aProps.secondPart, aBase);
            setSide(2, aProps.thirdPart, aBase);
            setSide(3, aProps.fourthPart, aBase);
            setSide(4, aProps.fifthPart, aBase);
            setSide(5, aProps.sixthPart, aBase);
            setSide(6, aProps.seventhPart, aBase);
            setSide(7, aProps.eighthPart, aBase);
            setSide(8, aProps.ninthPart, aBase);
            setSide(9, aProps.tenthPart, aBase);
        }
    }

    private void setSide(int aIdx, ParagraphProperties aElem, DocumentPart aBase) {
        // A null element reuses the base's slot object itself rather than a copy.
        PropertySlot aTmp = ((aElem != null)
                ? (new PropertySlot(aElem, aBase.entries[aIdx]))
                : aBase.entries[aIdx]);
        entries[aIdx] = aTmp;
    }

    PropertySlot getSide(int aIdx) {
        return entries[aIdx + 1];
    }
}
