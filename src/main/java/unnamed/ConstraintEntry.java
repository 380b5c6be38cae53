/*
 * One operator call entry of a DOC status item: the resume state, a label and the error code,
 * written back as "state,label,code".
 */
package unnamed;

public class ConstraintEntry {
    private final ResumeState state;
    private final String label;
    private final ErrorCode code;

    public ConstraintEntry(ResumeState state, String label, ErrorCode code) {
        this.state = state;
        this.label = label;
        this.code = code;
    }

    public ResumeState getState() {
        return state;
    }

    public ErrorCode getCode() {
        return code;
    }

    @Override
    public String toString() {
        return state.toString() + "," + label + "," + code.toString();
    }
}
