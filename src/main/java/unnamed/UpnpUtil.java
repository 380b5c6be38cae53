package unnamed;

public class UpnpUtil {
	
	public static final boolean isRootDevice(String value) {
		
		if(value == null) {
			return false;
		}
		
		String ROOT_DEVICE = "upnp:rootdevice";
		if(!value.equals(ROOT_DEVICE) 
				&& !value.equals("\"" + ROOT_DEVICE + "\"")) {
			return false;
		}
		
		return true;
		
    }
}
