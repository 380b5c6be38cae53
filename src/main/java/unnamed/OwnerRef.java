package unnamed;

/**
 * Class that holds a reference to a ClientContext owner.
 */
class OwnerRef {
    final ClientContext owner;

    /**
     * Constructs a new OwnerRef.
     * 
     * @param owner The ClientContext owner to reference.
     */
    OwnerRef(ClientContext owner) {
        this.owner = owner;
    }
}
