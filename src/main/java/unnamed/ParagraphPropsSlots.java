/*
 * Holds its owning PresentationState and a five-slot SlideParagraphProps array, all initially
 * null.
 */
package unnamed;

class ParagraphPropsSlots {
    final PresentationState owner;
    SlideParagraphProps[] slots;

    ParagraphPropsSlots(PresentationState owner) {
        this.owner = owner;
        this.slots = new SlideParagraphProps[5];
    }

}
