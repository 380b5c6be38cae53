/*
 * Enumerates two ways of inserting an object, each with a label. fromLabel maps a label back to
 * its constant and throws for anything else.
 */
package unnamed;

/**
 * Type definition to define type of insertion.
 */
public enum ObjectLinkType {
 	/** Insertion by embedding */
 	EMBED("Embed"),
 	/** Insertion by linking */
 	LINK("Link");

 	/**
 	 * The exact label matched by fromLabel.
 	 */
 	private final String value;

 	private ObjectLinkType(String aName) {
 		value = aName;
 	}

 	/**
 	 * Get a duplicate array of the available ObjectLinkType values.
 	 */
 	public static ObjectLinkType[] copyValues() {
 		return ObjectLinkType.values().clone();
 	}


 	/**
 	 * Get the corresponding ObjectLinkType from the given value.<BR>
 	 * The value must match one of the labels assigned to the enum's fields.
 	 *
 	 * @param aValue Canonical value to get associated entry for
 	 * @return ObjectLinkType field associated with the given label
 	 * @throws IllegalArgumentException if given label does not correspond to an field.
 	 */
 	static public ObjectLinkType fromLabel(String aValue)
 	{
 		// Linear, case-sensitive search: "Embed" yields EMBED, while "embed" throws. A null
 		// argument matches nothing and also throws, with the message "null".
 		ObjectLinkType[] someValues = copyValues();
 		int i = 0;
 		while (i < someValues.length) {
 			if (someValues[i].value.equals(aValue))
 				return someValues[i];
 			++i;
 		}
 		throw new IllegalArgumentException(aValue);
 	}
}
