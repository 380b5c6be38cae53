/*
 * Declares a package-private class with no fields or methods, so instances carry no state.
 */
package unnamed;

class EmptyHolder4 {
}
