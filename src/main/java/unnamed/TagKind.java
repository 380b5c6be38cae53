/*
 * Maps short tag strings to constants, with U as the result for anything unknown.
 */
package unnamed;

public enum TagKind {
    W("W"), 
    M("M"), 
    N("N"), 
    AT("AT"), 
    CW("CW"), 
    U("U");

    private final String tag;

    TagKind(String paramString) {
        this.tag = paramString;
    }

    public static TagKind[] copyValues() {
        return values().clone();
    }

    private boolean matches(String paramString) {
        return this.tag.equals(paramString);
    }
    
    /**
     * Scans a copy of the values in declaration order; an unmatched or null tag stays U, so "X"
     * gives U.
     */
    static TagKind fromTag(String tag) {
        TagKind tagKind = U;
        TagKind[] arrayOfTagKind;
        for (int b = 0, j = (arrayOfTagKind = copyValues()).length;
        b < j; b++) {
          TagKind tagKind1 = arrayOfTagKind[b];
          if (tagKind1.matches(tag)) {
            tagKind = tagKind1;
            break;
          }
        }
        return tagKind;
    }

    /**
     * Returns the tag string, so "CW" prints as "CW" and not as the constant's name.
     */
    public String toString() {
        return this.tag;
    }
}
