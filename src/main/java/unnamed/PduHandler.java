/*
 * PduHandler: TODO-DESC
 */
package unnamed;

public class PduHandler implements PduDispatcher {
}
