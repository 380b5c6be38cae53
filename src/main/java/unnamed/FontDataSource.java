/*
 * SKELETON
 */
package unnamed;

public class FontDataSource {
}
