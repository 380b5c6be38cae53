/*
 * Empty class with only a package-private no-argument constructor.
 */
package unnamed;

class PlaceholderType {
    PlaceholderType() {
    }
}
