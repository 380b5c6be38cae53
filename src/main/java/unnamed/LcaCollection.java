/*
 * Header collection of a MIME entity: its fields in the order added, looked up by name without
 * regard to case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LcaCollection {
    private final List<SourceContext> fields = new ArrayList<SourceContext>();

    /** The first field of that name, or null. */
    public SourceContext find(String name) {
        for (SourceContext field : fields) {
            if (field.getName().equalsIgnoreCase(name)) {
                return field;
            }
        }
        return null;
    }
}
