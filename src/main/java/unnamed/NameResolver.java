/*
 * Contract that turns a value, a namespace and a local type code into a string array.
 */
package unnamed;

interface NameResolver {
	String[] resolve(String value, String ns, int localType);
}
