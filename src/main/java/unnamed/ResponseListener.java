/*
 * ResponseListener: TODO-DESC
 */
package unnamed;

public class ResponseListener {
}
