package unnamed;

/**
 * A record of six optional text fields added to AddressBase.
 */
public class NamedStrings
        extends AddressBase {
    public String remark;
    public String summary;
    public String footnote;
    public String caption;
    public String comment;
    public String notice;
}
