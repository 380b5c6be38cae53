/*
 * TODO
 */
package unnamed;

public class RelativeDistinguishedName {
}
