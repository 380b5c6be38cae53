/*
 * One callback turning an identifier, a numeric value and a flag into text.
 */
package unnamed;

public interface Resolver
{

    public abstract String resolve(ObjectIdentifier objectidentifier, NumericValue numericValue, boolean flag);
}
