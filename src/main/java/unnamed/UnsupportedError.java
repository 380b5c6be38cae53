/*
 * Unchecked Error subclass with no fields, constructors or message of its own.
 */
package unnamed;

final class UnsupportedError extends Error {
}
