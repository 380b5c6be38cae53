/*
 * Mutable int, initially 0, paired with the parser given at construction.
 */
package unnamed;

/**
 * Holds a position for its TextBoxParser.
 */
class ChildPosition {
    int position;

    ChildPosition(TextBoxParser v) {
        parent = v;
    }

    final TextBoxParser parent;

}
