/*
 * Maps XML namespace URIs from Office Open XML, VML, Dublin Core and the XML namespace to
 * integers, each being the URI's position in one public table. The lookup scans that table from
 * the end and returns -1 for null or unknown input.
 */
package unnamed;

public class Namespaces {

    /**
     * Indexes are positions in this array, so inserting, removing or reordering entries changes
     * what indexOfNamespace returns; the array is public and not final, so its contents can be
     * replaced at run time.
     */
    public static String[] namespaceUris = new String[] {
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "http://schemas.openxmlformats.org/drawingml/2006/chart",
        "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing",
        "http://schemas.openxmlformats.org/drawingml/2006/compatibility",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas",
        "http://schemas.openxmlformats.org/drawingml/2006/picture",
        "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",
        "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing",
        "http://schemas.openxmlformats.org/markup-compatibility/2006",
        "http://schemas.openxmlformats.org/officeDocument/2006/bibliography",
        "http://schemas.openxmlformats.org/officeDocument/2006/characteristics",
        "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties",
        "http://schemas.openxmlformats.org/officeDocument/2006/customXml",
        "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties",
        "http://schemas.openxmlformats.org/officeDocument/2006/main",
        "http://schemas.openxmlformats.org/officeDocument/2006/math",
        "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
        "http://schemas.openxmlformats.org/officeDocument/2006/sharedTypes",
        "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes",
        "http://schemas.openxmlformats.org/package/2006/content-types",
        "http://schemas.openxmlformats.org/package/2006/metadata/core-properties",
        "http://schemas.openxmlformats.org/package/2006/digital-signature",
        "http://schemas.openxmlformats.org/package/2006/relationships",
        "http://schemas.openxmlformats.org/presentationml/2006/main",
        "http://purl.org/dc/elements/1.1/",
        "http://purl.org/dc/terms/",
        "http://schemas.openxmlformats.org/schemaLibrary/2006/main",
        "http://schemas.openxmlformats.org/spreadsheetml/2006/main",
        "urn:schemas-microsoft-com:vml",
        "urn:schemas-microsoft-com:office:office",
        "urn:schemas-microsoft-com:office:powerpoint",
        "urn:schemas-microsoft-com:office:excel",
        "urn:schemas-microsoft-com:office:word",
        "http://www.w3.org/XML/1998/namespace",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main" };

    /**
     * Returns the index of the specified XML namespace in the list of known
     * namespaces.
     *
     * @param namespace XML namespace to look up.
     * @return the index of the namespace, or -1 if it is null or unknown.
     */
    public static int indexOfNamespace(String namespace) {
        int knownNamespaces = 0;
        if (namespace == null) {
            return -1;
        } else {
            // Scans from the last entry down with an exact, case-sensitive equals, so a URI listed
            // twice yields its higher index; when nothing matches, the counter falls to -1 and
            // that is returned. The wordprocessingml URI matches at once and gives 35, while an
            // unknown URI runs through all 36 entries and gives -1; null entries are skipped.
            for (knownNamespaces = Namespaces.namespaceUris.length; --knownNamespaces >= 0;)
                if ((Namespaces.namespaceUris[knownNamespaces] != null) &&
                    (Namespaces.namespaceUris[knownNamespaces].equals(namespace))) {
                    // We found the namespace
                    break;
                }
            return knownNamespaces;
        }
    }

}
