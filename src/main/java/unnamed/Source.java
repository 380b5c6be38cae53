/*
 * A source whose range ValueHolder2 marks with its start and end positions.
 */
package unnamed;

class Source {
}
