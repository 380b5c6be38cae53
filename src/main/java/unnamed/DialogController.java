/*
 * TODO
 */
package unnamed;

public class DialogController {
}
