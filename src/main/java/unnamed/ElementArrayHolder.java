/*
 * Composite node made of two parts: the element count, encoded from the constructor argument, and
 * a lazy source that yields the counted elements. collectElements takes the decoder from that
 * source, clamps the count to the elements actually present and returns them as AbstractHelper
 * instances. getChildren exposes both parts in that order.
 */
package unnamed;

/**
 * <p>
 * Holds an element count followed by a sequence of elements
 */
public class ElementArrayHolder extends CompositeNode {

    // encoded element count given to the constructor
    private final DataValue elementsPart;
    // source of the decoded elements
    private final LazyDecoderSource countedPart;
    // toplevel elements of this composite node
    private final TypedBase[] parts;

    public ElementArrayHolder(int length) {
        elementsPart = new DataValue(ByteEncoder.longToBytes(length));
        countedPart = new LazyDecoderSource(length);
        parts = new TypedBase[]{elementsPart, countedPart};
    }

    final AbstractHelper[] collectElements() {
        CountingSequence decoder = countedPart.getDecoder();
        AbstractHelper[] elements = null;
        // Without a decoder the result is null rather than an empty array.
        if (decoder != null) {
            long length = decoder.getCount();
            if (length > Integer.MAX_VALUE || length < 0) {
                throw new IllegalStateException("Cannot handle count of elements");
            }
            // take no more elements than the source sequence holds
            TypedBase[] elementArray = decoder.getSourceSequences();
            // For example, a count of 5 with 3 source sequences gives 3 elements, and a count of 2
            // with 3 gives 2.
            length = Math.min(elementArray.length, length);
            elements = new AbstractHelper[(int) length];
            for (int i = 0; i < length; i++) {
                TypedBase cmp = elementArray[i];
                if (cmp instanceof AbstractHelper) {
                    elements[i] = (AbstractHelper) cmp;
                } else {
                    throw new IllegalStateException("Unexpected type in array");
                }
            }
        }
        return elements;
    }

    /**
     * Get the toplevel parts
     *
     * @return the count part and the element part
     */
    @Override
    public TypedBase[] getChildren() {
        // The same array is returned on every call, so a caller that writes into it changes this
        // node's parts.
        return parts;
    }
}
