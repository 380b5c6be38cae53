package unnamed;

import java.io.IOException;

/**
 * IOException that carries a DocumentException2 as its cause, copies the cause's message, and
 * returns the cause already cast to its type.
 */
public class WrappedCauseException extends IOException
{
	private static final long serialVersionUID = 5393613459533735409L;

	public WrappedCauseException(DocumentException2 cause)
	{
		super(cause == null? null: cause.getMessage());
		// Allowed here because the String constructor leaves the cause unset; a null argument
		// leaves both the message and the cause null.
		initCause(cause);
	}

	@Override
	public DocumentException2 getCause()
	{
		return (DocumentException2)super.getCause();
	}

}
