/*
 * The status that a printer returns to a status request in XML: the result of the request, the
 * printer's state with their details, and the status data of each print.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PrinterStatus2 {
    /** -1 until the printer answers "OK". */
    private int result = -1;
    private String responseDetail;
    /** -1 until the printer reports that it is idle. */
    private int status = -1;
    private String statusDetail;
    private final List<PrintData> printData = new ArrayList<PrintData>();

    public void setResult(int result) {
        this.result = result;
    }

    public void setResponseDetail(String detail) {
        this.responseDetail = detail;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDetail(String detail) {
        this.statusDetail = detail;
    }

    public void addPrintData(PrintData data) {
        printData.add(data);
    }
}
