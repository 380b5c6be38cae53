/*
 * Client-side Binder proxy for a print-preview service: each call packs its arguments into a
 * Parcel after the interface descriptor, sends a blocking transaction with a fixed code, and
 * rethrows any exception the service wrote into the reply. The codes are 1 for
 * generatePreviewPages, 2 disconnect, 3 reconnect, 4 finish and 5 delete; they and the argument
 * order must match the service's stub, or calls reach the wrong method. Both parcels are recycled
 * in finally blocks, also when transact throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.syveza.printPreview.IPrintPreview;
import com.syveza.printPreview.IPrintPreviewJob;

public class PrintPreviewProxy   implements  IPrintPreview
{
    /**
     * Remote endpoint that every transaction goes to; asBinder also returns it.
     */
    private IBinder remoteBinder;

    public PrintPreviewProxy(IBinder iBinder)
    {
        remoteBinder = iBinder;
    }


    @Override
    public IBinder asBinder()
    {
        return remoteBinder;
    }

    @Override
    public void delete(String fileName)
     throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            // The token lets the receiving stub check the descriptor before it reads any
            // arguments.
            data.writeInterfaceToken("com.syveza.printPreview.IPrintPreview");
            data.writeString(fileName);
            // Flag 0 makes this a two-way call, so it waits for the service's reply.
            remoteBinder.transact(5, data, reply, 0);
            reply.readException();
            return;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void disconnect(IPrintPreviewJob printPreviewJob)
     throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.syveza.printPreview.IPrintPreview");
            // A null job is still written, as a null binder, so the parcel layout stays the same
            // for the service.
            if(printPreviewJob != null)
                data.writeStrongBinder(printPreviewJob.asBinder());
            else
                data.writeStrongBinder(null);
            remoteBinder.transact(2, data, reply, 0);
            reply.readException();
            return;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void finish(IPrintPreviewJob i)
     throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.syveza.printPreview.IPrintPreview");
            if(i!= null)
                data.writeStrongBinder(i.asBinder());
            else
                data.writeStrongBinder(null);
            remoteBinder.transact(4, data, reply, 0);
            reply.readException();
            return;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }


    @Override
    public void generatePreviewPages(IPrintPreviewJob printPreviewJob, String path)
     throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.syveza.printPreview.IPrintPreview");
            if(printPreviewJob != null)
                data.writeStrongBinder(printPreviewJob.asBinder());
            else
                data.writeStrongBinder(null);

            // The path follows the job binder, and the service must read them in this order.
            data.writeString(path);
            remoteBinder.transact(1, data, reply, 0);
            reply.readException();
            return;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * The same descriptor that every method writes as its interface token.
     */
    public String getInterfaceDescriptor()
    {
        return "com.syveza.printPreview.IPrintPreview";
    }

    @Override
    public void reconnect(IPrintPreviewJob printPreviewJob)
     throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.syveza.printPreview.IPrintPreview");
            if(printPreviewJob != null)
                data.writeStrongBinder(printPreviewJob.asBinder());
            else
                data.writeStrongBinder(null);
            remoteBinder.transact(3, data, reply, 0);
            reply.readException();
            return;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }
}
