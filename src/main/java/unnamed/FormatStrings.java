/*
 * The format strings of a recurrence rule's text (calendar strings 34 to 50), read once when a
 * RecurrenceRuleText is made.
 */
package unnamed;

final class FormatStrings {

    final String freqFormat = RecurrenceRuleText.getString(34);
    final String freqIntervalFormat = RecurrenceRuleText.getString(35);
    final String monthFormat = RecurrenceRuleText.getString(36);
    final String weekNumberFormat = RecurrenceRuleText.getString(37);
    final String yearDayFormat = RecurrenceRuleText.getString(38);
    final String monthDayFormat = RecurrenceRuleText.getString(39);
    final String dayFormat = RecurrenceRuleText.getString(40);
    final String setPosFormat = RecurrenceRuleText.getString(41);
    final String weekStartFormat = RecurrenceRuleText.getString(42);
    final String untilFormat = RecurrenceRuleText.getString(43);
    final String countFormat = RecurrenceRuleText.getString(44);
    final String RDATE = RecurrenceRuleText.getString(45);
    final String EXDATE = RecurrenceRuleText.getString(46);
    final String negatedNumberFormat = RecurrenceRuleText.getString(47);
    final String negativeNumberFormat = RecurrenceRuleText.getString(48);
    final String ordinalFormat = RecurrenceRuleText.getString(49);
    final String negativeOrdinalFormat = RecurrenceRuleText.getString(50);
}
