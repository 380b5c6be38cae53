/*
 * Looks up a resource by content ID; a failed lookup surfaces as IOException.
 */
package unnamed;

import java.io.IOException;

public interface PartResolver {

    ResourceHandle resolvePart(String contentID) throws IOException;
}
