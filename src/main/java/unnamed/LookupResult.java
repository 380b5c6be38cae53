/*
 * TODO
 */
package unnamed;

public class LookupResult {
}
