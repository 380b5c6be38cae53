/*
 * Binder interface of a print preview job: the renderer reports the document and its pages to
 * it, and reads back the job's path, type, name and settings. Stub is the job's side, which reads
 * each call from a Parcel in the order and with the codes that unnamed.PrintPreviewJobProxy
 * writes them.
 */
package com.syveza.printPreview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import unnamed.ParcelableWrapper;
import unnamed.PrintPreviewJobProxy;
import unnamed.SourceDescriptor;

public interface IPrintPreviewJob extends IInterface {

    void startDoc(String name, int pageCount) throws RemoteException;

    void startPage(SourceDescriptor page) throws RemoteException;

    void endPage(SourceDescriptor page) throws RemoteException;

    void endDoc() throws RemoteException;

    void attach(List pages, SourceDescriptor parentPage, int pageNumber) throws RemoteException;

    void error() throws RemoteException;

    String getPath() throws RemoteException;

    int getType() throws RemoteException;

    boolean deleteAfterJob() throws RemoteException;

    ParcelableWrapper getJobSettings() throws RemoteException;

    String getOriginalName() throws RemoteException;

    public abstract static class Stub extends Binder implements IPrintPreviewJob {
        private static final String DESCRIPTOR = "com.syveza.printPreview.IPrintPreviewJob";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPrintPreviewJob asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPrintPreviewJob)
                return (IPrintPreviewJob) local;
            return new PrintPreviewJobProxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        private static SourceDescriptor readPage(Parcel data) {
            return data.readInt() != 0 ? (SourceDescriptor) SourceDescriptor.CREATOR.createFromParcel(data) : null;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < 1 || code > 11)
                return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
            case 1:
                String name = data.readString();
                startDoc(name, data.readInt());
                reply.writeNoException();
                break;
            case 2:
                startPage(readPage(data));
                reply.writeNoException();
                break;
            case 3:
                endPage(readPage(data));
                reply.writeNoException();
                break;
            case 4:
                endDoc();
                reply.writeNoException();
                break;
            case 5:
                List pages = data.createTypedArrayList(SourceDescriptor.CREATOR);
                SourceDescriptor parent = readPage(data);
                attach(pages, parent, data.readInt());
                reply.writeNoException();
                break;
            case 6:
                error();
                reply.writeNoException();
                break;
            case 7:
                String path = getPath();
                reply.writeNoException();
                reply.writeString(path);
                break;
            case 8:
                int type = getType();
                reply.writeNoException();
                reply.writeInt(type);
                break;
            case 9:
                boolean delete = deleteAfterJob();
                reply.writeNoException();
                reply.writeInt(delete ? 1 : 0);
                break;
            case 10:
                ParcelableWrapper settings = getJobSettings();
                reply.writeNoException();
                if (settings != null) {
                    reply.writeInt(1);
                    settings.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                break;
            default:
                String originalName = getOriginalName();
                reply.writeNoException();
                reply.writeString(originalName);
                break;
            }
            return true;
        }
    }
}
