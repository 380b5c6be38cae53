/*
 * ErrorInfo: TODO-DESC
 */
package unnamed;

public class ErrorInfo {
}
