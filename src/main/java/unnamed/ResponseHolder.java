/*
 * ResponseHolder: TODO-DESC
 */
package unnamed;

public class ResponseHolder {
}
