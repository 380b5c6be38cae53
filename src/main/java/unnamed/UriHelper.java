/*
 * URI helpers of the package relationships writer: the folder that a part's relative targets start
 * from, and a target's path relative to that folder, with one ".." step for each folder left.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

final class UriHelper {

    private UriHelper() {
    }

    /**
     * The folder of a part: "/word/document.xml" gives "/word/".
     */
    static URI getBaseUri(URI partUri) {
        return partUri.resolve(".");
    }

    /**
     * The target, resolved against the folder base, as a path relative to it: from "/word/",
     * "/word/media/image1.png" gives "media/image1.png" and "/customXml/item1.xml" gives
     * "../customXml/item1.xml".
     */
    static URI relativize(URI base, URI target) {
        String[] from = base.getPath().split("/", -1);
        String[] to = base.resolve(target).getPath().split("/", -1);
        // Only folders are compared: the last segment of each is a file name or empty.
        int common = 0;
        while (common < from.length - 1 && common < to.length - 1 && from[common].equals(to[common])) {
            common++;
        }
        StringBuilder path = new StringBuilder();
        for (int i = common; i < from.length - 1; i++) {
            path.append("../");
        }
        for (int i = common; i < to.length; i++) {
            path.append(to[i]);
            if (i < to.length - 1) {
                path.append('/');
            }
        }
        try {
            return new URI(null, null, path.toString(), null);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(path.toString());
        }
    }
}
