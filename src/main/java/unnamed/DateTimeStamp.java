/*
 * Holds a timestamp made of eight unsigned 16-bit fields, read once from a DataReader and exposed
 * only through getters.
 */
package unnamed;

import java.io.IOException;

public class DateTimeStamp
{
  private final int year;
  private final int month;
  private final int dayOfWeek;
  private final int day;
  private final int hour;
  private final int minute;
  private final int second;
  private final int fraction;
  
  /**
   * The fields are read in a fixed order, from year through fraction, which is the record layout.
   * If a read fails, the IOException is propagated and no object is created.
   */
  DateTimeStamp(DataReader paramDataReader)
    throws IOException
  {
    this.year = paramDataReader.readUInt16();
    this.month = paramDataReader.readUInt16();
    this.dayOfWeek = paramDataReader.readUInt16();
    this.day = paramDataReader.readUInt16();
    this.hour = paramDataReader.readUInt16();
    this.minute = paramDataReader.readUInt16();
    this.second = paramDataReader.readUInt16();
    this.fraction = paramDataReader.readUInt16();
  }
  
  public int getFraction()
  {
    return this.fraction;
  }
  
  public int getDay()
  {
    return this.day;
  }
  
  public int getDayOfWeek()
  {
    return this.dayOfWeek;
  }
  
  public int getHour()
  {
    return this.hour;
  }
  
  public int getMinute()
  {
    return this.minute;
  }
  
  public int getMonth()
  {
    return this.month;
  }
  
  public int getSecond()
  {
    return this.second;
  }
  
  public int getYear()
  {
    return this.year;
  }
}
