package unnamed;

/**
 * Adds no behavior: the value goes unchanged to the DocumentSource constructor.
 */
public class StringElement extends DocumentSource {
	public StringElement(String value) {
		super(value);
	}

}
