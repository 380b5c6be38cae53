/*
 * Pairs four constants with camel-case text values and looks up a constant by its text.
 */
package unnamed;

public enum OutputTarget
{

  NEW_DOCUMENT("newDocument"),
  PRINTER("printer"),
  EMAIL("email"),
  FAX("fax");
  private final String value;
  
  private OutputTarget(String value) {
      this.value = value;
  }
  
  /**
   * Runs a linear search with case-sensitive equals; null or unknown text throws
   * IllegalArgumentException carrying the input.
   */
  public static OutputTarget fromValue(String value) {
      OutputTarget[] values = valuesCopy();
      for (int i = 0; i < values.length; ++i) {
          if (values[i].value.equals(value)) {
              return values[i];
          }
      }
      throw new IllegalArgumentException(value);
  }
  
  public static OutputTarget[] valuesCopy() {
      return values().clone();
  }
}
