package unnamed;

import java.io.IOException;

public abstract class NdrSerializer
{
    private DataWriter output;
    private DataReader input;
    private TypedBase topLevel;
    private java.util.Vector pendingWrites = new java.util.Vector();
    private java.util.Vector pendingReads = new java.util.Vector();

    private final void readPointer(UniqueFilter pointer)
        throws IOException
    {
        readNode(pointer.getDataNode());
        if (pointer.isNull() == false && pointer.getReferenceType() == 0)
        {
            pointer.markVisited();
            if (topLevel != null)
            {
                pendingReads.add(pointer);
            }
            else
            {
                readNode(pointer.getTarget());
            }
        }
    }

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

    private final void readArrayBlock(ArrayBlock arrayBlock)
        throws IOException
    {
        if (topLevel == null) topLevel = arrayBlock;
        input.read(arrayBlock.getHeader().getData());
        readNode(arrayBlock.getBody());
    }

    private final void readConformantArray(FactoryBase factory)
        throws IOException
    {
        if (topLevel == null)
            topLevel = factory;
        java.util.ArrayList temp = new java.util.ArrayList();
        long children = input.readUInt32();
        if (children < 0 || children > Integer.MAX_VALUE)
        {
            throw new IOException("Invalid conformant array size");
        }
        // each element is read from the stream before the next one is created,
        // so the number of elements held never runs ahead of the data present
        for (int i = 0; i < children; ++i)
        {
            TypedBase node = factory.createNode();
            readNode(node);
            temp.add(node);
        }
        TypedBase[] nodes = (TypedBase[])temp.toArray(new TypedBase[temp.size()]);
        factory.setChildren(nodes);
    }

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

    private final void readBuffer(BufferBlock block)
        throws IOException
    {
        if (topLevel == null)
        {
            topLevel = block;
        }
        readNode(block.getLengthNode());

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

    private final void readUniquePointer(SimpleWrapper wrapper)
        throws IOException
    {
        if (topLevel != null)
        {
            readNode(wrapper.getDataNode());
            pendingReads.add(wrapper);
        }
        else
        {
            readNode(wrapper.getTarget());
        }
    }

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
                writeConformantArray((FactoryBase)node);
                break;
            case 5:
                writeArray((ArrayBlock)node);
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
                writeBuffer((BufferBlock)node);
                break;
            default:
                throw new UnsupportedOperationException("Unrecognized NDR type");
        }
    }

    private final void writePointer(UniqueFilter pointer)
        throws IOException
    {
        if (pointer.isNull() == false)
        {
            TypedBase referent = pointer.getTarget();
            pointer.markVisited();

            if (pointer.isUnique())
            {
                output.write(ByteEncoder.longToBytes(System.identityHashCode(referent)));
            }
            else
            {
                output.write(pointer.getDataNode().getData());
            }

            if (pointer.getReferenceType() == 1)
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

    private final void writeArray(ArrayBlock arrayBlock)
        throws IOException
    {
        if (topLevel == null)
            topLevel = arrayBlock;
        output.write(arrayBlock.getHeader().getData());
        writeNode(arrayBlock.getBody());
    }

    private final void writeConformantArray(FactoryBase factory)
        throws IOException
    {
        if (topLevel == null)
        {
            topLevel = factory;
        }
        TypedBase[] children = factory.getChildNodes();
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

    private final void writeBuffer(BufferBlock block)
        throws IOException
    {
        writeNode(block.getLengthNode());
        int count = block.getCount();
        if (count > 0)
        {
            if (block.writeTo(output) != count)
            {
                throw new IOException("Buffer size miss-match");
            }
        }
    }

    private final void writeUniquePointer(SimpleWrapper wrapper)
        throws IOException
    {
        if (wrapper.isNull())
        {
            throw new IllegalArgumentException("Cannot have a null reference pointer");
        }
        TypedBase referent = wrapper.getTarget();

        if (topLevel != null)
        {
            output.write(wrapper.getDataNode().getData());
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
                readConformantArray((FactoryBase)node);
                break;
            case 5:
                readArrayBlock((ArrayBlock)node);
                break;
            case 6:
                readAlignedBlock((UnicodeStringRecord)node);
                break;
            case 7:
                byte[] bytes = ((SizedBuffer)node).getData();
                if (bytes.length != input.readInt())
                {
                    throw new RpcException(122);
                }
                input.read(bytes);
                break;
            case 8:
                readBuffer((BufferBlock)node);
                break;
            default:
                throw new UnsupportedOperationException("Unrecognized NDR type");
        }
    }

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
                    WrapperBase pointer = (WrapperBase)previous.get(i);
                    readNode(pointer.getTarget());
                }
            }
        }
        finally
        {
            this.input = null;
        }
    }

    public abstract TypedBase getRoot();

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
