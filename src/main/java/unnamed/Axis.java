package unnamed;

/**
 * Axis enumeration.
 */
public enum Axis
{
  XY,

  ZX,

  YZ;

  /**
   * @param name
   * @return The enum type corresponding to the given name String.
   */
  public static Axis fromName(String name)
  {
    // Matches the constant name exactly; an unknown name throws IllegalArgumentException and null
    // throws NullPointerException.
    return Enum.valueOf(Axis.class, name);
  }

  /**
   * Given an XML String with the enumerated version of the enum, return the enum type
   * 
   * @param value - XML String of enum
   * @return The enum type
   */
  public static Axis fromString(String value)
  {
    return fromName(value);
  }
}
