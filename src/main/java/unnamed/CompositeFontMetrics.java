/*
 * Locates a char across an ordered list of CharRange fragments and keeps a base offset beside
 * them.
 */
package unnamed;

public final class CompositeFontMetrics
{
  private long baseOffset;
  private CharRange[] fragments;

  public CompositeFontMetrics(long baseOffset, CharRange[] fragments)
  {
    this.baseOffset = baseOffset;
    this.fragments = fragments;
  }
  public long getBaseOffset()
  {
    return baseOffset;
  }
  public int charWidth(char ch)
  {
    int width;

    width = 0;
    boolean found = false;
    // The result is the sum of the sizes of all earlier fragments plus the char's index in the
    // first fragment that holds it. For example, with sizes 10 and 5 and ch at index 3 of the
    // second fragment, the result is 13. The result is -1 when no fragment holds ch.
    for (int fragIndex = 0; fragIndex < fragments.length; fragIndex++)
      {
        int index;

        index = fragments[fragIndex].indexOf(ch);
        if (index >= 0)
          {
            width = width + index;
            found = true;
            break;
          }
        else
          width = width + fragments[fragIndex].size();
      }
    return found == false ? -1 : width;
  }
}
