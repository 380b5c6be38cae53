/*
 * SKELETON
 */
package unnamed;

public class FontLoadRequest {
}
