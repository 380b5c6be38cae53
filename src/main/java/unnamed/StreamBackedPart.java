/*
 * OpcPart whose bytes are held in the ThresholdOutputStream kept in source. Reads go through
 * openInputStream to that stream. Writes go through a new PartOutputStream bound to this part. save
 * hands the whole part to ZipEntryWriter, and clear or close releases the stream and drops the
 * reference. source is never assigned in this class, so it must be set elsewhere before any reads.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * An OpcPart that stores its data in an intermediate stream.
 */
public final class StreamBackedPart extends OpcPart {

    /**
     * Our data stream.
     */
    protected ThresholdOutputStream source;

    /**
     * Creates a StreamBackedPart.
     *
     * @param documentHandle the data handle
     * @param handleOwner the reference owner
     * @param contentType the new part's content type
     */
    public StreamBackedPart(final Document documentHandle,
            final PartName handleOwner,
            final String contentType)
            throws InvalidFormatException {
        super(documentHandle, handleOwner, contentType);
    }

    /**
     * Creates a StreamBackedPart, wrapping the content type before passing it
     * on.
     *
     * @param documentHandle the data handle
     * @param handleOwner the reference owner
     * @param contentType the new part's content type
     * @param basicCompression compression flag, which the base part does not keep
     */
    public StreamBackedPart(final Document documentHandle,
            final PartName handleOwner,
            final String contentType,
            final boolean basicCompression)
            throws InvalidFormatException {
        // Unlike the three-argument constructor, this one passes the string through a ContentType
        // to the base class.
        super(documentHandle,
                handleOwner,
                new ContentType(contentType).toString());
    }

    /**
     * Opens a stream for reading our data.
     *
     * @return the input stream
     */
    @Override
    protected InputStream openInputStream() {
        // source is used without a null check, so reading only works once source has been set and
        // before clear runs; otherwise this throws NullPointerException.
        return source.getInputStream();
    }

    /**
     * Open a stream for writing to our data stream.
     *
     * @return the output stream
     */
    @Override
    protected OutputStream openOutputStream() {
        // Each call returns a fresh PartOutputStream that is given this part.
        return new PartOutputStream(this);
    }

    /**
     * Clear the data stored in this object.
     */
    public void clear() {
        // The null check and the reset to null make clear repeatable: a second clear or close does
        // nothing.
        if (source != null) {
            source.close();
            source = null;
        }
    }

    /**
     * Closes the internal data stream.
     */
    @Override
    public void close() {
        // close only calls clear, so closing and clearing have the same effect.
        clear();
    }

    /**
     * Writes the data stored in this object to an output stream.
     *
     * @param output the data output
     * @return the result of the write
     * @throws WriteException if the write fails
     */
    @Override
    public boolean save(final OutputStream output) throws WriteException {
        boolean v;

        // Returns exactly what ZipEntryWriter.writeEntry reports, and WriteException propagates to
        // the caller.
        v = new ZipEntryWriter().writeEntry(this, output);
        return v;
    }
}
