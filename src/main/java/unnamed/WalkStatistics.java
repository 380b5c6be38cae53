/*
 * WalkStatistics: TODO-DESC
 */
package unnamed;

public interface WalkStatistics {
}
