/*
 * SKELETON
 */
package unnamed;

public class TrueTypeWriterBase {
}
