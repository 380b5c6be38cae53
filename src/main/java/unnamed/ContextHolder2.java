/*
 * ContextHolder2: TODO-DESC
 */
package unnamed;

public class ContextHolder2 {
}
