/*
 * Address made of a name and a list of EmailAddress items. The String and ItemList3 constructor
 * rejects a null name or list with IllegalArgumentException. The Collection constructor first
 * copies its input into a new ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NamedSetValue extends Address {

	private static final long serialVersionUID = 1L;
	private final String name;
	private final ItemList3 items;

	public NamedSetValue(String s, Collection collection) {
		this(s, new ItemList3(new ArrayList(collection), true));
	}

	public NamedSetValue(String s, ItemList3 parsedresult) {
		if (s == null)
			throw new IllegalArgumentException();
		if (parsedresult == null) {
			throw new IllegalArgumentException();
		} else {
			name = s;
			items = parsedresult;
			return;
		}
	}

	@Override
	protected void collectAddresses(List list) {

		for (EmailAddress address : (Iterable<EmailAddress>) items)
			list.add(address);
	}

	@Override
	public String toString() {
		StringBuilder stringbuilder = new StringBuilder();
		stringbuilder.append(name);
		stringbuilder.append(':');
		boolean flag = true;

		// Writes the name and a colon, then each address after a space with commas between, and
		// ends with a semicolon: name "team" with a and b gives "team: a, b;", and no items give
		// "team:;".
		for (EmailAddress address : (Iterable<EmailAddress>) items) {
			if (flag)
				flag = false;
			else
				stringbuilder.append(',');
			stringbuilder.append(' ');
			stringbuilder.append(address);
		}

		stringbuilder.append(";");
		return stringbuilder.toString();
	}
}
