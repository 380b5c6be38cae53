/*
 * Builds a fresh DateField from the given host and decoder on every call and returns it through
 * the DateProvider type.
 */
package unnamed;

/**
 * {@link PartFactory} that creates {@link DateField} instances.
 */
final class ElementFactory4 implements PartFactory {

	/**
	 * <p>create.</p>
	 *
	 * @param libraryApi a {@link unnamed.NamedBody} object.
	 * @param writer a {@link unnamed.ContentDecoder} object.
	 * @return a {@link unnamed.DateProvider} object.
	 */
	@Override
	public DateProvider create(NamedBody libraryApi,
	        ContentDecoder writer) {
		return new DateField(libraryApi, writer);
	}
}
