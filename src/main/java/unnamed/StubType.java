/*
 * Empty class whose only member is a package-private constructor.
 */
package unnamed;

class StubType {
    StubType() {
    }
}
