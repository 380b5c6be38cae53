package unnamed;

/**
 * Interface used to pass data to a status fragment.
 */
public interface StatusSource {
    /**
     * Get the connection used to obtain the printer status information.
     * @return The connection.
     */
    ContextStore getConnection();
    
    /**
     * Refresh the status information.
     */
    void refresh();
}
