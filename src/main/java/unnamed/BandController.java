/*
 * SKELETON
 */
package unnamed;

public class BandController {
}
