/*
 * Chooses between two long values by whether an instant falls between two yearly dates, each
 * written as a semicolon-separated rule such as BYMONTH=3;BYDAY=2SU or BYMONTH=10;BYMONTHDAY=-1.
 * resolveValue takes the instant's year and has resolveRuleDate turn both rules into dates in that
 * year. isWithinRange then compares the instant with those dates. The weekday helpers place a
 * Calendar on the first or last matching weekday of the month, and addWeeks steps on from there.
 * Each call builds its own Calendar, and the fields never change after construction.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateRuleResolver {

    /**
     * Fields
     */

    private final long inRangeValue;
    
    private final String startRule;
    
    private final long outOfRangeValue;
    
    private final String endRule;

    DateRuleResolver(final long inRangeValue, final String startRule, final long outOfRangeValue, final String endRule) {
        
        this.inRangeValue = inRangeValue;
        this.startRule = startRule;
        this.outOfRangeValue = outOfRangeValue;
        this.endRule = endRule;
    }

    private int parseWeekday(String name) {

        // Takes the first two-letter day code found, testing SU first, and returns 0 to 6 with
        // Sunday as 0; text with no code also gives 0. For example, MO gives 1.
        return name.contains( "SU")?0:name.contains( "MO")?1:name.contains( "TU")?2:name.contains( "WE")?3:name.contains( "TH")?4:name.contains( "FR")?5:name.contains( "SA")?6:0;
    }

    private Date addWeeks(final int weeks, final Calendar calendar) {

        // Field 5 is DAY_OF_MONTH, so the date moves by whole weeks, going back when weeks is
        // negative, and Calendar carries the move across month and year ends.
        calendar.add(5, weeks * 7);
        return calendar.getTime();
    }

    private boolean isWithinRange(final long checkMillis, final Date start, final Date end) {

        long startTime;

        // Both dates must be present, and the bounds are exclusive. When start is not before end
        // the range wraps: with a start in October and an end in March, an instant after the start
        // or before the end counts as inside.
        if (((end != null) & (start != null))) {
            
            startTime = start.getTime();
            
            final long endTime = end.getTime();

            return startTime < endTime ?(checkMillis > startTime && checkMillis < endTime) :(checkMillis > startTime || checkMillis < endTime);
        }

        return false;
        
    }

    private Date advanceToWeekday(final int weekday, final Calendar calendar) {
        
        // Field 7 is DAY_OF_WEEK, counted from 1 for Sunday, so it is shifted to match
        // weekday 0 to 6.
        int day = calendar.get(7) - 1;
        
        int difference = 0;
        
        // Steps forward one day at a time, wrapping 6 to 0, so the move is 0 to 6 days; going from
        // Wednesday (3) to Sunday (0) takes 4 days.
        while (day != weekday) {
        
            difference++;
            day++;
            
            if (day == 7) {
            
                day = 0;
            }
        }

        calendar.add(5, difference);
        
        return calendar.getTime();
    }

    private Date lastWeekdayOfMonth(final int weekday, final Calendar calendar) {
        
        // Expects the calendar to be on day 1 of the month. Field 2 is MONTH, and roll leaves the
        // year unchanged, so when December rolls to January the year is added here.
        calendar.roll(2, 1);
        
        if (calendar.get(2) == 0) {
            
            calendar.add(1, 1);
        }
        
        // Day 0 of the next month resolves to the last day of the wanted month, for example
        // October 31.
        calendar.set(5, calendar.get(5) - 1);

        int day = calendar.get(7) - 1;
        
        if (day != weekday) {
       
            // Moves back 0 to 6 days. If the last day is a Tuesday (2) and Friday (5) is wanted,
            // day becomes 9 and the date moves back 4 days.
            if (day < weekday) {
                
                day += 7;
            }
            
            calendar.add(5, weekday - day);
        }
        
        return calendar.getTime();
    }

    private Date resolveRuleDate(final String rule, final int yearsFromEpoch) {
        
        int dayOfMonth = 0; // BYMONTHDAY
        
        int month = 0; // BYMONTH
        
        int occurrenceMultiplier = 1; // BYDAY
        
        int weekday = 0;
        
        Calendar calendar = Calendar.getInstance();
        
        int year = yearsFromEpoch + 1900;
        
        calendar.set(year, 0, 1);
        
        Date beginOfYear = calendar.getTime();
        
        Date ruleDate = beginOfYear;

        try {
           
            final String[] parts = rule.split(";");
            
            for (int counter = 0; counter != parts.length; counter++) {

                final String part = parts[counter];

                // BYMONTHDAY is tested before BYMONTH because its text contains BYMONTH; swapping
                // the two branches would read a month day as a month.
                if (part.contains("BYMONTHDAY")) {
                    
                    int startOffset;
                    
                    if (part.contains("-")) {
                        
                        dayOfMonth = -1;
                        
                        startOffset = part.indexOf("-", 0) + 1;
                        
                    } else {
                        
                        dayOfMonth = 1;
                        
                        startOffset = part.indexOf("=", 0) + 1;
                    }

                    dayOfMonth *= Integer.valueOf(part.substring(startOffset));
                
                } else if (part.contains("BYMONTH")) {
                    
                    final int startOffset = part.indexOf("=", 0) + 1;

                    final int monthNumber = Integer.valueOf(part.substring(startOffset));

                    final int i = monthNumber - 1;
                    month = Integer.valueOf(i);
                
                } else if (part.contains("BYDAY")) {

                    int startOffset;
                    
                    // For BYDAY=-1SU the sign sets the multiplier to -1 and the text after the
                    // sign is 1SU, so the digit keeps -1 and the weekday is read from SU.
                    if (part.contains("-")) {
                        
                        occurrenceMultiplier = -1;
                        
                        startOffset = part.indexOf("-", 0) + 1;
                        
                    } else {
                        
                        startOffset = part.indexOf("=", 0) + 1;
                    }

                    String dayText = part.substring(startOffset);
                    
                    // Only occurrence digits 1 to 4 are read. A positive BYDAY multiplies the
                    // starting multiplier of 1 by its digit.
                    char firstDigit = dayText.charAt(0);

                    if (firstDigit == '1') {
                        
                        occurrenceMultiplier *= 1;
                    
                    } else if (firstDigit == '2') {
                        
                        occurrenceMultiplier *= 2;
                    
                    } else if (firstDigit == '3') {
                        
                        occurrenceMultiplier *= 3;
                    
                    } else if (firstDigit == '4') {
                        
                        occurrenceMultiplier *= 4;
                    }

                    dayText = Character.isDigit(firstDigit) ? dayText.substring(1) : dayText;
                    weekday = this.parseWeekday(dayText);
                } 
            }

        } catch (final NumberFormatException ignored) {
            // Nothing here
        }
        
        // A bad number caught above ends parsing at that part; values from earlier parts are kept
        // and the date is built from them and the defaults. A nonzero BYMONTHDAY takes priority
        // over BYDAY, and dates are set at 02:00.
        if (dayOfMonth != 0) {

            if (dayOfMonth > 0) {
                
                calendar.set(year, month, dayOfMonth, 2, 0);
                ruleDate = calendar.getTime();
                
            } else {
                
                int monthNext = month + 1;

                // December's next month is January of the following year, so
                // BYMONTH=12;BYMONTHDAY=-1 starts at January 1, and day 0 then resolves to
                // December 31.
                if (monthNext == 12) {
                    
                    monthNext = 0;
                    year++;
                }

                calendar.set(year, monthNext, 1, 2, 0);
                calendar.set(5, calendar.get(5) + dayOfMonth);
                ruleDate = calendar.getTime();
            }
            
        } else {
            
            calendar.set(year, month, 1, 2, 0);
            
            calendar.getTime();

            // A positive occurrence n takes the first matching weekday and adds n - 1 weeks, so
            // 2SU gives the second Sunday. A negative -n starts from the last matching weekday and
            // goes back n - 1 weeks.
            if (occurrenceMultiplier >= 0) {

                advanceToWeekday(weekday, calendar);
                ruleDate = addWeeks(occurrenceMultiplier - 1, calendar);
            
            } else {

                lastWeekdayOfMonth(weekday, calendar);
                ruleDate = addWeeks(occurrenceMultiplier + 1, calendar);
            }
        }

        return ruleDate;
    }

    public long resolveValue(final long dateTimeNow) {

        long returnValue;

        // With only a start rule the in-range value is returned, and with only an end rule the
        // out-of-range value. With neither rule, the in-range value is returned unless it is 0.
        if (endRule != null || startRule != null) {
            
            if (endRule == null) {
                
                returnValue = inRangeValue;
                
            } else if (startRule == null) {
                
                returnValue = outOfRangeValue;
                
            } else {
                
                final Calendar calendar = new GregorianCalendar();
                calendar.setTime(new Date(dateTimeNow));
                
                // resolveRuleDate expects years counted from 1900
                returnValue = 
                        this.isWithinRange(dateTimeNow, resolveRuleDate(startRule, calendar.get(1) - 1900), 
                        resolveRuleDate(endRule, calendar.get(1) - 1900))?inRangeValue:outOfRangeValue;
            }

        } else {

            returnValue = inRangeValue != 0L ? inRangeValue : outOfRangeValue;
        }

        return returnValue;
    }

    public long resolveAt(final long millis, final boolean useOverride) {

        // Without the override the current clock time is used and millis is ignored.
        final Date temp = new Date();

        if (useOverride) {
            
            temp.setTime(millis);
        }

        return this.resolveValue(temp.getTime());
    }
    
}
