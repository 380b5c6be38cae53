package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Vector;

/**
 * Reads a calendar stream and collects its events and time zone offsets.
 */
public class CalendarParser {

    private byte type = 0;
    private final Vector events = new Vector();
    private String daylightRule = null;
    private long daylightOffset = 0;
    private String standardRule = null;
    private long standardOffset = 0;
    private boolean hasTimezone = false;

    /**
     * Constructor
     *
     * @param source InputStream of the store to read from.
     * @throws IOException When a read error occurs.
     * @throws FormatException3 When the calendar contains no event.
     */
    public CalendarParser(InputStream source) throws IOException, FormatException3 {

        // read calendar
        DocumentBlock calendar = CalendarBlockReader.read(source);

        // collect time zones and events
        for (NamedBlock currentBlock : (List<NamedBlock>) calendar.getChildren()) {
            // Every VTIMEZONE block is parsed; later DAYLIGHT or STANDARD entries overwrite
            // earlier ones.
            if ("VTIMEZONE".compareTo(currentBlock.getName()) == 0) {
                this.parseTimezone(currentBlock);
                hasTimezone = true;
            }
            if ("VEVENT".compareTo(currentBlock.getName()) == 0) {
                events.addElement(currentBlock);
            }
        }

        // check for events
        if (events.size() == 0) {
            throw new FormatException3("Calendar does not contain an event");
        }

        // check the first and the last event start on the same date
        if (events.size() > 1) {
            this.type = 2;
            DateTime first = parseStart((NamedBlock) events.firstElement(), false);
            DateTime last = parseStart((NamedBlock) events.lastElement(), false);
            // A missing start in either event keeps type 2 rather than failing.
            if (first == null || last == null) {
                Logger2.logInfo("No VEVENT DTSTART specified");
            } else {
                if (first.weekDay == last.weekDay && first.monthDay == last.monthDay && first.month == last.month
                        && first.year == last.year) {
                    this.type = 1;
                }
            }
        }
    }

    /**
     * Parses the offset to UTC in minutes from the provided string.
     *
     * @param dataString The string to parse (e.g. -0800, +2000...)
     */
    private long parseOffset(String dataString) {
        long result = 0;

        try {
            // read sign
            int sign = dataString.contains("-") ? -1 : 1;
            // The first character is dropped as the sign, even when the string has none; "0800"
            // would parse as "800".
            dataString = dataString.substring(1);

            // read offset
            Integer data = Integer.valueOf(dataString);
            // Worked example: "-0530" gives 530, so 5*60 + 30 = 330, then -330 minutes.
            result = data.intValue() / 100 * 60; // hours
            result += data.intValue() % 100; // minutes
            result = result * sign; // set sign
        } catch (NumberFormatException e) {
            // not a fatal error; the offset stays 0
        }

        return result;
    }

    /**
     * Parses the DTSTART of the given event.
     *
     * @param currentEvent The event to parse
     * @return null if the event does not specify a start, otherwise the date.
     */
    public static DateTime parseStart(NamedBlock currentEvent, boolean eventConfPage) {
        CalendarProperty startProperty = null;
        DateTime result = null;

        // read start date
        startProperty = currentEvent.getFirst("DTSTART");
        if (startProperty != null) {
            String startDate = startProperty.getValue();
            if (startDate != null && startDate.length() != 0) {

                // apply time zone
                KeyValuePair2 zoneInfo = startProperty.getParameter("TZID");
                if ((zoneInfo != null) && (zoneInfo.value != null)) {
                    // The time zone is set on DateFormatter before parsing and is not reset, so
                    // it stays in effect for later parses.
                    DateFormatter.setTimeZone(zoneInfo.value);
                }
                // detect format and parse
                result = DateFormatter.parse(startDate, eventConfPage);
            }
        }
        return result;
    }

    /**
     * Parses a vtimezone definition an extracts the daylight and standard offsets.
     *
     * @param tzdef The VTIMEZONE block.
     */
    private void parseTimezone(NamedBlock tzdef) {
        // scroll through the defs
        boolean isDaylightZone = false;
        for (NamedBlock currentChunk : (List<NamedBlock>) tzdef.getChildren()) {
            // read zone
            boolean isValidZone = false;
            if (currentChunk.getName().equals("STANDARD")) {
                isDaylightZone = false;
                isValidZone = true;
            } else if (currentChunk.getName().equals("DAYLIGHT")) {
                isDaylightZone = true;
                isValidZone = true;
            }

            // read offset
            if (isValidZone) {
                // get data
                String offsetString = currentChunk.getFirst("TZOFFSETTO").getValue();
                long offsetValue = this.parseOffset(offsetString);
                CalendarProperty ruleProp = currentChunk.getFirst("RRULE");
                String rule = null;
                if (ruleProp != null) {
                    rule = ruleProp.getValue();
                }

                // store it
                if (isDaylightZone) {
                    daylightRule = rule;
                    daylightOffset = offsetValue;
                } else {
                    standardRule = rule;
                    standardOffset = offsetValue;
                }
            }
        }
    }

    /**
     * Creates a CalendarEventProvider based on the parsed infos.
     *
     * @return Calendar based provider.
     */
    public PathResolver toCalendar() {
        DateRuleResolver zoneInfo = null;
        // Without any VTIMEZONE block no zone resolver is built and null is passed on.
        if (hasTimezone) {
            zoneInfo = new DateRuleResolver(daylightOffset, daylightRule, standardOffset, standardRule);
        }
        return new CalendarEventProvider(events, zoneInfo, type);
    }

    public byte getType() {
        return this.type;
    }
}
