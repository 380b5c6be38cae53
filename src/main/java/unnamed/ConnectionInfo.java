/*
 * Fills a connection record from one element's attributes and its typed child elements.
 * startElement reads each known attribute, converts it and stores it through its setter, then
 * calls the base class. handleChildElement later puts each namespace 28 child into its own field
 * by element code and passes all other children to ElementBase. Fields that no attribute or child
 * sets stay at their defaults.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ConnectionInfo extends ElementBase
{
    /**
     * Boxed fields such as this one are null when their attribute was absent, which is different
     * from an explicit false.
     */
    public Boolean refreshOnLoad;
    public Boolean saveData;
    public Boolean deleted;
    public String description;
    public Boolean background;
    /**
     * A primitive, so it stays 0 when there is no id attribute.
     */
    public long id;
    public Boolean keepAlive;
    public Boolean newFlag;
    public String name;
    public String odcFile;
    public Boolean onlyUseConnectionFile;
    public Long reconnectionMethod;
    /**
     * Also primitive, so it defaults to 0 when absent, unlike the boxed minRefreshableVersion.
     */
    public short refreshedVersion;
    public Short minRefreshableVersion;
    public Long type;
    public String sourceFile;
    public Boolean savePassword;
    /**
     * Set from the credentials attribute through SaveMode.fromValue.
     */
    public SaveMode credentials;
    public Long interval;
    public String singleSignOnId;
    /**
     * The child-element fields from here down stay null until a matching child arrives. A repeated
     * child replaces the earlier one.
     */
    public WebPublishOptions extraInfo;
    public CommandElementHandler driverInfo;
    public ChildListHandler2 dataFile;
    public AuthInfo2 authInfo;
    public MarkupElement188 sourceInfo;
    public TextImportSettings typeInfo;
    
    public ConnectionInfo(final int ns, final int el) {
        super(ns, el);
    }
    
    public void setRefreshOnLoad(final Boolean val) {
        this.refreshOnLoad = val;
    }
    
    public void setSaveData(final Boolean val) {
        this.saveData = val;
    }
    
    public void setDeleted(final Boolean val) {
        this.deleted = val;
    }
    
    public void setNewFlag(final Boolean val) {
        this.newFlag = val;
    }
    
    public void setBackground(final Boolean val) {
        this.background = val;
    }
    
    public void setKeepAlive(final Boolean val) {
        this.keepAlive = val;
    }
    
    public void setOnlyUseConnectionFile(final Boolean val) {
        this.onlyUseConnectionFile = val;
    }
    
    public void setSavePassword(final Boolean val) {
        this.savePassword = val;
    }
    
    public void setSourceFile(final String val) {
        this.sourceFile = val;
    }
    
    @Override
    public void handleChildElement(final int ns, final int el, final ChildElement3 e) {
        // Each code maps to exactly one field and one cast. A child whose runtime type does not
        // match its code's cast throws ClassCastException instead of falling through.
        if (ns == 28) {
            switch (el) {
                case 1918: {
                    this.setTypeInfo((TextImportSettings)e);
                    return;
                }
                case 824: {
                    this.setDataFile((ChildListHandler2)e);
                    return;
                }
                case 1391: {
                    this.setAuthInfo((AuthInfo2)e);
                    return;
                }
                case 2050: {
                    this.setExtraInfo((WebPublishOptions)e);
                    return;
                }
                case 645: {
                    this.setDriverInfo((CommandElementHandler)e);
                    return;
                }
                case 1339: {
                    this.setSourceInfo((MarkupElement188)e);
                    return;
                }
            }
        }
        // Used for other namespaces and for namespace 28 codes not listed above.
        super.handleChildElement(ns, el, e);
    }
    
    public void setExtraInfo(final WebPublishOptions val) {
        this.extraInfo = val;
    }
    
    public void setDriverInfo(final CommandElementHandler val) {
        this.driverInfo = val;
    }
    
    public void setCredentials(final SaveMode val) {
        this.credentials = val;
    }
    
    public void setDataFile(final ChildListHandler2 val) {
        this.dataFile = val;
    }
    
    public void setAuthInfo(final AuthInfo2 val) {
        this.authInfo = val;
    }
    
    public void setSourceInfo(final MarkupElement188 val) {
        this.sourceInfo = val;
    }
    
    public void setTypeInfo(final TextImportSettings val) {
        this.typeInfo = val;
    }
    
    public void setMinRefreshableVersion(final Short val) {
        this.minRefreshableVersion = val;
    }
    
    public void setInterval(final Long val) {
        this.interval = val;
    }
    
    public void setRefreshedVersion(final short val) {
        this.refreshedVersion = val;
    }
    
    public void setReconnectionMethod(final Long val) {
        this.reconnectionMethod = val;
    }
    
    public void setType(final Long val) {
        this.type = val;
    }
    
    public void setId(final long val) {
        this.id = val;
    }
    
    public void setOdcFile(final String val) {
        this.odcFile = val;
    }
    
    public void setDescription(final String val) {
        this.description = val;
    }
    
    public void setName(final String val) {
        this.name = val;
    }
    
    public void setSingleSignOnId(final String val) {
        this.singleSignOnId = val;
    }
    
    @Override
    public void startElement(final String xmlns, final String localname, final String name, final Attributes attr) {
        // Attributes are matched by unprefixed qualified name and handled in a fixed order. Each
        // one is stored only when present, so anything absent keeps its earlier value.
        String val = attr.getValue("new");
        if (val != null) {
            this.setNewFlag(BooleanParser.valueOf(val));
        }
        val = attr.getValue("background");
        if (val != null) {
            this.setBackground(BooleanParser.valueOf(val));
        }
        val = attr.getValue("credentials");
        if (val != null) {
            this.setCredentials(SaveMode.fromValue(val));
        }
        val = attr.getValue("deleted");
        if (val != null) {
            this.setDeleted(BooleanParser.valueOf(val));
        }
        val = attr.getValue("description");
        if (val != null) {
            this.setDescription(val);
        }
        val = attr.getValue("id");
        if (val != null) {
            // Long.parseLong throws NumberFormatException on non-numeric text, which stops the
            // rest of the attributes and the base call.
            this.setId(Long.parseLong(val));
        }
        val = attr.getValue("interval");
        if (val != null) {
            this.setInterval(getLong(val));
        }
        val = attr.getValue("keepAlive");
        if (val != null) {
            this.setKeepAlive(BooleanParser.valueOf(val));
        }
        val = attr.getValue("minRefreshableVersion");
        if (val != null) {
            this.setMinRefreshableVersion(parseShortObject(val));
        }
        val = attr.getValue("name");
        if (val != null) {
            this.setName(val);
        }
        val = attr.getValue("odcFile");
        if (val != null) {
            this.setOdcFile(val);
        }
        val = attr.getValue("onlyUseConnectionFile");
        if (val != null) {
            this.setOnlyUseConnectionFile(BooleanParser.valueOf(val));
        }
        val = attr.getValue("reconnectionMethod");
        if (val != null) {
            this.setReconnectionMethod(getLong(val));
        }
        val = attr.getValue("refreshedVersion");
        if (val != null) {
            // Short.parseShort accepts values only up to 32767. For example "40000" throws
            // NumberFormatException, and every attribute after this one stays unset.
            this.setRefreshedVersion(Short.parseShort(val));
        }
        val = attr.getValue("refreshOnLoad");
        if (val != null) {
            this.setRefreshOnLoad(BooleanParser.valueOf(val));
        }
        val = attr.getValue("saveData");
        if (val != null) {
            this.setSaveData(BooleanParser.valueOf(val));
        }
        val = attr.getValue("savePassword");
        if (val != null) {
            this.setSavePassword(BooleanParser.valueOf(val));
        }
        val = attr.getValue("singleSignOnId");
        if (val != null) {
            this.setSingleSignOnId(val);
        }
        val = attr.getValue("sourceFile");
        if (val != null) {
            this.setSourceFile(val);
        }
        val = attr.getValue("type");
        if (val != null) {
            this.setType(getLong(val));
        }
        // Called after all attribute setters have run.
        super.startElement(xmlns, localname, name, attr);
    }
}
