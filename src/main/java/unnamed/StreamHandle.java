/*
 * Diagnostic value keyed by severity, code and subcode, with an optional description. A value of
 * -1 in all three fields marks the empty state that reset sets. compareWith orders by severity,
 * then code, then subcode, then description, but equals and hashCode ignore the description. So
 * two handles that differ only in description are equal yet still compare nonzero.
 */
package unnamed;

public class StreamHandle implements Diagnostic
{
	public int severity;

	public int code;

	public int subcode;

	public String description;

	public StreamHandle()
	{
		super();
		reset();
	}

	public StreamHandle(final int severity, final int code)
	{
		// The shorter constructors fill in -1 for the subcode and null for the description.
		this(severity, code, -1);
	}

	public StreamHandle(final int severity, final int code, final int subcode)
	{
		this(severity, code, subcode, null);
	}

	public StreamHandle(final int severity, final int code, final int subcode, final String description)
	{
		super();

		this.severity = severity;
		this.code = code;
		this.subcode = subcode;
		this.description = description;
	}

	public StreamHandle(final StreamHandle other)
	{
		this(other.severity, other.code, other.subcode, other.description);
	}

	@Override
	public int getPriority()
	{
		return this.subcode;
	}

	@Override
	public Diagnostic clone()
	{
		return new StreamHandle(this);
	}

	@Override
	public int compareWith(final Diagnostic diagnostic)
	{
		// The argument must be a StreamHandle; any other Diagnostic fails at this cast.
		final StreamHandle other = (StreamHandle) diagnostic;

		int result;
		result = this.severity - other.severity;

		if (result == 0)
		{
			result = this.code - other.code;

			if (result == 0)
			{
				result = this.subcode - other.subcode;

				if (result == 0)
				{
					// A null description sorts before any non-null one, and two nulls compare as
					// 0.
					if (this.description != null)
					{
						if (other.description != null)
						{
							result = this.description.compareTo(other.description);
						}
						else
						{
							result = 1;
						}
					}
					else
					{
						if (other.description != null)
						{
							result = -1;
						}
					}
				}
			}
		}

		return result;
	}

	@Override
	public boolean equals(final Object object)
	{
		boolean same;
		same = false;

		if (object != null && object instanceof StreamHandle)
		{
			final StreamHandle other = (StreamHandle) object;

			if (other.severity == this.severity && other.code == this.code && other.subcode == this.subcode)
			{
				same = true;
			}
		}

		return same;
	}

	@Override
	public String getDescription()
	{
		return this.description;
	}

	@Override
	public int getSeverity()
	{
		return this.severity;
	}

	@Override
	public int hashCode()
	{
		// Built from the same three fields equals compares, so equal handles hash alike.
		return (this.severity ^ this.code ^ this.subcode);
	}

	@Override
	public boolean isDefault()
	{
		return (this.severity == -1 && this.code == -1 && this.subcode == -1);
	}

	public void reset()
	{
		this.severity = -1;
		this.code = -1;
		this.subcode = -1;
		this.description = null;
	}

	@Override
	public int getCategory()
	{
		return this.code;
	}

	@Override
	public boolean isRecoverable()
	{
		// Negative codes count as recoverable, so the default -1 and the fatal codes -2 to -5 also
		// return true here.
		return (this.code > 38 || this.code < 0);
	}

	@Override
	public boolean isFatal()
	{
		boolean fatal;

		// Only codes -2 through -5 are fatal; every other code, including the default -1, is not.
		switch (this.code)
		{
		case -5:
		case -4:
		case -3:
		case -2:
			fatal = true;
			break;
		default:
			fatal = false;
			break;
		}

		return fatal;
	}
}
