/*
 * Stores a name after replacing each '#' plus two hex digits with the character of that code.
 * equals, hashCode and toString all use the decoded text, and equals also matches an equal String.
 */
package unnamed;

public class EscapedName  {
  
  private String name;

  public EscapedName(String name) {
    this.name =  decodeEscapes(new StringBuffer(name));
  }
  
  public EscapedName(StringBuffer name) {
    this.name = decodeEscapes(name);
  }
  
  /**
   * Decodes in place, so it changes a StringBuffer passed to the constructor. On a malformed or
   * short escape it logs and returns the text decoded up to that point.
   */
  private String decodeEscapes(StringBuffer text) {
    try {
      for (int i = 0; i < text.length(); i++) {
        if (text.charAt(i) == '#') {
          int value = Integer.parseInt(text.substring(i + 1, i + 3), 16);
          text.delete(i, i + 3);
          text.insert(i, (char) value); 
        }
      }
    } catch (Throwable e) {
      if (Log.isDebugEnabled()) {
        Log.debug("Error parsing hexadecimal characters.");
      }
      return text.toString();
    }
    return text.toString();
  }

  @Override
  public boolean equals(Object other) {
    boolean result = false;
    if (other != null) {
      if (other instanceof EscapedName) {
        result = name.equals(((EscapedName) other).getName());
      }
      else if (other instanceof String) {
        if (name.equals(other)) {
          result = true;
        }
      }
    }
    return result;
  }

  public String getName() {
    return name;
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }
  
  @Override
  public String toString() {
    return name;
  }
}
