/*
 * Pairs a string with an int index; both fields are set once in the constructor.
 */
package unnamed;

class TextIndexPair {
    final String text;
    final int index;

    TextIndexPair(final String text_, int i) {
        this.text = text_;
        this.index = i;
    }
}
