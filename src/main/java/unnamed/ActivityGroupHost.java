/*
 * TODO
 */
package unnamed;

public class ActivityGroupHost {
}
