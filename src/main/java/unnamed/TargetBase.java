/*
 * TargetBase: TODO-DESC
 */
package unnamed;

public abstract class TargetBase {
}
