/*
 * Resolves a printer from a ManualAddFragment's address and name fields and posts the outcome to the
 * fragment's handler. The address is tried first as IPv4, then as a writable directory when
 * FontCatalog.isDirty() holds, then as a UNC path, and each of these can yield a DriverPort. Given
 * a port and a context id from the app, the printer database is searched and
 * ManualAddFragment.checkPrinterState supplies the status. A LookupResult is always built, keeping the
 * starting status when any step fails.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;

import com.syveza.printApp.PrintApp;

/**
 * Printer lookup
 */
class PrinterLookupTask implements Runnable
    {
    final ManualAddFragment owner;
    PrinterLookupTask(ManualAddFragment owner)
        {
        this.owner = owner;
        }

    @Override public void run()
        {
        String displayName=null;
        String address=null;
        DriverPort port=null;
        // Sent as the message's arg1; it stays 2 unless a port and context id lead to a database
        // search.
        int lookup=2;
        Printer velocityPrinter = null;

        // Obtain the host name or ip address from the address field.
        final Editable ea = owner.addressField.getText();
        if(ea!=null&&ea.length()>0)
            {

            address= ea.toString();

            // Obtain the display name from the nick field. If the nick field is empty, then displayName remains null.
            final Editable en = owner.nameField.getText();
            if(en!=null&&en.length()>0)
                {
                displayName= en.toString();
                }
            // Do this selection based on how the user has specified the address.
            if(NetworkAddressUtils.isValidIpv4(address))
                {
                // Use the IP address to obtain the IP device identifier.
                String deviceId = MacAddressCache.lookupAddressRetrying(address);
                // No device id for the address means no port, so the database search is skipped.
                port= (deviceId!=null)?PrintServiceIdentifiers.forInetPort(displayName,ea.toString(),deviceId):null;
                }
            else if(FontCatalog.isDirty()&&ManualAddFragment.isWritableDirectory(address))
                {
                // valid directory path name, console printer.
                final String absoluteName = PathUtil.normalizeAbsolutePath(address);

                // Without a nick, the absolute path serves as the display name.
                if(displayName==null)
                    {
                    displayName= absoluteName;
                    }

                port= PrintServiceIdentifiers.fromDriver(displayName,absoluteName);
                }
            else if(ManualAddFragment.isUncPath(address))
                {
                // Splits on single backslashes, so \\host\share gives "", "", host, share. That is
                // the only accepted shape, and deeper paths with more parts are ignored.
                String[] split = address.split("\\\\");

                if(split.length==4&&split[0].length()==0&&split[1].length()==0)
                    {
                    String host = split[2];
                    String share= split[3];

                    if(displayName==null)
                        {
                        displayName= share;
                        }

                    if(host!=null&&host.length()>0&&displayName!=null&&displayName.length()>0)
                        {
                        // Only an IPv4 host is queried through FileLocator. A named host, or a
                        // null query result, falls back to the plain UNC port below.
                        if(NetworkAddressUtils.isValidIpv4(host))
                            {
                            // seed nameservice cache
                            NbCacheManager.add(host);

                            NamedItem document = new FileLocator(host).query(4000L,3);

                            port= (document!=null)?PrintServiceIdentifiers.forUnc(document,share,displayName,null,host):null;
                            }

                        // Fall back to a plain UNC path port.
                        if(port==null)
                            {
                            port= PrintServiceIdentifiers.forUncPath(displayName,address,null);
                            }
                        }
                    }
                }

            if(port!=null)
                {
                PrintApp view=null;

                // A null state leaves no context id, so the search is skipped.
                if(owner.state!=null)
                    {
                    view= owner.state.app;
                    }

                // Obtain the unique identifier for the context for which this printer should belong.
                String id = view!=null?view.getNetworkId():null;

                if(id!=null)
                    {
                    Printer attributeSet = PrintServiceIdentifiers.attributesOf(port,id);

                    // Search the print application database for a printer accessible under the provided address.
                    velocityPrinter= view.getDocument().resolvePrinter(attributeSet);

                    // Determine the lookup status for the printer as determined by the address.
                    lookup= ManualAddFragment.checkPrinterState(velocityPrinter);
                    }
                }
            }

        // Build the result that will update the view with the correct information.
        LookupResult result = new LookupResult(this);
        result.printer = velocityPrinter;
        // An empty string replaces a missing address so the result never carries null.
        result.address = address!=null?address:"";

        PrintAppBinding state = owner.state;
        // With no state or listener, the result is built but never delivered.
        Handler handler = state!=null?state.listener:null;

        if(handler!=null)
            {
            // The result travels as the message object and lookup as arg1, under a fixed what code
            // that the receiver matches.
            handler.sendMessage(handler.obtainMessage(5062985,lookup,0,result));
            }
        }
    }
