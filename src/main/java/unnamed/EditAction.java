/*
 * Two-value enum that maps to and from the attribute strings "add" and "delete".
 */
package unnamed;

public enum EditAction
{
  ADD("add"),
  DELETE("delete");

  private EditAction(String value)
  {
    this.value = value;
  }

  private final String value;

  /**
   * Matching is an exact, case-sensitive equals. Unknown text, or null, throws
   * IllegalArgumentException carrying the input.
   */
  static public EditAction fromValue(String v)
  {
   EditAction [] vs = EditAction.allValues();
    for (int i = 0; i < vs.length; i++)
      if (vs[i].value.equals(v))
        return vs[i];
    throw new IllegalArgumentException(v);
  }

  static public EditAction [] allValues()
  {return values().clone();
  }
};
