/*
 * Turns the values of a metadata directory's tags into readable text; by default the plain value.
 */
package unnamed;

public class DescriptionFormatter {
    protected final Directory directory;

    public DescriptionFormatter(Directory directory) {
        this.directory = directory;
    }

    public String getDescription(int tagType) throws ConfigException {
        return directory.getString(tagType);
    }
}
