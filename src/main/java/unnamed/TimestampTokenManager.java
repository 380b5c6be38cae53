/*
 * SKELETON
 */
package unnamed;

public class TimestampTokenManager {
}
