/*
 * Holds a ServiceInfo reference, fixed at construction, for code that shares it.
 */
package unnamed;

public class ContextHolder {
    final ServiceInfo service;

    public ContextHolder(ServiceInfo service) {
        this.service = service;
    }
}
