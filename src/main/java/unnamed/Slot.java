package unnamed;

public class Slot {
	String name;
	public int count;
	public SlotStats stats = new SlotStats();
	
	/**
	 * Package-private, so only classes in this package create slots.
	 */
	Slot() {
	}	

	/** The up to four parameter records that ParamTable.applyParams hands this slot. */
	TextRecord first;
	TextRecord second;
	TextRecord third;
	TextRecord fourth;

	public void setFirst(TextRecord record) {
		first = record;
	}

	public void setSecond(TextRecord record) {
		second = record;
	}

	public void setThird(TextRecord record) {
		third = record;
	}

	public void setFourth(TextRecord record) {
		fourth = record;
	}
}
