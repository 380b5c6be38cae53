/*
 * A group of image metadata tags (EXIF or a maker note): tag values by number, tag names from the subclass, values described by the attached formatter.
 */
package unnamed;

import java.util.HashMap;

public abstract class Directory {
    protected final HashMap values = new HashMap();
    protected DescriptionFormatter descriptor;

    public abstract String getName();

    protected abstract HashMap getTagNameMap();

    public void setDescriptor(DescriptionFormatter descriptor) {
        this.descriptor = descriptor;
    }

    public void setObject(int tag, Object value) {
        values.put(Integer.valueOf(tag), value);
    }

    public boolean hasTag(int tag) {
        return values.containsKey(Integer.valueOf(tag));
    }

    public Object getObject(int tag) {
        return values.get(Integer.valueOf(tag));
    }

    public String getTagName(int tag) {
        Object name = getTagNameMap().get(Integer.valueOf(tag));
        return name != null ? (String) name : "Unknown tag (0x" + Integer.toHexString(tag) + ")";
    }

    /** The formatter's text for the tag, or the plain value when there is no formatter. */
    public String getDescription(int tag) throws ConfigException {
        return descriptor != null ? descriptor.getDescription(tag) : getString(tag);
    }

    public String getString(int tag) {
        Object value = getObject(tag);
        if (value == null) {
            return null;
        }
        if (value instanceof int[]) {
            int[] ints = (int[]) value;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ints.length; i++) {
                if (i > 0) {
                    sb.append(' ');
                }
                sb.append(ints[i]);
            }
            return sb.toString();
        }
        if (value instanceof byte[]) {
            return "(" + ((byte[]) value).length + " bytes)";
        }
        return value.toString();
    }

    public int getInt(int tag) throws ConfigException {
        Object value = getObject(tag);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof int[] && ((int[]) value).length > 0) {
            return ((int[]) value)[0];
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                throw new ConfigException("Tag " + tag + " is not a number: " + value);
            }
        }
        throw new ConfigException("Tag " + tag + " is not set in " + getName());
    }

    /** The tag's values as ints: an int array as stored, each byte of a byte array or string unsigned, or null when unset. */
    public int[] getIntArray(int tag) {
        Object value = getObject(tag);
        if (value instanceof int[]) {
            return (int[]) value;
        }
        byte[] bytes = value instanceof byte[] ? (byte[]) value : value instanceof String ? ((String) value).getBytes() : null;
        if (bytes == null) {
            return null;
        }
        int[] ints = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            ints[i] = bytes[i] & 0xFF;
        }
        return ints;
    }

    public byte[] getByteArray(int tag) throws ConfigException {
        Object value = getObject(tag);
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        if (value instanceof String) {
            return ((String) value).getBytes();
        }
        throw new ConfigException("Tag " + tag + " is not a byte array in " + getName());
    }
}
