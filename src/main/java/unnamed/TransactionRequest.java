/*
 * Builds a request's params, data, signature and endpoint lazily. Every getter except getType
 * first calls init. init runs the subclass's build while any of the four is null, and throws
 * IllegalStateException if build still leaves one null.
 */
package unnamed;

public abstract class TransactionRequest {
    /**
     * Subclasses can assign this to a part that has no content, so the part is not null and init
     * accepts it.
     */
    protected static final byte[] EMPTY = new byte[0];

    /**
     * Once all four parts are set, the check skips build. After a failed build, the next getter
     * call runs build again.
     */
    private final void init() {
        if (params == null || data == null || signature == null || endpoint == null) {
            build();
            if (params == null || data == null || signature == null || endpoint == null) {
                throw new IllegalStateException("Transaction request incorrectly initialised");
            }
        }
    }

    protected abstract void build();

    protected TransactionRequest() {
    }
    
    public void setType(int type) {
        this.type = type;
    }

    protected byte[] params;
    protected byte[] data;
    protected byte[] signature;
    protected String endpoint;
    protected int type = Defaults.BUFFER_SIZE;
    
    public byte[] getSignature() {
        init();
        return signature;
    }
    
    public String getEndpoint() {
        init();
        return endpoint;
    }

    public byte[] getData() {
        init();
        return data;
    }

    public byte[] getParams() {
        init();
        return params;
    }

    public int getType() {
        return type;
    }
}
