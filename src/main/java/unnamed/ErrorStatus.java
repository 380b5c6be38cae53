/*
 * Serializable holder for an error indicator and an error index, plus context name and auth data,
 * which have setters but no getters. toString reports the indicator, or "noError" when none is
 * set.
 */
package unnamed;

import java.io.Serializable;

public class ErrorStatus implements Serializable {

	private Problem errorIndicator;

	private ObjectKey errorIndex;

	private byte[] contextName;

	private byte[] authData;

	private static final long serialVersionUID = 9053403603288070071L;

	//
	//Specific setters
	//
	public void setAuthData(byte[] authData) {
		this.authData = authData;
	}

	public void setContextName(byte[] contextName) {
		this.contextName = contextName;
	}

	public void setErrorIndicator(Problem indicator) {

		errorIndicator = indicator;

	}

	public void setErrorIndex(ObjectKey index) {

		errorIndex = index;

	}

	//
	//Specific getters
	//
	public Problem getErrorIndicator() {
		return errorIndicator;
	}

	public ObjectKey getErrorIndex() {
		return errorIndex;
	}

	public String toString() {

		// A null indicator means no error was recorded, so a fixed text is returned instead of
		// calling toString on null.
		if (errorIndicator == null) {
			return "noError";
		}

		return errorIndicator.toString();

	}

}
