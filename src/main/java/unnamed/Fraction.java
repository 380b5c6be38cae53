/*
 * Holds an int numerator/denominator pair and turns it into display text. format chooses between
 * whole-number text, a unit fraction, a once-reduced fraction or, when truncate is set and the
 * decimal is short, the decimal string. reduce and exceedsPrecision decide how much reducing
 * happens. Numeric conversions all divide by the denominator, and equals compares those doubles,
 * so 1/2 equals 2/4.
 */
package unnamed;

import java.io.Serializable;

public class Fraction extends Number implements Serializable {
   private final int numerator, denominator;

   private int maxDenominator = 1000;

   public Fraction(final int numerator, final int denominator)
   {
      this.numerator = numerator;
      this.denominator = denominator;
   }

   /**
    * True when the smaller part exceeds 4991: for min 4992, (4992-1)/5 = 998.2 and 2 + 998.2 >
    * 1000, so reduce returns this unchanged.
    */
   private boolean exceedsPrecision()
   {
      final int min = Math.min(this.denominator, this.numerator);

      final double ratio = (min - 1) / 5.0;

      return (2 + ratio) > this.maxDenominator;
   }

   public String format(final boolean truncate)
   {
      String format;

      // A nonzero value over zero prints as n/0. 0/0 falls through to isWhole and prints 0,
      // because casting NaN to int gives 0.
      if(this.denominator == 0 && this.numerator != 0)
         format = this.toString();
      else if(this.isWhole())
         format = Integer.toString(this.intValue());
      else if(this.numerator != 1 && (this.denominator % this.numerator) == 0)
      {
         // Reached only when the numerator divides the denominator. For example, 2/8 gives div 4
         // and recurses on 1/4; with truncate, 1/4 prints as 0.25 because that string has 4
         // characters.
         final int div = this.denominator / this.numerator;

         format = new Fraction(1, div).format(truncate);
      }
      else
      {
         final Fraction reduced = this.reduce();

         format = reduced.toString();

         if(truncate)
         {
            final String trunc = Double.toString(reduced.doubleValue());

            if(trunc.length() < 5)
               format = trunc;
         }
      }

      return format;
   }

   @Override
   public final byte byteValue()
   {
      return (byte)this.doubleValue();
   }

   @Override
   public double doubleValue()
   {
      return (double)this.numerator / this.denominator;
   }

   @Override
   public boolean equals(final Object object)
   {
      boolean equals = false;

      if(object instanceof Fraction)
      {
         final Fraction other = (Fraction)object;

         final double thisVal = this.doubleValue();
         final double otherVal = other.doubleValue();

         equals = thisVal == otherVal;
      }

      return equals;
   }

   @Override
   public int hashCode()
   {
      // Adding 0.0 turns -0.0 into 0.0, which equals treats as the same value.
      return Double.valueOf(this.doubleValue() + 0.0).hashCode();
   }

   @Override
   public float floatValue()
   {
      return (float)this.numerator / this.denominator;
   }

   @Override
   public final int intValue()
   {
      return (int)this.doubleValue();
   }

   @Override
   public final long longValue()
   {
      return (long)this.doubleValue();
   }

   public final int getDenominator()
   {
      return this.denominator;
   }

   public final int getNumerator()
   {
      return this.numerator;
   }

   public Fraction reciprocal()
   {
      return new Fraction(this.denominator, this.numerator);
   }

   public boolean isWhole()
   {
      return this.denominator == 1 ||
              (this.denominator != 0 && (this.numerator % this.denominator) == 0) ||
              (this.denominator == 0 && this.numerator == 0);
   }

   public Fraction reduce()
   {
      Fraction reduced = this;

      if(!this.exceedsPrecision())
      {
         final int min = Math.min(this.denominator, this.numerator);

         // Odd k above 2 and multiples of 5 above 5 are skipped. The first remaining common
         // divisor is applied once before breaking: 6/8 becomes 3/4 at k = 2, and 8/12 also stops
         // at k = 2 as 4/6.
         for(int k = 2; k <= min; k++)
            if(((k % 2) != 0 || k <= 2) && ((k % 5) != 0 || k <= 5))
               if((this.denominator % k) == 0 && (this.numerator %
                       k) == 0)
               {
                  reduced = new Fraction(this.numerator / k, this.denominator /
                          k);

                  break;
               }
      }

      return reduced;
   }

   @Override
   public final short shortValue()
   {
      return (short)this.doubleValue();
   }

   @Override
   public String toString()
   {
      return this.numerator + "/" + this.denominator;
   }
}
