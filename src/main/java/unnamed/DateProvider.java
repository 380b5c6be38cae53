package unnamed;

import java.util.Date;

/**
 * Print handler that also supplies a date.
 */
public interface DateProvider extends PrintHandler
{
  Date getDate();
}
