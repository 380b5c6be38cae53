/*
 * Empty package-private class; it declares no fields, constructors or methods.
 */
package unnamed;

class Placeholder6
{
}
