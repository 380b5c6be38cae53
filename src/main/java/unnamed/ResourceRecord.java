package unnamed;

public class ResourceRecord extends Codec
{
	private final long timestamp;

	// Offsets of the string values in the buffer
	private final int nameOffset;

	private final int vendorOffset;

	private final int familyOffset;

	private final int localeOffset;

	private final int regionOffset;

	private final int timezoneOffset;

	private final int keywordsOffset;

	private final int modelOffset;

	private final int serialOffset;

	private final int aliasesOffset;

	protected ResourceRecord(byte[] buffer)
	{
		// The base reads from offset 4; each nextOffset() call advances past one 32-bit field, so
		// field order here must match the buffer layout.
		super(buffer, 4);

		// The timestamp is kept as an unsigned 32-bit value in a long.
		this.timestamp = LittleEndianCodec.readUnsignedIntAt(buffer, nextOffset());

		// The offsets are cast to int, so values at or above 2^31 become negative.
		this.nameOffset = (int)LittleEndianCodec.readUnsignedIntAt(buffer, nextOffset());

		this.vendorOffset = (int)LittleEndianCodec.readUnsignedIntAt(buffer, nextOffset());

		this.familyOffset = (int)LittleEndianCodec.readUnsignedIntAt(buffer, nextOffset());

		this.localeOffset = (int)LittleEndianCodec.readUnsignedIntAt(buffer, nextOffset());

		this.regionOffset = (int)LittleEndianCodec.readUnsignedIntAt(buffer, nextOffset());

		this.timezoneOffset = (int)LittleEndianCodec.readUnsignedIntAt(buffer, nextOffset());

		this.keywordsOffset = (int)LittleEndianCodec.readUnsignedIntAt(buffer, nextOffset());

		this.modelOffset = (int)LittleEndianCodec.readUnsignedIntAt(buffer, nextOffset());

		this.serialOffset = (int)LittleEndianCodec.readUnsignedIntAt(buffer, nextOffset());

		this.aliasesOffset = (int)LittleEndianCodec.readUnsignedIntAt(buffer, nextOffset());
	}

	/**
	 * @return the vendor of the resource.
	 */
	public final String getVendor() {
		// Each string getter resolves its stored offset through the base class on every call;
		// nothing is cached.
		return this.getString(this.vendorOffset);
	}

	/**
	 * @return the model name.
	 */
	public final String getModel() {
		return this.getString(this.modelOffset);
	}

	/**
	 * @return the serial number.
	 */
	public final String getSerial() {
		return this.getString(this.serialOffset);
	}

	/**
	 * @return the aliases of this resource.
	 */
	public final String[] getAliases() {
		// Aliases and keywords are read as string lists, unlike the single-string fields.
		return this.getStrings(this.aliasesOffset);
	}

	/**
	 * @return the product family of this resource.
	 */
	public final String getFamily() {
		return this.getString(this.familyOffset);
	}

	/**
	 * @return the locale of this resource.
	 */
	public final String getLocale() {
		return this.getString(this.localeOffset);
	}

	/**
	 * @return the region of this resource.
	 */
	public final String getRegion() {
		return this.getString(this.regionOffset);
	}

	/**
	 * @return the time zone of this resource.
	 */
	public final String getTimezone() {
		return this.getString(this.timezoneOffset);
	}

	/**
	 * @return the keywords of this resource.
	 */
	public final String[] getKeywords() {
		return this.getStrings(this.keywordsOffset);
	}

	/**
	 * @return the name of the resource.
	 */
	public final String getName() {
		return this.getString(this.nameOffset);
	}

	/**
	 * @return the timestamp of the information.
	 */
	public final long getTimestamp() {
		return this.timestamp;
	}
}
