/*
 * The three-letter codes that name each item of a component spec string ("PID:...;CHD:...").
 * fromCode maps a code to its constant; a code that none names reads as UNKNOWN.
 */
package unnamed;

public enum SocketConstants {
    PID, CHD, BST, LVR, CTK, CIR, DJS, DBS, DWS, DOC, DSC, HCF, TRB, UNKNOWN;

    public static SocketConstants fromCode(String code) {
        for (SocketConstants c : values()) {
            if (c.name().equals(code)) {
                return c;
            }
        }
        return UNKNOWN;
    }
}
