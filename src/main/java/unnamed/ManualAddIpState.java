/*
 * TODO
 */
package unnamed;

public class ManualAddIpState {
}
