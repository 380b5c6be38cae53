/*
 * Declares four expansion modes; the shown code gives them no behavior.
 */
package unnamed;

public enum ExpandMode {
    M_RECURSE,
    M_NO_RECURSE,
    M_RAW,
    M_FLAT,
}
