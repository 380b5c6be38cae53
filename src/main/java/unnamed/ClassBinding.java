/*
 * Holds a name paired with a Class, tied to an owning NamedClassVector.
 */
package unnamed;

class ClassBinding {

	final NamedClassVector owner;

	public String name;

	public Class type;

	public ClassBinding(final NamedClassVector owner2,
			final String name, final Class type) {
		owner = owner2;
		this.name = name;
		this.type = type;

	}

}
