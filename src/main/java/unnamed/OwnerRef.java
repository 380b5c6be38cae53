package unnamed;

/**
 * Class that holds a reference to a DisplayList owner.
 */
class OwnerRef {
    final DisplayList owner;

    /**
     * Constructs a new OwnerRef.
     * 
     * @param owner The DisplayList owner to reference.
     */
    OwnerRef(DisplayList owner) {
        this.owner = owner;
    }
}
