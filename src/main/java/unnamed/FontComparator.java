package unnamed;

import java.util.Comparator;

class FontComparator implements Comparator
{
  // orders font kinds; unknown kinds are not supported
  private static final int typeRank(CharSource font)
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
    else if (font instanceof EmbeddedTrueTypeFont)
    {
      return 2;
    }
    else if (font instanceof SystemFontRef)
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

  public int compareItems(GeometryShape lhs_, GeometryShape rhs_)
  {
    CharSource left = lhs_.getFontFile();
    CharSource right = rhs_.getFontFile();
    // Orders by kind, then geometry name, then a per-kind tie-break: glyph style then face name,
    // reference style index, or resource id. FontInfo and SystemFontRef entries with equal names
    // compare equal.
    int type = typeRank(left);
    int result = type - typeRank(right);
    if (result == 0)
    {
      result = lhs_.getGeometryName().compareTo(rhs_.getGeometryName());
      if (result == 0)
      {
        if (type == 0)
        {
          GlyphFont left_ = (GlyphFont)left;
          GlyphFont right_ = (GlyphFont)right;
          result = left_.getStyle() - right_.getStyle();
          if (result == 0)
          {
            return NullSafeStrings.compare(left_.getFaceName(), right_.getFaceName());
          }
        }
        else if (type == 4)
        {
          FontRef _left = (FontRef)left;
          FontRef _right = (FontRef)right;
          result = _left.getStyleIndex() - _right.getStyleIndex();
        }
        else if (type == 2)
        {
          EmbeddedTrueTypeFont __left = (EmbeddedTrueTypeFont)left;
          EmbeddedTrueTypeFont __right = (EmbeddedTrueTypeFont)right;
          result = __left.getResourceId() - __right.getResourceId();
        }
      }
    }
    return result;
  }

  @Override
  public int compare(Object obj1, Object obj2)
  {
    // Both arguments must be GeometryShape, otherwise ClassCastException is thrown.
    return compareItems(((GeometryShape)obj1), ((GeometryShape)obj2));
  }
}
