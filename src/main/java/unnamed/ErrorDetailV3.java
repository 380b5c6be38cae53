/*
 * ErrorDetailV3: TODO-DESC
 */
package unnamed;

public class ErrorDetailV3 extends ErrorDetail {
}
