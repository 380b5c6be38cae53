/*
 * TODO WriteResponse
 */
package unnamed;

public class WriteResponse {
}
