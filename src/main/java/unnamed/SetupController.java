/*
 * TODO
 */
package unnamed;

public class SetupController {
}
