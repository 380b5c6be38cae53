/*
 * Enum of three provider kinds, each tied to a fixed string value; fromValue maps a string back to
 * its constant.
 */
package unnamed;

public enum CryptProviderType {
	RSA_AES("rsaAES"),

	RSA_FULL("rsaFull"),

	CUSTOM("custom");

	private final String value;

	CryptProviderType(String value) {
		this.value = value;
	}

	public static CryptProviderType[] copyValues() {
		return values().clone();
	}

	/**
	 * Scans a copy of the constants for an exact, case-sensitive match; a string that matches
	 * nothing, null included, throws IllegalArgumentException carrying that string.
	 */
	public static CryptProviderType fromValue(String target) {
		CryptProviderType[] types = copyValues();
		for (int i = 0; i < types.length; i++) {
			if (types[i].value.equals(target)) {
				return types[i];
			}
		}
		throw new IllegalArgumentException(target);
	}
}
