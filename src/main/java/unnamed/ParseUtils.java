package unnamed;

public final class ParseUtils
    {

    public static final boolean isNonEmpty(String s)
        {
        return s != null && s.length() > 0;
        }

    public static final long parseLongOrZero(String s)
        {
        long rv = 0;
        try
            {
                rv = Long.parseLong(s);
            }
        catch (Exception ex)
            {
                Log2.logException(ex);
            }
        return rv;
        }

    }
