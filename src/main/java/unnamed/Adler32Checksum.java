/*
 * Computes the Adler-32 checksum, continuing from a previous value over byteCount bytes of data
 * starting at offset.
 */
package unnamed;

final class Adler32Checksum {
	
	long adler32Update(long initialAdler32, byte[] data, int offset, int byteCount) {
			 
		 long MOD_ADLER = 65521L;
		 
		   // A null array yields 1, the Adler-32 starting value, whatever initialAdler32 was.
		   if (data == null) {
		     return 1;
		   }
		 
		   // s1 sums the bytes and s2 sums the running s1 values, both modulo 65521. Starting from
		   // 1, the byte 97 gives s1 = 98, s2 = 98 and a result of (98 << 16) | 98.
		   long s1 = initialAdler32 & 0xffff;
		   long s2 = (initialAdler32 >> 16) & 0xffff;
		 
		   while (byteCount > 0) {
		     int n = 5552; // largest n such that 255n(n+1)/2 + (n+1)(MOD_ADLER-1) <= 2^32-1
		 
		     if (byteCount < n) {
		       n = byteCount;
		     }
		     byteCount -= n;
		 
		     while (n >= 16) {
		 
		       // Sixteen bytes are unrolled here: each local holds the next running s1, and s2
		       // then adds all sixteen values at once.
		       long ss1 = s1 + (data[offset++] & 0xff);
		       long ss2 = ss1 + (data[offset++] & 0xff);
		       long sss1 = ss2 + (data[offset++] & 0xff);
		       long sss2 = sss1 + (data[offset++] & 0xff);
		       long ssss1 = sss2 + (data[offset++] & 0xff);
		       long ssss2 = ssss1 + (data[offset++] & 0xff);
		       long sssss1 = ssss2 + (data[offset++] & 0xff);
		       long sssss2 = sssss1 + (data[offset++] & 0xff);
		       long ssssss1 = sssss2 + (data[offset++] & 0xff);
		       long ssssss2 = ssssss1 + (data[offset++] & 0xff);
		       long sssssss1 = ssssss2 + (data[offset++] & 0xff);
		       long sssssss2 = sssssss1 + (data[offset++] & 0xff);
		       long ssssssss1 = sssssss2 + (data[offset++] & 0xff);
		       long ssssssss2 = ssssssss1 + (data[offset++] & 0xff);
		       long sssssssss1 = ssssssss2 + (data[offset++] & 0xff);
		       s1 = sssssssss1 + (data[offset++] & 0xff);
		       
		       s2 += (ss1 + ss2 + sss1 + sss2 + ssss1 + ssss2 + sssss1 + sssss2 + ssssss1 + ssssss2 + 
		               sssssss1 + sssssss2 + ssssssss1 + ssssssss2 + sssssssss1 + s1);
		       
		       n -= 16;
		     }
		 
		     while (n-- > 0) {
		       s1 += (data[offset++] & 0xff);
		       s2 += s1;
		     }
		 
		     // Reducing only once per block of at most 5552 bytes keeps both sums small enough.
		     s1 %= MOD_ADLER;
		     s2 %= MOD_ADLER;
		   }
		 
		   return (s2 << 16) | s1;
		 
	 }
	
}
