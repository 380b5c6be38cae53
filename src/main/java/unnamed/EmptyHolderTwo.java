/*
 * Declares an empty class with no fields or methods.
 */
package unnamed;

class EmptyHolderTwo {
}
