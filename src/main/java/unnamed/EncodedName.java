/*
 * Holds a name in which each "#" followed by two hex digits is replaced by the character with that
 * code, decoded once at construction; equality and hashing use the decoded text, and equals also
 * accepts a plain String.
 */
package unnamed;

public class EncodedName {

    private String name = null;

    private String decodeHexEscapes(StringBuffer strBuf) {
        try {
            for (int i = 0; i < strBuf.length(); i++) {
                if (strBuf.charAt(i) == '#') {

                    // Example: "a#41b" gives the substring "41", parsed as 65, so the three
                    // characters become 'A' and the result is "aAb".
                    String strHex = strBuf.substring(i + 1, i + 3);
                    int c = Integer.parseInt(strHex, 16);

                    // After the three-character escape is swapped for one character, the loop
                    // moves past it, so a decoded '#' is not decoded again.
                    strBuf.delete(i, i + 3);
                    strBuf.insert(i, (char) c);
                }
            }
        } catch (Throwable t) {
            if(Logger2.isLoggable()) {
                Logger2.error("Error parsing hexadecimal characters.");
            }
        }
        return strBuf.toString();
    }

    @Override
    public boolean equals(Object object) {
        boolean equal = false;

        if(object != null) {
            if(object instanceof EncodedName) {
                equal = name.equals(((EncodedName)object).getName());
            } else if(object instanceof String) {
                equal = name.equals((String)object);
            }
        }

        return equal;
    }

    public EncodedName(String nameNv) {
        this.name = decodeHexEscapes(new StringBuffer(nameNv));
    }

    public EncodedName(StringBuffer strBuf) {
        this.name = decodeHexEscapes(strBuf);
    }

    public String getName() {
        return name;
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name;
    }
}
