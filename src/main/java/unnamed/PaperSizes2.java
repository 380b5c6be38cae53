/*
 * Holds one fixed table of 101 ImageHeader entries, each built from a pair of int values, in a
 * class that cannot be instantiated.
 */
package unnamed;

class PaperSizes2 {

    /**
     * Entries 44 to 60 and 71 to 98 are built as (index, 0), with their own position as the first
     * value and zero as the second, and entries 99 and 100 are (0, 0). Every other entry has two
     * nonzero values. The larger value is not always second: entry 0 is (2976, 4209) but entry 17
     * is (2835, 2098). Some pairs repeat: entries 25 and 30 are both (1616, 2296), and entry 19
     * holds the same pair swapped.
     */
    public final static ImageHeader[] PAGE_SIZES = new ImageHeader[] {
        new ImageHeader(2976, 4209), (new ImageHeader(3060, 3960)), (new ImageHeader(3060, 5040)), (new ImageHeader(2098, 2976)), (new ImageHeader(1488, 2098)), (new ImageHeader(2580, 3643)), (new ImageHeader(2610, 3780)), (new ImageHeader(1980, 3060)), (new ImageHeader(2976, 8419)),
        (new ImageHeader(1610, 2330)), (new ImageHeader(1440, 2160)), (new ImageHeader(1800, 2880)), (new ImageHeader(2880, 3600)), (new ImageHeader(1417, 2125)), (new ImageHeader(3061, 4790)), (new ImageHeader(1260, 1800)), (new ImageHeader(1417, 2098)), (new ImageHeader(2835, 2098)), (new ImageHeader(3420, 1485)),
        (new ImageHeader(2296, 1616)), (new ImageHeader(3118, 1559)), (new ImageHeader(3118, 1871)), (new ImageHeader(1701, 3685)), (new ImageHeader(1276, 3161)), (new ImageHeader(1701, 2494)), (new ImageHeader(1616, 2296)), (new ImageHeader(1389, 2098)), (new ImageHeader(1488, 3331)), (new ImageHeader(1800, 2522)),
        (new ImageHeader(1485, 3420)), (new ImageHeader(1616, 2296)), (new ImageHeader(1559, 3118)), (new ImageHeader(1871, 3118)), (new ImageHeader(1261, 779)), (new ImageHeader(1261, 709)), (new ImageHeader(765, 1219)), (new ImageHeader(780, 1290)), (new ImageHeader(1800, 2607)),
        (new ImageHeader(2976, 4294)), (new ImageHeader(1800, 1260)), (new ImageHeader(1800, 2521)), (new ImageHeader(2976, 2101)), (new ImageHeader(2976, 4203)), (new ImageHeader(1440, 2560)),
        new ImageHeader(44, 0), new ImageHeader(45, 0), new ImageHeader(46, 0), new ImageHeader(47, 0), new ImageHeader(48, 0), new ImageHeader(49, 0), new ImageHeader(50, 0), new ImageHeader(51, 0), new ImageHeader(52, 0), new ImageHeader(53, 0), new ImageHeader(54, 0), new ImageHeader(55, 0), new ImageHeader(56, 0), new ImageHeader(57, 0), new ImageHeader(58, 0), new ImageHeader(59, 0),
        new ImageHeader(60, 0), (new ImageHeader(4663, 6846)), (new ImageHeader(4209, 5953)), (new ImageHeader(3643, 5159)), (new ImageHeader(3960, 6120)), (new ImageHeader(3960, 5040)), (new ImageHeader(5159, 7285)), (new ImageHeader(5953, 8419)), (new ImageHeader(6120, 7920)),
        (new ImageHeader(3600, 4320)), (new ImageHeader(4320, 4320)), new ImageHeader(71, 0), new ImageHeader(72, 0), new ImageHeader(73, 0), new ImageHeader(74, 0), new ImageHeader(75, 0), new ImageHeader(76, 0), new ImageHeader(77, 0), new ImageHeader(78, 0), new ImageHeader(79, 0), new ImageHeader(80, 0), new ImageHeader(81, 0), new ImageHeader(82, 0), new ImageHeader(83, 0), new ImageHeader(84, 0), new ImageHeader(85, 0), new ImageHeader(86, 0), new ImageHeader(87, 0), new ImageHeader(88, 0), new ImageHeader(89, 0), new ImageHeader(90, 0), new ImageHeader(91, 0), new ImageHeader(92, 0), new ImageHeader(93, 0), new ImageHeader(94, 0), new ImageHeader(95, 0), new ImageHeader(96, 0), new ImageHeader(97, 0), new ImageHeader(98, 0), (new ImageHeader(0, 0)), (new ImageHeader(0, 0))
    };

    /**
     * The private constructor means the class serves only its static table.
     */
    private PaperSizes2() {
    }

}
