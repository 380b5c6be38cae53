package unnamed;

public class UniqueFilter extends VersionedNode {

    private final boolean unique;

    /**
     * Passes 0 as the third base argument; unique is only stored and returned by isUnique.
     */
    public UniqueFilter(TypedBase source, boolean unique, boolean maintainIdentityOrder) {
        super(source, maintainIdentityOrder, 0);
        this.unique = unique;
    }

    public boolean isUnique() {
        return unique;
    }
}
