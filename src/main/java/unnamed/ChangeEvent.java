/*
 * An event that carries an int type, a UserName context and Orderable details along with its
 * source. The constructor sets all three, and no shown method exposes them.
 */
package unnamed;

import java.util.EventObject;

public class ChangeEvent extends EventObject
{
    private static final long serialVersionUID = -7287039511083410591L;

    private int type;

    private Orderable details;

    private UserName context;

    public ChangeEvent(Object source, int type, UserName context, Orderable details)
    {
        // EventObject rejects a null source with IllegalArgumentException.
        super(source);

        this.context = context;
        this.type = type;
        this.details = details;
    }
}
