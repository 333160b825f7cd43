/*
 * Calendar-day arithmetic and year-month-day parsing, both in the default time zone, with null
 * standing for a missing or unreadable date.
 */
package com.android.outring.datetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DateUtil
{
	/**
	 * Subtracts the days of year, then adds or removes one whole year length for each year
	 * crossed, so the time of day never counts. It returns -1 when either date is null. Example:
	 * from day 365 of a 365-day year to day 1 of the next, 1 - 365 = -364, then adding 365 gives
	 * 1.
	 */
	public static int daysBetween(Date smdate, Date bdate)
	{
		if ((smdate == null) || (bdate == null))
		{
			return -1;
		}

		Calendar cal = new GregorianCalendar();   
		cal.setTime(smdate);
		Calendar cal_ = new GregorianCalendar();   
		cal_.setTime(bdate);
		int days = cal_.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
		System.out.println("days=" + days);
		int y2 = cal_.get(Calendar.YEAR);
		if (cal.get(Calendar.YEAR) != y2)
		{
			do
			{
				if (cal.get(Calendar.YEAR) < y2)
				{
					days += cal.getActualMaximum(Calendar.DAY_OF_YEAR);
					cal.add(Calendar.YEAR, 1);
				}
				else
				{
					// Going back, the year steps down first and its length is taken off.
					cal.add(Calendar.YEAR, -1);
					days -= cal.getActualMaximum(Calendar.DAY_OF_YEAR);
				}
			}
			while (cal.get(Calendar.YEAR) != y2);
		}
		return days;
	}
	
	public static Date parseDate(String time)
	{
		// A new formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared. It
		// is lenient by default, so out-of-range months or days roll over instead of failing.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		Date date = null;
		try
		{
			date = formatter.parse(time);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		
		// This is null when the text does not parse.
		return date;
	}
}
