package unnamed;

public enum LayoutKind {
	PARENT("parent"),
	
	LAYOUT("layout");
	
	public static LayoutKind[] copyValues() {
		return (LayoutKind[])values().clone();
	}
	
	private final String value;
	
	LayoutKind(String value) {
		this.value = value;
	}
	public static LayoutKind fromValue(String v) {
		LayoutKind[] constants = LayoutKind.copyValues();
		for (int i = 0; i < constants.length; i++) {
			if (constants[i].value.equals(v)) {
				return constants[i];
			}
		}
		throw new IllegalArgumentException(v);
	}
}
