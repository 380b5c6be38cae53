/*
 * TODO
 */
package unnamed;

public class SetupState {
}
