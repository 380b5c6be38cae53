/*
 * PduRequest: TODO-DESC
 */
package unnamed;

public class PduRequest extends Context4 {
}
