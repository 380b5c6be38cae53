/*
 * A package of parts in the Open Packaging layout: the content type of each file extension
 * (defaultTypes) and of each part that overrides it (overrideTypes), which ContentTypesWriter
 * writes out as the package's content-types part.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class OpcPackage {
    /** Content type by file extension, without the dot. */
    public Map<String, String> defaultTypes = new HashMap<String, String>();
    /** Content type by part; null until a part overrides its extension's type. */
    public Map<PartName, String> overrideTypes;

}
