/*
 * An immutable map key pairing a FontSpec with a character. Two keys are equal when their codes
 * and bases are equal. hashCode adds the base hash to code times 31, which keeps it consistent
 * with equals. base must be non-null, since both methods call it.
 */
package unnamed;

/**
 * Key combining a font and a character.
 */
class CharKey
    {
	private final FontSpec base;
	private final char code;

	public CharKey(FontSpec base,char code)
	    {
        this.base=base;
        this.code=code;
        }

	@Override
	public final boolean equals(Object object)
	    {
        boolean result=false;

        if(object instanceof CharKey)
            {
            final CharKey key=(CharKey)object;

            if(key.code==this.code)
                {
                result=key.base.equals(this.base);
                }
            }

        return result;
        }

	@Override
	public final int hashCode()
	    {
        return this.base.hashCode()+this.code*31;
        }
    }
