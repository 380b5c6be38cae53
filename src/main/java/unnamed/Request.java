/*
 * Value holder for one request: version, handle, method name, an anonymous flag, a hashtable and
 * an extra object, all set by the constructor; only the anonymous flag is read back.
 */
package unnamed;

import java.util.Hashtable;

public class Request
{

    private boolean anonymous;
    private Object extra;
    private Hashtable table;
    private String handle;
    private String method;
    private int version;

    public Request(final int version, final String handle, final String method, final boolean anonymous, final Hashtable table, final Object extra)
    {
        super();
        // These defaults are overwritten by the arguments just below, so version 3 and the nulls
        // never survive construction.
        this.version = 3;
        this.handle = null;
        this.method = null;
        this.table = null;
        this.extra = null;
        this.version = version;
        this.handle = handle;
        this.method = method;
        this.anonymous = anonymous;
        this.table = table;
        this.extra = extra;
    }

    public final boolean isAnonymous() {
    	return anonymous; 
    }
}
