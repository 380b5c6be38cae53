/*
 * ResponseHandler: TODO-DESC
 */
package unnamed;

public class ResponseHandler {
}
