/*
 * Encodes and decodes a tree of typed nodes, whose root the subclass supplies through getRoot,
 * with writeNode and readNode switching on the same type codes 0 to 8 so each encoding mirrors its
 * reader. The first struct, array, conformant array or buffer reached becomes topLevel. Pointers
 * met before that have their referents handled in place, while pointers met after it are only
 * recorded, and encode or decode then process their referents in later passes. input, output,
 * topLevel and the pending queues are shared instance state for the current call.
 */
package unnamed;

import java.io.IOException;

public abstract class NdrSerializer implements CodecBinding
{
    /**
     * Non-null only while encode runs.
     */
    private DataWriter output;
    /**
     * Non-null only while decode runs.
     */
    private DataReader input;
    /**
     * First container node reached in the current call; once it is non-null, pointer referents are
     * deferred instead of handled in place, and each encode and decode resets it to null.
     */
    private TypedBase topLevel;
    /**
     * Holds referents themselves, queued by writePointer and writeUniquePointer for encode's later
     * passes.
     */
    private java.util.Vector pendingWrites = new java.util.Vector();
    /**
     * Holds pointer nodes, not referents; decode reads each one's parent in a later pass.
     */
    private java.util.Vector pendingReads = new java.util.Vector();

    /**
     * Reads the id first; a non-zero id on a pointer still at version 0 marks it visited and then
     * either queues it or reads its referent at once, matching writePointer, which emits the
     * referent only when the version first reaches 1. A zero id reads no referent.
     */
    private final void readPointer(UniqueFilter pointer)
        throws IOException
    {
        readNode(pointer.getIdBytes());
        if (pointer.isZeroId() == false && pointer.getVersion() == 0)
        {
            pointer.incrementVersion();
            if (topLevel != null)
            {
                pendingReads.add(pointer);
            }
            else
            {
                readNode(pointer.getParent());
            }
        }
    }

    /**
     * Reads three UInt32 header values that size the record's buffers, then the data bytes, then
     * skips to the next 4-byte boundary; allocation must come first because the data is read into
     * the buffer it creates.
     */
    private final void readAlignedBlock(UnicodeStringRecord record)
        throws IOException
    {
        record.allocateBuffers(
            input.readUInt32(),
            input.readUInt32(),
            input.readUInt32());
        DataValue data = record.getDataBuffer();
        input.read(data.getData());
        input.align(4);
    }

    /**
     * Content bytes come before the child node, the same order writeArray uses.
     */
    private final void readArrayBlock(AbstractChunkNode arrayBlock)
        throws IOException
    {
        if (topLevel == null) topLevel = arrayBlock;
        input.read(arrayBlock.getContent().getData());
        readNode(arrayBlock.getChildNode());
    }

    private final void readConformantArray(CompositeNode2 factory)
        throws IOException
    {
        if (topLevel == null)
            topLevel = factory;
        // Elements are built one at a time from factory.getRoot, filled from the stream, and
        // installed together as the children only at the end.
        java.util.ArrayList temp = new java.util.ArrayList();
        long children = input.readUInt32();
        // readUInt32 returns a long, so counts above Integer.MAX_VALUE are rejected before the int
        // loop index could overflow.
        if (children < 0 || children > Integer.MAX_VALUE)
        {
            throw new IOException("Invalid conformant array size");
        }
        // each element is read from the stream before the next one is created,
        // so the number of elements held never runs ahead of the data present
        for (int i = 0; i < children; ++i)
        {
            TypedBase node = factory.getRoot();
            readNode(node);
            temp.add(node);
        }
        TypedBase[] nodes = (TypedBase[])temp.toArray(new TypedBase[temp.size()]);
        factory.setChildren(nodes);
    }

    /**
     * A struct's encoding is just its members back to back in array order, with no count or tag.
     */
    private final void readStructMembers(CompositeNode composite) throws IOException
    {
        if (topLevel == null)
        {
            topLevel = composite;
        }
        TypedBase[] nodes = composite.getChildren();
        for (int i = 0; i < nodes.length; ++i)
        {
            readNode(nodes[i]);
        }
    }

