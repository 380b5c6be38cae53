/*
 * Maps an element's local name to the integer id that the element classes switch on, and back.
 * The ids are the line numbers (from 0) of element-names.txt beside this class: the element names
 * of the schemas of the namespaces in Namespaces.namespaceUris, in one list sorted in String order.
 * A blank line is an id whose name is not known; no local name maps to it.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NameUtil {

    private static final String[] names;
    private static final Map<String, Integer> ids;

    static {
        List<String> list = new ArrayList<String>();
        InputStream in = NameUtil.class.getResourceAsStream("element-names.txt");
        if (in == null) {
            throw new IllegalStateException("element-names.txt is missing from the class path");
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                list.add(line.trim());
            }
            reader.close();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read element-names.txt", e);
        }
        names = list.toArray(new String[list.size()]);
        ids = new HashMap<String, Integer>(names.length * 2);
        for (int i = 0; i < names.length; i++) {
            if (names[i].length() > 0) {
                ids.put(names[i], Integer.valueOf(i));
            }
        }
    }

    private NameUtil() {}

    /**
     * Returns the local name of the element id, or null for an id out of range or without a
     * known name.
     */
    public static String getName(int elementId) {
        if (elementId < 0 || elementId >= names.length || names[elementId].length() == 0) {
            return null;
        }
        return names[elementId];
    }

    /**
     * Returns the id of the element local name, or -1 when the name is null or unknown.
     */
    public static int indexOfElement(String localName) {
        if (localName == null) {
            return -1;
        }
        Integer id = ids.get(localName);
        return id == null ? -1 : id.intValue();
    }

}
