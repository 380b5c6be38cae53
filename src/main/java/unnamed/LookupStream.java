/*
 * SKELETON
 */
package unnamed;

public class LookupStream {
}
