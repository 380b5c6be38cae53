/*
 * Reads a classpath resource as a stream and reopens it from the start on reopen.
 */
package unnamed;

import java.io.IOException;

public class ResourceStream extends ReusableStreamBase implements ResourceData {

    private final String resourceName;

    public ResourceStream(String resourceName) throws ProcessingException {
        this.resourceName = resourceName;
        // stream stays null when the resource is not found, and the check below turns that into a
        // ProcessingException.
        reopen();
        if (stream == null) {
            throw new ProcessingException("Failed to convert resource " + resourceName + " to stream");
        }
    }

    @Override
    protected void reopen() {

        try {
            // An IOException from close skips open and is only printed.
            close();
            open();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void open() {
        // Class.getResourceAsStream resolves names relative to this class's package unless they
        // start with '/'.
        stream = getClass().getResourceAsStream(resourceName);
        position = 0L;
    }

}
