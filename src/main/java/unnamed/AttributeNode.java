package unnamed;

public class AttributeNode extends TargetHolder
{
	// Fields -------------------------------------------------------------

	private String value = "";
	/**
	 * Starts null and has no setter here, so getOwner returns null.
	 */
	private Matcher owner = null;
	private QueryStateVariableAction subject = null;

	// Getters ------------------------------------------------------------

	// Get owner, may be null
	public Matcher getOwner () {
		return owner;
	}

	// Get value
	public String getValue () {
		return value;
	}

	// Setters ------------------------------------------------------------

	// Set value
	public void setValue (String value) {
		this.value = value;
	}
}
