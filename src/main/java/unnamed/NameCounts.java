package unnamed;

/**
 * Pairs an array of names with a parallel count for each name, all starting at zero.
 */
class NameCounts {
    public String[] names;
    public int[] counts;

    public NameCounts(String[] names) {
        this.names = names;

        counts = new int[names.length];
        int i = counts.length;

        while (--i >= 0) {
            counts[i] = 0;
        }
    }

    private NameCounts() {
    }
}
