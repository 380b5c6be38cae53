/*
 * TODO SessionHeader
 */
package unnamed;

public class SessionHeader {
}