    /**
     * Reads the pointer, then exactly getCount bytes into a buffer the node must already hold at
     * that length; for example a count of 5 with a 4-byte buffer, or with none, fails with
     * IOException. A count of zero or less reads nothing more.
     */
    private final void readBuffer(NdrBuffer block)
        throws IOException
    {
        if (topLevel == null)
        {
            topLevel = block;
        }
        readNode(block.getPointer());

        int length = block.getCount();
        if (length > 0)
        {
            byte[] buffer = block.getBuffer();
            if (buffer == null || buffer.length != length)
            {
                throw new IOException("Buffer size miss-match");
            }
            input.read(buffer, 0, length);
        }
    }

    /**
     * Before topLevel is set only the referent is present, with no id; after it an id is read and
     * the pointer is queued for decode.
     */
    private final void readUniquePointer(SimpleWrapper wrapper)
        throws IOException
    {
        if (topLevel != null)
        {
            readNode(wrapper.getIdBytes());
            pendingReads.add(wrapper);
        }
        else
        {
            readNode(wrapper.getParent());
        }
    }

    /**
     * The stream carries no type tags, so each case here must stay in step with the same case in
     * readNode; type 2 writes fixed-length raw bytes, and type 7 writes an int length before its
     * bytes.
     */
    private final void writeNode(TypedBase node)
        throws IOException
    {
        switch (node.getType())
        {
            case 0:
                writePointer((UniqueFilter)node);
                break;
            case 1:
                writeUniquePointer((SimpleWrapper)node);
                break;
            case 2:
                DataValue data = (DataValue)node;
                output.write(data.getData());
                break;
            case 3:
                writeStruct((CompositeNode)node);
                break;
            case 4:
                writeConformantArray((CompositeNode2)node);
                break;
            case 5:
                writeArray((AbstractChunkNode)node);
                break;
            case 6:
                writeHeader((UnicodeStringRecord)node);
                break;
            case 7:
                byte[] bytes = ((SizedBuffer)node).getData();
                output.writeInt(bytes.length);
                output.write(bytes);
                break;
            case 8:
                writeBuffer((NdrBuffer)node);
                break;
            default:
                throw new UnsupportedOperationException("Unrecognized NDR type");
        }
    }

    /**
     * A zero id is written as the encoded long 0 with nothing after it. Otherwise the version is
     * bumped and an id is written: unique pointers use the referent's identity hash code, others
     * their stored id bytes. The referent follows only on this pointer object's first write
     * (version now 1), and later writes emit just the id.
     */
    private final void writePointer(UniqueFilter pointer)
        throws IOException
    {
        if (pointer.isZeroId() == false)
        {
            TypedBase referent = pointer.getParent();
            pointer.incrementVersion();

            if (pointer.isUnique())
            {
                output.write(ByteEncoder.longToBytes(System.identityHashCode(referent)));
            }
            else
            {
                output.write(pointer.getIdBytes().getData());
            }

            if (pointer.getVersion() == 1)
            {
                if (topLevel != null)
                {
                    pendingWrites.add(referent);
                }
                else
                {
                    writeNode(referent);
                }
            }
        }
        else
        {
            output.write(ByteEncoder.longToBytes(0L));
        }
    }

    /**
     * The count, offset and length buffers go before the data, the order readAlignedBlock expects
     * when it reads three UInt32 values and then the data.
     */
    private final void writeHeader(UnicodeStringRecord record)
        throws IOException
    {
        DataValue value = record.getCharCountBuffer();
        output.write(value.getData());
        value = record.getOffsetBuffer();
        output.write(value.getData());
        value = record.getLengthBuffer();
        output.write(value.getData());
        value = record.getDataBuffer();
        output.write(value.getData());
    }

    private final void writeArray(AbstractChunkNode arrayBlock)
        throws IOException
    {
        if (topLevel == null)
            topLevel = arrayBlock;
        output.write(arrayBlock.getContent().getData());
        writeNode(arrayBlock.getChildNode());
    }

    /**
     * A null or empty children array both write a count of 0 and no elements; three children write
     * a count of 3 and then the three element encodings.
     */
    private final void writeConformantArray(CompositeNode2 factory)
        throws IOException
    {
        if (topLevel == null)
        {
            topLevel = factory;
        }
        TypedBase[] children = factory.getChildren();
        int count;
        DataValue value = new DataValue(ByteEncoder.longToBytes(0L));
        if (children != null && children.length > 0)
        {
            count = children.length;
            value.setData(ByteEncoder.longToBytes(count));
            output.write(value.getData());
            for (int i = 0; i < count; ++i)
            {
                writeNode(children[i]);
            }
        }
        else
        {
            output.write(value.getData());
        }
    }

