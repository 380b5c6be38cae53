/*
 * Gives a tree node a version counter, an optional parent and an id held as bytes. When the node
 * is built without override, the id is drawn from a process-wide counter.
 */
package unnamed;

import java.util.Arrays;

public abstract class VersionedNode extends TypedBase
{
	private int version;

	private final ByteBuffer2 idBytes;

	private TypedBase parent;

	private static final byte[] zeroKey = ByteUtil3.longToBytes(0l);

	private static long nextIdCounter;

	public boolean isZeroId()
	{
		// True while the id equals the initial value that both constructors assign.
		return Arrays.equals(VersionedNode.zeroKey, idBytes.getData());
	}

	public ByteBuffer2 getIdBytes()
	{
		return idBytes;
	}

	public void incrementVersion()
	{
		version++;
	}

	public int getVersion()
	{
		return version;
	}

	public TypedBase getParent()
	{
		return parent;
	}

	private static synchronized final int nextId()
	{
		if (VersionedNode.nextIdCounter == -1)
		{
			VersionedNode.nextIdCounter = 0;
		}
		// Ids start at 1, and only the low 32 bits survive the cast, so the id after 2147483647 is
		// negative.
		return (int) ((++VersionedNode.nextIdCounter) & 0xffffffffL);
	}

	protected VersionedNode(final int type)
	{
		super(type);
		this.idBytes = new ByteBuffer2(ByteUtil3.longToBytes(0l));
	}

	protected VersionedNode(final TypedBase parent, final boolean override,
			final int type)
	{
		super(type);
		this.idBytes = new ByteBuffer2(ByteUtil3.longToBytes(0l));
		this.parent = parent;
		// Without override a parent is required and a fresh id replaces the initial one; with
		// override the parent may be null.
		if (override == false)
		{
			if (parent == null)
			{
				throw new RuntimeException("Inconsistent pointer state");
			}
			this.idBytes.setData(ByteUtil3.longToBytes(nextId()));
		}
	}
}
