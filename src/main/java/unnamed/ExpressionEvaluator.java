/*
 * Evaluates a token array in one pass. A token of 0 or more is an operand that is true when its
 * code appears in the given values, and the negative codes listed above evaluate are operators.
 * The right side of each '&' or '|' and the inside of each '(' group are read by a new evaluator.
 * It starts at the current offset of the same array, stops at the end or at the enclosing ')', and
 * its offset is then copied back. When the left side already decides the result, skipBranch passes
 * over the right operand. Offset, value, negate and lastOp persist, so each instance serves one
 * evaluation.
 */
package unnamed;

/**
 * Evaluates a tokenized boolean expression against a set of values.
 */
public class ExpressionEvaluator {

    /**
     * The value is -6 until something is read, 0 after an operand or group, and the operator code
     * after an '&' or '|' that ran a nested evaluator.
     */
    protected int lastOp = -6; // token
    /**
     * A pending '!' for the next operand or group.
     */
    protected boolean negate = false;
    /**
     * This is the running result. It starts true, so an empty token array evaluates to true.
     */
    protected boolean value = true;
    protected int[] tokens;
    protected int offset;

    protected ExpressionEvaluator(int[] tokens) {
        this.tokens = tokens;
        this.offset = 0;
    }

    /**
     * Nested evaluators use this constructor to begin partway through the shared array.
     */
    protected ExpressionEvaluator(int[] tokens, int offset) {
        this.tokens = tokens;
        this.offset = offset;
    }

    /**
     * Consumes a right operand without evaluating it. Operands and '!' are passed over and
     * parentheses are tracked by level. It stops with offset backed onto the next '&' or '|' at
     * level 0, or onto an unmatched ')', so the caller reads that token next.
     */
    protected void skipBranch() {
        int level = 0;
        for (;;) {
            int token = next();
            if (token == - 7)
                return;
            if (token >= 0)
                continue;

            switch (token) {
                case -5: // '('
                    level++;
                    break;

                case -4: // ')'
                    level--;
                    if (level < 0) {
                        offset--;
                        return;
                    }
                    break;

                case -3: // '!'
                    break;

                default:
                    if (level <= 0 && token < 0) {
                        offset--;
                        return;
                    }
                    break;
            }
        }
    }

    protected int next() {
        // Past the array this returns -7 and leaves offset unchanged, so the end can be read
        // again.
        return offset < this.tokens.length ? this.tokens[offset++] : -7;
    }


    // -7  end
    // -6  beginning
    // -5 (
    // -4 )
    // -3 !
    // -2 |
    // -1 &
    protected boolean evaluate(int[] values) {
        while (true) {
            int token = next();
            if (token == -7)
                break;
            if (token >= 0) {
                // The search is linear, and an empty values array makes every operand false.
                value = false;
                for (int i = 0; i < values.length; i++)
                    if (values[i] == token) {
                        value = true;
                        break;
                    }
                // evaluate negation
                if (negate) {
                    negate = false;
                    value = !value;
                }
                // After a false operand, this drops any operands or '!' that directly follow it,
                // up to the next operator.
                if (!value)
                    skipBranch();
                lastOp = 0;
                continue;
            }

            switch (token) {

                case -5: // '('
                    // A '(' is refused only after an '&' or '|' that ran a nested evaluator. At
                    // the start, or after an operand or group, it opens a nested evaluator.
                    if (lastOp < 0 && lastOp != -6) {
                        offset--;
                        throw new RuntimeException("Expression error: invalid token before '('");
                    } else {
                        ExpressionEvaluator brace = new ExpressionEvaluator(tokens, offset);
                        try {
                            value = brace.evaluate(values);
                        } catch (RuntimeException e) {
                            // The nested evaluator throws when it reaches the closing ')', with
                            // its offset on that ')'. That throw is treated as the normal end of
                            // the group, and any other error is rethrown.
                            if (brace.tokens[brace.offset] != -4)
                                throw e;
                            else
                                value = brace.value;
                        }
                        offset = brace.offset;
                        // This consumes the ')'. If the nested evaluator ran to the end instead,
                        // it fails as "missing ')'".
                        if (next() != -4) {
                            offset--;
                            throw new RuntimeException("Expression error: missing ')'");
                        }
                        // A pending '!' negates the whole group, as in !(a | b).
                        if (negate) {
                            value = !value;
                            negate = false;
                        }
                        lastOp = 0;
                    }
                    break;

                case -4: // ')'
                    // Backing offset onto the ')' lets an enclosing evaluator recognise it as the
                    // end of its group. At top level this becomes the error.
                    offset--;
                    throw new RuntimeException("Expression error: missing '('");

                case -3: // '!'
                    // Toggling means "!!a" evaluates like "a".
                    negate = !negate;
                    break;

                case -2: // '|'
                    if (lastOp < 0) {
                        offset--;
                        throw new RuntimeException("Expression error: nothing before '|'");
                    }
                    // Example with values {1} and tokens {1, -2, 2, -1, 3}: 1 is true, so the skip
                    // drops 2 and stops at '&'. '&' sees true and evaluates 3, which is false. The
                    // result is false, as for (1 | 2) & 3.
                    if (value)
                        skipBranch();
                    else {
                        ExpressionEvaluator eval2 = new ExpressionEvaluator(tokens, offset);
                        try {
                            value |= eval2.evaluate(values);
                        } catch (RuntimeException e) {
                            if (eval2.tokens[eval2.offset] != -4)
                                throw e;
                            else
                                value |= eval2.value;
                        }
                        // The nested offset is copied back so this evaluator resumes after what
                        // the nested one consumed. On the skip path, lastOp keeps its earlier
                        // value.
                        offset = eval2.offset;
                        lastOp = token;
                    }
                    break;

                case -1: // '&'
                    if (lastOp < 0) {
                        offset--;
                        throw new RuntimeException("Expression error: nothing before '&'");
                    }
                    if (!value)
                        skipBranch();
                    else {
                        ExpressionEvaluator eval2 = new ExpressionEvaluator(tokens, offset);
                        try {
                            value &= eval2.evaluate(values);
                        } catch (RuntimeException e) {
                            if (eval2.tokens[eval2.offset] != -4)
                                throw e;
                            else
                                value &= eval2.value;
                        }
                        offset = eval2.offset;
                        lastOp = token;
                    }
                    break;

                default:
                    break;
            }
        }

        return value;
    }
}
