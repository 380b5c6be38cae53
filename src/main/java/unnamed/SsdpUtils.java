package unnamed;

public class SsdpUtils {

	
	/**
	 * Checks if the NTS field value of an SSDP message indicates alive
	 * @param str the value string
	 * @return true if it indicates alive
	 */
	public static final boolean isAlive(String str) 
	{
		// Prefix match, so text after "ssdp:alive" still counts. null gives false.
		return (str == null) ? false : str.startsWith("ssdp:alive");
	}
	
	/**
	 * Checks if the NTS field value of an SSDP message indicates byebye
	 * @param str the value string
	 * @return true if it indicates byebye
	 */
	public static final boolean isByeBye(String str) 
	{
		return (str == null) ? false : str.startsWith("ssdp:byebye");
	}

}
