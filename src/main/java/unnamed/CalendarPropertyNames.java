/*
 * Holds strings looked up by index from RecurrenceRuleConverter.getString. Indices 34 through 50
 * are resolved once per instance, at construction, and kept in final fields.
 */
package unnamed;

class CalendarPropertyNames {
	final String stringResource34 = RecurrenceRuleConverter.getString(34);
	final String stringResource35 = RecurrenceRuleConverter.getString(35);
	final String stringResource36 = RecurrenceRuleConverter.getString(36);
	final String stringResource37 = RecurrenceRuleConverter.getString(37);
	final String stringResource38 = RecurrenceRuleConverter.getString(38);
	final String stringResource39 = RecurrenceRuleConverter.getString(39);
	final String stringResource40 = RecurrenceRuleConverter.getString(40);
	final String stringResource41 = RecurrenceRuleConverter.getString(41);
	final String stringResource42 = RecurrenceRuleConverter.getString(42);
	final String stringResource43 = RecurrenceRuleConverter.getString(43);
	final String stringResource44 = RecurrenceRuleConverter.getString(44);
	/**
	 * Indices 45 and 46 are stored under the names RDATE and EXDATE. Every other field carries in
	 * its name the index it passes to getString.
	 */
	final String RDATE = RecurrenceRuleConverter.getString(45);
	final String EXDATE = RecurrenceRuleConverter.getString(46);
	final String stringResource47 = RecurrenceRuleConverter.getString(47);
	final String stringResource48 = RecurrenceRuleConverter.getString(48);
	final String stringResource49 = RecurrenceRuleConverter.getString(49);
	final String stringResource50 = RecurrenceRuleConverter.getString(50);
}
