/*
 * Reads an IF merge field that arrives piece by piece through process, moving the state field
 * forward as a state machine. State 0 waits for the left operand, 3 for the operator, 1 or 2 for
 * the right operand and 4 evaluates the condition. State 5 waits for the opening quote of the true
 * text, 6 emits it, 7 waits for the false text's quote, 8 emits it and 9 ends. When one piece
 * finishes a part, the rest of it is written back into parseResult.description and process recurses, so
 * one run can carry several parts. The handler starts at state 0 and expects pieces in field
 * order.
 */
package unnamed;

class MergeIfFieldHandler {

    final MailMergeProcessor context;

    BinaryWriter sink;

    private final ConfigSource2 resolver;

    String leftOperand;

    String rightOperand;

    /**
     * Holds 1 after "=" and 2 after "<>"; evaluateCondition returns false for any other value.
     */
    int comparison;

    /**
     * Set once, in state 4, and from then on it picks which of the two quoted texts is emitted.
     */
    boolean conditionMet;

    /**
     * Only ever moves forward; state 9 has no case, so every piece after the false text's closing
     * quote is ignored.
     */
    int state;

    MergeIfFieldHandler(MailMergeProcessor context, BinaryWriter sink, ConfigSource2 resolver) {
        this.context = context;
        this.sink = sink;
        this.resolver = resolver;
        state = 0;
    }



    /**
     * Writes to the sink only while inside the branch the condition chose: state 6 when it held,
     * or state 8 when it did not.
     */
    void emitValue(NamedList result) {
        if (((state == 6) && conditionMet) ||
            ((state == 8) && !conditionMet)) {
            sink.writeParagraph(result);
        }
    }


