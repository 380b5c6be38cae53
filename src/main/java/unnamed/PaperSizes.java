/*
 * Holds one shared table of 101 Resolution pairs that callers read by position; the class itself
 * is only a holder.
 */
package unnamed;

class PaperSizes {
   /**
    * Entries are picked by index, so their order must not change. Most pairs hold two positive
    * values, and the larger value may come first or second, e.g. index 0 holds 2976 and 4209 while
    * index 17 holds 2835 and 2098. Indexes 44 to 60 and 71 to 98 hold a pair whose first value
    * equals its own index and whose second is 0, and indexes 99 and 100 are both zero, so a reader
    * cannot assume a non-zero second value. Indexes 25 and 30 hold the same pair.
    */
   public static final Resolution[] PAPER_SIZES = new Resolution[]{new Resolution(2976, 4209), new Resolution(3060, 3960), new Resolution(3060, 5040), new Resolution(2098, 2976), new Resolution(1488, 2098), new Resolution(2580, 3643), new Resolution(2610, 3780), new Resolution(1980, 3060), new Resolution(2976, 8419), new Resolution(1610, 2330), new Resolution(1440, 2160), new Resolution(1800, 2880), new Resolution(2880, 3600), new Resolution(1417, 2125), new Resolution(3061, 4790), new Resolution(1260, 1800), new Resolution(1417, 2098), new Resolution(2835, 2098), new Resolution(3420, 1485), new Resolution(2296, 1616), new Resolution(3118, 1559), new Resolution(3118, 1871), new Resolution(1701, 3685), new Resolution(1276, 3161), new Resolution(1701, 2494), new Resolution(1616, 2296), new Resolution(1389, 2098), new Resolution(1488, 3331), new Resolution(1800, 2522), new Resolution(1485, 3420), new Resolution(1616, 2296), new Resolution(1559, 3118), new Resolution(1871, 3118), new Resolution(1261, 779), new Resolution(1261, 709), new Resolution(765, 1219), new Resolution(780, 1290), new Resolution(1800, 2607), new Resolution(2976, 4294), new Resolution(1800, 1260), new Resolution(1800, 2521), new Resolution(2976, 2101), new Resolution(2976, 4203), new Resolution(1440, 2560), new Resolution(44, 0), new Resolution(45, 0), new Resolution(46, 0), new Resolution(47, 0), new Resolution(48, 0), new Resolution(49, 0), new Resolution(50, 0), new Resolution(51, 0), new Resolution(52, 0), new Resolution(53, 0), new Resolution(54, 0), new Resolution(55, 0), new Resolution(56, 0), new Resolution(57, 0), new Resolution(58, 0), new Resolution(59, 0), new Resolution(60, 0), new Resolution(4663, 6846), new Resolution(4209, 5953), new Resolution(3643, 5159), new Resolution(3960, 6120), new Resolution(3960, 5040), new Resolution(5159, 7285), new Resolution(5953, 8419), new Resolution(6120, 7920), new Resolution(3600, 4320), new Resolution(4320, 4320), new Resolution(71, 0), new Resolution(72, 0), new Resolution(73, 0), new Resolution(74, 0), new Resolution(75, 0), new Resolution(76, 0), new Resolution(77, 0), new Resolution(78, 0), new Resolution(79, 0), new Resolution(80, 0), new Resolution(81, 0), new Resolution(82, 0), new Resolution(83, 0), new Resolution(84, 0), new Resolution(85, 0), new Resolution(86, 0), new Resolution(87, 0), new Resolution(88, 0), new Resolution(89, 0), new Resolution(90, 0), new Resolution(91, 0), new Resolution(92, 0), new Resolution(93, 0), new Resolution(94, 0), new Resolution(95, 0), new Resolution(96, 0), new Resolution(97, 0), new Resolution(98, 0), new Resolution(0, 0), new Resolution(0, 0)};

   /**
    * Private constructor, so no instance can be created.
    */
   private PaperSizes() {
   }
}
