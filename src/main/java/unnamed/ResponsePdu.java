/*
 * TODO ResponsePdu
 */
package unnamed;

public class ResponsePdu {
}
