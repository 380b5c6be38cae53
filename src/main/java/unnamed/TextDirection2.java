/*
 * Lists the text direction values and maps each attribute string to its constant by a linear
 * search.
 */
package unnamed;

/**
 * Text direction values, each with the attribute string it is parsed from.
 */
public enum TextDirection2
{
  TB("tb"),

  RL("rl"),

  LR("lr"),

  TB_V("tbV"),

  RL_V("rlV"),

  LR_V("lrV"),

  BT_LR("btLr"),

  LR_TB("lrTb"),

  LR_TB_V("lrTbV"),

  TB_LR_V("tbLrV"),

  TB_RL("tbRl"),

  TB_RL_V("tbRlV");


  private final String value;

  TextDirection2(String v)
  {
    value = v;
  }

  /**
   * @return a clone of the enum value array
   */
  public static TextDirection2[] getValues()
  {
    // values() already returns a fresh array, and clone makes a second copy, so callers may change
    // the result without affecting the enum.
    return values().clone();
  }

  /**
   * @param v required value
   * @return corresponding EnumValue
   */
  public static TextDirection2 fromValue(String v)
  {
    TextDirection2[] vals = getValues() ;

    for (int i = 0; i < vals.length; i++)
    {
      // The match is exact and case-sensitive. No match, including null, throws
      // IllegalArgumentException with the input as its message.
      if (vals[i].value.equals(v))
        return vals[i];
    }

    throw new IllegalArgumentException(v);
  }
}
