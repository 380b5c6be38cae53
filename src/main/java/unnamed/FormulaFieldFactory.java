/*
 * PartFactory that wraps each header field in a new MathFormulaField.
 */
package unnamed;

final class FormulaFieldFactory implements PartFactory {
    @Override
    public SourceContext create(NamedBody listener, ContentDecoder decoder) {
        return new MathFormulaField(listener, decoder);
    }
}
