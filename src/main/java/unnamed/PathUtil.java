/*
 * Normalizes an absolute path by splitting it on the platform separator, pushing names onto a
 * stack, popping for "..", and joining the stack back together.
 */
package unnamed;

import java.io.File;
import java.util.Stack;

public class PathUtil {

  /**
   * Resolves a local absolute path, removing dot (.) and dot dot (..)
   * references.
   *
   * @param str the local absolute path to resolve
   * @return the resolved absolute path
   *
   * @throws IllegalArgumentException if the absolute path is
   * malformed.
   */
  public final static String normalizeAbsolutePath(final String str) {
    String[] elems = null;
    if (str != null && str.length() > 0) {
      // Escaping the separator makes a backslash separator a literal in the regex. split drops
      // trailing empty strings, so "/" alone gives no elements and throws.
      elems = str.split("\\" + File.separator);
    }
    if (elems == null || elems.length == 0) {
      throw new IllegalArgumentException("Invalid absolute path");
    }

    Stack<String> ss = new Stack<String>();
    for (int i = 0; i < elems.length; i++) {
      if (elems[i].length() == 0 || elems[i].compareTo(".") == 0) {
        // ignore current directory
      } else if (elems[i].compareTo("..") == 0) {
        // step backwards
        if (ss.isEmpty()) {
          throw new IllegalArgumentException("Invalid absolute path");
        }
        ss.pop();
      } else {
        ss.push(elems[i]);
      }
    }

    StringBuilder sb = new StringBuilder();
    // Only a "/" separator gets a leading one, so "/a/./b/../c" becomes "/a/c". On other systems
    // no leading separator or drive is restored.
    if (File.separator.compareTo("/") == 0) {
      sb.append(File.separator);  // prepend separator
    }

    int depth = ss.size();
    if (depth > 0) {
      for (int i = 0; i < depth - 1; i++) {
        sb.append(ss.elementAt(i));
        sb.append(File.separator);
      }
      sb.append(ss.elementAt(depth - 1));
    }
    return (sb == null) ? null : sb.toString();
  }

}
