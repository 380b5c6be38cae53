/*
 * Tracks USB printers on Android in three maps. attachedDevices maps each device to its class-7
 * interfaces, connections maps an interface descriptor to opened connections, and deviceIds maps a
 * raw descriptor to the ID string read from the printer. attachPrinter fills the maps, then
 * connectDevice reads the ID and reports to the PrintAppHost; detachPrinter and releaseAll close
 * connections and clear entries. A receiver registered in the constructor stays registered until
 * releaseAll.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UsbPrinterManager
    extends DialectContext
{

    private BroadcastReceiver usbReceiver;
    private final Context mContext;
    private final PrintAppHost deviceListener;
    private final Map attachedDevices;
    private final Map deviceIds;
    private final Map connections;
    private final PreferenceStore manager;

    public UsbPrinterManager(PreferenceStore devicemanager, Context context, PrintAppHost listener, int pagingthreshold)
    {
        mContext = context;
        deviceListener = listener;
        this.context = new UsbDeviceManager(mContext, pagingthreshold);
        attachedDevices = new HashMap();
        deviceIds = new HashMap();
        connections = new HashMap();
        usbReceiver = registerReceiver();
        
        manager = devicemanager;

        // The maps start empty; a device already plugged in is only passed to isRegistered when it
        // has a class-7 interface.
        HashMap result = this.context.getDeviceList();
        if(result != null)
        {
            UsbDevice devices[] = (UsbDevice[])result.values().toArray(new UsbDevice[0]);
            int i = 0;
            while(i < devices.length) 
            {
                UsbDevice device = devices[i];
                if(hasPrinterInterface(device))
                    this.context.isRegistered(device);
                i++;
            }
        }
    }
    
    /**
     * Compares semicolon-separated IDs field by field; the field counts must match, and request
     * fields starting with "S:" are skipped. Example: "A;B;S:1" matches "A;B;S:2" but not
     * "A;C;S:1"; since split drops trailing empties, "A;B;" matches "A;B".
     */
    private static boolean matchDeviceId(String requestDeviceId, String recedDeviceId) {
		String td1[] = requestDeviceId.split(";");
		String td2[] = recedDeviceId.split(";");
		if (td1.length == td2.length) {
			boolean result = true;
			for (int i = 0; i != td1.length && result; i++) {
				if (!td1[i].startsWith("S:")) {
					if (!td1[i].equals(td2[i])) {
						if (Log.isDebugEnabled())
							Log.debug("USB device ID match failed: " + td1[i]
									+ " : " + td2[i]);

						result = false;
					}
				}
			}
			return result;
		} else {
			return false;
		}
	}
    
    /**
     * Registers for the three actions supplied by getContext(); releaseAll is the only place that
     * unregisters the receiver.
     */
    private BroadcastReceiver registerReceiver() {
		// Implémentation du BroadcastReceiver
		BroadcastReceiver r = new UsbEventReceiver(this);

		// Enregistrement du receiver auprès du contexte
		DeviceRegistry devMgn = getContext();
		IntentFilter iFilter = new IntentFilter();

		// Enregistrement de toutes les actions possible du BroadcasReceiver
		iFilter.addAction(devMgn.getFirstKey());
		iFilter.addAction(devMgn.getSecondKey());
		iFilter.addAction(devMgn.getThirdKey());

		mContext.registerReceiver(r, iFilter);
		return r;
	}
    
    /**
     * Sends control request 161/0 into a 4096-byte buffer with timeout 1000. A returned length
     * above 2 is decoded after skipping the first two bytes, using the default charset; any other
     * length gives null. Example: length 50 gives a 48-character ID.
     */
    private static String readDeviceId(UsbConnection connection) {
		byte[] td1 = new byte[4096];

		String deviceid = null;
		int td2 = connection.write(
				161, 0, 0, td1,
				td1.length, 1000);

		if (td2 > 2) {
			deviceid = new String(td1, 2, td2 - 2);
		}

		if (Log.isDebugEnabled())
			Log.debug("getDeviceId: dataLength: " + td2 + " device connection:"
					+ connection + " result: " + deviceid);

		return deviceid;
	}
    
    /**
     * When the first read gives null, retries once after accept(iface, true) succeeds, then calls
     * accept(iface); a failed accept leaves null.
     */
    private static String readDeviceIdWithInterface(UsbConnection connection, UsbInterface deviceInterface) {
		String deviceid = readDeviceId(connection);

		if (deviceid == null) {
			if (connection.accept(deviceInterface, true)) {
				deviceid = readDeviceId(connection);
				connection.accept(deviceInterface);
			}
		}
		return deviceid;
	}
    
    /**
     * Stores the ID before parsing, closes the reading connection and always reports to the
     * listener, with a null printer when parsing fails or there is no display name. A printer
     * counts as featured if its ID has commands or the PreferenceStore holds a non-zero level for
     * its name, which is then applied.
     */
    private void openDevice(UsbDevice device, UsbConnection connection, String deviceid) {
		PrinterInfo info = null;
		Printer printer = null;
		boolean isFeaturePrinter = false;

		deviceIds.put(device.getRawDescriptor(), deviceid);

		info = PrinterInfo.fromDeviceId(deviceid);
		connection.close();

		if (info != null) {
			String driverName = info.getDisplayName();
			isFeaturePrinter = info.hasCommands();
			int supportLevel = 0;
			if (isFeaturePrinter == false && driverName != null) {
				supportLevel = manager.getInt(driverName);
				isFeaturePrinter = supportLevel != 0;
			}

			if (driverName != null) {
				UsbDeviceInfo pinfo = new UsbDeviceInfo(device);
				printer = PrintServiceIdentifiers.attributesOrUnknown(new UsbConnection2(pinfo, device.getDeviceName()));
				if (supportLevel != 0)
					printer.setLevel(supportLevel);
			}
		}

		deviceListener.onPrinterConnected(device, printer, info, isFeaturePrinter);
	}
    
    /**
     * Checks whether the ID is a key in the private "UnsupportedUSBList" preferences.
     */
    public static boolean isUnsupported(Context context, String deviceid) {
		return context.getSharedPreferences("UnsupportedUSBList", 0).contains(
				deviceid);
	}

    /**
     * True at the first class-7 interface; a device with no interfaces gives false.
     */
    public static boolean hasPrinterInterface(UsbDevice device) {
		boolean result = false;
		for (int i = 0; i < device.getInterfaceCount(); i++) {
			UsbInterface iface = device.getInterface(i);
			// 7 is the USB printer interface class
			if (iface.getInterfaceClass() == 7) {
				result = true;
				break;
			}
		}
		return result;
	}
    
    /**
     * isUnsupported only tests whether the key exists, so the stored value is empty; commit writes
     * synchronously.
     */
    public static void markUnsupported(Context context, String deviceid) {
		SharedPreferences prefs = context.getSharedPreferences(
				"UnsupportedUSBList", 0);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(deviceid, "");
		edit.commit();
	}
    
    /**
     * A device whose name is already tracked is only reconnected, and false is returned. Otherwise
     * its first class-7 interface is recorded and a connection from resolveHandle is filed under
     * that interface's descriptor. The result is true only when a connection was filed.
     */
    boolean attachPrinter(UsbDevice device) {
		String usbDeviceName = device.getDeviceName();
		boolean deviceAlreadyConnected = false;

		UsbDevice[] devices = null;
		synchronized (attachedDevices) {
        devices = (UsbDevice[]) attachedDevices.keySet().toArray(
				new UsbDevice[0]);
		}
		
		for (UsbDevice d : devices) {
			if (d.getDeviceName().equals(usbDeviceName)) {
				connectDevice(d);
				deviceAlreadyConnected = true;
				break;
			}
		}

		if (deviceAlreadyConnected == false) {

			// adding device to our collection of known device with printing
			// capability
			boolean isAdded = false;
			// The break stores only the first class-7 interface; a device without one gets no
			// entry, so the lookup below finds null and isAdded stays false.
			for (int i = 0; i < device.getInterfaceCount(); i++) {
				UsbInterface iface = device.getInterface(i);
				if (iface.getInterfaceClass() == 7) {

					synchronized (attachedDevices) {
						if (attachedDevices.containsKey(device)) {
							List list = (List) attachedDevices.get(device);
							list.add(iface);
						} else {
							List list = new ArrayList();
							list.add(iface);
							attachedDevices.put(device, list);
						}
					}

					break;
				}
			}

			// open the device and record the connection under its first
			// printer interface
			UsbConnection deviceConnection = (UsbConnection) context.resolveHandle(device);
			if (deviceConnection != null) {
				List lst = null;
				synchronized (attachedDevices) {
					lst = (List) attachedDevices.get(device);
				}
				if (lst != null) {
					// The loop ends after the first interface; repeated attaches under the same
					// descriptor add to its list instead of replacing it.
					for (Object o : lst) {
						UsbInterface iface = (UsbInterface) o;
						Object key = iface.getDescriptor();
						if (connections.containsKey(key)) {
							List list = (List) connections.get(key);
							list.add(deviceConnection);
						} else {
							List list = new ArrayList();
							list.add(deviceConnection);
							connections.put(key, list);
						}

						isAdded = true;
						break;
					}
				}
			} else {
				if (Log.isWarnEnabled()) {
					Log.warn("USB device: Unable to open :"
                    + device.getDeviceName());
				}
			}

			connectDevice(device);
			return isAdded;

		}

		return false;
	}
    
    /**
     * Matches by device name, closes every connection filed under each recorded descriptor and
     * drops the device from attachedDevices and deviceIds. The listener is told through
     * onSessionClosed for each match, even one with no recorded list; no match only logs.
     */
    void detachPrinter(UsbDevice device) {
		boolean bFound = false;
		String usbDeviceName = device.getDeviceName();

		if (Log.isDebugEnabled())
			Log.debug("USB device: detaching printer :" + device.getDeviceName());

		UsbDevice[] devices = null;
		synchronized (attachedDevices) {
		 devices = (UsbDevice[]) attachedDevices.keySet().toArray(
				new UsbDevice[0]);
		}
		for (UsbDevice d : devices) {
			if (d.getDeviceName().equals(usbDeviceName)) {
				bFound = true;
				List elements = null;
				synchronized (attachedDevices) {
                 elements = (List) attachedDevices.get(d);
				}
				if (elements != null) {
					for (Object o : elements) {
						UsbInterface iface = (UsbInterface) o;
						Object key = iface.getDescriptor();
						List con = (List) connections.get(key);
						if (con != null) {
							for (Object o1 : con) {
								UsbConnection c = (UsbConnection) o1;
								c.close();
								if (Log.isDebugEnabled()) {
									Log.debug("USB device: connection closed :" + d.getDeviceName());
								}
							}
							connections.remove(key);
						} else {
							if (Log.isDebugEnabled()) {
								Log.debug("USB device: no device connections : "
                                    + d.getDeviceName());
							}
						}
					}

					synchronized (attachedDevices) {
						attachedDevices.remove(d);
					}
					deviceIds.remove(d.getRawDescriptor());
				}
				notifyRemoved(d);

			}

		}
		if (bFound == false) {
			if (Log.isWarnEnabled()) {
				Log.warn("USB device: unable to find device to release :" + device.getDeviceName());
			}
		}
	}
    
    /**
     * Reads the ID over a fresh connection on interface 0. With an ID, openDevice parses and
     * reports it; without one, the connection is closed and the listener gets nulls. A null
     * connection reports nothing.
     */
    private void connectDevice(UsbDevice device) {
		UsbInterface deviceInterface = device.getInterface(0);
		if (deviceInterface != null) {
			UsbConnection deviceConnection = (UsbConnection) context.resolveHandle(device);
			if (deviceInterface != null && deviceConnection != null) {
				if (Log.isDebugEnabled())
					Log.debug("USB device connected. Vendor Id: "
						+ device.getVendorId() + " Product Id: "
						+ device.getProductId() + " Interface Id: "
						+ device.getConfigurationCount() + " Serial: "
						+ deviceConnection.getSerial());

				String deviceId = readDeviceIdWithInterface(deviceConnection,deviceInterface);
				if (deviceId != null) {
					openDevice(device, deviceConnection, deviceId);
				} else {
					deviceConnection.close();
					deviceListener.onPrinterConnected(device, null, null, false);
				}
			}
		}
	}
    
    private void notifyRemoved(UsbDevice device) {
		deviceListener.onSessionClosed(device);
	}
    
    final void onPermissionDenied(UsbDevice d) {
		if (Log.isDebugEnabled())
			Log.debug("USB device permission not granted: " + d);
	}
    
    /**
     * Unregisters the receiver at most once. For each connection key it finds an interface whose
     * descriptor is that same object (==), passes it to accept, then closes each connection, and
     * finally clears all three maps.
     */
    public void releaseAll() {
		if (usbReceiver != null) {
			mContext.unregisterReceiver(usbReceiver);
			usbReceiver = null;
		}
		Object[] interfaces = null;
		UsbInterface iface = null;

		UsbDevice[] devices = null;
		synchronized (attachedDevices) {
		devices = (UsbDevice[]) attachedDevices.keySet().toArray(
				new UsbDevice[0]);
		}
		
		interfaces = connections.keySet().toArray(new Object[0]);

		// Release the Contents of the Connections List

		for (Object o : interfaces) {
			for (UsbDevice d : devices) {
				for (int i = 0; i < d.getInterfaceCount(); i++) {
					UsbInterface u = d.getInterface(i);
					if (u.getDescriptor() == o) {
						iface = u;
						break;
					}
				}
			}
			List c = (List) connections.get(o);
			if (c != null) {
				for (Object o1 : c) {
					UsbConnection conn = (UsbConnection) o1;
					if (iface != null) {
						conn.accept(iface);
					}
					conn.close();
				}
			}
		}

		synchronized (attachedDevices) {
			attachedDevices.clear();
		}
		connections.clear();
		deviceIds.clear();
	}
    
    /**
     * Returns a new array, so later attaches or detaches do not change it.
     */
    public UsbDevice[] getRoots() {
		UsbDevice[] devices = null;
		devices = (UsbDevice[]) attachedDevices.keySet().toArray(new UsbDevice[0]);
		return devices;

	}
    
    /**
     * Picks the first tracked device with matching vendor and product ids whose connection and ID
     * from instance pass matchDeviceId, with the request's "S:" fields ignored. The serials must
     * be equal, or both null.
     */
    public UsbDevice createNode(int Vendorid, int Productid, String deviceid,
			String serial) {
		UsbDevice result = null;

		UsbDevice[] devices = null;
		synchronized (attachedDevices) {
			devices = (UsbDevice[]) attachedDevices.keySet().toArray(
					new UsbDevice[0]);
		}

		for (UsbDevice device : devices) {
			if ((device.getVendorId() == Vendorid)
					&& (device.getProductId() == Productid)) {
				UsbConnection deviceConnection = instance
						.getType(device);

				if (deviceConnection != null) {
					String serialNumber = null;
					String devId = instance.getName(device);
					if (matchDeviceId(deviceid, devId)) {
						serialNumber = deviceConnection.getSerial();
						if (serialNumber != null && serial != null
								&& serialNumber.equals(serial)) {
							result = device;
						} else if (serialNumber == null && serial == null) {
							result = device;
						}
					}

					if (result != null)
						break;
				}
			}
		}
		return result;
	}
    
    /**
     * Reads one byte with control request 161/1; 128 marks a failed read. A successful read can
     * never give 128, because the signed byte ranges from -128 to 127, so 0xFF gives -1.
     */
    public int getTypeCode(UsbConnection con) {
		int result = 128;

		byte[] data = new byte[1];
		int nBytes= con.write(161,
				1, 0, data,
				data.length, 1000);
		
		if (nBytes == 1) {
				result = data[0];
		}
		return result;
	}

    /**
     * Uses the same retry as readDeviceIdWithInterface, triggered by the 128 sentinel.
     */
    public int getTypeCodeWith(UsbConnection connection, UsbInterface iface) {
		int deviceLanguage = getTypeCode(connection);

		if (deviceLanguage == 128) {
			if (connection.accept(iface, true)) {
				deviceLanguage = getTypeCode(connection);
				connection.accept(iface);
			}
		}
		return deviceLanguage;
	}
    
    /**
     * Class request 2 with no data stage. Returns true only when controlTransfer succeeds,
     * with a result of 0 or more.
     */
    public boolean isSpecial(UsbConnection connection) {
		boolean result = false;
		int data = connection.write(33, 2,
    			0, null, 0, 1000);
    			
    	if(data >= 0) return true;
		return result;
	}
    
    /**
     * Returns the ID stored by openDevice, or null for a device not opened or already detached.
     */
    public String getName(UsbDevice device) {
		return (String) deviceIds.get(device.getRawDescriptor());
	}

	/**
	 * Looks only at the device's first recorded interface. For each of its connections it builds a
	 * UsbBulkWriter from an endpoint with direction 0 and type 2. The break leaves only the
	 * endpoint loop, so the last connection with such an endpoint wins.
	 */
	public UsbBulkWriter getDescriptor(UsbDevice device) {
		UsbBulkWriter descriptor = null;
		List lst;
		synchronized (attachedDevices) {
			lst = (List)attachedDevices.get(device);
		}
		Iterator iterator = lst.iterator();
		if (iterator.hasNext()) {
			UsbInterface iface = (UsbInterface)iterator.next();
			if (iface.getInterfaceClass() == 7) {
				lst = (List)connections.get(iface.getDescriptor());
				if (lst != null) {
					for (Object objc : lst) {
						UsbConnection connection = (UsbConnection)objc;
						for (int i = 0; i < iface.getEndpointCount(); ++i) {
							UsbEndpoint2 ep = iface.getEndpoint(i);

							int dir = ep.getDirection();
							int type =
                                ep.getType();

							if (dir == 0 && type == 2) {
								descriptor = new UsbBulkWriter(instance, connection, iface, ep);
								break;
							}
						}
					}
				}
			}
		}
		return descriptor;
	}

	/**
	 * Returns the first connection filed under the earliest class-7 interface that has any, or
	 * null.
	 */
	public UsbConnection getType(UsbDevice device) {
		for (int i = 0; i < device.getInterfaceCount(); i++) {
			UsbInterface interf = device.getInterface(i);
			if (interf.getInterfaceClass() == 7) {
				List lst = (List)connections.get(interf.getDescriptor());
				if (lst != null && lst.size() > 0) {
					return (UsbConnection) lst.get(0);
				}
			}
		}
		return null;
	}
}
