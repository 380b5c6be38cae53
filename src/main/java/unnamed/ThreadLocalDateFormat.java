package unnamed;

import java.text.DateFormat;

/**
 * Gives each thread its own DateFormatter2, since DateFormat instances are not thread-safe.
 */
final class ThreadLocalDateFormat extends ThreadLocal
{

    @Override
    protected DateFormat initialValue()
    {
        return new DateFormatter2();
    }


}
