/*
 * SKELETON
 */
package unnamed;

public class ContentHandlerAdapter {
}
