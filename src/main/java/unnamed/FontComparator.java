package unnamed;

import java.util.Comparator;

class FontComparator implements Comparator
{
  // orders font kinds; unknown kinds are not supported
  private static final int typeRank(FontDescriptor font)
  {
    // Checked in this order, so an object matching several types takes the first rank; any other
    // kind makes comparison throw.
    if (font instanceof GlyphFont)
    {
      return 0;
    }
    else if (font instanceof FontInfo)
    {
      return 1;
    }
    else if (font instanceof EmbeddedFont)
    {
      return 2;
    }
    else if (font instanceof SystemFont)
    {
      return 3;
    }
    else if (font instanceof FontRef)
    {
      return 4;
    }
    else
    {
      throw new UnsupportedOperationException();
    }
  }

  public int compareItems(FontEntry lhs_, FontEntry rhs_)
  {
    FontDescriptor left = lhs_.getFont();
    FontDescriptor right = rhs_.getFont();
    // Orders by kind, then key, then a per-kind tie-break: glyph style then face name, reference
    // id, or resource id. FontInfo and SystemFont entries with equal keys compare equal.
    int type = typeRank(left);
    int result = type - typeRank(right);
    if (result == 0)
    {
      result = lhs_.getKey().compareTo(rhs_.getKey());
      if (result == 0)
      {
        if (type == 0)
        {
          GlyphFont left_ = (GlyphFont)left;
          GlyphFont right_ = (GlyphFont)right;
          result = left_.getStyle() - right_.getStyle();
          if (result == 0)
          {
            return StringOrder.compare(left_.getFaceName(), right_.getFaceName());
          }
        }
        else if (type == 4)
        {
          FontRef _left = (FontRef)left;
          FontRef _right = (FontRef)right;
          result = _left.getReferenceId() - _right.getReferenceId();
        }
        else if (type == 2)
        {
          EmbeddedFont __left = (EmbeddedFont)left;
          EmbeddedFont __right = (EmbeddedFont)right;
          result = __left.getResourceId() - __right.getResourceId();
        }
      }
    }
    return result;
  }

  @Override
  public int compare(Object obj1, Object obj2)
  {
    // Both arguments must be FontEntry, otherwise ClassCastException is thrown.
    return compareItems(((FontEntry)obj1), ((FontEntry)obj2));
  }
}
