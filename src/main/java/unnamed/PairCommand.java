/*
 * Sequence node whose constructor adds a PartReader child, then a SequenceOf child.
 */
package unnamed;

public class PairCommand extends SequenceNode
{
    public PairCommand(PartReader partReader, SequenceOf sequenceOf)
    {
        super(2);
        this.addChild(partReader);
        this.addChild(sequenceOf);
    }
}
