/*
 * Context4: TODO-DESC
 */
package unnamed;

public class Context4 {
}
