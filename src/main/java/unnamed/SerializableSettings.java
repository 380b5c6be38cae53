/*
 * SKELETON
 */
package unnamed;

public class SerializableSettings {
}
