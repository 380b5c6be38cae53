/*
 * Callback that maps two strings and an int to an array of names.
 */
package unnamed;

interface StringArrayResolver {
   String[] resolveNames(String first, String second, int value);
}
