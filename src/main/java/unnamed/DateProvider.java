package unnamed;

import java.util.Date;

/**
 * Parsed header field that also supplies a date.
 */
public interface DateProvider extends SourceContext
{
  Date getDate();
}
