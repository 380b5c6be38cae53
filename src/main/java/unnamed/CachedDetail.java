/*
 * A PDU kept by the walk for a version that has no scoped PDU, and handed out again.
 */
package unnamed;

public class CachedDetail extends ErrorDetail {

    private static final long serialVersionUID = 1L;

    public CachedDetail() {
    }

    protected Context4 newInstance() {
        return new CachedDetail();
    }
}
