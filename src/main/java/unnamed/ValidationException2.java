/*
 * Exception whose four constructors pass their arguments unchanged to DetailedException, the last
 * one taking a Problem array; getProblems exposes the inherited problems field.
 */
package unnamed;

public class ValidationException2 extends DetailedException {
	private static final long serialVersionUID = 5660517240029018420L;

	public ValidationException2(Object obj, Object obj1, int i) {
        super(obj, obj1, i);
    }

    public ValidationException2(Object obj, Object obj1, Exception exception) {
        super(obj, obj1, exception);
    }

    public ValidationException2(Object obj, Object obj1, ErrorDetail errordetail) {
        super(obj, obj1, errordetail);
    }

    public ValidationException2(Object obj, Object obj1, Problem[] aproblem) {
        super(obj, obj1, aproblem);
    }

    /**
     * Returns the field itself rather than a copy, so callers share the array.
     */
    public Problem[] getProblems() {
        return problems;
    }
}
