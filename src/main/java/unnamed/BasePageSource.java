/*
 * Base of the property sources that a template or test page is filled from. A source is streamed
 * straight to the printer only when it says so through isAvailable; the others answer false.
 */
package unnamed;

public abstract class BasePageSource implements ConfigSource2 {

    public boolean isAvailable() {
        return false;
    }

    /**
     * These sources hand their images out through decoderFor; no template entry resolves here.
     */
    public ImageCodec resolveEntry(String entryUrl) {
        return null;
    }
}
