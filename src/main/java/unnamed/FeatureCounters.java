package unnamed;

public class FeatureCounters
{
	private static NameCounts[] featureTables = new NameCounts[20];
	private static int tableCount = 0;

	/**
	 * Holds at most 20 tables until init; a 21st throws ArrayIndexOutOfBoundsException. The array
	 * returned is the live counter array.
	 */
	public static int[] registerNames(String[] names) {
		featureTables[tableCount] = new NameCounts(names);
		return featureTables[(tableCount++)].counts;
	}

	public static void init() {
		tableCount = 0;

		for (int i = 0; i < featureTables.length; i++)
			featureTables[i] = null;
	}

	/**
	 * The header is printed once, before the first non-zero count; if all counts are zero nothing
	 * is logged.
	 */
	public static void logMissingFeatures()
	{
		boolean first = true;

		for (int i = 0; i < tableCount; i++)
			for (int j = 0; j < featureTables[i].counts.length; j++) {
				int count = featureTables[i].counts[j];
				if (count != 0) {
					if (first) {
						DebugLog2.logMessage(1, "!!! Missing Features and Occurences:\n");
						first = false;
					}

					DebugLog2.log(1, "  " + 
						featureTables[i].names[j] + ": %d\n", count);				}
			}
	}
}
