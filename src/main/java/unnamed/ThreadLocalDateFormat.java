package unnamed;

import java.text.DateFormat;

/**
 * Gives each thread its own StandardDateFormat, since DateFormat instances are not thread-safe.
 */
final class ThreadLocalDateFormat extends ThreadLocal
{

    @Override
    protected DateFormat initialValue()
    {
        return new StandardDateFormat();
    }


}
