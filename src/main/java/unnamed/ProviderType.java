package unnamed;

/**
 * Provider types with their string values.
 */
public enum ProviderType {
	RSA_AES("rsaAES"),
	RSA_FULL("rsaFull"),
	CUSTOM("custom");
	
	private final String value;
	
   /**
    * Creates a new ProviderType object.
    *
    * @param val enum value
    */
	ProviderType(String val) {
		value = val;
	}
	
   /**
    * Gets the enum value from a string.
    *
    * @param v a {@link String} object.
    * @return a {@link ProviderType} object.
    */
	public static ProviderType fromValue(String v) {
		ProviderType[] values = ProviderType.copyValues();
		for (int i=0; i<values.length; i++) {
			if (values[i].value.equals(v)) {
				return values[i];
			}
		}
		throw new IllegalArgumentException(v);
	}
	
	public static ProviderType[] copyValues() { 
		return ProviderType.values().clone();
	}
}
