/*
 * A PDU as the walk and discovery code names it: its bindings are Problems (bindings named by
 * ObjectIdentifier).
 */
package unnamed;

public class ErrorDetail extends Context4 {

    private static final long serialVersionUID = 1L;

    public ErrorDetail() {
    }

    public void addProblem(Problem problem) {
        addVarBind(problem);
    }

    public Problem get(int index) {
        VarBind vb = super.get(index);
        if (vb instanceof Problem) {
            return (Problem) vb;
        }
        Problem p = new Problem(new ObjectIdentifier(vb.getOid().getSubIds()), vb.getVariable());
        set(index, p);
        return p;
    }

    public Problem getVarBind(int index) {
        return get(index);
    }

    protected VarBind newVarBind() {
        return new Problem();
    }

    protected Context4 newInstance() {
        return new ErrorDetail();
    }
}
