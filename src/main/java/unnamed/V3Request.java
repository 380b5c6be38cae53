/*
 * V3Request: TODO-DESC
 */
package unnamed;

public class V3Request extends PduRequest {
}
