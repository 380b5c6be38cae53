/*
 * Holds an hour, minute, second and fraction set once by the constructor; the class offers only
 * getters, so an instance never changes after construction.
 */
package unnamed;

/**
 * Store a time of day
 */
class TimeOfDay
{
   private int hour;
   private int minute;
   private int second;
   private int fraction;

   /**
    * Create a time-of-day object
    * @param hour the hour
    * @param minute the minute
    * @param second the second
    * @param fraction fraction past the second
    */
   public TimeOfDay(int hour, int minute, int second, int fraction)
   {
      // Values are stored as given with no range checks, so an hour of 25 or a negative fraction
      // is kept as is. The unit of the fraction is not fixed here.
      this.hour = hour;
      this.minute = minute;
      this.second = second;
      this.fraction = fraction;
   }

   /**
    * Get the time-of-day hour.
    * @return time-of-day hour
    */
   public int getHour()
   {
      return this.hour;
   }

   /**
    * Get the time-of-day minute within the hour.
    * @return time-of-day minute
    */
   public int getMinute()
   {
      return this.minute;
   }

   /**
    * Get the time-of-day second within the minute.
    * @return time-of-day second
    */
   public int getSecond()
   {
      return this.second;
   }

   /**
    * Get fraction past the second.
    * @return time-of-day fraction
    */
   public int getFraction()
   {
      return this.fraction;
   }
}
