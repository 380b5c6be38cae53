/*
 * Immutable pair of a label string and an integer count.
 */
package unnamed;

class LabelCount {
    public final String label;
    public final int count;

    LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
