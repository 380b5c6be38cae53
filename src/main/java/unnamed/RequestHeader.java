/*
 * TODO
 */
package unnamed;

public class RequestHeader {
}
