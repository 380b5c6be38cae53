/*
 * A BaseException that carries only a message, passed straight to super.
 */
package unnamed;

public class ProcessingException3 extends BaseException {
	private static final long serialVersionUID = 2154269045186186769L;

	public ProcessingException3(String message) {
		super(message);
	}
}
