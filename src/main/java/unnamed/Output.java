/*
 * SKELETON
 */
package unnamed;

public class Output {
}
