/*
 * Turns the RRULE property of an iCalendar VEVENT block into readable text and appends its RDATE
 * and EXDATE dates. convert creates a fresh instance, and its constructor fills unmodifiable
 * lookup tables with localized strings from getString. buildRecurrence then splits the rule into
 * name-value pairs keyed by byte codes, validates them, and assembles the text in a fixed order.
 * formatRuleList and formatRuleValue format each BY list entry along the way. A FormatException3
 * raised anywhere in that work is logged and turns the whole result into an empty string, while a
 * block not named VEVENT raises IllegalArgumentException.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RecurrenceRuleConverter {
	private static final String BYDAY = "BYDAY";
	private static final String BYHOUR = "BYHOUR";
	private static final String BYMINUTE = "BYMINUTE";
	private static final String BYMONTH = "BYMONTH";
	private static final String BYMONTHDAY = "BYMONTHDAY";
	private static final String BYSECOND = "BYSECOND";
	private static final String BYSETPOS = "BYSETPOS";
	private static final String BYWEEKNO = "BYWEEKNO";
	private static final String BYYEARDAY = "BYYEARDAY";
	private static final String COUNT = "COUNT";
	private static final String DAILY = "DAILY";
	private static final String EXDATE = "EXDATE";
	private static final String FREQ = "FREQ";
	private static final String HOURLY = "HOURLY";
	private static final String INTERVAL = "INTERVAL";
	private static final String MINUTELY = "MINUTELY";
	private static final String MONTHLY = "MONTHLY";
	private static final String RDATE = "RDATE";
	private static final String SECONDLY = "SECONDLY";
	private static final String UNTIL = "UNTIL";
	private static final String VALUE = "VALUE";
	private static final String VEVENT = "VEVENT";
	private static final String VPERIOD = "PERIOD";
	private static final String WEEKLY = "WEEKLY";
	private static final String WKST = "WKST";
	private static final String YEARLY = "YEARLY";

	/**
	 * Codes for rule names: ruleKeys maps each name to its code, ruleValues stores each value
	 * under the boxed code, and formatRuleValue switches on them, so the codes must stay distinct.
	 */
	private static final byte RRULE_FREQ = 1;
	private static final byte RRULE_UNTIL = 2;
	private static final byte RRULE_COUNT = 3;
	private static final byte RRULE_INTERVAL = 4;
	private static final byte RRULE_BYSECOND = 5;
	private static final byte RRULE_BYMINUTE = 6;
	private static final byte RRULE_BYHOUR = 7;
	private static final byte RRULE_BYDAY = 8;
	private static final byte RRULE_BYMONTHDAY = 9;
	private static final byte RRULE_BYYEARDAY = 10;
	private static final byte RRULE_BYWEEKNO = 11;
	private static final byte RRULE_BYMONTH = 12;
	private static final byte RRULE_BYSETPOS = 13;
	private static final byte RRULE_WKST = 14;

	/**
	 * Supplies the format strings (stringResource34 to stringResource50, RDATE and EXDATE) that
	 * wrap each part of the output.
	 */
	private final CalendarPropertyNames formats = new CalendarPropertyNames();


	/**
	 * Keys are matched exactly, so a lowercase name such as "freq" counts as unknown.
	 */
	private final Map ruleKeys; // rule name to Byte key
	/**
	 * first is used when no INTERVAL is given; second is paired with the interval number.
	 */
	private final Map freqRules; // FREQ value to StringPair
	/**
	 * Keys are the unpadded strings "1" to "12", so "01" or "13" finds no name.
	 */
	private final Map monthNames;
	/**
	 * Keyed by the two-letter codes "MO" to "SU"; used for BYDAY entries and for WKST.
	 */
	private final Map dayNames;

    /**
     * All four tables are built per instance from getString and wrapped unmodifiable; convert
     * creates a new instance on each call.
     */
    RecurrenceRuleConverter() {
		Map rules = new HashMap();
		rules.put(FREQ,new Byte(RRULE_FREQ));
		rules.put(UNTIL,new Byte(RRULE_UNTIL));
		rules.put(COUNT,new Byte(RRULE_COUNT));
		rules.put(INTERVAL,new Byte(RRULE_INTERVAL));

		rules.put(BYSECOND,new Byte(RRULE_BYSECOND));
		rules.put(BYMINUTE,new Byte(RRULE_BYMINUTE));
		rules.put(BYHOUR,new Byte(RRULE_BYHOUR));
		rules.put(BYDAY,new Byte(RRULE_BYDAY));
		rules.put(BYHOUR,new Byte(RRULE_BYHOUR));
		rules.put(BYMONTHDAY,new Byte(RRULE_BYMONTHDAY));
		rules.put(BYYEARDAY,new Byte(RRULE_BYYEARDAY));
		rules.put(BYWEEKNO,new Byte(RRULE_BYWEEKNO));
		rules.put(BYMONTH,new Byte(RRULE_BYMONTH));
		rules.put(BYSETPOS,new Byte(RRULE_BYSETPOS));
		rules.put(WKST,new Byte(RRULE_WKST));
		ruleKeys = Collections.unmodifiableMap(rules);

		Map freq = new HashMap();
		freq.put(SECONDLY,new StringPair(getString(8),getString(15)));
		freq.put(MINUTELY,new StringPair(getString(9),getString(16)));
		freq.put(HOURLY,new StringPair(getString(10),getString(17)));
		freq.put(DAILY,new StringPair(getString(11),getString(18)));
		freq.put(WEEKLY,new StringPair(getString(12),getString(19)));
		freq.put(MONTHLY,new StringPair(getString(13),getString(20)));
		freq.put(YEARLY,new StringPair(getString(14),getString(21)));
		freqRules = Collections.unmodifiableMap(freq);

		Map months = new HashMap();
		months.put("1",getString(22));
		months.put("2",getString(23));
		months.put("3",getString(24));
		months.put("4",getString(25));
		months.put("5",getString(26));
		months.put("6",getString(27));
		months.put("7",getString(28));
		months.put("8",getString(29));
		months.put("9",getString(30));
		months.put("10",getString(31));
		months.put("11",getString(32));
		months.put("12",getString(33));
		monthNames = Collections.unmodifiableMap(months);

		Map days = new HashMap();
		days.put("MO",getString(0x1));
		days.put("TU",getString(0x2));
		days.put("WE",getString(0x3));
		days.put("TH",getString(0x4));
		days.put("FR",getString(0x5));
		days.put("SA",getString(0x6));
		days.put("SU",getString(0x7));
		dayNames = Collections.unmodifiableMap(days);
	}

	/**
	 * Turns one entry of a BY list into text, or returns null so that the entry is dropped.
	 * BYMONTH is a month-table lookup. A BYDAY entry longer than two characters is split into a
	 * week-number prefix and a two-letter day and is formatted only when resolvedWeekNums is
	 * false: "-1SU" becomes stringResource50 wrapping stringResource47 of 1 and the SU name, and
	 * "2MO" becomes stringResource49 of "2" and the MO name. When resolvedWeekNums is true, such
	 * prefixed entries yield null. Every other code goes through the integer range check below.
	 */
	private String formatRuleValue(byte name, String value,
			boolean resolvedWeekNums) {
		String outValue = null;
		if (name == RecurrenceRuleConverter.RRULE_BYMONTH) {
			outValue = (String) monthNames.get(value);
		} else if (name == RecurrenceRuleConverter.RRULE_BYDAY) {
			if (value.length() > 2) {
				if (!resolvedWeekNums) {
					// Handle the case where we fall back to non
					// resolved week numbers or day name
					try {
						String weekNum = value.substring(0, value.length() - 2);
						String dayName = (String) dayNames.get(value.substring(
								value.length() - 2, value.length()));
						// A non-numeric prefix such as "XMO" throws here, so the entry is dropped
						// with outValue still null.
						int weekVal = Integer.parseInt(weekNum);
						if (dayName != null) {
							if (weekVal < 0) {
								outValue = String
										.format(
												formats.stringResource50,
												String
														.format(
																formats.stringResource47,
																new Integer(
																		-weekVal)),
												dayName);
							} else {
								outValue = String
										.format(formats.stringResource49,
												weekNum, dayName);
							}
						}
					} catch (NumberFormatException nfe) {
						// Iffy rule - do nothing
					}
				}
			} else {
				// Entries of one or two characters are looked up directly, so "MO" yields the MO
				// name and "X" yields null.
				outValue = (String) dayNames.get(value);
			}
		} else {
			// force to integer
			int min = 0;
			int max = 0;
			// buildRecurrence passes only the codes handled above, so BYSECOND, BYMINUTE and
			// BYHOUR never reach this switch.
			switch (name) {
			case RecurrenceRuleConverter.RRULE_BYWEEKNO:
				min = -53;
				max = 53;
				break;
			case RecurrenceRuleConverter.RRULE_BYYEARDAY:
			case RecurrenceRuleConverter.RRULE_BYSETPOS:
				min = -366;
				max = 366;
				break;
			case RecurrenceRuleConverter.RRULE_BYMONTHDAY:
				min = -31;
				max = 31;
				break;
			default:
				throw new IllegalStateException("Unexpected 'BY...' value");
			}
			try {
				// For BYMONTHDAY, "-31" and "31" pass, while "0" and "32" become null; a
				// non-number also becomes null in the catch below.
				int intValue = Integer.parseInt(value);
				// A value is accepted when it lies in [min, -1] or [1, max]. Zero is
				// rejected.
				if ((intValue < min || intValue > -1)
						&& (intValue < 1 || intValue > max)) {
					outValue = null;
				} else {
					// A negative value is written as a count from the end: BYMONTHDAY "-5" becomes
					// stringResource48 of 5, and BYWEEKNO or BYSETPOS "-2" becomes
					// stringResource47 of 2. A positive value is kept exactly as written.
					if (intValue < 0) {
						if (name == RecurrenceRuleConverter.RRULE_BYWEEKNO
								|| name == RecurrenceRuleConverter.RRULE_BYSETPOS) {
							outValue = String
									.format(formats.stringResource47,
											new Integer(-intValue));
						} else {
							outValue = String
									.format(formats.stringResource48,
											new Integer(-intValue));
						}
					} else {
						outValue = value;
					}
				}
			} catch (NumberFormatException nfe) {
				outValue = null;
			}
		}
		return outValue;
	}

	/**
	 * Splits the stored value for byRule on commas, trims and formats each entry, joins the
	 * surviving entries, and wraps them in weekFmt only if at least one survived. For example,
	 * BYMONTH "1, 13" keeps only month 1, so the result is weekFmt applied to that single name.
	 * The result is "" when every entry is dropped or byRule has no value, and callers then append
	 * nothing.
	 */
	private String formatRuleList(String weekFmt, byte byRule,
			Map ruleValues, boolean resolvedWeekNums) {
		String ruleValue = (String) ruleValues.get(new Byte(byRule));
		String result = "";
		if (ruleValue != null) {
			String[] byWeekNos = ruleValue.split(",");
			for (int index = 0; index < byWeekNos.length; index++) {
				String byWNo = formatRuleValue(byRule, byWeekNos[index].trim(),
						resolvedWeekNums);
				if (byWNo != null) {
					// The separator is placed only between entries that survived.
					if (result.length() != 0) {
						result += ", ";
					}
					result += byWNo;
				}
			}

			if (result.length() != 0) {
				result = String.format(weekFmt, result);
			}
		}
		return result;
	}

	/**
	 * Formats every comma-separated date with DateFormatter. Entries that return null are
	 * skipped, in the same way as formatRuleList.
	 */
	private String formatDateValues(String dataFmt, CalendarProperty data) {
		String result = "";
		String dataValue = data.getValue();
		if (dataValue != null) {
			String[] values = dataValue.split(",");
			for (int index = 0; index < values.length; index++) {
				// Uses the same DateFormatter arguments as the UNTIL conversion in
				// buildRecurrence, so both kinds of date are rendered by the same call.
				String valueText = DateFormatter.formatDate(values[index],
						(byte) 1, (byte) 0);
				if (valueText != null) {
					if (result.length() != 0) {
						result += ", ";
					}
					result += valueText;
				}
			}
		} else {
			// A property without a value yields "" and a log line, so the caller appends nothing.
			Logger2.logInfo(data.getName() + " does not define a value");
		}
		return result;
	}

	/**
	 * Every localized string in the tables comes through this lookup, which takes a fixed first
	 * argument; the id selects the string.
	 */
	static final String getString(int id) {
		return StringsFacade.lookup(1229144387, id);
	}

    /**
     * @param block the VEVENT block
     * @return a readable description of the recurrence rules of the VEVENT,
     * or an empty string if it has none or they are invalid.
     */
    public static String convert(NamedBlock block) {
        // Because each call builds a new instance, no state carries over from one conversion to
        // the next.
        return new RecurrenceRuleConverter().buildRecurrence(block);
    }

    /**
     * Works in three phases: split RRULE into a map from code to raw value, validate the
     * combination, then append the text pieces. For example,
     * "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;COUNT=5" passes every check. It yields stringResource35
     * of "2" and the WEEKLY second string, then stringResource40 around the MO and WE names, then
     * stringResource44 of "5".
     */
    private String buildRecurrence(NamedBlock vevent) {
        String result = "";
        // Only the block name is checked, and this exception escapes the method, unlike
        // FormatException3 below.
        if (!VEVENT.equals(vevent.getName())){
            throw new IllegalArgumentException(VEVENT + " expected");
        }
        // Only the first RRULE is read; a block without one returns "".
        CalendarProperty rruleProperty = vevent.getFirst("RRULE");
        if (rruleProperty != null) {
            String rules = null;
            try {
                rules = rruleProperty.getValue();
                if (rules != null) {
                    boolean invalidCombo = false;
                    Map ruleValues = new HashMap();
                    // Each piece must split into exactly two parts: "FREQ=" gives one part, and
                    // "BYDAY=MO=TU" gives three, so both abort. "FREQ=DAILY;;COUNT=3" also aborts
                    // on its empty piece. A trailing ";" is harmless because split drops trailing
                    // empty strings.
                    String[] ruleNameValues = rules.split(";");
                    for (int index = 0; index < ruleNameValues.length; index++) {
                        String[] ruleNameValue = ruleNameValues[index]
                                .split("=");
                        if (ruleNameValue == null || ruleNameValue.length != 2
                                || ruleNameValue[0] == null
                                || ruleNameValue[1] == null) {
                            throw new FormatException3(
                                    "RRULE name-value pair incorrectly specified");
                        } else {
                            byte ruleNameKey = ruleKeys.get(ruleNameValue[0]) == null ? -1
                                    : ((Byte) ruleKeys.get(ruleNameValue[0]))
                                            .byteValue();
                            if (ruleNameKey == -1) {
                                throw new FormatException3(
                                        "RRULE contains the unknown rule: "
                                                + ruleNameValue[0]);
                            } else {
                                // The primitive code is boxed to a Byte, which equals the stored
                                // new Byte keys by value, so a repeated name is detected.
                                if (ruleValues.containsKey(ruleNameKey)) {
                                    throw new FormatException3("RRULE "
                                            + ruleNameValue[0]
                                            + " specified more than once");
                                } else {
                                    ruleValues.put(new Byte(ruleNameKey),
                                            ruleNameValue[1]);
                                }
                            }
                        }
                    }

                    // Detect an invalid freq name
                    String freq = (String) ruleValues.get(RRULE_FREQ);
                    // FREQ is mandatory and must be one of the seven freqRules keys; later steps
                    // rely on freq being non-null.
                    if (freq == null || freqRules.get(freq) == null) {
                        throw new FormatException3(
                                "RRULE:FREQ is not defined (properly)");
                    }

                    // Validate the interval
                    String interval = (String) ruleValues.get(RRULE_INTERVAL);
                    // Only parsing is checked for INTERVAL and, further down, for COUNT. The raw
                    // string, such as "0" or "-1", is what appears in the text.
                    if (interval != null) {
                        try {
                            Integer.parseInt(interval);
                        } catch (NumberFormatException nfe) {
                            throw new FormatException3(
                                    "RRULE:INTERVAL does not define a valid integer");
                        }
                    }

                    // Ensure that only one option is set
                    String until = (String) ruleValues.get(RRULE_UNTIL);
                    String count = (String) ruleValues.get(RRULE_COUNT);
                    if (until != null && count != null) {
                        throw new FormatException3(
                                "RRULE UNTIL and COUNT are both specified");
                    }

                    // Ensure that the UNTIL and COUNT fields are specified
                    // correctly
                    if (until != null) {
                        // UNTIL is replaced here by its formatted text. A null result from
                        // DateFormatter quietly leaves out the UNTIL clause later on.
                        until = DateFormatter.formatDate(until,
                                (byte) 1, (byte) 0);
                    }
                    if (count != null) {
                        try {
                            Integer.parseInt(count);
                        } catch (NumberFormatException nfe) {
                            throw new FormatException3(
                                    "RRULE:COUNT does not define a valid integer");
                        }
                    }

                    // Ensure that the governed BY rules are correct
                    if (!freq.equals(YEARLY)) {
                        // Together with the next two tests: BYWEEKNO is allowed only with YEARLY,
                        // BYYEARDAY is refused for MONTHLY, WEEKLY and DAILY, and BYMONTHDAY is
                        // refused for WEEKLY. For example, FREQ=MONTHLY;BYWEEKNO=1 fails at the
                        // first test.
                        if (ruleValues.containsKey(RRULE_BYWEEKNO)) {
                            invalidCombo = true;
                        }
                    }
                    if (invalidCombo
                            || ((freq.equals(MONTHLY) || freq.equals(WEEKLY) || freq
                                    .equals(DAILY)) && ruleValues
                                    .containsKey(RRULE_BYYEARDAY))) {
                        invalidCombo = true;
                    }
                    if (invalidCombo
                            || (freq.equals(WEEKLY) && ruleValues
                                    .containsKey(RRULE_BYMONTHDAY))) {
                        invalidCombo = true;
                    }
                    if (invalidCombo) {
                        throw new FormatException3(
                                "RRULE 'BY...' is invalid for specified FREQ");
                    }

                    // Any INTERVAL value, even "1", selects the interval form; without INTERVAL
                    // the plain frequency text is used.
                    if (interval != null) {
                        String intervalText = ((StringPair) freqRules
                                .get(freq)).second;
                        result = String.format(formats.stringResource35,
                                interval, intervalText);
                    } else {
                        String freqText = ((StringPair) freqRules.get(freq)).first;
                        result = String
                                .format(formats.stringResource34, freqText);
                    }

                    // Becomes true when BYMONTH, BYWEEKNO, BYYEARDAY, BYMONTHDAY or BYDAY is
                    // present, even if every entry was dropped. BYSECOND, BYMINUTE and BYHOUR
                    // don't count and never appear in the text.
                    boolean bySpecifierAllowed = false;
                    String byMonth = (String) ruleValues.get(RRULE_BYMONTH);
                    // BY parts are appended in this fixed order (month, week number, year day,
                    // month day, day, set position), whatever order the rule lists them in.
                    if (byMonth != null) {
                        String format = RecurrenceRuleConverter.this.formats.stringResource36;
                        byMonth = formatRuleList(format, RRULE_BYMONTH,
                                ruleValues, false);
                        if (byMonth.length() != 0) {
                            result += byMonth;
                        }
                        bySpecifierAllowed = true;
                    }
                    String byWeekNo = (String) ruleValues.get(RRULE_BYWEEKNO);
                    if (byWeekNo != null) {
                        String format = RecurrenceRuleConverter.this.formats.stringResource37;
                        byWeekNo = formatRuleList(format, RRULE_BYWEEKNO,
                                ruleValues, false);
                        if (byWeekNo.length() != 0) {
                            result += byWeekNo;
                        }
                        bySpecifierAllowed = true;
                    }
                    String byYearDay = (String) ruleValues.get(RRULE_BYYEARDAY);
                    if (byYearDay != null) {
                        String format = RecurrenceRuleConverter.this.formats.stringResource38;
                        byYearDay = formatRuleList(format, RRULE_BYYEARDAY,
                                ruleValues, false);
                        if (byYearDay.length() != 0) {
                            result += byYearDay;
                        }
                        bySpecifierAllowed = true;
                    }
                    String byMonthDay = (String) ruleValues.get(RRULE_BYMONTHDAY);
                    if (byMonthDay != null) {
                        String format = RecurrenceRuleConverter.this.formats.stringResource39;
                        byMonthDay = formatRuleList(format, RRULE_BYMONTHDAY,
                                ruleValues, false);
                        if (byMonthDay.length() != 0) {
                            result += byMonthDay;
                        }
                        bySpecifierAllowed = true;
                    }
                    String byDay = (String) ruleValues.get(RRULE_BYDAY);
                    if (byDay != null) {
                        String format = RecurrenceRuleConverter.this.formats.stringResource40;
                        // True for every frequency except MONTHLY and YEARLY, and also for YEARLY
                        // with BYWEEKNO. FREQ=WEEKLY;BYDAY=1MO,TU therefore prints only the TU
                        // name, while FREQ=MONTHLY with the same list also prints the formatted
                        // "1MO".
                        final boolean resolveWeekNums;
                        if (!freq.equals(YEARLY) && !freq.equals(MONTHLY)) {
                            resolveWeekNums = true;
                        } else if (freq.equals(YEARLY)
                                && ruleValues.containsKey(RRULE_BYWEEKNO)) {
                            resolveWeekNums = true;
                        } else {
                            resolveWeekNums = false;
                        }

                        byDay = formatRuleList(format, RRULE_BYDAY, ruleValues,
                                resolveWeekNums);
                        if (byDay.length() != 0) {
                            result += byDay;
                        }
                        bySpecifierAllowed = true;
                    }
                    String bySetPos = (String) ruleValues.get(RRULE_BYSETPOS);
                    if (bySetPos != null) {
                        String format = RecurrenceRuleConverter.this.formats.stringResource41;
                        // The check runs after the other BY parts are appended, but throwing still
                        // discards everything built so far through the catch below.
                        if (!bySpecifierAllowed) {
                            throw new FormatException3(
                                    "RRULE 'BYSETPOS' requires the use of another 'BY...' rule");
                        } else {
                            bySetPos = formatRuleList(format, RRULE_BYSETPOS,
                                    ruleValues, false);
                            if (bySetPos.length() != 0) {
                                result += bySetPos;
                            }
                        }
                    }

                    String wkst = (String) ruleValues.get(RRULE_WKST);
                    if (wkst != null) {
                        // An unknown WKST code is skipped silently rather than rejected.
                        String wkstName = (String) dayNames.get(wkst);
                        if (wkstName != null) {
                            result += String.format(
                                    RecurrenceRuleConverter.this.formats.stringResource42,
                                    wkstName);
                        }
                    }

                    // UNTIL and COUNT exclude each other, so at most one clause is added; if
                    // DateFormatter returned null for UNTIL, neither clause appears.
                    if (until != null) {
                        result += String.format(
                                RecurrenceRuleConverter.this.formats.stringResource43,
                                until);
                    } else if (count != null) {
                        result += String.format(
                                RecurrenceRuleConverter.this.formats.stringResource44,
                                count);
                    }

                    // Acknowledge, but ignore, RDATE and EXDATE fields set to
                    // PERIOD
                    CalendarProperty rdateProperty = vevent.getFirst(RDATE);
                    // Only the first RDATE is read. One marked VALUE=PERIOD is skipped, and one
                    // with any other VALUE or none is formatted and wrapped in formats.RDATE.
                    if (rdateProperty != null) {
                        KeyValuePair2 vprop = rdateProperty
                                .getParameter(VALUE);
                        if (vprop == null || !vprop.value.equals(VPERIOD)) {
                            String values = formatDateValues(
                                    RecurrenceRuleConverter.this.formats.RDATE,
                                    rdateProperty);
                            if (values.length() != 0) {
                                result += String
                                        .format(
                                                RecurrenceRuleConverter.this.formats.RDATE,
                                                values);
                            }
                        }
                    }

                    CalendarProperty exdateProperty = vevent.getFirst(EXDATE);
                    // Same handling as RDATE, wrapped in formats.EXDATE.
                    if (exdateProperty != null) {
                        KeyValuePair2 vprop = exdateProperty
                                .getParameter(VALUE);
                        if (vprop == null || !vprop.value.equals(VPERIOD)) {
                            String values = formatDateValues(
                                    RecurrenceRuleConverter.this.formats.EXDATE,
                                    exdateProperty);
                            if (values.length() != 0) {
                                result += String
                                        .format(
                                                RecurrenceRuleConverter.this.formats.EXDATE,
                                                values);
                            }
                        }
                    }
                } else {
                    // An RRULE whose value is null counts as malformed.
                    throw new FormatException3(
                            "RRULE does not define any values");
                }
            } catch (FormatException3 format) {
                // Text already built is discarded, so the caller gets "" rather than a partial
                // description; the reason goes to the log.
                result = "";
                Logger2.logInfo(format.getMessage());
            }
        }
        return result;
    }


}
