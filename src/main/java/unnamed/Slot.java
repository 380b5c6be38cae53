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
}
