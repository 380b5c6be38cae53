/*
 * Builds a fresh DateField from the given host and decoder on every call and returns it through
 * the Dated type.
 */
package unnamed;

/**
 * {@link PartFactory} that creates {@link DateField} instances.
 */
final class ElementFactory4 implements PartFactory {

	/**
	 * <p>createField.</p>
	 *
	 * @param libraryApi a {@link unnamed.FieldHost} object.
	 * @param writer a {@link unnamed.ContentDecoder} object.
	 * @return a {@link unnamed.Dated} object.
	 */
	@Override
	public Dated createField(FieldHost libraryApi,
	        ContentDecoder writer) {
		DateField dateField = new DateField(libraryApi, writer);
		return dateField;
	}
}
