/*
 * Carries a request type, optional AndX parameters and a data payload. Only certain request types
 * get a SizedField, and the AndX accessors read or write through it against andXParams.
 */
package unnamed;

/**
 * Base class for requests that may carry an AndX chain.
 **/
public abstract class AndXCommand {
    final byte requestType; 
    protected final SizedField andXHandler;
    protected byte[] andXParams;

    protected byte[] data;

    AndXCommand(byte requestType) {
        this.requestType = requestType;

        // Only these five request type values get a handler; for all others andXHandler stays null
        // and both AndX setters throw.
        switch (requestType) {
            case -94: 
            case 46: 
            case 47: 
            case 115: 
            case 117:
                andXHandler = new SizedField();
                break;
            default:
                andXHandler = null;
        }
    }

    final void setAndXByte(byte b) {
        if (andXHandler == null)
            throw new UnsupportedOperationException("This request type does not support andX");
        andXHandler.setType(b, andXParams);
    }

    final void setAndXInt(int b) {
        if (andXHandler == null)
            throw new UnsupportedOperationException("This request type does not support andX");

        andXHandler.setOffset(b, andXParams);
    }

    public byte[] getData() {
        return data;
    }

    public final int getSize() {
        // Starts from a fixed 3 and adds the parameter and data lengths, each counted as 0 when
        // null: 4 parameter bytes and 10 data bytes give 17.
        int i=3;
        if (andXParams != null)
            i += andXParams.length;
        if (data != null)
            i += data.length;
        return i;
    }

    public final byte getAndXResult() {
        // A result of -1 signals that this request type has no AndX handler.
        return andXHandler == null ? -1 : andXHandler.getType(andXParams);
    }

    public final SizedField getAndXHandler() {
        return andXHandler;
    }
}
