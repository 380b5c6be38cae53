/*
 * TODO
 */
package unnamed;

public class ParcelRecord {
}
