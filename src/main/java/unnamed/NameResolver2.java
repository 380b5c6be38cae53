package unnamed;

public interface NameResolver2 {
    public DateTime lookupOrCreate(String name, boolean supported);

    public DateTime find(String name);

    public void remove(String name);
    
    public String formatLong(long longValue, byte byteOne, byte byteTwo);

	public String formatString(String value, byte b, byte c);
}
