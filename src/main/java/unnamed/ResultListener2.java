package unnamed;

/**
 * Callback interface for reporting a result.
 */
public interface ResultListener2 {
    /**
     * Called with the resulting host.
     */
    void handle(NetHost addr);
}
