/*
 * Package-private class with no fields, methods or constructors of its own.
 */
package unnamed;

class MarkerBase {
}
