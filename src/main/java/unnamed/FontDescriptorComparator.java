/*
 * Orders FontInfo descriptors by a fixed chain of fields, so matching descriptors sort next to
 * each other.
 */
package unnamed;

import java.util.Comparator;

public class FontDescriptorComparator implements Comparator {
  /**
   * Compares strings ignoring case and places null after any non-null string; two nulls compare
   * equal.
   */
  private static final int compareNullableStrings(String s1, String s2) {
    int result;
    if (s1 != null) {
      if (s2 != null) {
        result = s1.compareToIgnoreCase(s2);
      }
      else {
        result = -1;
      }
    }
    else if (s2 != null) {
      result = 1;
    }
    else {
      result = 0;
    }
    return result;
  }

  public int compareDescriptors(FontInfo d1, FontInfo d2) {
    // Keys are tried in this order, and the first nonzero difference decides: alignment,
    // fontClass, widthClass, stretch, styleFlags, weight, size, then the two names.
    int result = d1.alignment - d2.alignment;
    if (result == 0) {
      result = d1.fontClass - d2.fontClass;
    }
    if (result == 0) {
      result = d1.widthClass - d2.widthClass;
    }
    if (result == 0) {
      result = d1.stretch - d2.stretch;
    }
    if (result == 0) {
      result = d1.styleFlags - d2.styleFlags;
    }
    if (result == 0) {
      result = d1.weight - d2.weight;
    }
    if (result == 0) {
      // Sizes are compared in rounded twentieths, so 12.0 and 12.02 both give 240 and tie.
      result = Math.round(d1.size * 20.0f) - Math.round(d2.size * 20.0f);
    }
    if (result == 0) {
      result = compareNullableStrings(d1.postScriptName, d2.postScriptName);
    }
    if (result == 0) {
      result = compareNullableStrings(d1.familyName, d2.familyName);
    }
    return result;
  }

  @Override
  public int compare(Object d1, Object d2) {
    return compareDescriptors( (FontInfo) d1, (FontInfo) d2);
  }
}
