/*
 * Serializable value holding an int code, a label, four int bounds, and left and right links to
 * other NamedValues; toString returns the label, which may be null.
 */
package unnamed;

import java.io.Serializable;

public class NamedValue implements Serializable {

  private static final long serialVersionUID = 1L;
  public int code, minX, minY, maxX, maxY;
  public String label;
  public NamedValue left, right;
  public NamedValue() {
    
  }
  
  public NamedValue(int code, String label) {
    this.code = code;
    this.label = label;
    
  }
  
  public static NamedValue create(int code, String label) {
    return new NamedValue(code, label);
  }
  
  @Override
  public String  toString() {
    return label;
  }
}
