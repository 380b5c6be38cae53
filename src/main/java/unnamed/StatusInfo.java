/*
 * The UPnP status of an action or state variable query: an error code and its description, as
 * a control response or a SOAP fault carries them.
 */
package unnamed;

public class StatusInfo {
    private int code;
    private String description = "";

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The standard UPnP text for a control error code, or an empty string for other codes.
     */
    public static String codeToDescription(int code) {
        switch (code) {
            case 401: return "Invalid Action";
            case 402: return "Invalid Args";
            case 404: return "Invalid Var";
            case 501: return "Action Failed";
            case 600: return "Argument Value Invalid";
            case 601: return "Argument Value Out of Range";
            case 602: return "Optional Action Not Implemented";
            case 603: return "Out of Memory";
            case 604: return "Human Intervention Required";
            case 605: return "String Argument Too Long";
            case 606: return "Action Not Authorized";
            case 607: return "Signature Failure";
            case 608: return "Signature Missing";
            case 609: return "Not Encrypted";
            case 610: return "Invalid Sequence";
            case 611: return "Invalid Control URL";
            case 612: return "No Such Session";
            default: return "";
        }
    }
}
