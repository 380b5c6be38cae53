package unnamed;

import java.io.IOException;

/**
 * IOException carrying only a message.
 */
public class DocumentIOException extends IOException
{
    private static final long serialVersionUID = 1855987166990764426L;

    public DocumentIOException(String message)
    {
        super(message);
    }
}
