/*
 * ResponseDetail: TODO-DESC
 */
package unnamed;

public class ResponseDetail extends ErrorDetail {
}
