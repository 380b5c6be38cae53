/*
 * Builds an eight-child sequence node from a field descriptor's parts in a fixed order, reports a
 * fixed tag, and takes its name from the first child.
 */
package unnamed;

/**
 * Sequence holding the eight elements of a field descriptor.
 */
public class FieldSequence extends SequenceNode implements Evaluable   {
    public FieldSequence(BinaryTextData fieldName, EnumeratedValue fieldType, EnumeratedValue cellType, AsnInteger width,
                         AsnInteger height, BooleanValue appWritable, LdapFilterParser listReference, StringArray multilineArray) {
        super(8);
        addChild(fieldName);
        addChild(fieldType);
        addChild(cellType);
        addChild(width);
        addChild(height);
        addChild(appWritable);
        addChild(listReference);
        addChild(multilineArray);
    }

    @Override
    public final AsnTag getTag() {
        return new AsnTag(1, true, 3);
    }

    @Override
    public final String getName()   {
        // The cast relies on child 0 being the BinaryTextData fieldName, which the constructor
        // adds first, so reordering the addChild calls would break it.
        return ((BinaryTextData) getChild(0)).stringValue();
    }
}
