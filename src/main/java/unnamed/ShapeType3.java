/*
 * Maps the strings shape, circle and rect to enum constants and back.
 */
package unnamed;

public enum ShapeType3 {
	SHAPE("shape"), 
	CIRCLE("circle"), 
	RECT("rect");

    private final String value;
    private ShapeType3(String v) {
    	this.value = v;
    }
    public String value() {return this.value;}

   
    /**
     * Matches exactly and case-sensitively; any other string, null included, throws
     * IllegalArgumentException.
     */
    public static ShapeType3 fromValue(String v) {
        for (ShapeType3 c: ShapeType3.copyValues()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static ShapeType3[] copyValues() {
    	return ShapeType3.values().clone();
    } 
}
