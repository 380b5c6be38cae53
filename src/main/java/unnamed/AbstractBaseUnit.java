/*
 * Abstract subtype of NdrStructArray that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseUnit extends NdrStructArray {}
