/*
 * Pairs an error code with the Directory that resolves it, and renders both as "[directory name]
 * tag - description" for display.
 */
package unnamed;

import java.io.Serializable;

public class ErrorEntry implements Serializable {
    private final int errorCode;
    private final Directory catalog;

    public ErrorEntry(int errorCode, Directory catalog) {
        this.errorCode = errorCode;
        this.catalog = catalog;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getDescription() throws ConfigException {
        return this.catalog.getDescription(this.errorCode);
    }

    public String getTagName() {
        return this.catalog.getTagName(this.errorCode);
    }

    @Override
    public String toString() {
        String description;
        try {
            description = this.getDescription();
        } catch (ConfigException e) {
            // A failed description lookup falls back to the directory's raw string for the code
            // plus a note, so toString still returns text.
            description = this.catalog.getString(this.getErrorCode()) + " (unable to formulate description)";
        }

        return "[" + this.catalog.getName() + "] " + this.getTagName() + " - " + description;
    }
}
