/*
 * Maps namespace URIs to small integer indices. The static table fixes each URI's position, and
 * indexOfNamespace turns a URI into that position, giving -1 for null or unknown input.
 */
package unnamed;

public class NamespaceUris {
    /**
     * Array positions are the indices callers get back, so moving or inserting an entry shifts the
     * index of every later URI. The array is public and writable; the lookup skips null slots, so
     * clearing one makes that URI unfindable.
     */
    public static String[] NAMESPACES = new String[36];

    static {
        NAMESPACES[0] = "http://schemas.openxmlformats.org/drawingml/2006/main";
        NAMESPACES[1] = "http://schemas.openxmlformats.org/drawingml/2006/chart";
        NAMESPACES[2] = "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing";
        NAMESPACES[3] = "http://schemas.openxmlformats.org/drawingml/2006/compatibility";
        NAMESPACES[4] = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
        NAMESPACES[5] = "http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas";
        NAMESPACES[6] = "http://schemas.openxmlformats.org/drawingml/2006/picture";
        NAMESPACES[7] = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
        NAMESPACES[8] = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";
        NAMESPACES[9] = "http://schemas.openxmlformats.org/markup-compatibility/2006";
        NAMESPACES[10] = "http://schemas.openxmlformats.org/officeDocument/2006/bibliography";
        NAMESPACES[11] = "http://schemas.openxmlformats.org/officeDocument/2006/characteristics";
        NAMESPACES[12] = "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties";
        NAMESPACES[13] = "http://schemas.openxmlformats.org/officeDocument/2006/customXml";
        NAMESPACES[14] = "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";
        NAMESPACES[15] = "http://schemas.openxmlformats.org/officeDocument/2006/main";
        NAMESPACES[16] = "http://schemas.openxmlformats.org/officeDocument/2006/math";
        NAMESPACES[17] = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        NAMESPACES[18] = "http://schemas.openxmlformats.org/officeDocument/2006/sharedTypes";
        NAMESPACES[19] = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";
        NAMESPACES[20] = "http://schemas.openxmlformats.org/package/2006/content-types";
        NAMESPACES[21] = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
        NAMESPACES[22] = "http://schemas.openxmlformats.org/package/2006/digital-signature";
        NAMESPACES[23] = "http://schemas.openxmlformats.org/package/2006/relationships";
        NAMESPACES[24] = "http://schemas.openxmlformats.org/presentationml/2006/main";
        NAMESPACES[25] = "http://purl.org/dc/elements/1.1/";
        NAMESPACES[26] = "http://purl.org/dc/terms/";
        NAMESPACES[27] = "http://schemas.openxmlformats.org/schemaLibrary/2006/main";
        NAMESPACES[28] = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        NAMESPACES[29] = "urn:schemas-microsoft-com:vml";
        NAMESPACES[30] = "urn:schemas-microsoft-com:office:office";
        NAMESPACES[31] = "urn:schemas-microsoft-com:office:powerpoint";
        NAMESPACES[32] = "urn:schemas-microsoft-com:office:excel";
        NAMESPACES[33] = "urn:schemas-microsoft-com:office:word";
        // The XML namespace, which is bound to the xml prefix.
        NAMESPACES[34] = "http://www.w3.org/XML/1998/namespace";
        NAMESPACES[35] = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    }

    /**
     * Performs a linear search from the last entry down using exact, case-sensitive String.equals,
     * with no normalisation of case or trailing slashes.
     */
    public static int indexOfNamespace(String str) {
        // A null argument returns -1 at once, before the table is touched.
        if (str == null) {
            return -1;
        }
        int length = NAMESPACES.length;
        // The decrement runs before each check, so the first slot examined is 35; the
        // wordprocessingml main URI is found there at once and returns 35.
        do {
            length--;
            // When every slot fails, length reaches -1 and that value is returned, the same as for
            // null input; for example, "urn:other" returns -1.
            if (length < 0) {
                return length;
            }
        } while (NAMESPACES[length] == null || !NAMESPACES[length].equals(str));
        return length;
    }
}
