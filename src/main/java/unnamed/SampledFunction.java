/*
 * Evaluates a PDF sampled function. The constructor reads the Size, BitsPerSample, Encode and
 * Decode entries and the stream bytes. evaluate maps each input through domain and encode onto the
 * sample grid, then rescales and clips the result to range. It reads its values through getSample,
 * which unpacks the bit-packed samples.
 */
package unnamed;

import java.util.Vector;

/**
 * PDF function type 0 (sampled function).
 */
public class SampledFunction extends PdfFunction {
	private int[] size;
	private int bitsPerSample;
	private float[] encode;
	private float[] decode;
	private byte[] bytes;

	SampledFunction(NameTreeBase params) {
		super(params);
		Vector size = (Vector)params.getObject("Size");
		this.size = new int[size.size()];
		for(int i=0; i<size.size(); i++) {
			this.size[i] = (int)((Number)size.elementAt(i)).floatValue();
		}
		
		bitsPerSample = params.getInt("BitsPerSample");
		Vector encode = (Vector)params.getObject("Encode");
		this.encode = new float[this.size.length*2];
		if(encode!=null) {
			for(int i=0; i<this.size.length*2; i++) {
				this.encode[i] = ((Number)encode.elementAt(i)).floatValue();
			}
		} else {
			// Without Encode, each input maps onto 0 through Size-1, so Size 5 gives the pair 0
			// and 4.
			for(int i=0; i<this.size.length; i++) {
				this.encode[2*i] = 0;
				this.encode[2*i+1] = this.size[i]-1;
			}
		}

		Vector decode = (Vector)params.getObject("Decode");
		this.decode = new float[range.length];
		if(decode!=null) {
			for(int i=0; i<range.length; i++) {
				this.decode[i] = ((Number)decode.elementAt(i)).floatValue();
			}
		} else {
			// Without Decode, raw samples are scaled straight onto range.
			System.arraycopy(range,0,this.decode,0,range.length);
		}

		this.bytes = ((PdfStream)params).getBytes();
	}

	@Override
	public float[] evaluate(float[] inputValues) {
		float[] outputValues = new float[range.length/2];
		try {
			for(int i=0; i<inputValues.length; i++) {
				inputValues[i] = Math.min(Math.max(inputValues[i],domain[i*2]),domain[i*2+1]);
				float e = interpolate(inputValues[i], domain[i*2], domain[i*2+1],
						encode[i*2], encode[i*2+1]);
				// Clamping keeps c0 and c1 inside the sample table. For e 2.25 the result lies
				// 0.25 of the way from sample 2 to sample 3.
				e = Math.min(Math.max(e, 0), size[i]-1);

				int c0 = (int)Math.floor(e);
				int c1 = (int)Math.ceil(e);
				for(int j=0; j<range.length/2; j++) {
					float r;
					// use the sample directly or interpolate linearly between the two neighbouring samples
					if(e==c0) {
						r = getSample(c0*(range.length/2)+j);
					} else {
						float s0 = getSample(c0*(range.length/2)+j);
						r = s0 + (e-c0)*(getSample(c1*(range.length/2)+j)-s0);
					}
					// Rescales the sample from 0..2^bitsPerSample-1 onto the Decode pair for
					// output j, so with 8 bits a sample of 255 maps to decode[2j+1].
					r = interpolate(r, 0, (float)Math.pow(2, bitsPerSample)-1, decode[2*j], decode[2*j+1]);
					r = Math.min(Math.max(r, range[2*j]), range[2*j+1]);
					if(i*(range.length/2)+j < outputValues.length) {
						outputValues[i*(range.length/2)+j] = r;
					}
				}
			}
		} catch(Exception e) {
			Log.logMessageAndThrowable("Error calculating function 0 values",e);
		}
		return outputValues;
	}

	/**
	 * Reads bitsPerSample bits, most significant first, starting at bit index*bitsPerSample. With
	 * 4 bits, index 3 reads bits 12 to 15, which is the low nibble of byte 1.
	 */
	private long getSample(int index) {
		long bitPos = (long)index*bitsPerSample;
		long value = 0;
		for(int b=0; b<bitsPerSample; b++) {
			long p = bitPos+b;
			int bit = (bytes[(int)(p>>3)]>>(7-(int)(p&7)))&1;
			value = (value<<1)|bit;
		}
		return value;
	}

}
