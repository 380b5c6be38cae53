/*
 * SKELETON
 */
package unnamed;

public class ResourceEvent {
}
