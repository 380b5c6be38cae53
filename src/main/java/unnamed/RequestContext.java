/*
 * Learns the handle under which the dispatcher sent a confirmed request, so that the answer or
 * the timeout can be matched to it.
 */
package unnamed;

public interface RequestContext {
    void processHandle(RequestHandle handle);
}
