/*
 * Parses a conditional merge field one text run at a time: a left operand, then = or <>, a quoted
 * or MERGEFIELD compare value, a quoted true text and a quoted false text. The state persists
 * between calls, so the field can span runs. Within one run, each state consumes its part, writes
 * the rest back into options.description and recurses. After the comparison, only the branch
 * matching conditionMet reaches the sink. flushIfMatched and endConditional write paragraph marks
 * to the listener only while inside that active branch.
 */
package unnamed;

class MergeFieldParser 
{
    String fieldName;
    String compareValue;
    int comparisonOperator;
    boolean conditionMet;
    final MailMergeProcessor sink;
    BinaryWriter listener;
    private final PathResolver resolver;
    /**
     * Holds one of the STATE_ values. Value 9 has no case in parse, so once it is reached, later
     * runs are ignored.
     */
    int state;
    static final int STATE_EXPECTING_LHS = 0;
    static final int STATE_EXPECTING_EQ_OPERATOR = 1;
    static final int STATE_EXPECTING_NE_OPERATOR = 2;
    static final int STATE_EXPECTING_RHS = 3;
    static final int STATE_EXPECT_COMPARISON_05 = 4;
    static final int STATE_LIMBO = 5;
    static final int STATE_1_TRUE_CONDITION = 6;
    static final int STATE_WAITING_FOR_FALSE_CONDITION = 7;
    static final int STATE_2_FALSE_CONDITION = 8;
    static final int STATE_WAITING_FOR_TRUE_CONDITION = 9;
    static final int INEQUALITY_EQ = 1;
    static final int INEQUALITY_NE = 2;

    MergeFieldParser(MailMergeProcessor sink1, BinaryWriter listener1, PathResolver resolver1)
    {
        sink = sink1;
        listener = listener1;
        resolver = resolver1;
        state = 0;
    }

    void flushIfMatched(NamedList namedList)
    {
		// This is true only in the true text with a met condition, or in the false text with an
		// unmet one.
		if (state == 6 && conditionMet || state == 8 && !conditionMet) {
			listener.writeParagraph(namedList);
		}
    }

    void parse(ExportOptions options)
    {
		// A null or empty description is treated as "", so the checks below see an empty string.
		String text = "";
		if (options.description != null && options.description.length() > 0) {
			text = options.description;
		}
		String trimmed = MailMergeProcessor.stripLeadingSpaces(text);

		switch (state) {
		case STATE_EXPECTING_LHS:
			if (trimmed.length() > 0) {
				if (trimmed.startsWith("MERGEFIELD")) {
					MailMergeProcessor.resolveMergeField(options, resolver);
				}

				// The whole description becomes the left operand without recursing, so the
				// operator is only looked for in a later run.
				fieldName = options.description;
				state = STATE_EXPECTING_RHS;
			}
			break;
		case STATE_EXPECTING_EQ_OPERATOR:
		case STATE_EXPECTING_NE_OPERATOR:
			if (trimmed.startsWith("\"")) {
                            String s = new String("");

                            if (trimmed.length() <= "\"".length()) {
                                throw new UnsupportedOperationException("No handling for strings split over runs");
                            }

                            // The search for the closing quote starts after the opening one. For
                            // example, "abc" "yes" gives compareValue abc and leaves " \"yes\""
                            // for state 4.
                            int index = trimmed.indexOf("\"", "\"".length());
                            if (index == -1) {
                                throw new UnsupportedOperationException("No handling for strings split over runs");
                            }

                            String compareStr = trimmed.substring("\"".length(), index);
                            index++;
                            options.description = trimmed.substring(index, trimmed.length());
                            state = STATE_EXPECT_COMPARISON_05;
                            compareValue = compareStr;
                            parse(options);
                            break;
                        } else {
                            // A MERGEFIELD compare value does not recurse, so the condition is
                            // evaluated on the next run.
                            if (trimmed.startsWith("MERGEFIELD")) {
				MailMergeProcessor.resolveMergeField(options, resolver);
				compareValue = options.description;
                                state = STATE_EXPECT_COMPARISON_05;
                            }

                            break;
                        }
		case STATE_EXPECTING_RHS:
			if (trimmed.startsWith("=")) {
				comparisonOperator = INEQUALITY_EQ;
				state = STATE_EXPECTING_EQ_OPERATOR;
				options.description = trimmed.substring("=".length(), trimmed.length());
				parse(options);
			} else if (trimmed.startsWith("<>")) {
				// These 2s are INEQUALITY_NE and STATE_EXPECTING_NE_OPERATOR.
				comparisonOperator = 2;
				state = 2;
				options.description = trimmed.substring("<>".length(), trimmed.length());
				parse(options);
			}
			break;
		case STATE_EXPECT_COMPARISON_05:
			conditionMet = evaluateCondition();
			state = 5;
			parse(options);
			break;
		case STATE_LIMBO:
			if (trimmed.startsWith("\"")) {
				options.description = trimmed.substring("\"".length(), trimmed.length());
				state = 6;
				parse(options);
			}
			break;
		case STATE_1_TRUE_CONDITION: {
			// The quote is searched in the untrimmed text. For example, "Hi\" \"No" emits Hi when
			// the condition holds, then continues with " \"No".
			int index = text.indexOf("\"", 0);
			if (index != -1) {
				if (conditionMet) {
					String emitStr = text.substring(0, index);
					ExportOptions opts = new ExportOptions(options);
					opts.description = emitStr;
					sink.emitField(opts);
				}

				options.description = text.substring(index + 1, text.length());
				state = 7;
				parse(options);
			} else if (conditionMet) {
				if (trimmed.startsWith("MERGEFIELD")) {
					MailMergeProcessor.resolveMergeField(options, resolver);
				}

				sink.emitField(options);
			}
		}
			break;
		case STATE_WAITING_FOR_FALSE_CONDITION:
			if (trimmed.startsWith("\"")) {
				options.description = trimmed.substring("\"".length(), trimmed.length());
				state = 8;
				parse(options);
			}
			break;
		case STATE_2_FALSE_CONDITION: {
			int index = text.indexOf("\"", 0);
			if (index != -1) {
				if (!conditionMet) {
					String emitStr = text.substring(0, index);
					ExportOptions opts = new ExportOptions(options);
					opts.description = emitStr;
					sink.emitField(opts);
				}

				// The false text is finished, and this state takes no further input.
				state = 9;
			} else if (!conditionMet) {
				if (trimmed.startsWith("MERGEFIELD")) {
					MailMergeProcessor.resolveMergeField(options, resolver);
				}

				sink.emitField(options);
			}
		}
		}
    }

    void endConditional()
    {
		if (state == 6 && conditionMet || state == 8 && !conditionMet) {
			listener.writeParagraphEnd();
		}
    }

   /**
    * The comparison is an exact, case-sensitive String.compareTo. Yes against yes fails for =. An
    * unknown operator yields false.
    */
   boolean evaluateCondition() {
		boolean result = true;
		int compare = fieldName.compareTo(compareValue);

		switch (comparisonOperator) {
		case INEQUALITY_EQ:
			result = (compare == 0);
			break;
		case 2:
			result = (compare != 0);
			break;
		default:
			result = false;
		}

		return result;
    }
}
