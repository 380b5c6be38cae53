/*
 * SKELETON
 */
package unnamed;

public class PageWriterImpl {
}
