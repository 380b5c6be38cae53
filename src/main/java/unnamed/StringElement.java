package unnamed;

/**
 * Adds no behavior: the value goes unchanged to the ContentTypes constructor.
 */
public class StringElement extends ContentTypes {
	public StringElement(String value) {
		super(value);
	}

}
