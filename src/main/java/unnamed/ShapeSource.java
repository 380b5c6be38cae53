/*
 * One property line of a vCard as VCardBuilder hands it to the FieldSetter handlers: the property
 * name, its TYPE parameters, the decoded value, the value split at its ';' separators and, for
 * base64 values such as PHOTO, the decoded bytes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class ShapeSource {
    /** The property name in upper case, such as "TEL", without its group prefix. */
    String propertyName;
    /** The TYPE values in upper case, such as "HOME", "WORK" or "PREF". */
    final Set<String> parameters = new LinkedHashSet<String>();
    /** The whole value, decoded and unescaped. */
    String value;
    /** The value's components, split at unescaped ';', each unescaped. */
    final List<String> values = new ArrayList<String>();
    /** The decoded bytes of a base64 value, or null. */
    byte[] data;

    @Override
    public String toString() {
        return propertyName + parameters + ":" + value;
    }
}
