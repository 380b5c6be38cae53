/*
 * Joins ShutdownableInput and DuplexStreamProvider into one type and adds no members of its own.
 */
package unnamed;

public abstract interface ShutdownableDuplex extends ShutdownableInput, DuplexStreamProvider
{
}
