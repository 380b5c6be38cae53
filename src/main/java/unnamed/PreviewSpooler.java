/*
 * SKELETON
 */
package unnamed;

public class PreviewSpooler {
}
