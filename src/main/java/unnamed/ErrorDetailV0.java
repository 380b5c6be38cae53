/*
 * ErrorDetailV0: TODO-DESC
 */
package unnamed;

public class ErrorDetailV0 extends ErrorDetail {
}
