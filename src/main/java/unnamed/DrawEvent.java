/*
 * SKELETON
 */
package unnamed;

public class DrawEvent {
}
