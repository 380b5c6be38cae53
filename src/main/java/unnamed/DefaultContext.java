/*
 * DefaultContext: TODO-DESC
 */
package unnamed;

public class DefaultContext extends Context4 {
}
