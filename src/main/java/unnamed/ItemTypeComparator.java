package unnamed;

import java.util.Comparator;

/**
 * compares nodes by their type: types 0 and 1 rank equal and come before type 2.
 */
public class ItemTypeComparator implements Comparator {

	/**compares two nodes by their type.
	 * @return 0 if the two have the same type or both are of type 0 or 1
	 * -1 if the first is of type 0 or 1 and the second of type 2
	 * 1 otherwise
	 */
	public int compareItems(PrintJob theNodeOne, PrintJob theNodeTwo) {
		// Defaults to 1, so any pair the rules below do not cover, such as type 2 before type 0,
		// sorts after.
		int lHash = 1;
		int lTypeOne = PrinterAdapter.statusOf(theNodeOne);
		int lTypeTwo = PrinterAdapter.statusOf(theNodeTwo);
		if (lTypeOne != lTypeTwo) {
			//types 0 and 1 are treated as equal; either of them goes before type 2.
			if (((lTypeOne == 0) || (lTypeOne == 1))
				&& ((lTypeTwo == 0) || (lTypeTwo == 1))) {
				lHash = 0;
			} else if (((lTypeOne == 0) || (lTypeOne == 1))
				&& (lTypeTwo == 2)) {
				lHash = -1;
			}
		} else {
			lHash = 0;
		}

		return lHash;
	}

	@Override
	public int compare(Object searchName, Object browseName) {
		// Throws ClassCastException for anything that is not a PrintJob.
		return compareItems((PrintJob) searchName, (PrintJob) browseName);
	}

}
