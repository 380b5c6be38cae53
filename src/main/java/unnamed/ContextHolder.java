/*
 * Holds a ServerService reference, fixed at construction, for code that shares it.
 */
package unnamed;

public class ContextHolder {
    final ServerService service;

    public ContextHolder(ServerService service) {
        this.service = service;
    }
}
