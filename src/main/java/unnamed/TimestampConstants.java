/*
 * SKELETON
 */
package unnamed;

public interface TimestampConstants {
}
