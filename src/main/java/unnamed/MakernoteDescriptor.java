/*
 * Describes maker-note tags: binary blocks by their length, other tags by their value.
 */
package unnamed;

public class MakernoteDescriptor extends DescriptionFormatter {
    public MakernoteDescriptor(Directory directory) {
        super(directory);
    }

    @Override
    public String getDescription(int tagType) throws ConfigException {
        Object value = directory.getObject(tagType);
        if (value instanceof byte[]) {
            return "(" + ((byte[]) value).length + " bytes)";
        }
        return directory.getString(tagType);
    }
}
