/*
 * Describes a MIME type as a main type, one or more subtypes and a list of file extensions, and
 * tests file names and type strings against it. The first subtype and the first extension are the
 * ones returned by getTypeString and getExtension.
 */
package unnamed;

public class MimeType {

	private final String mainType;
	private final String[] subTypes;
	private final String[] extensions;

	public MimeType(String mainType, String subType, String[] extensions) {
		this.mainType = mainType;
		subTypes = new String[1];
		subTypes[0] = subType;
		this.extensions = extensions;
	}
	public MimeType(String mainType, String[] subTypes, String[] extensions) {
		this.mainType = mainType;
		this.subTypes = subTypes;
		this.extensions = extensions;
	}

	/**
	 * Each non-null extension is compared as a case-insensitive plain suffix, and the loop stops
	 * at the first match. With "jpg", both "a.JPG" and "ajpg" match.
	 */
	public final boolean hasExtension(String fileName) {
		boolean retVal = false;
		if (extensions != null && fileName != null) {
			for (int i = 0; i < extensions.length && retVal == false; i++) {
				String extension = extensions[i];
				if (extension != null) {
					int potentialExtensionIndex = fileName.length() - extension.length();
					if (potentialExtensionIndex >= 0) {
						String potentialExt = fileName.substring(potentialExtensionIndex);
						if (potentialExt.compareToIgnoreCase(extension) == 0)
							retVal = true;
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Only a string with exactly two parts around one slash can match: "image/png" is tested,
	 * while "image", "image/" and "a/b/c" give false. Anything after the subtype, such as
	 * parameters, stays part of the subtype string.
	 */
	public final boolean matchesTypeString (String typeString) {
		if (typeString != null) {
			String[] types = typeString.split("/");
			if (types.length == 2)
				return matchesMainType(types[0]) &&
					matchesSubType(types[1]);
		}
		return false;
	}

	/**
	 * mainType must not be null.
	 */
	public final boolean matchesMainType(String mainType) {
		return mainType.compareToIgnoreCase(this.mainType) == 0;
	}
	public final boolean matchesSubType(String subType) {
		if (subTypes != null) {
			for (String s : subTypes) {
				if (subType.compareToIgnoreCase(s) == 0)
					return true;
			}
		}
		return false;
	}
	/**
	 * Requires a non-empty extensions array.
	 */
	public final String getExtension() {
		return extensions[0];
	}
	public final String getTypeString() {
		return mainType + "/" + subTypes[0];
	}
}
