/*
 * Handles a USB attach launch and then closes itself. onCreate gets the shared DialectContext and
 * its DeviceRegistry, then resolves the device from the launching intent. If that device has a
 * printer interface, it goes to the registry's isRegistered first. Each other printer in the
 * registry's device list then goes to isRegistered as well, unless a device with the same name is
 * already among the context's roots.
 */
package com.syveza.usb;

import android.app.Activity;
import android.os.Bundle;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.DeviceRegistry;
import unnamed.DialectContext;
import unnamed.Log;
import unnamed.UsbDevice;
import unnamed.UsbPrinterManager;

public class UsbConnectActivity extends Activity {
	
	/**
	 * Both fields stay null unless onCreate finds a DialectContext, and deviceManager is taken
	 * from it, so deviceManager is null whenever usbHelper is.
	 */
	private DeviceRegistry deviceManager = null;
	private DialectContext usbHelper = null;
	
	/**
	 * Two devices match when their device names are equal, so separate UsbDevice objects for the
	 * same device compare as the same.
	 */
	private boolean sameDevice(UsbDevice device1, UsbDevice device2) {
		return device1.getDeviceName().equals(device2.getDeviceName());
	}
	
	/**
	 * Returns false when getRoots gives null or holds no device of that name. It is reached only
	 * after onCreate has set usbHelper.
	 */
	private boolean isAlreadyConnected(UsbDevice device) {
		
		UsbDevice[] usbDevices = usbHelper.getRoots();				
		if (usbDevices != null) {
			for (UsbDevice d : usbDevices) {
				// printer already connected?
				if (sameDevice(d, device)) {
					return true;
				}					
			}
		}
		return false;
	}
	
	private void onPrinterAttached(UsbDevice newPrinter) {
		if (Log.isDebugEnabled()) Log.debug("USB onPrinterAttached: " + newPrinter);
		if (UsbPrinterManager.hasPrinterInterface(newPrinter)) {
			// The attached printer is passed on before the loop, and the loop skips it by name so
			// it is not passed a second time.
			deviceManager.isRegistered(newPrinter);
			// check the other printers in the device list as well
			HashMap devList = deviceManager.getDeviceList();
			if (devList != null) {
				Collection<UsbDevice> rs = devList.values();
				Iterator<UsbDevice> it = rs.iterator();
				while(it.hasNext()) {
					UsbDevice ru = it.next();
					// is it a printer and not the device just attached ?
					if (UsbPrinterManager.hasPrinterInterface(ru) && !sameDevice(ru, newPrinter)) {
						// check if printer already connected
						if (!isAlreadyConnected(ru)) {
							// another printer, connect
							deviceManager.isRegistered(ru);
						}
					}
				}
			}
		} else {
			if (Log.isDebugEnabled()) Log.debug("USB onPrinterAttached: not a printer device");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Log.isDebugEnabled()) Log.debug("USB connect activity: onCreate");
		
		usbHelper = DialectContext.getInstance();
		if (usbHelper != null) {
			deviceManager = usbHelper.getContext();
		} 
		if (deviceManager != null) {
			// gather arguments
			UsbDevice device = deviceManager.lookup(getIntent());
			if (device != null) {
				onPrinterAttached(device);
			}
		}
		// Runs whether or not a context, registry or device was found, so the activity never stays
		// open past onCreate.
		finish();			
	}
}
