/*
 * The parser of a text box's children; each ChildPosition counts the child it has reached.
 */
package unnamed;

class TextBoxParser {
}
