package unnamed;

class LabeledDate{
	private String label;
	private int month;
	private int day;
	
	public LabeledDate(String label, int month, int day)
	{
		this.label = label;
		this.month = month;
		this.day = day;
	}
	
	public String getLabel()
	{
		return label;
	}
	
	public int getDay()
	{
		return day;
	}
	
	public int getMonth()
	{
		return month;
	}
}
