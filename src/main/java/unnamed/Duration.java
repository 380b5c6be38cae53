/*
 * An iCalendar DURATION value (RFC 5545), such as P1W, P15DT5H0M20S or -PT15M, read into
 * milliseconds.
 */
package unnamed;

public class Duration {
    private long millis;

    public void parse(String text) throws FormatException3 {
        String s = text.trim();
        boolean negative = false;
        int i = 0;
        if (s.startsWith("+") || s.startsWith("-")) {
            negative = s.charAt(0) == '-';
            i = 1;
        }
        if (i >= s.length() || s.charAt(i) != 'P') {
            throw new FormatException3("Invalid duration: " + text);
        }
        i++;
        long total = 0;
        boolean time = false;
        boolean any = false;
        long number = -1;
        for (; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                number = (number < 0 ? 0 : number * 10) + (c - '0');
                continue;
            }
            if (c == 'T') {
                time = true;
                continue;
            }
            if (number < 0) {
                throw new FormatException3("Invalid duration: " + text);
            }
            long unit;
            switch (c) {
            case 'W': unit = 7L * 86400000L; break;
            case 'D': unit = 86400000L; break;
            case 'H': unit = 3600000L; break;
            case 'M': unit = time ? 60000L : 0L; break;
            case 'S': unit = 1000L; break;
            default: unit = 0L; break;
            }
            if (unit == 0L) {
                throw new FormatException3("Invalid duration: " + text);
            }
            total += number * unit;
            number = -1;
            any = true;
        }
        if (!any || number >= 0) {
            throw new FormatException3("Invalid duration: " + text);
        }
        millis = negative ? -total : total;
    }

    public long getMillis() {
        return millis;
    }
}
