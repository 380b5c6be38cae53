/*
 * Converts lengths between unit codes 0 to 4 using a fixed factor table, and matches sizes against
 * a table of paper entries. Each entry stores width, height and the unit code of its own numbers,
 * so a search first converts the caller's size into that unit. getPaperSize fetches an entry by
 * index, findBestPaper picks the closest entry within a tolerance, and findFittingPapers lists
 * every entry between a minimum and a maximum size. findBestPaper returns 0 when nothing matches.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

public class Measure
{
    // Conversion factors between measurement units, indexed [from][to].
    private static final double conversionTable[][] = {
        {
            1.0D, 10000D, 25.4D, 25400D, 1440D
        }, {
            0.0001D, 1.0D, 0.0025399999999999997D, 2.54D, 0.144D
        }, {
            0.03937007874015748D, 393.7007874015748D, 1.0D, 1000D, 56.69291338582678D
        }, {
            3.937007874015748E-005D, 0.3937007874015748D, 0.001D, 1.0D, 0.05669291338582678D
        }, {
            0.0006944444444444445D, 6.944444444444445D, 0.017638888888888888D, 17.63888888888889D, 1.0D
        }
    };
    /**
     * Entries are indexed from 0 to 123. Entries 0, 48 and 49 are all zero with unit 3 and count
     * as unavailable. Several sizes appear more than once, and many have a twin later in the table
     * with width and height swapped.
     */
    public static final Dimensions paperSizes[] = {

        new Dimensions(0.0D, 0.0D, 3), new Dimensions(8.5D, 11D, 0), new Dimensions(8.5D, 11D, 0), new Dimensions(11D, 17D, 0), new Dimensions(17D, 11D, 0), new Dimensions(8.5D, 14D, 0), new Dimensions(5.5D, 8.5D, 0), new Dimensions(7.25D, 10.5D, 0), new Dimensions(297D, 420D, 2), new Dimensions(210D, 297D, 2), 
        new Dimensions(210D, 297D, 2), new Dimensions(148D, 210D, 2), new Dimensions(257D, 364D, 2), new Dimensions(182D, 257D, 2), new Dimensions(8.5D, 13D, 0), new Dimensions(215D, 275D, 2), new Dimensions(10D, 14D, 0), new Dimensions(11D, 17D, 0), new Dimensions(8.5D, 11D, 0), new Dimensions(3.875D, 8.875D, 0), 
        new Dimensions(4.125D, 9.5D, 0), new Dimensions(4.5D, 10.375D, 0), new Dimensions(4.75D, 11D, 0), new Dimensions(5D, 11.5D, 0), new Dimensions(17D, 22D, 0), new Dimensions(22D, 34D, 0), new Dimensions(34D, 44D, 0), new Dimensions(110D, 220D, 2), new Dimensions(162D, 229D, 2), new Dimensions(324D, 458D, 2), 
        new Dimensions(229D, 324D, 2), new Dimensions(114D, 162D, 2), new Dimensions(114D, 229D, 2), new Dimensions(250D, 353D, 2), new Dimensions(176D, 250D, 2), new Dimensions(176D, 125D, 2), new Dimensions(110D, 230D, 2), new Dimensions(3.875D, 7.5D, 0), new Dimensions(3.625D, 6.5D, 0), new Dimensions(14.875D, 11D, 0), 
        new Dimensions(8.5D, 12D, 0), new Dimensions(8.5D, 13D, 0), new Dimensions(250D, 353D, 2), new Dimensions(100D, 148D, 2), new Dimensions(9D, 11D, 0), new Dimensions(10D, 11D, 0), new Dimensions(15D, 11D, 0), new Dimensions(220D, 220D, 2), new Dimensions(0.0D, 0.0D, 3), new Dimensions(0.0D, 0.0D, 3), 
        new Dimensions(9.5D, 12D, 0), new Dimensions(9.5D, 15D, 0), new Dimensions(11.69D, 18D, 0), new Dimensions(9.27D, 12.69D, 0), new Dimensions(8.5D, 11D, 0), new Dimensions(210D, 297D, 2), new Dimensions(9.5D, 12D, 0), new Dimensions(227D, 356D, 2), new Dimensions(305D, 487D, 2), new Dimensions(8.5D, 12.69D, 0), 
        new Dimensions(210D, 330D, 2), new Dimensions(148D, 210D, 2), new Dimensions(182D, 257D, 2), new Dimensions(322D, 445D, 2), new Dimensions(174D, 235D, 2), new Dimensions(201D, 276D, 2), new Dimensions(420D, 594D, 2), new Dimensions(297D, 420D, 2), new Dimensions(322D, 445D, 2), new Dimensions(200D, 148D, 2), 
        new Dimensions(105D, 148D, 2), new Dimensions(240D, 332D, 2), new Dimensions(216D, 277D, 2), new Dimensions(120D, 235D, 2), new Dimensions(90D, 205D, 2), new Dimensions(11D, 8.5D, 0), new Dimensions(420D, 297D, 2), new Dimensions(297D, 210D, 2), new Dimensions(210D, 148D, 2), new Dimensions(364D, 257D, 2), 
        new Dimensions(257D, 182D, 2), new Dimensions(148D, 100D, 2), new Dimensions(148D, 200D, 2), new Dimensions(148D, 105D, 2), new Dimensions(332D, 240D, 2), new Dimensions(277D, 216D, 2), new Dimensions(235D, 120D, 2), new Dimensions(205D, 90D, 2), new Dimensions(128D, 182D, 2), new Dimensions(182D, 128D, 2), 
        new Dimensions(12D, 11D, 0), new Dimensions(235D, 105D, 2), new Dimensions(105D, 235D, 2), new Dimensions(146D, 215D, 2), new Dimensions(97D, 151D, 2), new Dimensions(97D, 151D, 2), new Dimensions(102D, 165D, 2), new Dimensions(102D, 176D, 2), new Dimensions(125D, 176D, 2), new Dimensions(110D, 208D, 2), 
        new Dimensions(110D, 220D, 2), new Dimensions(120D, 230D, 2), new Dimensions(160D, 230D, 2), new Dimensions(120D, 309D, 2), new Dimensions(229D, 324D, 2), new Dimensions(324D, 458D, 2), new Dimensions(215D, 146D, 2), new Dimensions(151D, 97D, 2), new Dimensions(151D, 97D, 2), new Dimensions(165D, 102D, 2), 
        new Dimensions(176D, 102D, 2), new Dimensions(176D, 125D, 2), new Dimensions(208D, 110D, 2), new Dimensions(220D, 110D, 2), new Dimensions(230D, 120D, 2), new Dimensions(230D, 160D, 2), new Dimensions(309D, 120D, 2), new Dimensions(324D, 229D, 2), new Dimensions(458D, 324D, 2), new Dimensions(305D, 430D, 2), 
        new Dimensions(215D, 305D, 2), new Dimensions(101.59999999999999D, 152.40000000000001D, 2), new Dimensions(127D, 177.80000000000001D, 2), new Dimensions(203.19999999999999D, 254D, 2)
    };

    private static boolean isUsLocale()
    {
        // Only the country code of the default locale is compared, so any language paired with the
        // US country counts.
        return Locale.getDefault().getCountry().equals(Locale.US.getCountry());
    }

    public static final Dimensions getPaperSize(int i)
    {
        Dimensions result = null;
        // Outside 1 to 123, or for an entry whose width is not above zero, the result is null; for
        // example, getPaperSize(48) is null.
        if(i >= 1 && i <= 123)
        {
            Dimensions paper = paperSizes[i];
            if(Double.compare(paper.getWidthAt(paper.scale), 0.0D) > 0)
                result = paper;
        }
        return result;
    }

    public static Dimensions getDefaultPaperSize()
    {
        // Index 1 is 8.5 by 11 in unit 0, and index 9 is 210 by 297 in unit 2.
        return getPaperSize(isUsLocale() ? 1 : 9);
    }

    public static final double scale(double d, int i, int j)
    {
        // Multiplies by the factor for the pair of units: scale(2, 0, 2) is 2 × 25.4 = 50.8.
        return getConversionFactor(i, j) * d;
    }

    public static final int findBestPaper(double d, double d1, int i)
    {
        Vector vector = new Vector();
        // Starts at 1 to skip the empty entry at index 0, and re-expresses the input in each
        // entry's own unit.
        for(int j = 1; j < paperSizes.length; j++)
        {
            Dimensions paper = paperSizes[j];
            Dimensions scaled = scaledSize(d, d1, i, paper.scale);
            // The tolerance is 200 in unit 3 converted to the entry's unit, for example 200 ×
            // 3.937e-5 ≈ 0.0079 for unit 0.
            double tolerance = scale(200D, 3, scaled.scale);
            double dx = Math.abs(paper.width - scaled.width);
            double dy = Math.abs(paper.height - scaled.height);
            // Both sides must differ by less than the tolerance, and the product of the two
            // differences is the score, where smaller means closer.
            if(Double.compare(dx, tolerance) < 0 && Double.compare(dy, tolerance) < 0)
            {
                Measurement candidate = new Measurement(dx * dy, j);
                vector.addElement(candidate);
            }
        }

        // Starts at Double.MAX_VALUE so any candidate wins; with no candidates the result stays 0.
        double bestArea = 1.7976931348623157E+308D;
        int best = 0;
        for(Enumeration enumeration = vector.elements(); enumeration.hasMoreElements();)
        {
            Measurement candidate = (Measurement)enumeration.nextElement();
            double area = candidate.value;
            // The strict comparison keeps the earlier index on ties. An input of 8.5 by 11 in unit
            // 0 scores 0 at indexes 1, 2, 18 and 54, and 1 is returned.
            if(Double.compare(area, bestArea) < 0)
            {
                best = candidate.unitCode;
                bestArea = area;
            }
        }

        return best;
    }

    public static final Vector findFittingPapers(double d, double d1, double d2, double d3, int i)
    {
        Vector vector = new Vector();
        // Matching indexes are collected as Short objects in ascending order, skipping entry 0.
        for(short index = 1; index < paperSizes.length; index++)
        {
            Dimensions paper = paperSizes[index];
            Dimensions minSize = scaledSize(d, d1, i, paper.scale);
            Dimensions maxSize = scaledSize(d2, d3, i, paper.scale);
            // An entry qualifies when it isAtLeast the minimum and the maximum isAtLeast it, both
            // compared in the entry's unit.
            if(paper.isAtLeast(minSize) && maxSize.isAtLeast(paper))
                vector.addElement(new Short(index));
        }

        return vector;
    }

    private static final Dimensions scaledSize(double d, double d1, int i, int j)
    {
        // The result carries the target unit j, matching the entry it will be compared with.
        return new Dimensions(scale(d, i, j), scale(d1, i, j), j);
    }

    private static final double getConversionFactor(int i, int j)
    {
        // Codes outside 0 to 4 fall back to 3, so scale(5, -1, 0) uses the factor at [3][0] and
        // gives about 0.0002.
        if(i < 0 || i >= conversionTable.length)
            i = 3;
        if(j < 0 || j >= conversionTable.length)
            j = 3;
        return conversionTable[i][j];
    }
}
