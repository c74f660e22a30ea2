/*
 * Formats, parses and compares date-time strings with java.text.SimpleDateFormat, and builds
 * display text from them. Every method makes a new formatter on each call, so the object shares no
 * formatter between calls. Its only shared state is the public pattern vars and TIMEZONE.
 * dateToString, stringToDate, format, parse and convertTimeToString apply defTimeZone. The
 * minute-difference, display and stringToLong methods use the device's default zone instead.
 * calculateTimeDifference turns two datePattern strings into borrowed year-to-second fields, which
 * getOrderTotalTime and getLastRecordTime render.
 */
package com.zenvonex.libcommon.util

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.util.Log
import app.base.StringIds
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtil {

    /**
     * These patterns are public vars, so reassigning one changes every method that reads it,
     * starting with its next call.
     */
    var DATE_Y_FORMAT: String = "yyyy"
    var DATE_M_FORMAT: String = "MM"

    /**
     * These variants end in a space, which SimpleDateFormat writes out literally.
     */
    var DATE_Y_FORMAT_SPACE: String = "yyyy "
    var DATE_M_FORMAT_SPACE: String = "MM "
    var DATE_D_FORMAT_SPACE: String = "dd "

    var FORMAT_MONTH_DAY = "MM-dd"
    var FORMAT_MONTH_DAY_CN = "MM月dd日"

    var FORMAT_SHORT = "yyyy-MM-dd"

    var DATE_YMD_FORMAT_DOT = "yyyy.MM.dd"

    var DATE_YM_FORMAT_DOT = "yyyy.MM"

    var datePattern = "yyyy-MM-dd HH:mm:ss"

    var DATE_YMDHM_FORMAT_ = "yyyy-MM-dd HH:mm"

    var FORMAT_TIME_PATTERN = "HH:mm:ss"
    /**
     * FORMAT_MONTH_PATTERN has no year or month field and FORMAT_YEAR_PATTERN has no year field,
     * so strings parsed with them fall in 1970.
     */
    var FORMAT_MONTH_PATTERN = "dd日 HH:mm:ss"

    var FORMAT_YEAR_PATTERN : String = "MM-dd HH:mm:ss"

    var FORMAT_FULL = "yyyy-MM-dd HH:mm:ss.S"

    /** 时间显示格式:如03月22日 11:22 */
    var FORMAT_SHORT_CN_MINI = "MM月dd日 HH:mm"

    var FORMAT_SHORT_CN: String = "yyyy年MM月dd日"

    var FORMAT_LONG_CN: String = "yyyy年MM月dd日  HH时mm分ss秒"
    var FORMAT_FULL_CN: String = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒"
    var FORMAT_SPEFULL_CN: String = "yyyy年MM月dd日  HH:mm"
    var FORMAT_SHORT_SPE: String = "yyyyMMdd"
    var FORMAT_SHORT_SPE_HM: String = "HH:mm"

    /**
     * defTimeZone looks this ID up again on every access, so a new value applies to the next
     * conversion; TimeZone.getTimeZone returns GMT for an ID it does not know.
     */
    var TIMEZONE = "Asia/Shanghai"

    /**
     * 转换所用时区，取自[TIMEZONE]
     */
    val defTimeZone: TimeZone
        get() = TimeZone.getTimeZone(TIMEZONE)


    /**
     * 根据date和formatType返回对应时间
     *
     * @param date        需要被转换的时间
     * @param formatType 转换规则
     * @return 时间
     */
    fun dateToString(date: Date, formatType: String): String {
        // Formatting and stringToDate's parsing both use defTimeZone, so a string from one reads
        // back to the same instant in the other.
        val sdf = SimpleDateFormat(formatType)
        sdf.setTimeZone(defTimeZone)
        return sdf.format(date)
    }

    /**
     * 转化date
     *
     * @param strTime    需要被转换的时间
     * @param formatType 转换规则
     * @return date
     */
    @Throws(ParseException::class)
    fun stringToDate(strTime: String, formatType: String): Date {
        val formatter = SimpleDateFormat(formatType)
        formatter.setTimeZone(defTimeZone)
        return formatter.parse(strTime)
    }


    /**
     * 转化long date
     *
     * @param currentTime 需要被转换的时间
     * @param formatType  转换规则
     * @return date
     */
    @Throws(ParseException::class)
    fun longToDate(currentTime: Long, formatType: String): Date {
        // The value is formatted and then parsed back with the same pattern, so fields the pattern
        // lacks are dropped: with "yyyy-MM-dd" the result is midnight of that day in defTimeZone.
        val date = dateToString(Date(currentTime), formatType)
        val dateOld = stringToDate(date, formatType)

        return dateOld
    }

    /**
     * 根据date返回时间，格式参考[DateTimeUtil.datePattern]
     *
     * @param date 需要转换date
     * @return 时间
     */
    @JvmOverloads
    fun format(date: Date?, pattern: String = datePattern): String {
        // A null date gives an empty string rather than an exception.
        return if (date != null) {
            val sdf = SimpleDateFormat(pattern)
            sdf.setTimeZone(defTimeZone)
            sdf.format(date)
        } else {
            ""
        }
    }

    /**
     * 解析时间, 格式参考[DateTimeUtil.datePattern]
     * 如解析代码,可用parse(DateTimeUtil.format(date))
     *
     * @param strDate 需要解析的时间string
     * @return Date
     */
    @JvmOverloads
    fun parse(strDate: String, pattern: String = datePattern): Date? {
        val sdf = SimpleDateFormat(pattern)
        sdf.setTimeZone(defTimeZone)

        // A ParseException is printed and turned into a null result, so callers must check for
        // null.
        try {
            return sdf.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    public fun strToDateLong(strDate: String?): String {
        // An empty string returns "" before any parsing.
        if (strDate!!.length == 0) {
            return ""
        }

        val formatter = SimpleDateFormat(FORMAT_SHORT)
        val pos = ParsePosition(0)
        // Parsing with a ParsePosition reads only the leading yyyy-MM-dd and ignores what follows,
        // so "2024-03-10 08:20" gives "2024-03-10"; with no date at the start, parse returns null
        // and the method returns "".
        val strtodate = formatter.parse(strDate, pos) ?: return ""
        return formatter.format(strtodate)
    }


    /**
     * 获取当前毫秒时间
     *
     * @return 当前毫秒时间
     */
    fun getCurTime(): Long {
        // Epoch milliseconds do not depend on the calendar's zone, so the zone here does not
        // change the value.
        val c = Calendar.getInstance(defTimeZone)
        return c.timeInMillis
    }

    /**
     * 获取当前时间
     *
     * @return 格式为[datePattern]
     */
    val currentDate: String
        get() {
            val timestamp = Date()
            // This formatter keeps the default zone, unlike now, which goes through format and so
            // uses defTimeZone.
            val curDate = SimpleDateFormat(datePattern).format(timestamp)
            return curDate
        }

    /**
     * 将long时间按指定规则转换为字符串
     */
    @Throws(ParseException::class)
    fun longToString(currentTime: Long, formatType: String): String {
        val date = longToDate(currentTime, formatType) // long类型转成Date类型
        return dateToString(date, formatType) // date类型转成String
    }

    /**
     * 获取当前时间
     *
     * @return Now.
     */
    val now: String
        get() = format(Date())

    fun dateToLong(date: Date): Long {
        return date.time
    }

    fun getMonthDay(year: Int, month: Int): Long {
        when (month) {
            // Returns the days in the month: February has 29 in years divisible by 4 but not 100,
            // or by 400, so 2000 gives 29 and 1900 gives 28; any month number not listed, even out
            // of 1 to 12, gives 30.
            1, 3, 5, 7, 8, 10, 12 -> return 31
            2 -> return (if (year % 4 == 0 && year % 100 != 0
                    || year % 400 == 0
            )
                29
            else
                28).toLong()
            else -> return 30
        }
    }


    fun getDateBefore(d: Date?, day: Int): Date {
        // Calendar is lenient, so subtracting past the first of the month rolls back: 2024-03-02
        // minus 3 days is 2024-02-28, and a negative day count moves forward.
        val now = Calendar.getInstance()
        now.time = d
        now.set(Calendar.DATE, now.get(Calendar.DATE) - day)
        return now.time
    }

    fun getAfterDay(cl: Calendar): Calendar {
        // The given Calendar is changed in place and the same instance is returned; getBeforeDay
        // works the same way.
        cl.set(Calendar.DATE, cl.get(Calendar.DATE) + 1)
        return cl
    }

    fun getBeforeDay(cl: Calendar): Calendar {
        cl.set(Calendar.DATE, cl.get(Calendar.DATE) - 1)
        return cl
    }

    fun getWeek(c: Calendar): String {
        var result = ""
        // Calendar numbers DAY_OF_WEEK from 1 for Sunday to 7 for Saturday; any other value leaves
        // the result empty.
        if (c.get(Calendar.DAY_OF_WEEK) === 1) {
            result += "周天"
        }
        if (c.get(Calendar.DAY_OF_WEEK) === 2) {
            result += "周一"
        }
        if (c.get(Calendar.DAY_OF_WEEK) === 3) {
            result += "周二"
        }
        if (c.get(Calendar.DAY_OF_WEEK) === 4) {
            result += "周三"
        }
        if (c.get(Calendar.DAY_OF_WEEK) === 5) {
            result += "周四"
        }
        if (c.get(Calendar.DAY_OF_WEEK) === 6) {
            result += "周五"
        }
        if (c.get(Calendar.DAY_OF_WEEK) === 7) {
            result += "周六"
        }
        return result
    }

    fun getNow(format: String): String {
        return format(Date(), format)
    }

    fun getUserTime(sTime: String?): String {
        // Null or empty input gives "", while any other string not in datePattern throws
        // ParseException from stringToDate.
        if (sTime == null || sTime == "") {
            return ""
        }
        // Converting from datePattern to DATE_YMDHM_FORMAT_ drops the seconds; getUserDate and
        // getTime below make the same move to other target patterns.
        val date = stringToDate(sTime, datePattern)
        return dateToString(date, DATE_YMDHM_FORMAT_)
    }


    fun getUserDate(sTime: String?): String {
        val date = stringToDate(sTime!!, datePattern)
        return dateToString(date, FORMAT_SHORT)
    }

    fun getTime(sTime: String, formatType: String): String {
        val date = stringToDate(sTime, datePattern)
        return dateToString(date, formatType)
    }

    //返回两个[datePattern]格式时间相差的分钟数
    @SuppressLint("SimpleDateFormat")
    fun getMinuteBetween(beginDateStr: String?, endDateStr: String?): Long {
        // Both strings are parsed in the default zone, so the difference depends only on the
        // instants they name.
        val simpleDateFormat = SimpleDateFormat(datePattern)

        var calendar = Calendar.getInstance()
        calendar.setTime(simpleDateFormat.parse(beginDateStr))
        var beginT = calendar.timeInMillis
        calendar.setTime(simpleDateFormat.parse(endDateStr))
        var endT = calendar.timeInMillis

        // Long division truncates toward zero: 10:00:00 to 10:01:59 gives 1, and an end before the
        // start gives a negative count.
        var time = (endT - beginT) / (1000 * 60)
        return time

    }

    //带有dd日 HH:mm:ss格式的字符串比较
    @SuppressLint("SimpleDateFormat")
    fun getOnlyMonthBetween(beginDateStr: String?, endDateStr: String?): Long {
        // Both values land in January 1970, so only day of month and time count: "05日 10:00:00" to
        // "06日 09:30:00" gives 1410.
        val simpleDateFormat = SimpleDateFormat(FORMAT_MONTH_PATTERN)

        var calendar = Calendar.getInstance()
        calendar.setTime(simpleDateFormat.parse(beginDateStr))
        var beginT = calendar.timeInMillis
        calendar.setTime(simpleDateFormat.parse(endDateStr))
        var endT = calendar.timeInMillis

        var time = (endT - beginT) / (1000 * 60)
        return time

    }

    //带有MM-dd HH:mm:ss格式的字符串比较
    @SuppressLint("SimpleDateFormat")
    fun getOnlyYearBetween(beginDateStr: String?, endDateStr: String?): Long {
        // Both values get the default year 1970, so month, day and time decide the difference.
        val simpleDateFormat = SimpleDateFormat(FORMAT_YEAR_PATTERN)

        var calendar = Calendar.getInstance()
        calendar.setTime(simpleDateFormat.parse(beginDateStr))
        var beginT = calendar.timeInMillis
        calendar.setTime(simpleDateFormat.parse(endDateStr))
        var endT = calendar.timeInMillis

        var time = (endT - beginT) / (1000 * 60)
        return time

    }

    //带有HH:mm:ss格式的字符串比较
    @SuppressLint("SimpleDateFormat")
    fun getOnlyMinuteBetween(beginDateStr: String?, endDateStr: String?): Long {
        // Only the time of day is compared, so "08:00:00" to "07:30:00" gives -30 with no wrap
        // across midnight.
        val simpleDateFormat = SimpleDateFormat(FORMAT_TIME_PATTERN)

        var calendar = Calendar.getInstance()
        calendar.setTime(simpleDateFormat.parse(beginDateStr))
        var beginT = calendar.timeInMillis
        calendar.setTime(simpleDateFormat.parse(endDateStr))
        var endT = calendar.timeInMillis

        var time = (endT - beginT) / (1000 * 60)
        return time

    }

    fun getMinute(): Int {
        val now = Calendar.getInstance()
        return now.get(Calendar.MINUTE)
    }

    fun getHour(): Int {
        val now = Calendar.getInstance()
        return now.get(Calendar.HOUR_OF_DAY)
    }

    fun getDay(): Int {
        val now = Calendar.getInstance()
        return now.get(Calendar.DAY_OF_MONTH)
    }

    fun getMonth(): Int {
        val now = Calendar.getInstance()
        // Calendar.MONTH starts at 0 for January, so 1 is added to give 1 to 12.
        return now.get(Calendar.MONTH) + 1
    }

    fun getYear(): Int {
        val now = Calendar.getInstance()

        return now.get(Calendar.YEAR)
    }

    fun stringToLong(time: String, pattern: String): Long {
        val f = SimpleDateFormat(pattern)
        val curDate = Date()
        //将时间字符串转换为日期类型
        val d1 = f.parse(time)
        return d1.time
    }

    /**
     * 计算两个[datePattern]格式时间的差值，依次为年、月、日、时、分、秒
     */
    private fun calculateTimeDifference(startTime: String, endTime: String): IntArray {
        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()

        val dFormat = SimpleDateFormat(datePattern)

        var sTime: Date = dFormat.parse(startTime)
        var eTime: Date = dFormat.parse(endTime)

        startCal.setTime(sTime)
        endCal.setTime(eTime)

        // Each field is first the plain difference of the end and start calendar fields; the steps
        // below borrow from the next larger unit when one goes negative.
        var endYear = endCal.get(Calendar.YEAR)
        var startYear = startCal.get(Calendar.YEAR)
        var year = endYear - startYear

        var endMonth = endCal.get(Calendar.MONTH)
        var startMonth = startCal.get(Calendar.MONTH)
        var month = endMonth - startMonth

        var endDay = endCal.get(Calendar.DAY_OF_MONTH)
        var startDay = startCal.get(Calendar.DAY_OF_MONTH)
        var day = endDay - startDay

        var endHour = endCal.get(Calendar.HOUR_OF_DAY)
        var startHour = startCal.get(Calendar.HOUR_OF_DAY)
        var hour = endHour - startHour

        var endMinute = endCal.get(Calendar.MINUTE)
        var startMinute = startCal.get(Calendar.MINUTE)
        var minute = endMinute - startMinute

        var endSecond = endCal.get(Calendar.SECOND)
        var startSecond = startCal.get(Calendar.SECOND)
        var second = endSecond - startSecond

        // Example: 2024-01-15 10:30:00 to 2024-03-10 08:20:10 first gives month 2, day -5, hour
        // -2, minute -10, second 10; minute becomes 50 and hour -3.
        if (second < 0) {
            second += 60
            minute--
        }

        if (minute < 0) {
            minute += 60
            hour--
        }

        var isBorrow = false
        // In the example, hour becomes 21 and day -6, and isBorrow records that the day was
        // reduced by an hour borrow.
        if (hour < 0) {
            hour += 24
            day--
            isBorrow = true
        }

        // Days are borrowed from the month before the end month: March 2024 gives February with 29
        // days, so day becomes 23, month becomes 1, and the result is 0,1,23,21,50,10.
        if (day < 0) {
            var dateClone = endCal.clone() as Calendar
            dateClone.add(Calendar.MONTH, -1)
            day += dateClone.getActualMaximum(Calendar.DAY_OF_MONTH)
            // When the end falls on its month's last day with no hour borrow, a borrowed day count
            // that reaches that month's length counts as whole months: 2024-01-31 to 2024-04-30
            // gives day 30 >= 30, so day is 0 and month stays 3.
            if (!isBorrow && endCal.get(Calendar.DAY_OF_MONTH) == endCal.getActualMaximum(Calendar.DAY_OF_MONTH)
            && day >= endCal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                day = 0
            } else {
                month--
            }
        }

        // Month is borrowed from year last, so December to February of the next year gives year 0
        // and month 2.
        if (month < 0) {
            month += 12
            year--
        }

        return arrayOf(year, month, day, hour, minute, second).toIntArray()
    }

    fun getOrderTotalTime(startTime: String, endTime: String): String {
        val timeDifference = calculateTimeDifference(startTime, endTime)
        val years = timeDifference[0]
        val month = timeDifference[1]
        val day = timeDifference[2]
        val hour = timeDifference[3]
        val minute = timeDifference[4]
        val second = timeDifference[5]

        // Zero years, months and days are left out, while time is always shown as HH:mm:ss; the
        // example above gives "1个月23天 21:50:10".
        val yearText = if (years != 0) years.toString() + "年" else ""
        val monthText = if (month != 0) month.toString() + "个月" else ""
        val dayText = if (day != 0) {
            day.toString() + "天 "
        } else {
            ""
        }
        // Values below 10 get a leading zero, so 5 becomes "05".
        val hourText = if (hour < 10) "0" + hour.toString() else hour.toString()
        val minuteText = if (minute < 10) "0" + minute.toString() else minute.toString()
        val secondText = if (second < 10) "0" + second.toString() else second.toString()
        return "$yearText$monthText$dayText$hourText:$minuteText:$secondText"
    }

    fun convertTimeToString(time: Long, format: String): String {
        val sdf = SimpleDateFormat(format)
        sdf.setTimeZone(defTimeZone)
        // DateFormat.format accepts a Number and reads it as epoch milliseconds.
        return sdf.format(time)
    }

    fun getDate2String(time: Long, pattern: String?): String? {
        val date = Date(time)
        // This uses the default locale and the default zone, not defTimeZone.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /**
     * 获取startTime距今的时间描述，按年、月、周、天、小时、分钟取第一个非零单位
     */
    fun getLastRecordTime(context: Context, startTime: String): String {
        // The current time is turned into a datePattern string in defTimeZone and compared with
        // startTime.
        val timeDifference = calculateTimeDifference(startTime, longToString(System.currentTimeMillis(), datePattern))
        val years = timeDifference[0]
        val month = timeDifference[1]
        val day = timeDifference[2]
        // Weeks are whole sevens of the day field: 23 days gives 3 weeks, and 6 days gives 0
        // weeks, so days are shown instead.
        val week = day / 7
        val hour = timeDifference[3]
        val minute = timeDifference[4]
        val second = timeDifference[5]

        // The first unit above zero wins, and minutes are the fallback even when they are 0; for
        // 0,1,23,… the text is "1" plus the month string.
        return if (years > 0) {
            years.toString() + context.getString(StringIds.last_record_time_year)
        } else if (month > 0) {
            month.toString() + context.getString(StringIds.last_record_time_month)
        } else if (week > 0) {
            week.toString() + context.getString(StringIds.last_record_time_week)
        } else if (day > 0) {
            day.toString() + context.getString(StringIds.last_record_time_day)
        } else if (hour > 0) {
            hour.toString() + context.getString(StringIds.last_record_time_hour)
        } else {
            minute.toString() + context.getString(StringIds.last_record_time_minute)
        }
    }

    // 今天显示"今天"，今年显示月日，否则显示年月日
    fun getRecentVisitorsTime(dateParam: String): String {
        if (dateParam == "") return ""
        val cal = Calendar.getInstance()
        cal.setTime(SimpleDateFormat(datePattern).parse(dateParam))
        val year = cal.get(Calendar.YEAR)
        // DateUtils.isToday checks the parsed millis against the current day in the default zone.
        val today = DateUtils.isToday(stringToLong(dateParam, datePattern))
        if (today) {
            return "今天"
        } else {
            if (getYear() == year) {
                // getYear reads the current year in the default zone, so a date this year shows as
                // 03月10日 and an older one as 2023年03月10日.
                return getTime(dateParam, FORMAT_MONTH_DAY_CN)
            } else {
                return getTime(dateParam, FORMAT_SHORT_CN)
            }
        }

    }

    /**
     * 格式化发布时间：今天只显示时分，昨天显示"昨天 时:分"，今年显示月-日 时:分，否则显示年-月-日 时:分
     */
    fun setDateFormat(releaseDate: String): String {
        // The input must match DATE_YMDHM_FORMAT_; anything else throws ParseException.
        val date = SimpleDateFormat(DATE_YMDHM_FORMAT_).parse(releaseDate)
        val cal = Calendar.getInstance()
        cal.setTime(date)
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        val nowCal = Calendar.getInstance()
        val nowYear = nowCal.get(Calendar.YEAR)
        val nowMonth = nowCal.get(Calendar.MONTH) + 1
        val nowDay = nowCal.get(Calendar.DAY_OF_MONTH)
        val monthText = if (month < 10) "0" + month else month.toString()
        val dayText = if (day < 10) "0" + day else day.toString()
        val hourText = if (hour < 10) "0" + hour else hour.toString()
        val minuteText = if (minute < 10) "0" + minute else minute.toString()
        // Yesterday is found by Calendar.add, so it crosses month and year ends: on March 1, 2024
        // a release on February 29 gives "昨天 HH:mm".
        val yesterdayCal = nowCal.clone() as Calendar
        yesterdayCal.add(Calendar.DATE, -1)
        if (year == yesterdayCal.get(Calendar.YEAR) && month == yesterdayCal.get(Calendar.MONTH) + 1
            && day == yesterdayCal.get(Calendar.DAY_OF_MONTH)) {
            return "昨天 $hourText:$minuteText"
        }
        // A date today gives only HH:mm, another date this year gives MM-dd HH:mm, and other years
        // add the year in front.
        return if (year == nowYear) {
            if (month == nowMonth) {
                if (day == nowDay) {
                    "$hourText:$minuteText"
                } else if (day == nowDay - 1) {
                    "昨天 $hourText:$minuteText"
                } else {
                    "$monthText-$dayText $hourText:$minuteText"
                }
            } else {
                "$monthText-$dayText $hourText:$minuteText"
            }
        } else {
            "$year-$monthText-$dayText $hourText:$minuteText"
        }
    }

    fun getTaskFinishTime(repeatType: Int, time: String?): String {
        try {
            // Any exception, parse failure included, makes the result ""; only hour and minute are
            // returned, and the day is only written to the log.
            val date = SimpleDateFormat(datePattern).parse(time)
            val cal = Calendar.getInstance()
            cal.setTime(date)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            val minute = cal.get(Calendar.MINUTE)
            val hourText = if (hour < 10) "0" + hour else hour.toString()
            val minuteText = if (minute < 10) "0" + minute else minute.toString()
            val dayText = if (day < 10) "0" + day else day.toString()
            Log.e("msg", "$dayText $hourText:$minuteText")
            return "$hourText:$minuteText"
        } catch (e: Exception) {
            return ""
        }
    }

    fun getHourMinute(time: String?) : String {
        try {
            // The result is the HH:mm of a datePattern string, and any exception gives "".
            val date = SimpleDateFormat(datePattern).parse(time)
            val cal = Calendar.getInstance()
            cal.setTime(date)
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            val minute = cal.get(Calendar.MINUTE)
            val hourText = if (hour < 10) "0" + hour else hour.toString()
            val minuteText = if (minute < 10) "0" + minute else minute.toString()
            Log.e("msg", "$hourText:$minuteText")
            return "$hourText:$minuteText"
        } catch (e: Exception) {
            return ""
        }
    }

}
