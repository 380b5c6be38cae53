/*
 * TODO BasePropertySet
 */
package unnamed;

public class BasePropertySet {
}
