/*
 * TODO PduReassembler
 */
package unnamed;

public class PduReassembler {
}
