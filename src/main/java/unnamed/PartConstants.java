/*
 * Names of the Open Packaging layout: the separator of part names, and the relationships part
 * ("dir/_rels/name.rels") that belongs to a part.
 */
package unnamed;

public final class PartConstants {
    public static final char SEPARATOR = '/';
    public static final String SEPARATOR_REGEX = "/";
    public static final String RELATIONSHIPS_FOLDER = "_rels";
    public static final String RELATIONSHIPS_EXTENSION = ".rels";

    private PartConstants() {
    }

    public static PartName getRelationshipsPartName(PartName partName) {
        String name = partName.getName();
        int slash = name.lastIndexOf(SEPARATOR);
        return new PartName(name.substring(0, slash + 1) + RELATIONSHIPS_FOLDER + SEPARATOR
                + name.substring(slash + 1) + RELATIONSHIPS_EXTENSION);
    }

    /**
     * The name of the part that a relationships part belongs to; null when the name is no
     * relationships part name.
     */
    public static String getSourcePartName(String relsName) {
        int folder = relsName.lastIndexOf(SEPARATOR + RELATIONSHIPS_FOLDER + SEPARATOR);
        if (folder < 0 || !relsName.endsWith(RELATIONSHIPS_EXTENSION)) {
            return null;
        }
        return relsName.substring(0, folder + 1) + relsName.substring(folder + RELATIONSHIPS_FOLDER.length() + 2,
                relsName.length() - RELATIONSHIPS_EXTENSION.length());
    }
}
