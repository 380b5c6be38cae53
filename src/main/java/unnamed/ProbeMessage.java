/*
 * TODO
 */
package unnamed;

public class ProbeMessage {
}
