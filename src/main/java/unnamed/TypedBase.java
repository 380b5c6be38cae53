/*
 * Abstract base that fixes an integer type at construction and exposes it read-only.
 */
package unnamed;

public abstract class TypedBase {
    private final int type;

    protected TypedBase(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
