/*
 * Loads character substitution tables, one for each resource named in the fonts.dat index, and
 * answers lookups against them. Each table holds a family name, an optional fallback family, a
 * script byte and a map from char to string. findSubstitute returns a mapped string only when the
 * request's decoration is 2, its script matches and its family or name matches either table
 * family.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class FontSubstitution {
    private String familyName;
    private byte script;
    private HashMap glyphMap;
    private String fallbackFamily;

    public static FontSubstitution[] loadAll() {
        // On IOException the error is logged and whatever was built is returned: null if the
        // resource list failed, otherwise an array whose slots after the failing index are null.
        FontSubstitution[] result = null;
        try {
            ResourceList resourceList = new ResourceList("/com/syveza/fonts/glyphSubstitution/", "fonts.dat");
            result = new FontSubstitution[resourceList.size()];

            for (int i = 0; i < result.length; ++i) {
                InputStream stream = resourceList.openResource(i);
                if (stream == null) {
                    throw new IOException("Missing resource" + resourceList.getResourceName(i));
                }

                result[i] = new FontSubstitution();
                try {
                    result[i].read(stream);
                } finally {
                    stream.close();
                }
            }

            return result;
        } catch (IOException e) {
            Log.logThrowable(e);
            return result;
        }
    }

    /**
     * True for chars U+F000 to U+F0FF: masking with 0xFF00 keeps the high byte, so U+F041 gives
     * 0xF000 (61440) and matches, while U+E041 gives 0xE000 and does not.
     */
    public static final boolean isPrivateUseChar(char c) {
        return (c & '\uff00') == 61440;
    }

    public String findSubstitute(FontRequest request, char c) {
        FontSpec spec = (FontSpec) request;
        // Chars in that range always count as script 2, overriding the request's variant.
        byte actualScript = isPrivateUseChar(c) ? 2 : spec.variant;
        if (spec.decoration == 2 && actualScript == this.script) {
            String result = null;
            // familyName takes priority; name is used only when familyName is null, and null is
            // returned when both are null.
            if (spec.familyName != null) {
                if (spec.familyName.equalsIgnoreCase(this.familyName)) {
                    result = (String) this.glyphMap.get(c);
                }

                // Both matches read the same glyphMap, so the fallback family only widens which
                // requested names are accepted.
                if (result == null && this.fallbackFamily != null && spec.familyName.equalsIgnoreCase(this.fallbackFamily)) {
                    result = (String) this.glyphMap.get(c);
                }

                return result;
            } else {
                if (spec.name != null) {
                    if (spec.name.equalsIgnoreCase(this.familyName)) {
                        result = (String) this.glyphMap.get(c);
                    }

                    if (result == null && this.fallbackFamily != null && spec.name.equalsIgnoreCase(this.fallbackFamily)) {
                        result = (String) this.glyphMap.get(c);
                    }

                    return result;
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Reads, in order, the family name, a boolean saying whether a fallback family string follows,
     * the script byte, an int count, and then count pairs of char and string. The stream is left
     * open; the caller, loadAll, closes it.
     */
    public void read(InputStream stream) throws IOException {
        DataReader dataReader = new DataReader(stream);
        this.familyName = dataReader.readString();
        if (dataReader.readBoolean()) {
            this.fallbackFamily = dataReader.readString();
        }

        this.script = dataReader.readByte();
        int count = dataReader.readInt();
        this.glyphMap = new HashMap(count);

        for (int i = 0; i < count; ++i) {
            char key = dataReader.readChar();
            String value = dataReader.readString();
            this.glyphMap.put(key, value);
        }
    }
}
