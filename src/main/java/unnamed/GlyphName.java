/*
 * Pairs a name with an integer code, orders instances by name, and prints them as an escaped hex
 * code followed by the name in brackets.
 */
package unnamed;

import java.io.Serializable;

public class GlyphName implements Serializable, Cloneable, IndexResolver {

    protected String name;
    protected int code;
    
    public GlyphName(String content, int code) {
        name = content;
        this.code = code;
        // A null name becomes the empty string.
        if (name == null) {
            name = "";
        }
    }
    
    public String getName() {
        return name;
    }
    
    void setName(String value) {
        name = value;
    }
    
    /**
     * Orders by name via compareTo; a non-GlyphName argument throws ClassCastException.
     */
    @Override
    public int indexOf(Object object) {
        GlyphName other = (GlyphName)object;
        return getName().compareTo(other.getName());
    }
    
    public int getCode() {
        return code;
    }
    
    @Override
    public String toString() {
        StringBuffer out = new StringBuffer(16);
        String s = Integer.toHexString(getCode());
        out.append("\\u");
        for (int i = s.length(); i < 4; i++) {
            out.append("0");
        }
        out.append(s);
        out.append("[");
        out.append(getName());
        out.append("]");
        return out.toString();
    }

}
