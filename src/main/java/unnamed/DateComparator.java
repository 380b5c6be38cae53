/*
 * Orders printers by the age of their timestamp, so the most recently stamped printer sorts first.
 */
package unnamed;

import java.util.Comparator;
import java.util.Date;

public class DateComparator
implements Comparator {
    /**
     * One "now" is used for both ages, so the result is the reverse of comparing the timestamps.
     * For example, at 12:00, stamps of 10:00 and 11:00 give ages of 2 h and 1 h, which returns 1.
     */
    public int compareByAge(Printer printer, Printer printer2) {
        Date date = new Date();
        long now = date.getTime();
        long age = now - printer.getTimestamp().getTime();
        long age2 = now - printer2.getTimestamp().getTime();
        int result = 0;
        if (age > age2) {
            result = 1;
        } else if (age < age2) {
            result = -1;
        }
        return result;
    }

    @Override
    public int compare(Object object, Object object2) {
        return this.compareByAge((Printer)object, (Printer)object2);
    }
}
