/*
 * Turns the RRULE of a VEVENT record, plus any RDATE and EXDATE lines, into one readable sentence
 * built from localized strings. build creates a fresh instance per call. buildRule splits the rule
 * into name=value pairs keyed by byte codes, validates them and sets the freq field that
 * formatPart later reads. It then assembles the text in a fixed order: frequency, the BY... lists
 * through formatByRule and formatPart, week start, UNTIL or COUNT, then the date lists through
 * formatDates. Any RecurrenceRuleException is logged and yields an empty string instead of a
 * partial sentence.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RecurrenceRuleText {

    /**
     * buildRule sets this after rejecting a missing or unknown FREQ, before any formatPart call.
     * formatPart reads it to choose between ordinal words and plain numbers for BYDAY.
     */
    private String freq;
    private final FormatStrings formats = new FormatStrings();
    /**
     * Index 0 is empty and indexes 1 to 5 hold ordinal words, so a BYDAY prefix n maps directly to
     * ordinals[n]. formatPart treats an empty entry as missing.
     */
    private final String[] ordinals = new String[6];
    /**
     * RRULE names mapped to byte codes. These codes are the keys of the parts map that buildRule
     * fills and formatByRule reads.
     */
    private final Map ruleKeys;
    /**
     * Maps each FREQ value to a NamePair: its name is used when there is no INTERVAL, and its
     * description when there is one.
     */
    private final Map freqParts;
    private final Map monthNames;
    private final Map dayNames;

    RecurrenceRuleText() {

        Map ruleKeys = new HashMap();

        ruleKeys.put("FREQ", (byte)1);
        ruleKeys.put("UNTIL", (byte)2);
        ruleKeys.put("COUNT", (byte)3);
        ruleKeys.put("INTERVAL", (byte)4);
        ruleKeys.put("BYSECOND", (byte)5);
        ruleKeys.put("BYMINUTE", (byte)6);
        ruleKeys.put("BYHOUR", (byte)7);
        ruleKeys.put("BYDAY", (byte)8);
        ruleKeys.put("BYHOUR", (byte)7);
        ruleKeys.put("BYMONTHDAY", (byte)9);
        ruleKeys.put("BYYEARDAY", (byte)10);
        ruleKeys.put("", (byte)11);
        ruleKeys.put("BYMONTH", (byte)12);
        ruleKeys.put("BYSETPOS", (byte)13);
        ruleKeys.put("", (byte)14);

        this.ruleKeys = Collections.unmodifiableMap(ruleKeys);

        Map freqParts = new HashMap();
        freqParts.put("SECONDLY", new NamePair(getString(8), getString(15)));
        freqParts.put("MINUTELY", new NamePair(getString(9), getString(16)));
        freqParts.put("HOURLY", new NamePair(getString(10), getString(17)));
        freqParts.put("DAILY", new NamePair(getString(11), getString(18)));
        freqParts.put("WEEKLY", new NamePair(getString(12), getString(19)));
        freqParts.put("MONTHLY", new NamePair(getString(13), getString(20)));
        freqParts.put("YEARLY", new NamePair(getString(14), getString(21)));

        this.freqParts = Collections.unmodifiableMap(freqParts);

        Map monthNames = new HashMap();

        monthNames.put("1", getString(22));
        monthNames.put("2", getString(23));
        monthNames.put("3", getString(24));
        monthNames.put("4", getString(25));
        monthNames.put("5", getString(26));
        monthNames.put("6", getString(27));
        monthNames.put("7", getString(28));
        monthNames.put("8", getString(29));
        monthNames.put("9", getString(30));
        monthNames.put("10", getString(31));
        monthNames.put("11", getString(32));
        monthNames.put("12", getString(33));

        this.monthNames = Collections.unmodifiableMap(monthNames);

        Map dayNames = new HashMap();

        dayNames.put("", getString(1));
        dayNames.put("", getString(2));
        dayNames.put("", getString(3));
        dayNames.put("", getString(4));
        dayNames.put("", getString(5));
        dayNames.put("", getString(6));
        dayNames.put("", getString(7));

        this.dayNames = Collections.unmodifiableMap(dayNames);

        ordinals[0] = "";
        ordinals[1] = getString(56);
        ordinals[2] = getString(57);
        ordinals[3] = getString(58);
        ordinals[4] = getString(59);
        ordinals[5] = getString(60);

    }

    /**
     * Formats one trimmed item of a BY... list for the rule with code part, returning null when
     * the item cannot be shown so that the caller skips it. When the flag is true, any BYDAY item
     * longer than two characters yields null.
     */
    private String formatPart(byte part, String value, boolean noOrdinals) {

        String result = null;

        if (part == 12)

            // BYMONTH

            result = (String)monthNames.get(value);

        else if (part == 8) {

            // BYDAY

            if (value.length() > 2) {

                // An item like "-2FR" splits into the number -2 and its last two characters. If
                // that day code has a name, -2 gives negativeOrdinalFormat with 2, 3 under MONTHLY
                // uses the word ordinals[3], and other cases keep the digits.
                if (noOrdinals == false)

                    try {

                        String n = value.substring(0, value.length() - 2);
                        String d = (String)dayNames.get(value.substring(value.length() - 2, value.length()));
                        // A non-numeric prefix throws NumberFormatException, which is swallowed,
                        // so the item yields null.
                        int i = Integer.parseInt(n);

                        if (d != null) {

                            if (i < 0)

                                result = String.format(formats.negativeOrdinalFormat, String.format(formats.negatedNumberFormat, -i), d);

                            else if ((freq.equals("MONTHLY")) && (i < ordinals.length) && (ordinals[i] != null) && (ordinals[i].length() > 0))

                                result = String.format(formats.ordinalFormat, ordinals[i], d);

                            else

                                result = String.format(formats.ordinalFormat, n, d);

                        }

                    }

                    catch (NumberFormatException e) {

                    }

            }

            else

                result = (String)dayNames.get(value);

        }

        else {

            // The remaining codes are signed numeric lists: 9 allows -31 to 31, 10 and 13 allow
            // -366 to 366, and 11 allows -53 to 53. Any other code is not formatted here.
            int min;
            int max;

            switch (part) {

                case 9:

                    min = -31;
                    max = 31;
                    break;

                case 10:
                case 13:

                    min = -366;
                    max = 366;
                    break;

                case 11:

                    min = -53;
                    max = 53;
                    break;

                default:    // Unexpected part

                    throw new IllegalStateException("Unexpected 'BY...' value");

            }

            // Non-numeric text is caught below and leaves result null, as an out-of-range number
            // does. Together, the two range tests accept every integer from min to max, zero
            // included.
            try {

                int i = Integer.parseInt(value);

                // Negative values use negativeNumberFormat for codes 9 and 10 and
                // negatedNumberFormat for 11 and 13, both given the absolute value, so BYMONTHDAY
                // "-1" is formatted from 1. Non-negative values are returned as written.
                if (((i >= min) && (i <= -1)) || ((i >= -1) && (i <= max)))

                    result = ((i < 0) && (part != 11) && (part != 13)) ? String.format(formats.negativeNumberFormat, -i) : ((i < 0) ? String.format(formats.negatedNumberFormat, -i) : value);

            }

            catch (NumberFormatException e) {

            }

        }

        return result;
    }

    /**
     * Looks up the comma-separated list stored under code name, formats each item with formatPart
     * and joins the non-null results with ", ". For example, "1,15" under code 9 gives "1, 15",
     * which is then placed into ruleFormat. An absent rule, or one whose items all format to null,
     * returns "", so callers can skip it by testing length.
     */
    private String formatByRule(String ruleFormat, byte name, Map rules, boolean noOrdinals) {

        String result;
        String rule = (String)rules.get(name);

        if (rule != null) {

            String[] parts = rule.split(",");

            result = "";

            // i counts the items still after the current one, and the separator is added only
            // while i is above zero.
            int i = parts.length - 1;

            for (String n : parts) {

                String s = formatPart(name, n.trim(), noOrdinals);

                if (s != null) {

                    result += s;

                    if (i > 0)

                        result += ", ";

                }

                i--;

            }

            if (result.length() != 0)

                result = String.format(ruleFormat, result);

        }

        else

            result = "";

        return result;
    }

    /**
     * Formats each comma-separated date of the line through DateFormatter.formatDate and joins the
     * non-null ones with ", ". A line without a value is logged and gives "".
     */
    private String formatDates(String format, TreeNode line) {

        String dates = line.getValue();
        String result;

        if (dates != null) {

            String[] parts = dates.split(",");

            result = "";

            int i = parts.length - 1;

            for (String n : parts) {

                String date = DateFormatter.formatDate(n, (byte)1, (byte)0);

                if (date != null) {

                    result += date;

                    if (i > 0)

                        result += ", ";

                }

                i--;

            }

        }

        else {

            result = "";

            Log.logError(line.getName() + " does not define a value");

        }

        return result;
    }

    /**
     * A new instance per call keeps the freq of one record from reaching another call.
     */
    public static String build(RecordGroup record) {

        return new RecurrenceRuleText().buildRule(record);

    }

    private String buildRule(RecordGroup record) {

        String rule = "";

        // This check runs before the try block, so a non-VEVENT record throws
        // IllegalArgumentException to the caller instead of being logged.
        if (!"VEVENT".equals(record.getName()))

            throw new IllegalArgumentException("VEVENT expected");

        TreeNode line = record.getFirst("RRULE");

        // Without an RRULE line the result is "", even if RDATE or EXDATE lines exist, because
        // those are read only inside this branch.
        if (line != null)

            try {

                String l = line.getValue();

                if (l == null)

                    throw new RecurrenceRuleException("RRULE does not define any values");

                Map parts = new HashMap();

                String[] plist = l.split(";");

                for (String part : plist) {

                    // Each pair must split into exactly two pieces, so a value containing '=' or a
                    // pair without one is rejected. For example, "FREQ=DAILY" gives code 1 and
                    // "DAILY".
                    String[] v = part.split("=");

                    if ((v == null) || (v.length != 2) || (v[0] == null) || (v[1] == null))

                        throw new RecurrenceRuleException("RRULE name-value pair incorrectly specified");

                    Byte n = (Byte)ruleKeys.get(v[0]);

                    if (n == null)

                        throw new RecurrenceRuleException("RRULE contains the unknown rule: " + v[0]);

                    // A repeated rule name is an error rather than a silent overwrite.
                    if (parts.containsKey(n))

                        throw new RecurrenceRuleException("RRULE " + v[0] + " specified more than once");

                    parts.put(n, v[1]);

                }

                boolean byRules;

                // FREQ

                freq = (String)parts.get((byte)1);

                if ((freq == null) || (freqParts.get(freq) == null))

                    throw new RecurrenceRuleException("RRULE:FREQ is not defined (properly)");

                // INTERVAL

                String interval = (String)parts.get((byte)4);

                // INTERVAL and COUNT are only checked to be integers, and the original text, not
                // the parsed number, goes into the sentence.
                if (interval != null)

                    try {

                        int i = Integer.parseInt(interval);

                    }

                    catch (NumberFormatException e) {

                        throw new RecurrenceRuleException("RRULE:INTERVAL does not define a valid integer");

                    }

                // UNTIL vs COUNT

                String until = (String)parts.get((byte)2);
                String count = (String)parts.get((byte)3);

                // UNTIL and COUNT exclude each other, so at most one end clause is appended later.
                if ((until != null) && (count != null))

                    throw new RecurrenceRuleException("RRULE UNTIL and COUNT are both specified");

                // If DateFormatter yields null, no end clause is added.
                if (until != null)

                    until = DateFormatter.formatDate(until, (byte)1, (byte)0);

                if (count != null)

                    try {

                        int i = Integer.parseInt(count);

                    }

                    catch (NumberFormatException e) {

                        throw new RecurrenceRuleException("RRULE:COUNT does not define a valid integer");

                    }

                // FREQ vs BY...

                if (!freq.equals("YEARLY"))

                    byRules = parts.containsKey((byte)11);

                else

                    byRules = false;

                // These checks reject BY... codes that do not fit the frequency: code 11 with
                // anything but YEARLY, code 10 with MONTHLY, WEEKLY or DAILY, and code 9 with
                // WEEKLY. For example, FREQ=WEEKLY;BYMONTHDAY=1 throws, and the method returns "".
                if ((byRules == false) && ((freq.equals("MONTHLY")) || (freq.equals("WEEKLY")) || (freq.equals("DAILY"))))

                    byRules = parts.containsKey((byte)10);

                if ((byRules == false) && freq.equals("WEEKLY"))

                    byRules = parts.containsKey((byte)9);

                if (byRules == true)

                    throw new RecurrenceRuleException("RRULE 'BY...' is invalid for specified FREQ");

                if (interval != null) {

                    String v = ((NamePair)freqParts.get(freq)).description;

                    rule = String.format(formats.freqIntervalFormat, interval, v);

                }

                else {

                    String v = ((NamePair)freqParts.get(freq)).name;

                    rule = String.format(formats.freqFormat, v);

                }

                // byRules is reused from the validation above, and from here it records whether
                // any BY... list before BYSETPOS was present.
                byRules = false;

                String bymonth = (String)parts.get((byte)12);
                String bywno = (String)parts.get((byte)11);
                String byyday = (String)parts.get((byte)10);
                String bymday = (String)parts.get((byte)9);
                String byday = (String)parts.get((byte)8);
                String bysetpos = (String)parts.get((byte)13);
                String wkst = (String)parts.get((byte)14);

                // A present BY... rule counts for BYSETPOS even if it formats to nothing

                if (bymonth != null) {

                    String v = formatByRule(formats.monthFormat, (byte)12, parts, false);

                    if (v.length() != 0)

                        rule += v;

                    byRules = true;

                }

                if (bywno != null) {

                    String v = formatByRule(formats.weekNumberFormat, (byte)11, parts, false);

                    if (v.length() != 0)

                        rule += v;

                    byRules = true;

                }

                if (byyday != null) {

                    String v = formatByRule(formats.yearDayFormat, (byte)10, parts, false);

                    if (v.length() != 0)

                        rule += v;

                    byRules = true;

                }

                if (bymday != null) {

                    String v = formatByRule(formats.monthDayFormat, (byte)9, parts, false);

                    if (v.length() != 0)

                        rule += v;

                    byRules = true;

                }

                if (byday != null) {

                    // The flag is true for frequencies other than YEARLY and MONTHLY, and for
                    // YEARLY when code 11 is present. When it is true, prefixed items such as
                    // "1MO" are dropped, so FREQ=WEEKLY;BYDAY=1MO adds no day text.
                    boolean ordinals = (!freq.equals("YEARLY")) && (!freq.equals("MONTHLY"));

                    if (!ordinals)

                        ordinals = ((freq.equals("YEARLY")) && (parts.containsKey((byte)11)));

                    String v = formatByRule(formats.dayFormat, (byte)8, parts, ordinals);

                    if (v.length() != 0)

                        rule += v;

                    byRules = true;

                }

                if (bysetpos != null) {

                    if (byRules == false)

                        throw new RecurrenceRuleException("RRULE 'BYSETPOS' requires the use of another 'BY...' rule");

                    String v = formatByRule(formats.setPosFormat, (byte)13, parts, false);

                    if (v.length() != 0)

                        rule += v;

                }

                if (wkst != null) {

                    // An unknown week-start day gives null, and the clause is left out.
                    wkst = (String)dayNames.get(wkst);

                    if (wkst != null)

                        rule += String.format(formats.weekStartFormat, wkst);

                }

                if (until != null)

                    rule += String.format(formats.untilFormat, until);
                else if (count != null)

                    rule += String.format(formats.countFormat, count);

                line = record.getFirst("RDATE");

                if (line != null) {

                    KeyValuePair2 p = line.getFirstChild("VALUE");

                    // Dates given as periods are skipped. The list is formatted only when the
                    // VALUE parameter is missing or is not PERIOD.
                    if ((p == null) || (!p.value.equals("PERIOD"))) {

                        String v = formatDates(formats.RDATE, line);

                        if (v.length() != 0)

                            rule += String.format(formats.RDATE, v);

                    }

                }

                line = record.getFirst("EXDATE");

                if (line != null) {

                    KeyValuePair2 p = line.getFirstChild("VALUE");

                    if ((p == null) || (!p.value.equals("PERIOD"))) {

                        String v = formatDates(formats.EXDATE, line);

                        if (v.length() != 0)

                            rule += String.format(formats.EXDATE, v);

                    }

                }

            }

            catch (RecurrenceRuleException e) {

                // Every validation failure ends here: the message is logged, and any text built so
                // far is discarded.
                Log.logError(e.getMessage());
                rule = "";

            }

        return rule;
    }

    /**
     * Fetches a localized string by id from StringsFacade. Every displayed word in this class,
     * from frequency names to ordinals, comes through here.
     */
    static final String getString(int id) {

        return StringsFacade.lookup(1229144387, id);

    }

}
