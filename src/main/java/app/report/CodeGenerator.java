/*
 * Turns a date-time into a four-digit code. It uses the last two digits of the year and the day of
 * month, and ignores the month and the seconds. Each of these digits is shifted by the digit sum
 * of the hour and minute, mod 10, and the upper two digits are then rounded up to a multiple of 8.
 * Example: year ending 23, day 14 and time 09:37 give zC=9 and low digits 2314, which shift to
 * 1203. Then k=12 rounds to 16, and the code is "1603".
 */
package app.report;

import java.util.Locale;

import org.threeten.bp.LocalDateTime;

public class CodeGenerator {

    private int digitAt(int num, int k)
    {
        int place = powInt(10, k);
        return (num % (place * 10)) / place;
    }
    private int powInt(int x, int y) { return  (int) Math.pow(x,y);}

    public String buildCode(LocalDateTime date)
    {
        int year = date.getYear();
        int date1 = date.getDayOfMonth();
        int time1 =date.getHour();
        int time2 =date.getMinute();
        int zC = ((time2 % 10) + (time2 / 10) + (time1 % 10) + (time1 / 10) ) % 10;


        int newDate = year*100 + date1;
        int code = 0;
                for(int i = 0; i < 4; i++)
                {
                    code += ((digitAt(newDate,i) + zC ) % 10) * powInt(10,i);
                }
        int k = (code/100);
        // round the upper two digits up to the next multiple of 8
        int t = (k  + ((8 - k % 8) % 8));
        // Only the last two digits of the rounded value are kept, so k=97 rounds to 104 and
        // becomes 04.
        t = code % 100 + (t % 100)*  100;
        return String.format(Locale.ENGLISH, "%04d", t);
    }
}
