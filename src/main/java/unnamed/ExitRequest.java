/*
 * TODO
 */
package unnamed;

public class ExitRequest {
}
