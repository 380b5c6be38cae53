/*
 * One content line of an iCalendar block: NAME;PARAM=value;...:value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CalendarProperty {
    private final String name;
    private final String value;
    private final List parameters = new ArrayList();

    public CalendarProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void addParameter(KeyValuePair2 parameter) {
        parameters.add(parameter);
    }

    /**
     * The first parameter of that name, ignoring case, or null.
     */
    public KeyValuePair2 getParameter(String key) {
        for (int i = 0; i < parameters.size(); i++) {
            KeyValuePair2 p = (KeyValuePair2) parameters.get(i);
            if (key.equalsIgnoreCase(p.name)) {
                return p;
            }
        }
        return null;
    }

    public void write(StringBuilder sb) {
        sb.append(name);
        for (int i = 0; i < parameters.size(); i++) {
            sb.append(";");
            ((KeyValuePair2) parameters.get(i)).appendTo(sb);
        }
        sb.append(":");
        sb.append(value);
    }
}
