/*
 * Turns dates into text in two ways. The first three methods build a fixed-pattern formatter in
 * the default time zone. The remaining methods hand off to a NameResolver2 held in a static field.
 * `install` must run before any of the resolver-backed calls, because until then the field is null
 * and those calls throw NullPointerException.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter {
  
  /**
   * A null date gives an empty string rather than throwing.
   */
  public static String formatDateTime(Date d) {
    StringBuffer b = new StringBuffer();
    if (d != null) {
      SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM y HH:mm");
      // A new formatter is built on every call, so calls from different threads share no formatter
      // state.
      dateFormat = new SimpleDateFormat(dateFormat.toLocalizedPattern());
      dateFormat.setTimeZone(TimeZone.getDefault());
      b.append(dateFormat.format(d));
    }
    return b.toString();
  }

  public static String formatDate(Date d) {
    StringBuffer b = new StringBuffer();
    if (d != null) {
      SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM y");
      dateFormat = new SimpleDateFormat(dateFormat.toLocalizedPattern());
      dateFormat.setTimeZone(TimeZone.getDefault());
      b.append(dateFormat.format(d));
    }
    return b.toString();
  }

  public static String formatTime(Date d) {
    StringBuffer b = new StringBuffer();
    if (d != null) {
      SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
      dateFormat = new SimpleDateFormat(dateFormat.toLocalizedPattern());
      dateFormat.setTimeZone(TimeZone.getDefault());
      b.append(dateFormat.format(d));
    }
    return b.toString();
  }
  

  /**
   * The device's own date formats, installed by the application at start-up; format uses them.
   */
  private static NameResolver2 resolver;

  /**
   * Replaces the resolver for every later call in the process. The last install wins.
   */
  public static void install(NameResolver2 r) {
    resolver = r;
  }

  /**
   * The two style bytes are passed through unchanged, and their meaning is up to the resolver.
   */
  public static String format(long millis, byte timeStyle, byte dateStyle) {
    return resolver.formatLong(millis, timeStyle, dateStyle);
  }

  /** Sets the time zone that the next parse reads a date in. */
  public static void setTimeZone(String timeZone) {
    resolver.remove(timeZone);
  }

  public static DateTime parse(String value) {
    return resolver.find(value);
  }

  /** With dateOnly, the time of day is dropped. */
  public static DateTime parse(String value, boolean dateOnly) {
    return resolver.lookupOrCreate(value, dateOnly);
  }

  public static String formatDate(String value, byte timeStyle, byte dateStyle) {
    return resolver.formatString(value, timeStyle, dateStyle);
  }
}
