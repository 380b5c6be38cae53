/*
 * TODO
 */
package unnamed;

public class BannerProvider {
}
