/*
 * Wraps a control connection in typed calls to a print server. Each public method packs its inputs
 * as name/value strings and names the out-arguments it wants with holder objects, then funnels
 * through invoke. invoke gets the action through findService, which caches actions by name, sets
 * the inputs and runs the action while holding the connection lock. It then copies matching
 * out-arguments into IntHolder, BooleanHolder or StringBuffer holders, choosing by looking the
 * name up in three fixed sets. A call reports true only when the action ran and every requested
 * non-null holder was filled.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class PrintServerClient {

    /**
     * These three sets decide how an out-argument's text is converted. A name in the int set is
     * parsed with Integer.parseInt. A name in the bool set is parsed the same way and read as true
     * when nonzero. A name in the string set replaces a StringBuffer's contents. A requested name
     * in none of them makes invoke fail.
     */
    private static final HashSet intParamNames = new HashSet<String>(Arrays.asList(new String[] {"Index", "Length", "Orientation", "PaperSize", "Duplex", "Copies", "Offset", "Checksum", "Flag_Int", "Version", "Availability"}));
    private static final HashSet boolParamNames = new HashSet<String>(Arrays.asList(new String[] {"Flag", "Collation", "HasOrientation", "HasDuplex", "HasCollation", "HasCopies", "HasPageRanges"}));
    private static final HashSet stringParamNames = new HashSet<String>(Arrays.asList(new String[] {"HostName", "Address", "MAC", "Guid", "Status", "UserID", "Password", "PrinterGuid", "FileExtension", "Buffer", "SessionKey", "MimeTypes", "PaperSizeList", "PrinterGuidNameList", "PageRanges", "ServiceName", "ServiceNameList", "DomainName"}));
    /**
     * Maps an action name to the action object fetched from the connection. The map is guarded by
     * its own lock and entries are never removed, so each action object is shared by all later
     * calls of that name.
     */
    private final HashMap serviceCache = new HashMap();
    protected final ItemChange connection;

    public PrintServerClient(ItemChange connection) {
        this.connection = connection;
    }

    private final UpnpAction2 findService(String actionName) {
        UpnpAction2 action;
        // The cache lock is released before the connection is queried, so two threads that miss at
        // once may both fetch the action, and the later put simply replaces the earlier entry.
        synchronized(serviceCache) { action = (UpnpAction2)serviceCache.get(actionName); }
        if(action == null) {
            synchronized(connection) {
                action = connection.getAction(actionName);
            }
            // A null action is not cached, so a name the connection lacks is asked for again on
            // every call and invoke returns false.
            if(action != null) {
                synchronized(serviceCache) { serviceCache.put(actionName, action); }
            }
        }
        return action;
    }

    /**
     * Sets the given input arguments, invokes the action and copies the returned
     * out-arguments into the holders given in results.
     */
    private final boolean invoke(String actionName, String[][] arguments, Object[][] results) {
        boolean success = false;
        UpnpAction2 action = this.findService(actionName);
        if(action != null) {
            // Locking the action keeps one thread's input values, invocation and out-argument
            // reads together, since the cached action object is shared by all callers of the same
            // name.
            synchronized(action) {
                if(arguments != null) {
                    for(int i = 0; i < arguments.length; i++) {
                        String arg[] = arguments[i];
                        // A null value sets that argument empty, so the cached action does not
                        // send the value an earlier call left in it.
                        if(arg[1] != null) {
                            action.setArgument(arg[0], arg[1]);
                        } else {
                            action.setArgument(arg[0], "");
                        }
                    }
                }
                boolean result = false;
                // Invocation is serialized on the connection, so calls for different actions still
                // wait for one another here.
                synchronized(connection) {
                    result = action.invoke();
                }
                if(result) {
                    if(results != null) {
                        ArgumentList outArgs = action.getOutArguments();
                        // Only entries with a non-null holder are recorded, so a caller can pass
                        // null to skip an out-argument, and that holder is neither filled nor
                        // counted toward success.
                        final HashMap pendingArgs = new HashMap(results.length);
                        for(int i = 0; i < results.length; i++) {
                            Object arg[] = results[i];
                            if(arg[1] != null) {
                                pendingArgs.put((String)arg[0], arg[1]);
                            }
                        }
                        int argsFound = 0;
                        boolean unknownArg = false;
                        Iterator i = outArgs.iterator();
                        while(i.hasNext()) {
                            ArgumentNode outArg = (ArgumentNode)i.next();
                            String name = outArg.getName();
                            // Out-arguments the caller did not request find no holder here and are
                            // ignored, except for the Flag case below.
                            Object resultObject = pendingArgs.get(name);
                            final String value;
                            final StringBuffer buffer;
                            if(resultObject != null) {
                                argsFound++;
                                value = outArg.getValue();
                                // Integer.parseInt throws NumberFormatException on non-numeric
                                // text, and that exception leaves invoke. The bool branch treats
                                // "0" as false and any other integer, such as "1" or "2", as true.
                                if(intParamNames.contains(name)) {
                                    ((IntHolder)resultObject).value = Integer.parseInt(value);
                                } else
                                if(boolParamNames.contains(name)) {
                                    ((BooleanHolder)resultObject).value = Integer.parseInt(value) != 0;
                                } else
                                if(stringParamNames.contains(name)) {
                                    buffer = (StringBuffer)resultObject;
                                    buffer.setLength(0);
                                    buffer.append(value);
                                } else {
                                    // A requested name in none of the sets stops the scan and
                                    // forces the call to fail, even if other holders were already
                                    // filled.
                                    unknownArg = true;
                                    break;
                                }
                                continue;
                            }
                            // A "Flag" out-argument also fills a requested "Flag_Int" result.
                            if(name != null && name.equals("Flag") && (resultObject = pendingArgs.get("Flag_Int")) != null) {
                                ((IntHolder)resultObject).value = Integer.parseInt(outArg.getValue());
                                // Example: getPrinterStatus asks only for Flag_Int. When the
                                // server returns just Flag with "3", the holder gets 3, argsFound
                                // becomes 1 and that matches the one recorded holder.
                                argsFound++;
                            }
                        }
                        // Example: getServiceInformation records Address and MAC. If only Address
                        // comes back, argsFound is 1 against a size of 2 and the call returns
                        // false, though the address buffer has already been overwritten.
                        if (!unknownArg && pendingArgs.size() == argsFound) {
                            success = true;
                        } else {
                            success = false;
                        }
                    } else {
                        // With no results array, a successful invocation is enough.
                        success = true;
                    }
                }
            }
        }
        return success;
    }

    /**
     * Compares the model name with the print server's own, ignoring case.
     */
    public static final boolean isPrintServer(ItemChange itemchg) {
        return itemchg.getModelName().equalsIgnoreCase(UpnpInfo.appVersion);
    }

    public final ItemChange getConnection() {
        return connection;
    }

    /**
     * Sends Index and expects both Address and MAC back. Each buffer is cleared and refilled only
     * if its out-argument arrives.
     */
    public final boolean getServiceInformation(int index, StringBuffer address, StringBuffer mac) {
        return invoke("GetServiceInformation", new String[][] {
            new String[] {
                "Index", Integer.toString(index)
            }
        }, new Object[][] {
            new Object[] {
                "Address", address
            }, new Object[] {
                "MAC", mac
            }
        });
    }

    /**
     * Unlike the overload below, this sends no ServiceName, and the answer comes back in the Flag
     * out-argument.
     */
    public final boolean isPrintServerAvailable(BooleanHolder available) {
        return invoke("IsPrintServerAvailable", (String[][])null, new Object[][] {
            new Object[] {
                "Flag", available
            }
        });
    }

    /**
     * The checksum is sent as decimal text. success is filled from Flag, which is separate from
     * the method's own return value, and that return only says the exchange worked.
     */
    public final boolean uploadComplete(String guid, int checksum, BooleanHolder success) {
        return invoke("UploadComplete", new String[][] {
            new String[] {
                "Guid", guid
            }, new String[] {
                "Checksum", Integer.toString(checksum)
            }
        }, new Object[][] {
            new Object[] {
                "Flag", success
            }
        });
    }

    public final boolean isPrintServerAvailable(String address, BooleanHolder available) {
        return invoke("IsPrintServerAvailable", new String[][] {
            new String[] {
                "ServiceName", address
            }
        }, new Object[][] {
            new Object[] {
                "Flag", available
            }
        });
    }

    /**
     * Booleans go out as "1" or "0", matching how invoke reads boolean out-arguments.
     */
    public final boolean setPrintAttributes(String guid, String printerguid, int orientation, int paper, int duplex, boolean collation, int copies, String pageRanges, BooleanHolder ok) {
        return invoke("SetPrintAttributes", new String[][] {
            new String[] {
                "Guid", guid
            }, new String[] {
                "PrinterGuid", printerguid
            }, new String[] {
                "Orientation", Integer.toString(orientation)
            }, new String[] {
                "PaperSize", Integer.toString(paper)
            }, new String[] {
                "Duplex", Integer.toString(duplex)
            }, new String[] {
                "Collation", collation ? "1" : "0"
            }, new String[] {
                "Copies", Integer.toString(copies)
            }, new String[] {
                "PageRanges", pageRanges
            }
        }, new Object[][] {
            new Object[] {
                "Flag", ok
            }
        });
    }

    public final boolean appendChunk(String guid, String buffer, int offset, BooleanHolder ok) {
        return invoke("AppendChunk", new String[][] {
            new String[] {
                "Guid", guid
            }, new String[] {
                "Buffer", buffer
            }, new String[] {
                "Offset", Integer.toString(offset)
            }
        }, new Object[][] {
            new Object[] {
                "Flag", ok
            }
        });
    }

    /**
     * All five capability holders must be filled for true, unless some are passed as null, which
     * drops them from the count.
     */
    public final boolean getPrinterCapabilities(String guid, String printerGuid, BooleanHolder hasOrientation, BooleanHolder hasDuplex, BooleanHolder hasCollation, BooleanHolder hasCopies, BooleanHolder hasPageRanges) {
        return invoke("GetPrinterCapabilities", new String[][] {
            new String[] {
                "Guid", guid
            }, new String[] {
                "PrinterGuid", printerGuid
            }
        }, new Object[][] {
            new Object[] {
                "HasOrientation", hasOrientation
            }, new Object[] {
                "HasDuplex", hasDuplex
            }, new Object[] {
                "HasCollation", hasCollation
            }, new Object[] {
                "HasCopies", hasCopies
            }, new Object[] {
                "HasPageRanges", hasPageRanges
            }
        });
    }

    public final boolean checkCredentials(String guid, String userId, String password, BooleanHolder ok) {
        return invoke("CheckCredentials", new String[][] {
            new String[] {
                "Guid", guid
            }, new String[] {
                "UserID", userId
            }, new String[] {
                "Password", password
            }
        }, new Object[][] {
            new Object[] {
                "Flag", ok
            }
        });
    }

    /**
     * sizes is cleared and refilled with the PaperSizeList text as returned, and no splitting is
     * done here.
     */
    public final boolean getPaperSizes(String guid, String printerGuid, StringBuffer sizes) {
        return invoke("GetPaperSizes", new String[][] {
            new String[] {
                "Guid", guid
            }, new String[] {
                "PrinterGuid", printerGuid
            }
        }, new Object[][] {
            new Object[] {
                "PaperSizeList", sizes
            }
        });
    }

    public final boolean isPrinterAvailable(String guid, String printerGuid, IntHolder availability) {
        return invoke("IsPrinterAvailable", new String[][] {
            new String[] {
                "Guid", guid
            }, new String[] {
                "PrinterGuid", printerGuid
            }
        }, new Object[][] {
            new Object[] {
                "Availability", availability
            }
        });
    }

    /**
     * Both Flag and MimeTypes must come back for true, and list is overwritten with the raw list
     * text.
     */
    public final boolean getSupportedMimeTypes(String guid, StringBuffer list, BooleanHolder ok) {
        return invoke("GetSupportedMIMETypes", new String[][] {
            new String[] {
                "Guid", guid
            }
        }, new Object[][] {
            new Object[] {
                "Flag", ok
            }, new Object[] {
                "MimeTypes", list
            }
        });
    }

    /**
     * Both SessionKey and Guid must be returned for true, and each buffer is cleared before its
     * text is appended.
     */
    public final boolean createRequest(String serviceName, StringBuffer session, StringBuffer guid) {
        return invoke("CreateRequest", new String[][] {
            new String[] {
                "ServiceName", serviceName
            }
        }, new Object[][] {
            new Object[] {
                "SessionKey", session
            }, new Object[] {
                "Guid", guid
            }
        });
    }

    public final boolean getMaxRequestLength(String guid, IntHolder length) {
        return invoke("GetMaxRequestLength", new String[][] {
            new String[] {
                "Guid", guid
            }
        }, new Object[][] {
            new Object[] {
                "Length", length
            }
        });
    }

    /**
     * Chooses the action by which buffers are null. With domainName set it calls
     * GetHostAndDomainName for all three values. Otherwise it calls GetHostName, asking for
     * ServiceNameList only when serviceNames is non-null. Example: (hostName, null, list) calls
     * GetHostName and needs both HostName and ServiceNameList. In the first branch a null
     * serviceNames is simply not recorded.
     */
    public final boolean getHostName2(StringBuffer hostName, StringBuffer domainName, StringBuffer serviceNames) {
        return domainName == null ? serviceNames == null ? invoke("GetHostName", (String[][])null, new Object[][] {
            new Object[] {
                "HostName", hostName
            }
        }) : invoke("GetHostName", (String[][])null, new Object[][] {
            new Object[] {
                "HostName", hostName
            }, new Object[] {
                "ServiceNameList", serviceNames
            }
        }) : invoke("GetHostAndDomainName", (String[][])null, new Object[][] {
            new Object[] {
                "HostName", hostName
            }, new Object[] {
                "DomainName", domainName
            }, new Object[] {
                "ServiceNameList", serviceNames
            }
        });
    }

    public final boolean print(String guid, String extension, String printerGuid, BooleanHolder ok) {
        return invoke("Print", new String[][] {
            new String[] {
                "Guid", guid
            }, new String[] {
                "FileExtension", extension
            }, new String[] {
                "PrinterGuid", printerGuid
            }
        }, new Object[][] {
            new Object[] {
                "Flag", ok
            }
        });
    }

    /**
     * Asks for Flag_Int, which invoke fills either from an out-argument of that name or, failing
     * that, from Flag.
     */
    public final boolean getPrinterStatus(String guid, String printer, IntHolder status) {
        return invoke("GetPrinterStatus", new String[][] {
            new String[] {
                "Guid", guid
            }, new String[] {
                "PrinterGuid", printer
            }
        }, new Object[][] {
            new Object[] {
                "Flag_Int", status
            }
        });
    }

    /**
     * Returns 0 when the call fails, so 0 cannot be told apart from a server that reports version
     * 0.
     */
    public final int getVersionEx() {
        IntHolder version = new IntHolder();
        return invoke("GetVersionEx", (String[][])null, new Object[][] {
            new Object[] {
                "Version", version
            }
        }) ? version.value : 0;
    }

    public final int getVersion() {
        IntHolder version = new IntHolder();
        return invoke("GetVersion", (String[][])null, new Object[][] {
            new Object[] {
                "Version", version
            }
        }) ? version.value : 0;
    }

}
