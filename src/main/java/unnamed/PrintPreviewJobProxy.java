/*
 * Client-side Binder proxy for IPrintPreviewJob. Each method obtains a request and a reply Parcel,
 * writes the interface token and its arguments, and calls transact with its own code.
 * readException then rethrows any remote exception before the result is read, and both parcels are
 * recycled in a finally block. The codes are 1 startDoc, 2 startPage, 3 endPage, 4 endDoc, 5
 * attach, 6 error, 7 getPath, 8 getType, 9 deleteAfterJob, 10 getJobSettings and 11
 * getOriginalName. They must match the receiving side, as must the order in which arguments are
 * written.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.syveza.printPreview.IPrintPreviewJob;

import java.util.List;

public class PrintPreviewJobProxy
	implements IPrintPreviewJob
{
	public PrintPreviewJobProxy(IBinder remote)
	{
		_remoteBinder = remote;
	}

	public IBinder asBinder()
	{
		return _remoteBinder;
	}

	/**
	 * The same string is written as the interface token at the start of every call.
	 */
	public String getInterfaceDescriptor()
	{
		return "com.syveza.printPreview.IPrintPreviewJob";
	}

	/**
	 * Writes the list, then a presence flag (1 followed by the parcelable, or a lone 0 for null),
	 * then pageRange; the remote side must read them in this order.
	 */
	public void attach(List elements, SourceDescriptor value, int pageRange)
		throws RemoteException
	{
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.syveza.printPreview.IPrintPreviewJob");
			_data.writeTypedList(elements);
			if(value != null)
			{
				_data.writeInt(1);
				value.writeToParcel(_data, 0);
			} else
			{
				_data.writeInt(0);
			}
			_data.writeInt(pageRange);
			_remoteBinder.transact(5, _data, _reply, 0);
			_reply.readException();
		}
		finally
		{
			// Recycled even when transact or readException throws, so the parcels always go back
			// to the pool.
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * The reply carries an int; any non-zero value becomes true.
	 */
	public boolean deleteAfterJob()
		throws RemoteException
	{
		boolean _result = false;		
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try
		{
			_data.writeInterfaceToken("com.syveza.printPreview.IPrintPreviewJob");
			_remoteBinder.transact(9, _data, _reply, 0);
			_reply.readException();
			int tmp = _reply.readInt();
			_result = tmp != 0;
		}
		finally
		{
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	public void endDoc()
		throws RemoteException
	{
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try
		{
			_data.writeInterfaceToken("com.syveza.printPreview.IPrintPreviewJob");
			_remoteBinder.transact(4, _data, _reply, 0);
			_reply.readException();
		}
		finally
		{
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Uses the same presence-flag encoding as attach: 1 then the attachment, or 0 for null.
	 */
	public void endPage(SourceDescriptor value)
		throws RemoteException
	{
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try
		{
			_data.writeInterfaceToken("com.syveza.printPreview.IPrintPreviewJob");
			if(value != null)
			{
				_data.writeInt(1);
				value.writeToParcel(_data, 0);
			} else
			{
				_data.writeInt(0);
			}
			_remoteBinder.transact(3, _data, _reply, 0);
			_reply.readException();
		}
		finally
		{
			_reply.recycle();
			_data.recycle();
		}
	}

	public void error()
		throws RemoteException
	{
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try
		{
			_data.writeInterfaceToken("com.syveza.printPreview.IPrintPreviewJob");
			_remoteBinder.transact(6, _data, _reply, 0);
			_reply.readException();
		}
		finally
		{
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * A leading 0 in the reply means no settings and yields null; otherwise the box is rebuilt
	 * through ParcelableWrapper.CREATOR.
	 */
	public ParcelableWrapper getJobSettings()
		throws RemoteException
	{
		ParcelableWrapper _result;
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try
		{
			_data.writeInterfaceToken("com.syveza.printPreview.IPrintPreviewJob");
			_remoteBinder.transact(10, _data, _reply, 0);
			_reply.readException();
			if(_reply.readInt() != 0)
			{
				_result = (ParcelableWrapper)ParcelableWrapper.CREATOR.createFromParcel(_reply);
			} else
			{
				_result = null;
			}
		}
		finally
		{
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	public String getOriginalName()
		throws RemoteException
	{
		String _result;
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try
		{
			_data.writeInterfaceToken("com.syveza.printPreview.IPrintPreviewJob");
			_remoteBinder.transact(11, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readString();
		}
		finally
		{
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Returns the reply's string as read, which may be null.
	 */
	public String getPath()
		throws RemoteException
	{
		String _result;
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try
		{
			_data.writeInterfaceToken("com.syveza.printPreview.IPrintPreviewJob");
			_remoteBinder.transact(7, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readString();
		}
		finally
		{
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Returns the int from the reply unchanged.
	 */
	public int getType()
		throws RemoteException
	{
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int res;
		try
		{
			_data.writeInterfaceToken("com.syveza.printPreview.IPrintPreviewJob");
			_remoteBinder.transact(8, _data, _reply, 0);
			_reply.readException();
			res = _reply.readInt();
		}
		finally
		{
			_reply.recycle();
			_data.recycle();
		}
		return res;
	}

	/**
	 * Writes the string before the index; the receiving side must read them in that order.
	 */
	public void startDoc(String value, int itemIndex)
		throws RemoteException
	{
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try
		{
			_data.writeInterfaceToken("com.syveza.printPreview.IPrintPreviewJob");
			_data.writeString(value);
			_data.writeInt(itemIndex);
			_remoteBinder.transact(1, _data, _reply, 0);
			_reply.readException();
		}
		finally
		{
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Sends code 2; a null attachment is sent as a lone 0.
	 */
	public void startPage(SourceDescriptor value)
		throws RemoteException
	{
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try
		{
			_data.writeInterfaceToken("com.syveza.printPreview.IPrintPreviewJob");
			if(value != null)
			{
				_data.writeInt(1);
				value.writeToParcel(_data, 0);
			} else
			{
				_data.writeInt(0);
			}
			_remoteBinder.transact(2, _data, _reply, 0);
			_reply.readException();
			return;
		}
		finally
		{
			_reply.recycle();
			_data.recycle();
		}
	}
	
	/**
	 * Set once in the constructor; every call goes through this binder.
	 */
	private IBinder _remoteBinder;
}
