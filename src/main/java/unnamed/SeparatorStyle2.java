package unnamed;

/**
 * Separator styles mapped from their exact, case-sensitive XML text.
 */
public enum SeparatorStyle2 {
	
	 NONE("none"),
	 DOT("dot"),
	 HYPHEN("hyphen"),
	 UNDERSCORE("underscore"),
	 MIDDLE_DOT("middleDot");

		private final String value;

		SeparatorStyle2(String value) {
			this.value = value;
		}

		public static SeparatorStyle2[] copyValues() {
			// Returns a copy so callers cannot change the shared values array.
			return values().clone();
		}

		public static SeparatorStyle2 fromString(String value) {
			SeparatorStyle2[] enumValues = copyValues();

			for (int i = 0; i < enumValues.length; i++) {
				if (enumValues[i].value.equals(value)) {
					return enumValues[i];
				}
			}

			// Unknown text, null included, throws instead of returning a default.
			throw new IllegalArgumentException(value);
		}


}
