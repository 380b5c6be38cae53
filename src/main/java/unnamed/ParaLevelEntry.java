/*
 * The colour scheme of one slide or master of a presentation: its eight colours (BBGGRR), in the
 * order of PresentationState.colorSchemeNames.
 */
package unnamed;

class ParaLevelEntry {
    final PresentationState owner;
    int[] colorValues;

    ParaLevelEntry(PresentationState owner) {
        this.owner = owner;
    }
}
