/*
 * Extends GraphicsState with an int of flag bits, a boolean flag, bit masks in the inherited
 * dashArray, and boolean attributes. The attributes are kept in the inherited attributes map under
 * keys tied to the current saveDepth. The copy constructor copies both flag fields after the
 * parent copies its own state.
 */
package unnamed;

public class FontFeatureSettings extends GraphicsState {
	private static final Boolean TRUE_VALUE = Boolean.TRUE;
	private int flagBits = 0;
	private boolean flagSet = false;

    FontFeatureSettings() {
    }

    FontFeatureSettings(FontFeatureSettings source) {
        super(source);
        if (source == null) {
            throw new NullPointerException();
        }

        flagBits = source.flagBits;
        flagSet = source.flagSet;
    }
    
    
    /**
     * With saveDepth 2 and attribute 7 the key is "2:7", so a value set at one depth is not seen
     * at another.
     */
    private final String attributeKey(int attribute) {
        return Integer.toString(saveDepth) + ":" + Integer.toString(attribute);
    }
    
    final boolean isFlagSet() {
        return flagSet;
    }

    final boolean hasDashBit(int feature, long mask) {
        return dashArray != null && (dashArray[feature] & mask) != 0;
    }

    final void setDashBit(int feature, long mask) {
        // With no dashArray, the bit is not stored and only a log message is written.
        if (dashArray != null) {
            dashArray[feature] |= mask;
        } else {
            Logger2.logInfo("Font list uninitialised");
        }
    }

    final void setFlagSet(boolean value) {
        flagSet = value;
    }

    final boolean hasFlagBit(long mask) {
        return (flagBits & mask) != 0;
    }

    final void setFlagBits(long value) {
    	// Bits are only ever added. The result is cast to int, so mask bits above bit 31 are
    	// dropped; for example, 1L<<32 leaves flagBits unchanged.
    	flagBits = (int) (flagBits | value);
    }

    final void setAttribute(int attribute, boolean value) {
        String s = attributeKey(attribute);

        // False removes the key rather than storing a false value, so hasAttribute tests only
        // whether the key is present.
        if (value) {
           attributes.put(s, TRUE_VALUE);
        } else {
           attributes.remove(s);
        }
    }

    final boolean hasAttribute(int attribute) {
        return attributes.get(attributeKey(attribute)) != null;
    }
}
