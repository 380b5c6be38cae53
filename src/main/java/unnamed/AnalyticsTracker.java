/*
 * Static registry that pairs codec classes with per-key byte slots, used to turn strings into
 * bytes and back. For key 0, encodeString and decodeString read the two byte arrays in row 0 as
 * text (ByteUtils2.bytesToString), create the registered codec, and pass both to it.
 * setCipherClass and setSlot must run first; otherwise getCipher returns null and the call throws
 * NullPointerException.
 */
package unnamed;

import java.lang.reflect.Array;

public final class AnalyticsTracker {

    /**
     * One row of two columns, so only row 0 can hold values.
     */
    private static final Object[][] slots = (Object[][])Array.newInstance(Object.class, new int[]{1, 2});
    private static final Class[] cipherClasses;

    static {
        cipherClasses = new Class[1];
    }

    /**
     * Creates a new instance on every call through the no-argument constructor; a reflection
     * failure is logged and the method returns null.
     */
    public static final PayloadCodec getCipher(int key) {
        if (key < cipherClasses.length) {
            try {
                return (PayloadCodec) cipherClasses[key].newInstance();
            } catch (InstantiationException e) {
                Log.logThrowable(e);
            } catch (IllegalAccessException e) {
                Log.logThrowable(e);
            }
        }
        return null;
    }

    public static final Object getSlot(int row, int col) {
        return (row < slots.length && col < 2) ? slots[row][col] : null;
    }

    public static final void setSlot(int row, int col, Object obj) {
        // Null objects and out-of-range cells are ignored, so a set slot can be replaced but never
        // cleared.
        if (obj != null && row < slots.length && col < 2) {
            slots[row][col] = obj;
        }
    }

    public static final void setCipherClass(int key, Class clazz) {
        if (key < cipherClasses.length) {
            cipherClasses[key] = clazz;
        }
    }

    public static final String decodeString(byte[] buf, int key) {
        String result = (String) null;

        if (buf != null) {
            // Only key 0 is handled; any other key, or a null input, returns null.
            switch (key) {
                case 0: {
                    Object[] pair = new Object[] {
                        ByteUtils2.bytesToString((byte[]) getSlot(key, 0)),
                        ByteUtils2.bytesToString((byte[]) getSlot(key, 1))
                    };
                    result = (String) getCipher(key).decode(pair, buf);
                    break;
                }

                default:
                    break;
            }
        }

        return result;
    }

    public static final byte[] encodeString(String str, int key) {
        byte[] result = null;

        if (str != null) {
            switch (key) {
                case 0: {
                    Object[] pair = new Object[] {
                        ByteUtils2.bytesToString((byte[]) getSlot(key, 0)),
                        ByteUtils2.bytesToString((byte[]) getSlot(key, 1))
                    };
                    result = getCipher(key).encode(pair, str);
                    break;
                }

                default:
                    break;
            }
        }

        return result;
    }
}
