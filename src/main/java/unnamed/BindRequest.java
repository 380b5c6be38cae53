/*
 * TODO BindRequest
 */
package unnamed;

public class BindRequest {
}
