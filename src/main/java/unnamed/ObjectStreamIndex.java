/*
 * Indexes and loads objects packed inside a PDF object stream. init reads the header once, as
 * pairs of object number and relative offset, from the stream's bytes; loadObject seeks to a
 * stored offset, parses the object there and records it in the context store under its number.
 * release drops the index so the next call rebuilds it; both methods share one reader and reset it
 * after each use.
 */
package unnamed;

public class ObjectStreamIndex
extends PdfStream
{
    private int[] objectNumbers;

    private long[] objectOffsets;
    private SeekableStream reader;
    private boolean initialized;

    public ObjectStreamIndex(ContextStore contextStore, SyncHashTable colorProfile, SlicedInputStream dictionary) {
        super(contextStore, colorProfile, dictionary);
    }

    @Override
    public synchronized void init() {
        if(this.initialized) {
            return;
        }
        this.initialized = true;
        // N is the number of packed objects and First the byte offset where the first object
        // starts; header offsets are relative to it.
        final int count = library.getInt(this.entries, "N");
        final long n = library.getLong(this.entries, "First");
        final byte[] bytes = this.getBytes();
        // A negative count, or one above the stream's byte length, yields an empty index.
        final int int1 = (count < 0 || count > bytes.length) ? 0 : count;
        (this.reader = new SeekableByteArrayInput(bytes)).flushBuffer();
        this.objectNumbers = new int[int1];
        this.objectOffsets = new long[int1];
        try {
            final Tokenizer tokenizer = new Tokenizer(this.reader);
            for (int i = 0; i < int1; ++i) {
                this.objectNumbers[i] = tokenizer.readInt();
                // Example: with First 120 and a header entry "12 35", object 12 is recorded at
                // absolute offset 155.
                this.objectOffsets[i] = n + tokenizer.readLong();
            }
        }
        catch (java.io.IOException ex) {
            // A header cut short keeps the entries read so far; the rest stay 0.
            Logger2.logException(ex);
        }
        finally {
            this.reader.resetStream();
        }
    }

    @Override
    public void release(final boolean b) {
        this.initialized = false;
        this.reader = null;
        this.objectNumbers = null;
        this.objectOffsets = null;
        super.release(b);
    }

    public boolean loadObject(final ContextStore contextStore, final int n) {
        this.init();
        // Any index outside 0 to count-1 returns false without touching the reader.
        if (this.objectNumbers == null || this.objectOffsets == null || this.objectNumbers.length != this.objectOffsets.length || n < 0 || n >= this.objectNumbers.length) {
            return false;
        }
        try {
            final int n2 = this.objectNumbers[n];
            final long n3 = this.objectOffsets[n];
            this.reader.flushBuffer();
            this.reader.seekTo(n3);
            final Tokenizer tokenizer = new Tokenizer(this.reader, 1);
            // A null first read is retried with the reference (object number, generation 0); any
            // other value that is not a reference is stored in the context store under that
            // reference.
            Object value = tokenizer.readObject(contextStore);
            if (value == null) {
                value = tokenizer.readObject(contextStore, new IntPair(n2, 0));
            }
            else if (!(value instanceof IntPair)) {
                contextStore.storeValue(value, new IntPair(n2, 0));
            }
            if (value == null) {
                return false;
            }
        }
        catch (Exception ex) {
            if (Logger2.isErrorEnabled()) {
                Logger2.logErrorWithException("Error loading PDF object.", ex);
            }
            return false;
        }
        finally {
            this.reader.resetStream();
        }
        return true;
    }
}
