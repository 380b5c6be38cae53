/*
 * Wraps one Context4 as a Serializable value; writing succeeds only if the held object is itself
 * serializable or null.
 */
package unnamed;

import java.io.Serializable;

public class SerializableHolder implements Serializable {

	private static final long serialVersionUID = 2511133364341663087L;

	private Context4 holder;

	/**
	 * @return the holder
	 */
	public Context4 getHolder() {
		return holder;
	}

	/**
	 * @param holder the holder to set
	 */
	public void setHolder(Context4 holder) {
		this.holder = holder;
	}
}
