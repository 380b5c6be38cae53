/*
 * SKELETON
 */
package unnamed;

public class BaseHandler2 {
}
