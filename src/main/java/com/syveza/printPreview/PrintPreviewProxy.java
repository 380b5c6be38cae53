/*
 * Forwards each job call to a replaceable wrapped job, and answers null, false or -1 when no job
 * is set. setPrintPreviewJob can swap the job at any time, and later calls go to the new one.
 * Error reports are filtered: they reach the wrapped job at most once, and not at all after abort.
 */
package com.syveza.printPreview;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

import unnamed.ParcelableWrapper;
import unnamed.SourceDescriptor;

public class PrintPreviewProxy implements IPrintPreviewProxy {

    /**
     * May be null, because each forwarding method checks it first, so calls on an empty proxy do
     * nothing or return a default.
     */
    private IPrintPreviewJob job;

    /**
     * Never reset, so a newly swapped-in job gets no error if an earlier job already received one.
     */
    private boolean errorSent;
    private boolean aborted;

    public PrintPreviewProxy(IPrintPreviewJob job) {
        this.job = job;
    }

    @Override
    public IBinder asBinder() {
        if (job != null)
            return job.asBinder();
        return null;
    }

    public void setPrintPreviewJob(IPrintPreviewJob job) {
        this.job = job;
    }

    public void abort() {
        // Only suppresses error(); every other call still reaches the job.
        aborted = true;
    }

    @Override
    public String getOriginalName() throws RemoteException {
        if (job != null)
            return job.getOriginalName();
        return null;
    }

    @Override
    public String getPath() throws RemoteException {
        if (job != null)
            return job.getPath();
        return null;
    }

    @Override
    public boolean deleteAfterJob() throws RemoteException {
        if (job != null)
            return job.deleteAfterJob();
        return false;
    }

    @Override
    public ParcelableWrapper getJobSettings() throws RemoteException {
        if (job != null)
            return job.getJobSettings();
        return null;
    }

    @Override
    public int getType() throws RemoteException {
        if (job != null)
            return job.getType();
        return -1;
    }

    @Override
    public void startDoc(String name, int nPages) throws RemoteException {
        if (job != null)
            job.startDoc(name, nPages);
    }

    @Override
    public void startPage(SourceDescriptor metafile) throws RemoteException {
        if (job != null)
            job.startPage(metafile);
    }

    @Override
    public void endPage(SourceDescriptor metafile) throws RemoteException {
        if (job != null)
            job.endPage(metafile);
    }

    @Override
    public void endDoc() throws RemoteException {
        if (job != null)
            job.endDoc();
    }

    @Override
    public void error() throws RemoteException {
        if (job != null && !aborted && !errorSent) {
            // Set before forwarding, so later errors are not resent even if job.error() throws.
            errorSent = true;
            job.error();
        }
    }

    @Override
    public void attach(List metafileList, SourceDescriptor parentPage, int pageNumber) throws RemoteException {
        if (job != null)
            job.attach(metafileList, parentPage, pageNumber);
    }

}
