/*
 * ScopedPdu: TODO-DESC
 */
package unnamed;

public class ScopedPdu extends ErrorDetail {
}
