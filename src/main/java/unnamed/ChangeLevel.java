/*
 * Lists three change levels, each tied to a lowercase string, and fromValue maps a string back to
 * its constant.
 */
package unnamed;

public enum ChangeLevel
{
  NONE("none"), 
  MAJOR("major"), 
  MINOR("minor");

  private final String value;

  private ChangeLevel(String value)
  {
    this.value = value;
  }

  public static ChangeLevel fromValue(String value)
  {
    ChangeLevel[] all = copyValues();
    for (int i = 0; i < all.length; i++)
    {
      if (all[i].value.equals(value))
        return all[i];
    }
    // An unmatched string, including null, ends here with the string as the exception message.
    throw new IllegalArgumentException(value);
  }

  public static ChangeLevel[] copyValues()
  {
    return values().clone();
  }
}
