/*
 * UsmTarget: TODO-DESC
 */
package unnamed;

public class UsmTarget extends TargetBase {
}
