package unnamed;

import java.util.Vector;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Parses page range strings such as "1-3,5,8-" into ranges; the instance is never created.
 */
public class PrintRangeParser extends PrintRangeBase {

  static private Pattern rangePattern = null; // Compile on need.
  /**
   * Accepts comma separated pages and ranges, an optional leading "-N" and a trailing "N-";
   * numbers must be at least 1 and have no leading zero.
   */
  private static String rangeRegex = "^\\s*((((-?|[1-9]+\\d*\\s*-)\\s*[1-9]+\\d*\\s*)(,\\s*[1-9]+\\d*\\s*(()|-\\s*[1-9]+\\d*\\s*))*(,\\s*[1-9]+\\d*\\s*-\\s*)?)|([1-9]+\\d*\\s*-))\\s*$";

  private PrintRangeParser() {
    // User should not need one -- used for local namespace only
  } // of the constructor

  static public PrintDestination parse(String rangeString)
      throws IllegalArgumentException {
    if (rangeString == null)
      throw new IllegalArgumentException("Null print page range");
    PrintDestination pageRanges = null;
    try {
      // A blank string gives an empty range instead of an error.
      if (rangeString.trim().length() == 0)
	pageRanges = PrintRangeBase.createEmpty();
      else {
	// Compile it, if needed.
	if (rangePattern == null) {
	  try {
	    // The pattern is compiled lazily and without locking, so concurrent first calls may each
	    // compile it.
	    rangePattern = Pattern.compile(rangeRegex);
	  } catch (PatternSyntaxException pse) {
	    Logger2.logErrorWithException("Invalid print range regular expression", pse);
	    throw pse;
	  } // of the try/catch
	} // of the if

	// This will throw an exception if not matching what's expected.
	if (!rangePattern.matcher(rangeString).matches())
	  throw new NumberFormatException();

	// Any NumberFormatException, including a regex mismatch, ends parsing and leaves the result
	// null.
	int priorEnd = Integer.MAX_VALUE;
	int start = 1;
	int end = 1;
	Range2 prevRange = null;
	Vector rangeVector = new Vector();
	// Splitting "5-" on "-" drops the trailing empty field, so it arrives as one endpoint and is
	// recognised by endsWith.
	String[] subRanges = rangeString.split(",");
	for (int i = 0, n = subRanges.length; i < n; i++) {
	  String thisRange = subRanges[i].trim();
	  String[] pageEndpoints = thisRange.split("-");
	  switch (pageEndpoints.length) {
	  case 1:
	    start = Integer.parseInt(pageEndpoints[0].trim());
	    // If the range is of the form N-, start through EOF.
	    if (thisRange.endsWith("-"))
	      end = Integer.MAX_VALUE;
	    else
	      end = start;
	    break;
	  case 2:
	    end = Integer.parseInt(pageEndpoints[1].trim());
	    String temp = pageEndpoints[0].trim();
	    // An empty start is only allowed on the first item, where "-N" means pages 1 through N.
	    if (i != 0 || temp.length() != 0) {
	      start = Integer.parseInt(temp);
	      // Descending ranges and single-page ranges written as "N-N" are rejected.
	      if (start >= end)
		throw new NumberFormatException();
	    } else
	      start = 1;
	    break;
	  default:
	    Logger2.logInfo("Unexpected print range split");
	    throw new NumberFormatException();
	  }
	  if (prevRange == null) {
	    if (start < 1)
	      throw new NumberFormatException();
	    prevRange = new Range2(start, end);
	    rangeVector.add(prevRange);
	    // priorEnd holds the first range's start, and later items must begin after it.
	    priorEnd = start;
	  } else if (start <= priorEnd || start <= prevRange.length)
	    throw new NumberFormatException();
	  else if (start > prevRange.length + 1) {
	    prevRange = new Range2(start, end);
	    rangeVector.add(prevRange);
	  } else {
	    prevRange.length = end;
	  }
	}
	pageRanges = PrintRangeBase.create(rangeString, rangeVector);
      }
    } catch (NumberFormatException nfe) {
    }
    // Null is returned for malformed input, and a PrintRangeBase otherwise.
    return pageRanges;
  }

  /**
   * Form a single print range string from an integer array and parse it.
   * 
   * @param pageNumbers
   *                cannot be null.
   */
  static public PrintDestination fromPages(int[] pageNumbers) {
    if (pageNumbers == null)
      throw new IllegalArgumentException("Null print pages array");
    StringBuilder pRange = new StringBuilder();
    // Pages are joined with commas in the given order, so unsorted or repeated numbers make parse
    // return null.
    for (int i = 0, len = pageNumbers.length - 1; i <= len; i++) {
      pRange.append(pageNumbers[i]);
      if (i != len)
	pRange.append(",");
    }
    return parse(pRange.toString());
  }
}
