/*
 * ErrorDetail: TODO-DESC
 */
package unnamed;

public class ErrorDetail {
}
