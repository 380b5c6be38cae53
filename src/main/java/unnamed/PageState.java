/*
 * Character styles of one master text type of a presentation, one TextStyle2 for each of the
 * five outline levels.
 */
package unnamed;

class PageState {
    final PresentationState owner;
    TextStyle2[] slots;

    PageState(PresentationState owner) {
        this.owner = owner;
        this.slots = new TextStyle2[5];
    }
}
