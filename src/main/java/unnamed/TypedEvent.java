/*
 * Event object carrying a source, a UserAccount payload and an integer type code, all fixed at
 * construction.
 */
package unnamed;

import java.util.EventObject;

public class TypedEvent extends EventObject {

	private static final long serialVersionUID = -2650579887988635391L;
	
	private int type;
	private UserAccount payload;

	public TypedEvent(Object source, UserAccount payload, int type) {
		super(source);
		this.payload = payload;
		this.type = type;
	}

}
