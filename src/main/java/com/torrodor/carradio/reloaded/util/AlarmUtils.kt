package com.torrodor.carradio.reloaded.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.torrodor.carradio.reloaded.util.receiver.SleepTimerReceiver
import com.torrodor.carradio.reloaded.util.receiver.WakeUpTimerReceiver

import java.util.Calendar

/**
 * Type 0 targets SleepTimerReceiver and type 1 targets WakeUpTimerReceiver. Any other type
 * schedules nothing.
 */
object AlarmUtils {

    private const val DAYS = "days"

    // An alarm rings on every day unless its intent names the days it rings on
    fun ringsToday(intent: Intent) =
        intent.getIntArrayExtra(DAYS)?.contains(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) != false

    private fun setAlarmEveryDay(context: Context, timeOfAlarm: Long, type: Int) {
        val intent: Intent = when (type) {
            0 -> {
                Intent(context, SleepTimerReceiver::class.java)
            }
            1 -> {
                Intent(context, WakeUpTimerReceiver::class.java)
            }
            else -> {
                return
            }
        }
        // Request code 0 with the same receiver yields a matching PendingIntent. A new alarm
        // therefore replaces the earlier one for that receiver, its days included, and the cancel
        // methods can find it. API 31 and above require an explicit mutability flag.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        )
        setAlarmManagerRepeat(context, timeOfAlarm, pendingIntent, 1)
    }

    // Repeats the alarm every given number of days, from its next time
    private fun setAlarmManagerRepeat(
        context: Context, timeOfAlarm: Long, pendingIntent: PendingIntent, day: Int
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // A time that has already passed today first rings one interval later. An inexact repeat
        // lets the system shift delivery. The interval is day times a day, so 7 gives one week.
        val interval = day * AlarmManager.INTERVAL_DAY
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            if (System.currentTimeMillis() < timeOfAlarm) timeOfAlarm else timeOfAlarm + interval,
            interval,
            pendingIntent
        )
    }

    private fun setAlarmOnce(context: Context, timeOfAlarm: Long, type: Int) {
        val intent: Intent = when (type) {
            0 -> {
                Intent(context, SleepTimerReceiver::class.java)
            }
            1 -> {
                Intent(context, WakeUpTimerReceiver::class.java)
            }
            else -> {
                return
            }
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // setExactAndAllowWhileIdle exists from API 23 only. On older versions, or for a time that
        // has passed, no alarm is set and an earlier one of this receiver is cancelled.
        if (System.currentTimeMillis() < timeOfAlarm && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeOfAlarm, pendingIntent)
        } else {
            alarmManager.cancel(pendingIntent)
        }
    }

    private fun setAlarmWeekDay(context: Context, timeOfAlarm: Long, type: Int) {
        val intent: Intent = when (type) {
            0 -> {
                Intent(context, SleepTimerReceiver::class.java)
            }
            1 -> {
                Intent(context, WakeUpTimerReceiver::class.java)
            }
            else -> {
                return
            }
        }
        intent.putExtra(DAYS, intArrayOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY))
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        )
        // This repeats every day, and ringsToday lets it through from Monday to Friday only.
        setAlarmManagerRepeat(context, timeOfAlarm, pendingIntent, 1)
    }

    private fun setAlarmWeekEnd(context: Context, timeOfAlarm: Long, type: Int) {
        val intent: Intent = when (type) {
            0 -> {
                Intent(context, SleepTimerReceiver::class.java)
            }
            1 -> {
                Intent(context, WakeUpTimerReceiver::class.java)
            }
            else -> {
                return
            }
        }
        intent.putExtra(DAYS, intArrayOf(Calendar.SATURDAY, Calendar.SUNDAY))
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        )
        // Likewise, this rings on Saturday and Sunday only.
        setAlarmManagerRepeat(context, timeOfAlarm, pendingIntent, 1)
    }

    fun cancelSleepAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, SleepTimerReceiver::class.java)
        // The intent is built from the same receiver and request code used when setting, so cancel
        // matches that alarm.
        val pendingIntent = PendingIntent.getBroadcast(context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) (PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            else PendingIntent.FLAG_CANCEL_CURRENT)
        alarmManager.cancel(pendingIntent)
    }

    fun cancelWakeUpAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, WakeUpTimerReceiver::class.java)
        // The intent is built from the same receiver and request code used when setting, so cancel
        // matches that alarm.
        val pendingIntent = PendingIntent.getBroadcast(context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) (PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            else PendingIntent.FLAG_CANCEL_CURRENT)
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Period 0 is once, 1 is daily, 2 is weekdays and 3 is weekend. Other values schedule nothing.
     * Hour and minute are set on today's date, while seconds keep their current value. For
     * example, at 21:10:42 a 22:30 request becomes 22:30:42 today.
     */
    fun setSleepAlarm(context: Context, sleepHour: Int, sleepMin: Int, period: Int) {
        val calSleep = Calendar.getInstance()
        calSleep.timeInMillis = System.currentTimeMillis()
        calSleep[Calendar.HOUR_OF_DAY] = sleepHour
        calSleep[Calendar.MINUTE] = sleepMin

        when (period) {
            0 -> {
                setAlarmOnce(context, calSleep.timeInMillis, 0)
            }
            1 -> {
                setAlarmEveryDay(context, calSleep.timeInMillis, 0)
            }
            2 -> {
                setAlarmWeekDay(context, calSleep.timeInMillis, 0)
            }
            3 -> {
                setAlarmWeekEnd(context, calSleep.timeInMillis, 0)
            }
        }
    }

    fun setWakeUpAlarm(context: Context, wakeHour: Int, wakeMin: Int, period: Int) {
        // Calendar.getInstance() already holds the current time, so this starts from the same
        // point as setSleepAlarm.
        val calWake = Calendar.getInstance()
        calWake[Calendar.HOUR_OF_DAY] = wakeHour
        calWake[Calendar.MINUTE] = wakeMin
        when (period) {
            0 -> {
                setAlarmOnce(context, calWake.timeInMillis, 1)
            }
            1 -> {
                setAlarmEveryDay(context, calWake.timeInMillis, 1)
            }
            2 -> {
                setAlarmWeekDay(context, calWake.timeInMillis, 1)
            }
            3 -> {
                setAlarmWeekEnd(context, calWake.timeInMillis, 1)
            }
        }
    }
}
