/*
 * Extends the print preview job contract with swapping the wrapped job and aborting.
 */
package com.syveza.printPreview;

public interface IPrintPreviewProxy extends IPrintPreviewJob {

    void setPrintPreviewJob(IPrintPreviewJob job);


    void abort();

}
