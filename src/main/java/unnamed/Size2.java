/*
 * Width and height of a preview page, visible within the package and to subclasses; it travels in
 * a Parcel as width then height.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

class Size2 implements Parcelable
{
	public static final Creator CREATOR = new Size2Creator();

	protected int width;
	protected int height;

	Size2()
	{
	}

	Size2(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	Size2(Parcel in)
	{
		width = in.readInt();
		height = in.readInt();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(width);
		dest.writeInt(height);
	}
}
