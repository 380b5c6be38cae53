/*
 * Declares a package-private class with no members or explicit constructor.
 */
package unnamed;

class EmptyMarker4 {
}
