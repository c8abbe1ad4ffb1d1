/*
 * Formats dates with SimpleDateFormat patterns, either turning a Date into text or rewriting text
 * from one pattern to another.
 */
package ar.edu.ixterio.semmobile.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String format(Date date, String to) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat toformat = new SimpleDateFormat(to);
        return toformat.format(date);
    }

    public static String format(String date, String from, String to) {
        DateFormat fromformat = new SimpleDateFormat(from);
        DateFormat toformat = new SimpleDateFormat(to);

        String toDate = null;
        // On a ParseException the stack trace is printed and null is returned, so callers must
        // handle null.
        try {
            Date parsedate = fromformat.parse(date);
            toDate = toformat.format(parsedate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return toDate;
    }
}
