/*
 * Maps four note-placement strings to enum constants by an exact, case-sensitive linear scan.
 */
package unnamed;

public enum NotePosition
{
  PAGE_BOTTOM("pageBottom"),
  BENEATH_TEXT("beneathText"),
  SECT_END("sectEnd"),
  DOC_END("docEnd");
  private final String value;

  NotePosition(String value)
  {
    this.value = value;
  }

  public static NotePosition[] copyValues()
  {
    return values().clone();
  }

  public static NotePosition fromValue(String string)
  {
    NotePosition[] values = copyValues();
    for (int i = 0; i < values.length; i++)
    {
      // A null or unknown string matches nothing, so the loop ends and IllegalArgumentException is
      // thrown with that string as its message.
      if (values[i].value.equals(string))
      {
        return values[i];
      }
    }
    throw new IllegalArgumentException(string);
  }
}
