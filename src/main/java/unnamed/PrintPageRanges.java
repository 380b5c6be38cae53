/*
 * Turns a page-range string into a RangeSet. parseRanges checks the whole string against one
 * regular expression, then splits on commas and dashes and builds ascending spans, joining a
 * segment to the previous span when it starts one past its end. Any NumberFormatException, whether
 * thrown for a broken rule or by Integer.parseInt on too large a number, makes the result null.
 * fromPages joins page numbers with commas and reuses the same parser.
 */
package unnamed;

import java.util.Vector;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Document page ranges.
 * <p>
 * Parses page range strings such as <code>1-3,5,8-</code> into a set of
 * spans.  A blank string yields {@link RangeSet#empty()}; an invalid string
 * yields <code>null</code>.
 */

public class PrintPageRanges
   extends RangeSet
{
   /**
    * Regular expression pattern to match a page range.
    */
   private static String
      PAGE_RANGE_PATTERN = 
         "^\\s*((((-?|[1-9]+\\d*\\s*-)\\s*[1-9]+\\d*\\s*)"+
         "(,\\s*[1-9]+\\d*\\s*(()|-\\s*[1-9]+\\d*\\s*))*"+
         "(,\\s*[1-9]+\\d*\\s*-\\s*)?)|([1-9]+\\d*\\s*-))\\s*$";

   private static Pattern
      rangePattern;

   private PrintPageRanges()
   {
      // hide the default constructor
   }

   public static
   PrintDestination
   parseRanges(String ranges)
   {
      if (ranges == null) {
         throw new IllegalArgumentException("Null print page range");
      }
      
      PrintDestination
         returnRanges = null;

      try {
         if (ranges.trim().length() == 0) {
            returnRanges = RangeSet.empty();
         }
         else {
            // The pattern is compiled on the first non-blank call and reused for every later one.
            if (rangePattern == null) {
               try {
                  rangePattern = Pattern.compile(PAGE_RANGE_PATTERN);
               } catch(PatternSyntaxException pse) {
                  Log.logMessageAndThrowable("Invalid print range regular expression", pse);
                  throw pse;
               }
            }

            // Check against simple regular expression.  This will catch just about
            // anything.
            if (!rangePattern.matcher(ranges).matches()) {
               // Example: "0" and "3 4" fail here, because every number must start with a digit
               // from 1 to 9 and segments must be separated by commas.
               throw new NumberFormatException();
            }

            // Create intermediate arrays to hold the final range set.
            Vector rangeSet = new Vector();

            String[] segments = ranges.split(",");
            final int length = segments.length;

            Span cSpan = null;
            // lower limit of the first span
            int cSpanLower = Integer.MAX_VALUE;
            int lastIndex = length - 1;
            // Example "1-3,5,8-": "1-3" opens span 1 to 3; "5" starts more than one past 3, so it
            // opens span 5 to 5; "8-" splits into one bead because split drops the trailing empty
            // string, and its dash makes it 8 to Integer.MAX_VALUE.
            for (int i = 0; i <= lastIndex; i += 1) {
               final String
                  segment = segments[i].trim();
               final String[]
                  beads = segment.split("-");

               int
                  lowerLimit;

               int
                  upperLimit;

               final int
                  numBeads = beads.length;

               if (numBeads == 1) {
                  lowerLimit = Integer.parseInt(beads[0].trim());
                  if (segment.endsWith("-")) {
                     upperLimit = Integer.MAX_VALUE;
                  }
                  else {
                     upperLimit = lowerLimit;
                  }
               }
               else if (numBeads == 2) {
                  upperLimit = Integer.parseInt(beads[1].trim());
                  final String beadZero = beads[0].trim();
                  // A leading "-3" means pages 1 to 3; "3-3" or "4-2" fails because the lower
                  // limit must be strictly below the upper.
                  if ((i == 0) && (beadZero.length() == 0)) {
                     lowerLimit = 1;
                  }
                  else {
                     lowerLimit = Integer.parseInt(beadZero);
                     if (!(lowerLimit < upperLimit)) {
                        throw new NumberFormatException();
                     }
                  }
               }
               else {
                  Log.logError("Unexpected print range split");
                  throw new NumberFormatException();
               }

               if (cSpan == null) {
                  if (lowerLimit < 1) {
                     throw new NumberFormatException();
                  }
                  cSpan = new Span(lowerLimit, upperLimit);
                  rangeSet.add(cSpan);
                  cSpanLower = lowerLimit;
               }
               else if (lowerLimit <= cSpanLower || lowerLimit <= cSpan.end) {
                  throw new NumberFormatException();
               }
               else if (lowerLimit > cSpan.end + 1) {
                  cSpan = new Span(lowerLimit, upperLimit);
                  rangeSet.add(cSpan);
               }
               else {
                  // A segment starting one past the current span's end joins it, so "1-3,4" gives
                  // the single span 1 to 4.
                  cSpan.end = upperLimit;
               }
            }

            returnRanges = RangeSet.of(ranges, rangeSet);
         }
      } catch(NumberFormatException e) {
      }

      return returnRanges;
   }

   public static
   PrintDestination
   fromPages(int[] pages)
   {
      if (pages == null) {
         throw new IllegalArgumentException("Null print pages array");
      }
      
      final StringBuilder
         bldr = new StringBuilder();

      final int
         length = pages.length;

      int upperLimit = length - 1;
      for (int i = 0; i <= upperLimit; i += 1) {
         bldr.append(pages[i]);
         if (i != upperLimit) {
            bldr.append(",");
         }
      }

      // Example: {1, 2, 5} becomes "1,2,5" and parses to spans 1 to 2 and 5 to 5; an empty array
      // gives a blank string and so the empty set.
      return parseRanges(bldr.toString());
   }
}
