/*
 * WalkResultHandler: TODO-DESC
 */
package unnamed;

public class WalkResultHandler {
}
