/*
 * One entry of a ResourceList: a classpath resource named by a folder and a file name.
 */
package unnamed;

import java.io.InputStream;

public class BundledResource {
    private final String folder;
    private final String name;

    public BundledResource(String folder, String name) {
        this.folder = folder;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return folder + name;
    }

    /** Null when the resource is not bundled. */
    public InputStream getInputStream() {
        return getClass().getResourceAsStream(getLocation());
    }

    /** A reader over the resource's bytes, or null when it is not bundled. */
    public ResourceData getData() {
        try {
            return new ResourceStream(getLocation());
        } catch (ProcessingException e) {
            return null;
        }
    }
}
