/*
 * TODO
 */
package unnamed;

public class AdapterOwnerBinder {
}