    /*
     * Steps through the parts of an IF field: left operand, operator, right operand,
     * the quoted text used when the condition holds and the quoted text used otherwise.
     */
    void process(ExportOptions parseResult) {
        // A null or empty run text leaves fieldValue as the empty string.
        String fieldValue = "";
        if ((parseResult.description != null) && (parseResult.description.length() > 0)) {
            fieldValue = parseResult.description;
        }
        
        // Tests use the normalized fieldTest, but states 6 and 8 slice the raw fieldValue, so
        // quoted branch text keeps its own characters.
        String fieldTest = MailMergeProcessor.stripLeadingSpaces(fieldValue);
        
        switch(state) {
            case 0: {
                // Empty pieces are skipped, so the first non-empty piece becomes the left operand.
                if (fieldTest.length() > 0) {
                    if (fieldTest.startsWith("MERGEFIELD")) {
    
                        // The left operand is read from parseResult.description after this call, so a
                        // merge field is stored as whatever text the call leaves there.
                        MailMergeProcessor.resolveMergeField(parseResult, resolver);
                    }
    
                    leftOperand = parseResult.description;
                    state = 3;
                }
                break;
            }
            // Both operators wait for the right operand here, because comparison already records
            // which one was seen.
            case 2: 
            case 1: {
                if (fieldTest.startsWith("\"")) {
                    String op = "";
                    if (fieldTest.length() > 1) {
                        // Searches for the closing quote from index 1. For example, "\"abc\"
                        // \"yes\"" gives pos 4, a right operand of "abc" and " \"yes\"" passed on
                        // to state 4.
                        int pos = fieldTest.indexOf("\"", "\"".length());
                        if (pos == -1) {
                            // A quoted right operand must open and close within the same piece;
                            // otherwise an UnsupportedOperationException is thrown.
                            throw new UnsupportedOperationException("No handling for strings split over runs");
                        }
    
                        op = fieldTest.substring("\"".length(), pos);
                        parseResult.description = fieldTest.substring(pos + 1, fieldTest.length());
                        state = 4;
                        rightOperand = op;
                        process(parseResult);
                    }  else {
                        throw new UnsupportedOperationException("No handling for strings split over runs");
                    }
                } else if (fieldTest.startsWith("MERGEFIELD")) {
                    // An unquoted right operand is taken only from a MERGEFIELD; any other text
                    // leaves the state unchanged, waiting for the next piece.
                    MailMergeProcessor.resolveMergeField(parseResult, resolver);
                    rightOperand = parseResult.description;
                    state = 4;
                }
                break;
            }
            case 3: {
                // The text after the operator is fed back in state 1 or 2. For example, "=\"x\""
                // sets comparison 1 and passes "\"x\"" on as the right operand.
                if (fieldTest.startsWith("=")) {
                    comparison = 1;
                    state = 1;
                    parseResult.description = fieldTest.substring("=".length(), fieldTest.length());
                    process(parseResult);
                } else if (fieldTest.startsWith("<>")) {
                    comparison = 2;
                    state = 2;
                    parseResult.description = fieldTest.substring("<>".length(), fieldTest.length());
                    process(parseResult);
                }
                break;
            }
            case 4: {
                // State 4 uses no text of its own: it evaluates, moves to 5 and passes the same
                // piece on, so that piece is also scanned for the true text's opening quote.
                conditionMet = evaluateCondition();
                state = 5;
                process(parseResult);
                break;
            }
            case 5: {
                // Drops the opening quote and hands the rest to state 6, which may find the true
                // text inside this same piece.
                if (fieldTest.startsWith("\"")) {
                    parseResult.description = fieldTest.substring("\"".length(), fieldTest.length());
                    state = 6;
                    process(parseResult);
                }
                break;
            }
            case 6: {
                // Looks for the closing quote in the raw text. For example, "yes\" \"no\"" emits
                // "yes" when the condition holds, then passes " \"no\"" on to state 7.
                int pos = fieldValue.indexOf("\"", 0);
                if (pos != -1) {
                    if (conditionMet) {
    
                        String newText = fieldValue.substring(0, pos);
                        // The slice goes out in a copy, so parseResult can still carry the text
                        // after the quote.
                        ExportOptions pr = new ExportOptions(parseResult);
                        pr.description = newText;
                        context.emitField(pr);
                    }
    
                    parseResult.description = fieldValue.substring(pos + 1, fieldValue.length());
                    state = 7;
                    process(parseResult);
                }  else {
                    // With no closing quote, the whole piece is part of the true text. It is
                    // emitted only when the condition holds, and the state stays 6 for later
                    // pieces.
                    if (conditionMet) {
                        if (fieldTest.startsWith("MERGEFIELD")) {
                            MailMergeProcessor.resolveMergeField(parseResult, resolver);
                        }
                        context.emitField(parseResult);
                    }
                }
                break;
            }
            case 7: {
                // Waits for the opening quote of the false text and hands what follows to state 8.
                if (fieldTest.startsWith("\"")) {
                    parseResult.description = fieldTest.substring("\"".length(), fieldTest.length());
                    state = 8;
                    process(parseResult);
                }
                break;
            }
            case 8: {
                // Mirrors state 6 for the false text. At the closing quote it moves to 9 and drops
                // whatever follows that quote.
                int pos = fieldValue.indexOf("\"", 0);
                if (pos != -1) {
                    if (!conditionMet) {
                        String newText = fieldValue.substring(0, pos);
                        ExportOptions pr = new ExportOptions(parseResult);
                        pr.description = newText;
                        context.emitField(pr);
                    }
                    state = 9;
                }  else {
                    if (!conditionMet) {
                        if (fieldTest.startsWith("MERGEFIELD")) {
                            MailMergeProcessor.resolveMergeField(parseResult, resolver);
                        }
                        context.emitField(parseResult);
                    }
                }
                break;
            }
        }
    }

    /**
     * Uses the same state and condition test as emitValue, so a paragraph is ended only when the
     * handler is still inside the chosen branch.
     */
    void finish() {
        if (((state == 6) && conditionMet) ||
            ((state == 8) && !conditionMet)) {
            sink.writeParagraphEnd();
        }
    }

    /**
     * Compares the operands with String.compareTo, so matching is exact and case-sensitive and
     * only zero versus non-zero counts. For example, "A" against "a" makes "=" false and "<>"
     * true.
     */
    boolean evaluateCondition() {
        int result = leftOperand.compareTo(rightOperand);
        boolean conditionMet = true;
        switch (comparison) {
            case 2: {
                if (result == 0) {
                    conditionMet = false;
                }
                break;
            }
            case 1: {
                if (result != 0) {
                    conditionMet = false;
                }
                break;
            }
            default: {
                conditionMet = false;
                break;
            }
        }

        return conditionMet;
    }
}
