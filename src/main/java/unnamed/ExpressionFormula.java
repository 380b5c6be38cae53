/*
 * Bundles eight operands into a Sequence in constructor order; super(8) matches the eight
 * addOperand calls. Because the order is fixed, getName can read the PartUri back from slot 0.
 * getSpec builds a new AsnTag(1, true, 3) on every call.
 */
package unnamed;

public class ExpressionFormula extends Sequence implements Evaluable {
    public ExpressionFormula(final PartUri partUri, final EnumeratedValue zipPackage, final EnumeratedValue zipPackage2, final AsnInteger baseObject, final AsnInteger baseObject2, final BooleanValue booleanValue, final LdapFilterParser ldapFilterParser, final StringElementList elementList) {
        super(8);
        this.addElement(partUri);
        this.addElement(zipPackage);
        this.addElement(zipPackage2);
        this.addElement(baseObject);
        this.addElement(baseObject2);
        this.addElement(booleanValue);
        this.addElement(ldapFilterParser);
        this.addElement(elementList);
    }

    @Override
    public final String getName() {
        // Relies on slot 0 holding the PartUri. Reordering the addOperand calls would make this
        // cast fail.
        return ((PartUri) this.getElement(0)).stringValue();
    }

    @Override
    public final AsnTag getTag() {
        return new AsnTag(1, true, 3);
    }
}
