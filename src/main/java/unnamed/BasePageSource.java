/*
 * SKELETON
 */
package unnamed;

public class BasePageSource {
}
