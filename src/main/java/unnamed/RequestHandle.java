/*
 * Identifies a sent request until its response comes: the request id it went out with.
 */
package unnamed;

public class RequestHandle {

    private final int requestId;

    public RequestHandle(int requestId) {
        this.requestId = requestId;
    }

    public int getRequestId() {
        return requestId;
    }

    public boolean equals(Object o) {
        return (o instanceof RequestHandle) && ((RequestHandle) o).requestId == requestId;
    }

    public int hashCode() {
        return requestId;
    }

    public String toString() {
        return "RequestHandle[" + requestId + "]";
    }
}
