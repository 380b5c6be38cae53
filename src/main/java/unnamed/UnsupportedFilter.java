package unnamed;

/**
 * ChunkBase variant that rejects keys carrying a header or a key value.
 */
class UnsupportedFilter extends ChunkBase {
	UnsupportedFilter (byte [] row_height, byte [] start_offset) {
		super(row_height, start_offset);
	}

	@Override
	public void writeTo (EventArg key) {
		if (key != null && (key.getHeader () != null || key.getKey () != null)) {
			throw new UnsupportedOperationException ();
		}
	}
}
