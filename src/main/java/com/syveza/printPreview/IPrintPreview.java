/*
 * Binder interface of the preview service: a job asks it to render preview pages, and to
 * disconnect, reconnect, finish or delete. Stub is the service side, which reads each call from
 * a Parcel; unnamed.PrintPreviewProxy is the client side.
 */
package com.syveza.printPreview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.PrintPreviewProxy;

public interface IPrintPreview extends IInterface {

    void generatePreviewPages(IPrintPreviewJob job, String path) throws RemoteException;

    void disconnect(IPrintPreviewJob job) throws RemoteException;

    void reconnect(IPrintPreviewJob job) throws RemoteException;

    void finish(IPrintPreviewJob job) throws RemoteException;

    void delete(String path) throws RemoteException;

   public abstract static class Stub extends Binder implements IPrintPreview
   {
      
      public Stub() {
         this.attachInterface(this, "com.syveza.printPreview.IPrintPreview");
      }
      
      public static IPrintPreview asInterface(IBinder binder) {
         IPrintPreview preview;
         Object result;
         if(binder == null) {
            result = null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.syveza.printPreview.IPrintPreview");
            if(localInterface != null && localInterface instanceof IPrintPreview) {
               preview = (IPrintPreview)localInterface;
            } else {
               preview = new PrintPreviewProxy(binder);
            }

            result = preview;
         }
         
         return ((IPrintPreview)result);
      }
      
      public IBinder asBinder() {
         return this;
      }
      
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         boolean handled = true;
         boolean result;
         switch(code) {
         case 1:
            data.enforceInterface("com.syveza.printPreview.IPrintPreview");
            IPrintPreviewJob generateJob = IPrintPreviewJob.Stub.asInterface(data.readStrongBinder());
            String outputPath = data.readString();
            this.generatePreviewPages(generateJob, outputPath);
            reply.writeNoException();
            break;
         case 2:
            data.enforceInterface("com.syveza.printPreview.IPrintPreview");
            IBinder jobBinder = data.readStrongBinder();
            IPrintPreviewJob disconnectJob = IPrintPreviewJob.Stub.asInterface(jobBinder);
            this.disconnect(disconnectJob);
            reply.writeNoException();
            break;
         case 3:
            data.enforceInterface("com.syveza.printPreview.IPrintPreview");
            IPrintPreviewJob reconnectJob = IPrintPreviewJob.Stub.asInterface(data.readStrongBinder());
            this.reconnect(reconnectJob);
            reply.writeNoException();
            break;
         case 4:
            data.enforceInterface("com.syveza.printPreview.IPrintPreview");
            IPrintPreviewJob finishJob = IPrintPreviewJob.Stub.asInterface(data.readStrongBinder());
            this.finish(finishJob);
            reply.writeNoException();
            break;
         case 5:
            data.enforceInterface("com.syveza.printPreview.IPrintPreview");
            String deletePath = data.readString();
            this.delete(deletePath);
            reply.writeNoException();
            break;
         case 1598968902:
            // interface descriptor query
            reply.writeString("com.syveza.printPreview.IPrintPreview");
            break;
         default:
            result = super.onTransact(code, data, reply, flags);
            return result;
         }

         result = handled;
         return result;
      }
   }
}
