/*
 * Gives each thread a separate date format instance, created on that thread's first get.
 */
package unnamed;

import java.text.DateFormat;

final class DateFormatThreadLocal extends ThreadLocal
{
	// Creates the date format used by each thread
	@Override
	protected DateFormat initialValue()
	{
		return new StandardDateFormat();
	}
}
