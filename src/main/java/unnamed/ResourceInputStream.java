package unnamed;

import java.io.IOException;
import java.io.InputStream;

//
// Input stream reading a class path resource.
//
public class ResourceInputStream extends BaseInputStream
{
    private final String resourceName;

    public ResourceInputStream(String resourceName)
            throws ValidationException {
        super();
        this.resourceName = resourceName;
        // reopen opens the resource; a resource that cannot be found leaves stream null, and
        // construction then fails.
        reopen();
        if (stream == null)
            throw new ValidationException("Failed to convert resource "
                    + resourceName + " to stream");
    }

    @Override
    protected void reopen() {
        try {
            // Closes before reopening, so the new stream starts again from position 0.
            close();
            open(); // this should re-establish the position
        } catch (IOException e) {
            // stream failed already
            e.printStackTrace();
        }
    }

    @Override
    public void open() {
        // get the resource as an inputstream
        final InputStream inputStream = getClass().getResourceAsStream(resourceName);
        stream = inputStream;
        position = 0;
    }
}
