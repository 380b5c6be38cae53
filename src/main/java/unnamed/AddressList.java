/*
 * Wraps a list of address strings as a read-only list and renders it as comma-separated items,
 * each prefixed with "@"; for example, ["a", "b"] becomes "@a,@b".
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * AddressList is a simple list wrapper class for address strings.
 *
 */
public class AddressList extends AbstractList implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * A null source list becomes the immutable empty list, so size() and iteration never see null.
   */
  private final List items;

  /**
   * Constructs an AddressList with the items from the list.
   * If the {@code isDeepCopy} flag is true, the given list is used as is;
   * otherwise its items are copied into a new list.
   */
  public AddressList(final List list, final boolean isDeepCopy)
  {
    if (null != list)
    {
      items = isDeepCopy ? list : new ArrayList(list);
    }
    else
    {
      items = Collections.emptyList();
    }
  }

  @Override
  public String get(final int i)
  {
    // Items are cast only when read, so an element that is not a String fails here with
    // ClassCastException.
    return (String) items.get(i);
  }

  @Override
  public int size()
  {
    return items.size();
  }

  public String toAddressString()
  {
    final StringBuilder sb = new StringBuilder();
    for (Iterator iterator = items.iterator(); iterator.hasNext(); )
    {
      String item = (String) iterator.next();
      // A comma is written only between items; an empty list gives an empty string.
      if (sb.length() > 0)
      {
        sb.append(',');
      }
      sb.append("@");
      sb.append(item);
    }
    return sb.toString();
  }

  @Override
  public String toString()
  {
    return toAddressString();
  }
}