    private final void writeStruct(CompositeNode composite)
        throws IOException
    {
        if (topLevel == null)
        {
            topLevel = composite;
        }
        TypedBase[] nodes = composite.getChildren();
        for (int i = 0; i < nodes.length; ++i)
        {
            writeNode(nodes[i]);
        }
    }

    /**
     * writeTo must report exactly getCount bytes written after the pointer, or an IOException
     * follows.
     */
    private final void writeBuffer(NdrBuffer block)
        throws IOException
    {
        if (topLevel == null)
        {
            topLevel = block;
        }
        writeNode(block.getPointer());
        int count = block.getCount();
        if (count > 0)
        {
            if (block.writeTo(output) != count)
            {
                throw new IOException("Buffer size miss-match");
            }
        }
    }

    /**
     * Mirrors readUniquePointer: before topLevel the referent is written in place with no id, and
     * afterwards the id is written and the referent is queued.
     */
    private final void writeUniquePointer(SimpleWrapper wrapper)
        throws IOException
    {
        if (wrapper.isZeroId())
        {
            throw new IllegalArgumentException("Cannot have a null reference pointer");
        }
        TypedBase referent = wrapper.getParent();

        if (topLevel != null)
        {
            output.write(wrapper.getIdBytes().getData());
            pendingWrites.add(referent);
        }
        else
        {
            writeNode(referent);
        }
    }

    private final void readNode(TypedBase node)
        throws IOException
    {
        switch (node.getType())
        {
            case 0:
                readPointer((UniqueFilter)node);
                break;
            case 1:
                readUniquePointer((SimpleWrapper)node);
                break;
            case 2:
                DataValue data = (DataValue)node;
                input.read(data.getData());
                break;
            case 3:
                readStructMembers((CompositeNode)node);
                break;
            case 4:
                readConformantArray((CompositeNode2)node);
                break;
            case 5:
                readArrayBlock((AbstractChunkNode)node);
                break;
            case 6:
                readAlignedBlock((UnicodeStringRecord)node);
                break;
            case 7:
                byte[] bytes = ((SizedBuffer)node).getData();
                // The node's preallocated array must match the int length prefix; a mismatch
                // raises RpcException 122 before any data bytes are read.
                if (bytes.length != input.readInt())
                {
                    throw new RpcException(122);
                }
                input.read(bytes);
                break;
            case 8:
                readBuffer((NdrBuffer)node);
                break;
            default:
                throw new UnsupportedOperationException("Unrecognized NDR type");
        }
    }

    /**
     * After the root, pendingReads is drained in passes: each pass swaps in a fresh vector, so
     * pointers queued while reading referents go to the next pass, until a pass queues nothing.
     * input is cleared even when reading fails.
     */
    public final void decode(DataReader reader) throws IOException
    {
        this.input = reader;
        try
        {
            this.topLevel = null;
            this.readNode(this.getRoot());
            // deferred referents are read after the top-level node
            for (;pendingReads.size() > 0;)
            {
                java.util.Vector previous = this.pendingReads;
                pendingReads = new java.util.Vector();
                for (int i = 0; i < previous.size(); ++i)
                {
                    VersionedNode pointer = (VersionedNode)previous.get(i);
                    readNode(pointer.getParent());
                }
            }
        }
        finally
        {
            this.input = null;
        }
    }

    public abstract TypedBase getRoot();

    /**
     * Runs the same pass structure as decode over pendingWrites; the stream is closed and output
     * released in finally, and bytes are returned only if every write finished.
     */
    public final byte[] encode()
        throws IOException
    {
        java.io.ByteArrayOutputStream dataBuffer = new java.io.ByteArrayOutputStream();

        try
        {
            this.output = new DataWriter(dataBuffer);
            topLevel = null;
            writeNode(getRoot());
            // deferred referents are written after the top-level node
            for (;pendingWrites.size() > 0;)
            {
                java.util.Vector previous = this.pendingWrites;
                pendingWrites = new java.util.Vector();
                for (int i = 0; i < previous.size(); ++i)
                {
                    TypedBase node = (TypedBase)previous.get(i);
                    writeNode(node);
                }
            }
        }
        finally
        {
            dataBuffer.close();
            this.output = null;
        }
        return dataBuffer.toByteArray();
    }
}
