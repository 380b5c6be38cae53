/*
 * Calls named actions on a remote print service through a ItemChange and maps their text
 * arguments to and from Java values. Each public method lists input name/value pairs and output
 * name/holder pairs and hands them to invoke. invoke finds the UpnpAction2 (cached per name),
 * fills the inputs, and executes it under the connection lock. It then copies matching
 * out-arguments into the caller's IntHolder, BoolHolder or StringBuffer. A method returns true
 * only when the action exists, executes, and every requested holder is filled. Holders may be
 * partly written even when it returns false.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class PrinterServiceClient {
    /**
     * An out-argument's conversion is decided by its name alone; a requested name that is in none
     * of these three sets makes the whole call fail.
     */
    private static final HashSet intFields = new HashSet(Arrays.asList(new String[]{"Index", "Length", "Orientation",
            "PaperSize", "Duplex", "Copies", "Offset", "Checksum", "Flag_Int", "Version", "Availability"}));
    private static final HashSet boolFields = new HashSet(Arrays.asList(new String[]{"Flag", "Collation",
            "HasOrientation", "HasDuplex", "HasCollation", "HasCopies", "HasPageRanges"}));
    private static final HashSet stringFields = new HashSet(Arrays.asList(new String[]{"HostName", "Address", "MAC",
            "Guid", "Status", "UserID", "Password", "PrinterGuid", "FileExtension", "Buffer", "SessionKey",
            "MimeTypes", "PaperSizeList", "PrinterGuidNameList", "PageRanges", "ServiceName", "ServiceNameList",
            "DomainName"}));
    /**
     * Caches actions by name; a name the connection cannot resolve is not cached and is looked up
     * again on every call.
     */
    private final HashMap methodCache = new HashMap();
    protected final ItemChange connection;


    public PrinterServiceClient(ItemChange connection) {
        this.connection = connection;
    }

    private final UpnpAction2 findRequest(String actionName) {
        UpnpAction2 request;
        synchronized (this.methodCache) {
            request = (UpnpAction2) this.methodCache.get(actionName);
        }
        if (request == null) {
            // Lookups and executions share the connection as a lock, so only one thread talks to
            // it at a time.
            synchronized (this.connection) {
                request = this.connection.getAction(actionName);
            }

            if (request != null) {
                synchronized (this.methodCache) {
                    this.methodCache.put(actionName, request);
                }
            }
        }

        return request;
    }

    private static final void fillParams(UpnpAction2 request, String[][] params) {
        // Null params send nothing, and a pair with a null value sets its argument empty, so the
        // cached action does not send the value an earlier call left in it.
        if (params != null) {
            for (int i = 0; i < params.length; ++i) {
                String[] param = params[i];
                String value = param[1];
                if (value != null) {
                    request.setArgument(param[0], value);
                } else {
                    request.setArgument(param[0], "");
                }
            }
        }

    }

    private final boolean invoke(String actionName, String[][] params, Object[][] outputs) {
        UpnpAction2 request = this.findRequest(actionName);
        return request != null ? this.execute(request, params, outputs) : false;
    }


    private static final boolean readResponse(UpnpAction2 request, Object[][] outputs) {
        boolean success = false;
        // With no outputs requested, the call counts as successful once executed, without reading
        // any argument.
        if (outputs != null) {
            ArgumentList arguments = request.getOutArguments();
            HashMap targets = new HashMap(outputs.length);
            boolean unknownField = false;

            // Output pairs with a null holder are dropped here, so that value is neither written
            // nor required.
            for (int i = 0; i < outputs.length; ++i) {
                Object[] output = outputs[i];
                Object target = output[1];
                if (target != null) {
                    targets.put((String) output[0], target);
                }
            }

            int matched = 0;
            Iterator iterator = arguments.iterator();

            while (iterator.hasNext()) {
                ArgumentNode argument = (ArgumentNode) iterator.next();
                String name = argument.getName();
                Object target = targets.get(name);
                if (target != null) {
                    ++matched;
                    String value = argument.getValue();
                    // Integer.parseInt throws NumberFormatException on non-numeric text, and that
                    // exception escapes the whole call instead of producing false.
                    if (intFields.contains(name)) {
                        ((IntHolder) target).value = Integer.parseInt(value);
                        continue;
                    }

                    // Booleans travel as integers: any nonzero value is true, so "2" sets the
                    // holder true.
                    if (boolFields.contains(name)) {
                        ((BoolHolder) target).value = Integer.parseInt(value) != 0;
                        continue;
                    }

                    // The buffer's old contents are cleared before the value is appended, so it
                    // ends up holding only the returned text.
                    if (stringFields.contains(name)) {
                        StringBuffer buffer = (StringBuffer) target;
                        buffer.setLength(0);
                        buffer.append(value);
                        continue;
                    }

                    // A requested name with no known conversion stops the loop and forces failure.
                    unknownField = true;
                    break;
                }

                // a "Flag" argument may also be requested as an integer
                if (name != null && name.equals("Flag")) {
                    // Reached for Flag only when no Flag holder was requested, since a filled Flag
                    // continues past this. For example, getPrinterStatus asks only for Flag_Int,
                    // so a returned Flag of 3 sets status to 3, matched becomes 1 and the call
                    // succeeds.
                    target = targets.get("Flag_Int");
                    if (target != null) {
                        ((IntHolder) target).value = Integer.parseInt(argument.getValue());
                        ++matched;
                    }
                }
            }

            // Every non-null holder must have been matched; a requested output the service did not
            // return leaves matched short and the call fails.
            if (!unknownField && targets.size() == matched) {
                success = true;
            }
        } else {
            success = true;
        }

        return success;
    }

    private final boolean execute(UpnpAction2 request, String[][] params, Object[][] outputs) {
        boolean success = false;
        // Locking the request keeps two callers of the same action from mixing their arguments and
        // results. The connection lock is taken inside it, only around execute.
        synchronized (request) {
            fillParams(request, params);
            boolean executed;
            synchronized (this.connection) {
                executed = request.invoke();
            }

            if (executed) {
                success = readResponse(request, outputs);
            }

            return success;
        }
    }

    /**
     * Compares the connection's model name with UpnpInfo.appVersion, ignoring case.
     */
    public static final boolean isDefaultProtocol(ItemChange connection) {
        return connection.getModelName().equalsIgnoreCase(UpnpInfo.appVersion);
    }

    public final ItemChange getConnection() {
        return this.connection;
    }

    public final boolean getServiceInformation(int index, StringBuffer address, StringBuffer mac) {
        return this.invoke("GetServiceInformation", new String[][]{{"Index", Integer.toString(index)}}, new Object[][]{{"Address", address}, {"MAC", mac}});
    }

    /**
     * Both this method and checkServiceAvailable invoke IsPrintServerAvailable; this one sends no
     * ServiceName argument.
     */
    public final boolean checkServerAvailable(BoolHolder flag) {
        return this.invoke("IsPrintServerAvailable", (String[][]) null, new Object[][]{{"Flag", flag}});
    }

    public final boolean reportUploadComplete(String guid, int checksum, BoolHolder flag) {
        return this.invoke("UploadComplete", new String[][]{{"Guid", guid}, {"Checksum", Integer.toString(checksum)}}, new Object[][]{{"Flag", flag}});
    }

    public final boolean checkServiceAvailable(String serviceName, BoolHolder flag) {
        return this.invoke("IsPrintServerAvailable", new String[][]{{"ServiceName", serviceName}}, new Object[][]{{"Flag", flag}});
    }

    public final boolean setPrintAttributes(String guid, String printerGuid, int orientation, int paperSize, int duplex, boolean collation, int copies, String pageRanges, BoolHolder flag) {
        // collation is sent as "1" or "0", and a null pageRanges is sent empty.
        return this.invoke("SetPrintAttributes", new String[][]{{"Guid", guid}, {"PrinterGuid", printerGuid}, {"Orientation", Integer.toString(orientation)}, {"PaperSize", Integer.toString(paperSize)}, {"Duplex", Integer.toString(duplex)}, {"Collation", collation ? "1" : "0"}, {"Copies", Integer.toString(copies)}, {"PageRanges", pageRanges}}, new Object[][]{{"Flag", flag}});
    }

    public final boolean appendChunk(String guid, String buffer, int offset, BoolHolder flag) {
        return this.invoke("AppendChunk", new String[][]{{"Guid", guid}, {"Buffer", buffer}, {"Offset", Integer.toString(offset)}}, new Object[][]{{"Flag", flag}});
    }

    public final boolean getPrinterCapabilities(String guid, String printerGuid, BoolHolder hasOrientation, BoolHolder hasDuplex, BoolHolder hasCollation, BoolHolder hasCopies, BoolHolder hasPageRanges) {
        return this.invoke("GetPrinterCapabilities", new String[][]{{"Guid", guid}, {"PrinterGuid", printerGuid}}, new Object[][]{{"HasOrientation", hasOrientation}, {"HasDuplex", hasDuplex}, {"HasCollation", hasCollation}, {"HasCopies", hasCopies}, {"HasPageRanges", hasPageRanges}});
    }

    public final boolean checkCredentials(String guid, String userId, String password, BoolHolder flag) {
        return this.invoke("CheckCredentials", new String[][]{{"Guid", guid}, {"UserID", userId}, {"Password", password}}, new Object[][]{{"Flag", flag}});
    }

    public final boolean getPaperSizes(String guid, String printerGuid, StringBuffer paperSizeList) {
        return this.invoke("GetPaperSizes", new String[][]{{"Guid", guid}, {"PrinterGuid", printerGuid}}, new Object[][]{{"PaperSizeList", paperSizeList}});
    }

    public final boolean isPrinterAvailable(String guid, String printerGuid, IntHolder availability) {
        return this.invoke("IsPrinterAvailable", new String[][]{{"Guid", guid}, {"PrinterGuid", printerGuid}}, new Object[][]{{"Availability", availability}});
    }

    public final boolean getSupportedMimeTypes(String guid, StringBuffer mimeTypes, BoolHolder flag) {
        return this.invoke("GetSupportedMIMETypes", new String[][]{{"Guid", guid}}, new Object[][]{{"Flag", flag}, {"MimeTypes", mimeTypes}});
    }

    public final boolean createRequest(String serviceName, StringBuffer sessionKey, StringBuffer guid) {
        return this.invoke("CreateRequest", new String[][]{{"ServiceName", serviceName}}, new Object[][]{{"SessionKey", sessionKey}, {"Guid", guid}});
    }

    public final boolean getMaxRequestLength(String guid, IntHolder length) {
        return this.invoke("GetMaxRequestLength", new String[][]{{"Guid", guid}}, new Object[][]{{"Length", length}});
    }

    public final boolean getHostName(StringBuffer hostName, StringBuffer domainName, StringBuffer serviceNameList) {
        // A non-null domainName selects GetHostAndDomainName. Otherwise GetHostName is called, and
        // it asks for ServiceNameList only when that buffer is given. In the first case a null
        // serviceNameList is simply not required.
        return domainName == null ? (serviceNameList == null ? this.invoke("GetHostName", (String[][]) null, new Object[][]{{"HostName", hostName}}) : this.invoke("GetHostName", (String[][]) null, new Object[][]{{"HostName", hostName}, {"ServiceNameList", serviceNameList}})) : this.invoke("GetHostAndDomainName", (String[][]) null, new Object[][]{{"HostName", hostName}, {"DomainName", domainName}, {"ServiceNameList", serviceNameList}});
    }

    public final boolean print(String guid, String fileExtension, String printerGuid, BoolHolder flag) {
        return this.invoke("Print", new String[][]{{"Guid", guid}, {"FileExtension", fileExtension}, {"PrinterGuid", printerGuid}}, new Object[][]{{"Flag", flag}});
    }

    public final boolean getPrinterStatus(String guid, String printerGuid, IntHolder status) {
        return this.invoke("GetPrinterStatus", new String[][]{{"Guid", guid}, {"PrinterGuid", printerGuid}}, new Object[][]{{"Flag_Int", status}});
    }


    /**
     * Returns 0 when the call fails, so a failure and a reported version of 0 look the same.
     */
    public final int getVersion() {
        IntHolder version = new IntHolder();
        return this.invoke("GetVersion", (String[][]) null, new Object[][]{{"Version", version}}) ? version.value : 0;
    }

    public final int getVersionEx() {
        IntHolder version = new IntHolder();
        return this.invoke("GetVersionEx", (String[][]) null, new Object[][]{{"Version", version}}) ? version.value : 0;
    }

}
