package unnamed;

/**
 * A label together with a month and a day.
 */
class MonthDayEntry {
	private String label;
	private int month;
	private int day;
	
	public MonthDayEntry(String label, int month, int day) {
		super();
		this.label = label;
		this.month = month;
		this.day = day;
	}
	
	public String getLabel() {
		return label;
	}

	public int getDay() {
		return day;
	}

	public int getMonth() {
		return month;
	}
}
