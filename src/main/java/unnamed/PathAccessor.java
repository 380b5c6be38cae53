/*
 * Binds one path string to an AddressResolver and turns the resolver's boolean-plus-holder results
 * into plain return values. Most reads fall back to a fixed value when the lookup fails: 0 for
 * readIntValue, -1 for readOrDefault, null for readIntArray and false for the checks.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public final class PathAccessor{

    final AddressResolver reader;

  private final String path;

    PathAccessor(AddressResolver reader, String path){
		this.reader = reader;
        this.path = path;
	}

	/**
	 * An end of -1 means the rest of the buffer. Empty pieces, and pieces for which
	 * FileTypes.indexOfExtension returns -1, are dropped; the others are appended as Integer objects.
	 */
	private final void addCode(StringBuffer buffer,int start,int end,Vector out){
		int nc=end;
		if (nc==-1)
			nc=buffer.length();
		String result=buffer.substring(start,nc);
		if (result.length()>0){
			int code=FileTypes.indexOfExtension(result);
			if (code!=-1){
				out.add(Integer.valueOf(code));
			}
		}
	}

/**
 @return the int found at the path, or 0 if
 no value is found.
 */
    public final int readIntValue(){
        final IntHolder wrapper = new IntHolder();
        return (reader.getMaxRequestLength(path, wrapper)) ? wrapper.value : 0;
    }

    public final boolean checkFields(
            String printerGuid, String fileExtension,int orientation, int paperSize, int duplex,
						      boolean collation, int copies, String pageRanges){
        final BoolHolder wrapper = new BoolHolder();
        // The resolver gets fileExtension before printerGuid. setPrintAttributes runs only when print
        // succeeds and sets its holder true, and for setPrintAttributes too both the call result and
        // the holder must be true.
        boolean does = reader.print(path, fileExtension, printerGuid, wrapper);
        if (!does || !wrapper.value)
            return false;
        does = reader.setPrintAttributes(
            path, printerGuid, orientation, paperSize, duplex, collation,
            copies, pageRanges, wrapper);
        return does && wrapper.value;
    }

    public final boolean readValues(VersionedKey key,BoolHolder hasOrientation,BoolHolder hasDuplex,BoolHolder hasCollation,BoolHolder hasCopies,BoolHolder hasPageRanges){
        return reader.getPrinterCapabilities(path, key.getMajorName(), hasOrientation,hasDuplex,hasCollation,hasCopies,hasPageRanges);
    }

    public final boolean readValue(VersionedKey key, IntHolder iresult){
        return reader.isPrinterAvailable(path, key.getMajorName(), iresult);
    }



    public final int[] readIntArray(VersionedKey key){
        int[] result=null;
        StringBuffer str=new StringBuffer();
        String name = key.getMajorName();
        boolean found = reader.getPaperSizes(path, name, str);
        if (found){
            // The capacity guesses one value per three characters. With "12,x,7," both 12 and 7
            // are parsed, and x is logged and skipped, giving {12, 7}.
            int sz=str.length()/3;
            IntArrayBuilder arr=new IntArrayBuilder(sz);
            String p=",";
            int pref=str.indexOf(p,0),start=0;
            // Values followed by a comma are parsed here; text after the last comma is parsed below.
            while(pref!=-1){
                String input=str.substring(start,pref);
                try{
                    arr.add(Integer.parseInt(input));
                }
                catch(NumberFormatException x){
                    Log.logThrowable(x);
                }
                start=(pref+1);
                pref=str.indexOf(p,start);
            }
            if(start<str.length()){
                try{
                    arr.add(Integer.parseInt(str.substring(start)));
                }
                catch(NumberFormatException x){
                    Log.logThrowable(x);
                }
            }
            arr.finish();
            result=arr.toIntArray();
        }
        return result;
    }

    public final int readOrDefault(VersionedKey key){
        final IntHolder value = new IntHolder();
        return (reader.getPrinterStatus(
                path, key.getMajorName(), value)) ?
                    value.value : -1;
    }

    public final void writeBytes(OutputStream out) throws IOException{
        // Each char is cast to a byte, which keeps only its low 8 bits, so characters above 255 do
        // not survive.
        final byte[] data = new byte[path.length()];
        for (int i=0; i < path.length(); i++)
            data[i] = (byte)(path.charAt(i));
        out.write(data);
    }

    public final boolean checkBytes(byte[] arr, int sz){
        final BoolHolder status = new BoolHolder();
        // The bytes are encoded by ByteEncoding before the call, and both the resolver result and
        // the status holder must be true.
        return reader.appendChunk(path, android.util.Base64.encodeToString(arr, android.util.Base64.NO_WRAP), sz, status) && status.value;
    }

    public final boolean readCsvInts(Vector outVector){
        int idx=0;
        BoolHolder status=new BoolHolder();
        final StringBuffer buf=new StringBuffer();
        boolean rd=reader.getSupportedMimeTypes(path, buf, status);
        boolean ok=(rd && status.value);
        if (ok){
            while(true){
                // Trace for "3,5": n=1 adds "3" and idx becomes 2, then n=-1 adds "5" up to the
                // end and the loop stops. Codes are appended to the caller's vector.
                int n = buf.indexOf(",",idx);
                addCode(buf,idx,n,outVector);
                if (n<0)
                    break;
                idx=n+1;
            }
        }
        else
        ok=idx!=0;
        return ok;
    }

    
    public final boolean isUploadComplete(int checksum){
        boolean ok;
        final BoolHolder wrapper = new BoolHolder();
        // A failed resolver call is logged and gives false; otherwise the holder's value decides
        // the result.
        if (!reader.reportUploadComplete(path, checksum, wrapper)){
            Log.logError("Failed call to uploadComplete - could not verify checksum");
            ok = false;
        }
        else
            ok = wrapper.value;
        return ok;
    }
}
