/*
 * Checks a license by looking for a line in a key file on external storage that decrypts to a
 * device identifier. checkLicense tries identifiers in order: the phone device id, then the Wi-Fi
 * MAC, then the eth0 MAC, and finally a fixed fallback id on one manufacturer's devices. It moves
 * to the next identifier only while the current result is a failure code. Each attempt rereads the
 * whole file through checkKeyFile, which returns 0 on a match, -2 for a missing file, -3 when
 * access is refused, -4 when no line matches, or -6 for other errors. checkLicense itself produces
 * -7 when there is no device id and -8 when a MAC is unavailable.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Enumeration;

import javax.crypto.BadPaddingException;

public class DeviceKeyChecker
{

    /**
     * Resolved once, when the class loads, from the external storage root at that time; the field
     * is public and non-final, so it can be reassigned before a check.
     */
    public static String keyFilePath = Environment.getExternalStorageDirectory()+"/si.key";
    
    /**
     * AES key passed to the decryptor for every line of the key file.
     */
    private static final byte[] keyBytes =
    {
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    };

    /**
     * The comparison ignores case, so an upper-case MAC in the key file still matches the
     * lower-case hex that getEthernetMac produces.
     */
    private static final int checkKeyFile(String id)
    {
        int result = -1;
        
        FileInputStream in     = null;
        DataInputStream dataIn = null;
        
        try
        {
            in = new FileInputStream(DeviceKeyChecker.keyFilePath);

            if(in != null)
            {
                String key;

                boolean success = false;
                
                dataIn = new DataInputStream(in);
                
                for(; true; )
                {
                    // Each line holds one encrypted id; null marks end of file, which ends the
                    // loop with success still false if nothing matched.
                    key = dataIn.readLine();
                    
                    if(key != null)
                    {
                        try
                        {
                            String decryptedKey = AesDecryptor.decryptString(keyBytes, key);
                            
                            if((decryptedKey!= null) && (decryptedKey.length() > 0)&&(decryptedKey.compareToIgnoreCase(id) == 0))
                            {
                                success = true;
                            }
                        }
                        catch (BadPaddingException ex)
                        {
                            // A line that fails to decrypt is logged and skipped, so one bad line
                            // does not stop the scan of the lines after it.
                            Logger2.logException(ex);
                        }
                    }
                    else
                    {
                        break;
                    }
                    
                    // Stops at the first matching line; the rest of the file is not read.
                    if(success)
                    {
                        break;
                    }
                }
                
                if(!success)
                {
                    result = -4;
                }
                else
                {
                    result = 0;
                }
            }
            
        }
        catch (FileNotFoundException e)
        {
            result = -2;
            
            Logger2.logException(e);
        }
        catch (SecurityException e)
        {
            result = -3;
            
            Logger2.logException(e);
        }
        catch (Exception e)
        {
            result = -6;
            
            Logger2.logException(e);
        }
        finally
        {
            // Runs on every path; either stream may still be null if opening the file failed.
            closeQuietly(dataIn);
            
            closeQuietly(in);
        }
        
        
        
        return result;
    }

    /**
     * Returns the hardware address of the first interface whose display name starts with "eth0",
     * as 12 lower-case hex digits, or null if no such interface has a 6-byte address.
     */
    private static final String getEthernetMac()
    {
        String macAddress = null;
        
        try
        {
            Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
            
            boolean done = false;
            
            while (interfaces.hasMoreElements() && !done)
            {
                NetworkInterface networkInterface = (NetworkInterface)interfaces.nextElement();

                if (networkInterface.getDisplayName().startsWith("eth0"))
                {
                    byte mac[] = networkInterface.getHardwareAddress();
    
                    if ((mac != null) && (mac.length == 6))
                    {
                        // For a byte argument, %02x prints the unsigned value, so byte -1 becomes
                        // "ff" and byte 10 becomes "0a".
                        macAddress = String.format("%02x%02x%02x%02x%02x%02x", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
                        
                        done = true;
                    }
                }
            }
            
        }
        catch (Throwable ex1)
        {
            // Any failure, such as being unable to list interfaces, leaves the result null, which
            // checkLicense treats as having no ethernet id.
            ex1.printStackTrace();
        }

        return(macAddress);
        
    }

    /**
     * Close errors are logged instead of thrown, so the finally block in checkKeyFile cannot
     * replace the result code it is returning.
     */
    private static final void closeQuietly(Closeable c)
    {
        if (c != null) 
        { 
            try 
            { 
                c.close();
            }
            catch (IOException ex)
            { 
                Logger2.logException(ex);
            }
        }
    }
    
    /**
     * Returns 0 as soon as any identifier matches; otherwise it returns the failure code left by
     * the last step that changed it.
     */
    public static final int checkLicense(Context context)
    {
        int result = 0;
        
        String deviceString = getImei(context);
        
        if(deviceString != null)
        {
            result = checkKeyFile(deviceString);
        }
        else
        {
            result = -7;
        }
        
        String macString;
        
        // -2 and -3 are left out because they mean the key file itself is missing or refused, so
        // trying another id would fail the same way.
        switch(result)
        {
            case -1:
            case -4:
            case -6:
            case -7:
                
                macString = getWifiMac(context);
                
                if(macString != null)
                {
                    // A Wi-Fi MAC that does not match leaves the earlier code in place, so a -4
                    // from the device id stays -4.
                    if(checkKeyFile(macString) == 0)
                    {
                        result = 0;
                    }
                }
                else
                {
                    // Only a missing Wi-Fi MAC replaces the code, with -8.
                    result = -8;
                }

                break;
        }

        // This pass also picks up -8 from the Wi-Fi step. For example, with no device id (-7),
        // Wi-Fi off (-8) and no eth0 address (-8), the result ends at -8, which is the code the
        // fallback below requires.
        switch(result)
        {
            case -1:
            case -4:
            case -6:
            case -7:
            case -8:
                
                macString = getEthernetMac();
                
                if(macString != null)
                {
                    if(checkKeyFile(macString) == 0)
                    {
                        result = 0;
                    }
                }
                else
                {
                    result = -8;
                }

                break;
        }
        
        // Motorola devices without an IMEI fall back to an all-zero id
        if((result == -8) && (deviceString == null) && (Build.MANUFACTURER.compareTo("motorola") == 0) && (checkKeyFile("000000000000000") == 0))
        {
            result = 0;
        }
        
        return(result);
    }

    private static final String getImei(Context context)
    {
        String id = null;

        // A null device id sends checkLicense down the -7 path.
        TelephonyManager ImeiManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        id = ImeiManager.getDeviceId();

        return(id);        
    }

    
    private static final String getWifiMac(Context context)
    {
        String           macAddress   = null;
        WifiManager      wifiMgr      = null;
        WifiInfo         wifiInfo     = null;
        String           macNormalize = null;
        
        wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE); 

        if (wifiMgr != null)
        {
            wifiInfo = wifiMgr.getConnectionInfo();
            
            if (wifiInfo != null)
            {
                macAddress = wifiInfo.getMacAddress();
                
                if (macAddress != null)
                {
                    // Strips ':', '-', space and '.' separators, so "AA:BB:CC:DD:EE:FF" becomes
                    // "AABBCCDDEEFF"; case is kept because the key-file comparison ignores it.
                    macNormalize = macAddress.replaceAll(":", "").replaceAll("-","").replaceAll(" ", "").replaceAll("\\.", "");
                    
                    return macNormalize;                    
                }
            }
        }
        
        // Reached only when no address was found, so this returns null.
        return macAddress;
    }
}
