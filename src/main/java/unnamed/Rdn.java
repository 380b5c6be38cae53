/*
 * One relative distinguished name of a DN: one or more attribute type and value pairs (several
 * when the DN joins them with '+'). toString gives "type=value", pairs joined with '+', with the
 * values unescaped; the DN parsers escape that text when they print the whole DN.
 */
package unnamed;

import java.util.ArrayList;

public class Rdn {

    private final ArrayList types = new ArrayList();
    private final ArrayList values = new ArrayList();
    private final ArrayList rawValues = new ArrayList();

    /**
     * Adds one pair: the attribute type, its value as read and the value's raw text from the DN.
     */
    public void addAttribute(String type, String value, String rawValue) {
        types.add(type);
        values.add(value);
        rawValues.add(rawValue);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < types.size(); i++) {
            if (i > 0) {
                text.append('+');
            }
            text.append(types.get(i)).append('=').append(values.get(i));
        }
        return text.toString();
    }
}
