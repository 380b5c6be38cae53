/*
 * Serialises and deserialises a tree of TypedBase nodes in NDR form. Both directions dispatch on
 * the node type code 0 to 8. topLevel records the first aggregate (struct, conformant, varying or
 * buffer) reached in a pass. Until it is set, pointer and reference targets are processed inline;
 * after it is set, they are queued, and encode or decode then works through the queue in rounds
 * after the root. One instance keeps reader, writer and both queues in fields, so passes on it
 * must not overlap.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public abstract class NdrCodec implements CodecBinding
{
    private EndianDataWriter writer;
    private DataReader reader;
    private TypedBase topLevel;
    private Vector deferredWrites = new Vector();
    private Vector deferredReads = new Vector();
    /**
     * Reads the id bytes first. The target is read only when the id is nonzero and the version is
     * still 0, which marks the first time this pointer is seen. Incrementing the version stops a
     * second read, and the target is queued when inside an aggregate.
     */
    private void decodePointer(UniqueFilter pointer)
    {
        decodeNode(pointer.getIdBytes());
        if(!pointer.isZeroId()&&pointer.getVersion()==0)
        {
            pointer.incrementVersion();
            if(topLevel!=null)
            {
                deferredReads.add(pointer);
            }
            else
            {
                decodeNode(pointer.getParent());
            }
        }
    }
    /**
     * Reads three uint32 header fields (length, offset, character count), lets the node size its
     * byte buffer from them, fills that buffer and calls align(4). Field order must match
     * encodeComplex.
     */
    private void decodeComplex(UnicodeString complex)throws IOException
    {
        long length=reader.readUInt32();
        long offset=reader.readUInt32();
        long charCount=reader.readUInt32();
        complex.allocate(length,offset,charCount);
        ByteBuffer2 bytes=complex.getBytes();
        reader.read(bytes.getData());
        reader.align(4);
    }
    private void decodeVaryingArray(AbstractChunkNode varying)throws IOException
    {
        if(topLevel==null)
        {
            topLevel=varying;
        }
        reader.read(varying.getContent().getData());
        decodeNode(varying.getChildNode());
    }
    /**
     * The element count comes first as a uint32; each of the count elements is whatever getRoot
     * returns on that call, decoded in place. A count of 0 sets an empty array, not null.
     */
    private void decodeConformantArray(CompositeNode2 conformant)throws IOException
    {
        if(topLevel==null)
        {
            topLevel=conformant;
        }
        ArrayList list=new ArrayList();
        long count=reader.readUInt32();
        for(long i=0;i<count;++i)
        {
            TypedBase child=conformant.getRoot();
            decodeNode(child);
            list.add(child);
        }
        TypedBase[] children=(TypedBase[])list.toArray(new TypedBase[list.size()]);
        conformant.setChildren(children);
    }
    /**
     * Outside any aggregate the target is read inline and no id is read. Inside one, the id is
     * read now and the target is queued, mirroring encodeReference.
     */
    private void decodeReference(VersionedNode reference)
    {
        if(topLevel!=null)
        {
            decodeNode(reference.getIdBytes());
            deferredReads.add(reference);
        }
        else
        {
            decodeNode(reference.getParent());
        }
    }
    private void decodeStructArray(CompositeNode structArray)
    {
        if(topLevel==null)
        {
            topLevel=structArray;
        }
        TypedBase[] members=structArray.getChildren();
        for(int i=0;i<members.length;++i)
        {
            decodeNode(members[i]);
        }
    }
    /**
     * The byte array must already exist with exactly getCount bytes, or an IOException is thrown.
     * A count of 0 reads nothing after the pointer.
     */
    private void decodeBuffer(NdrBuffer buffer)throws IOException
    {
        if(topLevel==null)
        {
            topLevel=buffer;
        }
        decodeNode(buffer.getPointer());
        int count=buffer.getCount();
        if(count>0)
        {
            byte[] bytes=buffer.getBuffer();
            if(bytes!=null&&bytes.length==count)
            {
                reader.read(bytes,0,count);
            }
            else
                throw new IOException("Buffer size miss-match");
        }
    }
    /**
     * Type codes: 0 pointer, 1 reference, 2 raw data, 3 struct, 4 conformant array, 5 varying
     * array, 6 string, 7 int-length-prefixed bytes, 8 buffer. decodeNode uses the same table.
     */
    private void encodeNode(TypedBase node)throws IOException
    {
        switch(node.getType())
        {
            case 0:
                encodePointer((UniqueFilter)node);
                break;
            case 1:
                encodeReference((VersionedNode)node);
                break;
            case 2:
                writer.write(((DataValue)node).getData());
                break;
            case 3:
                encodeStructArray((CompositeNode)node);
                break;
            case 4:
                encodeConformantArray((CompositeNode2)node);
                break;
            case 5:
                encodeVaryingArray((AbstractChunkNode)node);
                break;
            case 6:
                encodeComplex((UnicodeString)node);
                break;
            case 7:
                byte[] bytes=((SizedBuffer)node).getData();
                writer.writeInt(bytes.length);
                writer.write(bytes);
                break;
            case 8:
                encodeBuffer((NdrBuffer)node);
                break;
            default:
                throw new UnsupportedOperationException("Unrecognized NDR type");
        }
    }
    /**
     * A null pointer is written as longToBytes(0). Otherwise the version is bumped before the
     * test, so only the first encounter (version 1) writes the target. Later encounters write just
     * the id. A unique pointer uses the target's identity hash as its id.
     */
    private void encodePointer(UniqueFilter pointer)throws IOException
    {
        if(!pointer.isZeroId())
        {
            TypedBase node=pointer.getParent();
            pointer.incrementVersion();
            if(pointer.isUnique())
            {
                writer.write(ByteEncoder.longToBytes(System.identityHashCode(node)));
            }
            else
            {
                writer.write(pointer.getIdBytes().getData());
            }
            if(pointer.getVersion()==1)
            {
                if(topLevel!=null)
                {
                    deferredWrites.add(node);
                }
                else
                {
                    encodeNode(node);
                }
            }
        }
        else
        {
            writer.write(ByteEncoder.longToBytes(0));
        }
    }
    private void encodeComplex(UnicodeString complex)throws IOException
    {
        ByteBuffer2 length=complex.getLength();
        writer.write(length.getData());
        ByteBuffer2 offset=complex.getOffset();
        writer.write(offset.getData());
        ByteBuffer2 charCount=complex.getCharCount();
        writer.write(charCount.getData());
        ByteBuffer2 bytes=complex.getBytes();
        writer.write(bytes.getData());
    }
    private void encodeVaryingArray(AbstractChunkNode varying)throws IOException
    {
        if(topLevel==null)
        {
            topLevel=varying;
        }
        writer.write(varying.getContent().getData());
        encodeNode(varying.getChildNode());
    }
    /**
     * With null or no children, the header is longToBytes(0) with no elements. Otherwise the count
     * comes first; for example, 3 children write longToBytes(3) and then each child in order.
     */
    private void encodeConformantArray(CompositeNode2 conformant)throws IOException
    {
        if(topLevel==null)
        {
            topLevel=conformant;
        }
        TypedBase[] children=conformant.getChildren();
        ByteBuffer2 header=new ByteBuffer2(ByteEncoder.longToBytes(0));
        if(children!=null&&children.length>0)
        {
            header.setData(ByteEncoder.longToBytes(children.length));
            writer.write(header.getData());
            for(int i=0;i<children.length;++i)
            {
                encodeNode(children[i]);
            }
        }
        else
        {
            writer.write(header.getData());
        }
    }
    /**
     * A zero id is rejected with a RuntimeException before anything is written.
     */
    private void encodeReference(VersionedNode reference)throws IOException
    {
        if(reference.isZeroId())
        {
            throw new RuntimeException("Cannot have a null reference pointer");
        }
        TypedBase node=reference.getParent();
        if(topLevel!=null)
        {
            writer.write(reference.getIdBytes().getData());
            deferredWrites.add(node);
        }
        else
        {
            encodeNode(node);
        }
    }
    private void encodeStructArray(CompositeNode structArray)throws IOException
    {
        if(topLevel==null)
        {
            topLevel=structArray;
        }
        TypedBase[] members=structArray.getChildren();
        for(int i=0;i<members.length;++i)
        {
            encodeNode(members[i]);
        }
    }
    /**
     * writeTo must report exactly getCount bytes written, otherwise an IOException follows.
     */
    private void encodeBuffer(NdrBuffer buffer)throws IOException
    {
        if(topLevel==null)
        {
            topLevel=buffer;
        }
        encodeNode(buffer.getPointer());
        int count=buffer.getCount();
        if(count>0)
        {
            if(buffer.writeTo(writer)!=count)
                throw new IOException("Buffer size miss-match");
        }
    }
    private void decodeNode(TypedBase node)
    {
        // checked read errors are passed on unchanged
        try
        {
            // Every exception, checked or not, passes through sneakyThrow unwrapped. decode
            // therefore declares no throws but can still end with an IOException.
            switch(node.getType())
            {
                case 0:
                    decodePointer((UniqueFilter)node);
                    break;
                case 1:
                    decodeReference((VersionedNode)node);
                    break;
                case 2:
                    reader.read(((DataValue)node).getData());
                    break;
                case 3:
                    decodeStructArray((CompositeNode)node);
                    break;
                case 4:
                    decodeConformantArray((CompositeNode2)node);
                    break;
                case 5:
                    decodeVaryingArray((AbstractChunkNode)node);
                    break;
                case 6:
                    decodeComplex((UnicodeString)node);
                    break;
                case 7:
                    {
                        byte[] bytes=((SizedBuffer)node).getData();
                        if(bytes.length==reader.readInt())
                        {
                            reader.read(bytes);
                        }
                        else
						throw new RpcException(122);
                    }
                    break;
                case 8:
                    decodeBuffer((NdrBuffer)node);
                    break;
                default:
                    throw new UnsupportedOperationException("Unrecognized NDR type");
            }
        }
        catch(Throwable e)
        {
            throw sneakyThrow(e);
        }
    }   
    /**
     * Each round swaps in a fresh Vector before decoding the queued targets. Targets deferred
     * during a round land in the next round, and the loop ends when a round queues nothing.
     */
    public final void decode(DataReader reader)
    {
        this.reader=reader;
        topLevel=null;
        decodeNode(createRootNode());
        while(deferredReads.size()>0)
        {
            Vector temp=deferredReads;
            deferredReads=new Vector();
            Iterator it=temp.iterator();
            while(it.hasNext())
				decodeNode(((VersionedNode)it.next()).getParent());
        }
    }
	
	/**
	 * Called once at the start of each encode and decode. decode returns nothing, so decoded
	 * values are only reachable through the node this returns.
	 */
	public abstract TypedBase createRootNode();
	
    /**
     * Deferred writes are drained in rounds, like decode. The finally block clears writer even
     * when an exception escapes. toByteArray still returns the written bytes after the
     * ByteArrayOutputStream is closed.
     */
    public final byte[] encode()throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
		try{
			this.writer = new EndianDataWriter(out);
			this.topLevel = null;
			encodeNode(createRootNode());
			while(deferredWrites.size()>0)
			{
				Vector temp=deferredWrites;
				deferredWrites=new Vector();
				Iterator it=temp.iterator();
				while(it.hasNext())encodeNode((TypedBase)it.next());
			}
		}	finally{
			out.close();
			this.writer = null;
		}
        return out.toByteArray();
    }

    // throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)throws T
    {
        throw (T)thrown;
    }
}
