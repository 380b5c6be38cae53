/*
 * Extra information on a failed request: the error code and text that the other side gave.
 */
package unnamed;

public class ErrorInfo {

    private int code;

    private String description;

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
}
