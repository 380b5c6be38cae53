/*
 * Bundles eight operands into a Sequence in constructor order; super(8) matches the eight
 * addOperand calls. Because the order is fixed, getName can read the PartUri back from slot 0.
 * getSpec builds a new AsnTag(1, true, 3) on every call.
 */
package unnamed;

public class ExpressionFormula extends Sequence implements Evaluable {
    public ExpressionFormula(final PartUri partUri, final EnumeratedValue zipPackage, final EnumeratedValue zipPackage2, final AsnInteger baseObject, final AsnInteger baseObject2, final BooleanValue booleanValue, final LdapFilterParser ldapFilterParser, final StringElementList elementList) {
        super(8);
        this.addOperand(partUri);
        this.addOperand(zipPackage);
        this.addOperand(zipPackage2);
        this.addOperand(baseObject);
        this.addOperand(baseObject2);
        this.addOperand(booleanValue);
        this.addOperand(ldapFilterParser);
        this.addOperand(elementList);
    }

    @Override
    public final String getName() {
        // Relies on slot 0 holding the PartUri. Reordering the addOperand calls would make this
        // cast fail.
        return ((PartUri) this.getOperand(0)).stringValue();
    }

    @Override
    public final AsnTag getSpec() {
        return new AsnTag(1, true, 3);
    }
}
