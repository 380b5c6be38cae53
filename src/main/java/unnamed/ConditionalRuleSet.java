/*
 * Holds TaggedPayload rules parsed once from a string, under type SocketConstants.DOC. getRules
 * exposes the array, and applyTo uses only the first rule's payload. toString writes the type, a
 * colon, the rules joined by ",/,", and a semicolon.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A set of rules parsed from their string form.
 */
public class ConditionalRuleSet extends ComponentSpec {

    private final TaggedPayload[] rules;

    /**
     * Parses the rules. Rules are separated by ",/,"; each rule has three
     * comma-separated parts, and rules with another number of parts are
     * skipped.
     *
     * @param code the rules in string code format
     */
    public ConditionalRuleSet(String code) {
        super(SocketConstants.DOC);
        String[] parts;
        String[] values;
        ArrayList<TaggedPayload> rulesList;
        int iRule;
        rulesList = new ArrayList<>();
        // For example, "a,b,c,/,d,e,f" gives two rules and "a,b" is dropped. A null code throws
        // NullPointerException here.
        parts = code.split(",/,");
        if (parts != null && parts.length > 0) {
            for (iRule = 0; iRule < parts.length; iRule++) {
                values = parts[iRule].split(",");
                // Trailing empty strings are dropped by split, so "a,b," has two parts and is
                // skipped, while "a,,c" has three parts and is kept with an empty middle part.
                if (values != null && values.length == 3) {
                    // Part 0 becomes a ResumeStatus, part 1 stays text, and part 2 becomes a
                    // PrinterError.
                    rulesList.add(new TaggedPayload(
                            ResumeStatus.fromTag(values[0]),
                            values[1],
                            PrinterError.fromTag(values[2])));
                }
            }
        }
        // rules is never null. When no part matches it is empty: applyTo does nothing and toString
        // gives the type followed by ":;".
        rules = rulesList.toArray(new TaggedPayload[rulesList.size()]);
    }

    /**
     * Gets the list of all the rules.
     *
     * @return the rules
     */
    public TaggedPayload[] getRules() {
        return rules;
    }

    /**
     * Applies the payload of the first rule to the given handle.
     *
     * @param sub handle to apply to
     */
    public final void applyTo(StreamHandle sub) {
        if (rules != null && rules.length > 0) {
            // Only the first rule's payload is applied; later rules are ignored here.
            rules[0].getPayload().applyTo(sub);
        }
    }

    /**
     * Gets the code of this rule set.
     *
     * @return the code in a string format
     */
    @Override
    public String toString() {
        StringBuilder result;
        int iRule;
        result = new StringBuilder();
        result.append(getPartType().toString());
        result.append(':');
        if (rules.length > 0) {
            result.append(rules[0].toString());
            // Joining with ",/," writes the rules back in the same separator form the constructor
            // splits on.
            for (iRule = 1; iRule < rules.length; iRule++) {
                result.append(",/,");
                result.append(rules[iRule].toString());
            }
        }
        result.append(';');
        return result.toString();
    }
}
