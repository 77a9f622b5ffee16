/*
 * Static helpers for the app's UI layer: turning second-based timestamps and dates into display
 * strings, joining string lists with commas, working out an age from a birth date, copying text to
 * the clipboard, finding a process name by pid, and posting a badge event through ToastUtils. The
 * methods share no state. formatMessageTime builds its labels with formatDate. Each formatting
 * method catches its own exceptions and returns an empty string instead of throwing.
 */
package app.helper;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lordalia.chatproject.entity.MessageEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import EventReporter.ToastUtils;

/**
 * 工具类
 */
public final class AppUtils {

    /**
     * 时间戳转字符串
     * @param time
     * @param format
     */
    public static String formatTime(long time, String format) {
        String res = "";
        // time is in seconds, so it is multiplied by 1000 to get the milliseconds Date expects;
        // for example 90 becomes 90000 ms.
        Date date = new Date(time * 1000);
        try {
            // An invalid pattern makes this constructor throw, and the catch below turns that into
            // an empty result.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            res = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Builds a comma-separated string by adding the separator before every element after the
     * first, so [a, b, c] gives a,b,c, one element comes back unchanged and an empty list gives an
     * empty string; a null list throws.
     */
    public static String joinStrings(ArrayList<String> labels) {
        String label = "";
        for (int i = 0; i < labels.size(); i++) {
            if (i != 0) {
                label = app.strings.StringUtils.concat(label, ",");
            }
            label = util.StringBuilderHelper.newBuilder(label).append(labels.get(i)).toString();
        }
        return label;
    }

    /**
     * Computes whole years from the birth date to now. The three parts are concatenated and parsed
     * as yyyyMMdd. If parsing fails, birthDate keeps the current time and the age comes out as 0.
     */
    public static int calculateAge(String year, String month, String day) {
        Date birthDate = new Date();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            birthDate = simpleDateFormat.parse(year + month + day);
        } catch (ParseException ignored) {
        }
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDate)) {
            throw new IllegalArgumentException("The birth date is before current time, it's unbelievable");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        // cal is reused: the current date's fields are read first and then it is moved to the
        // birth date, so the reads above must stay before this call.
        cal.setTime(birthDate);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and subtracts one if this year's birthday has not come
        // yet. Example: a difference of 30 with birth month index 8 and current month index 3
        // gives 29. The same month with birth day 20 and today 10 also gives 29, while today 20
        // keeps 30.
        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                //monthNow == monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                //monthNow < monthBirth
                age--;
            }
        }
        return age;
    }

    /**
     * Puts the given value in a JSON object as both num and type, attaches it to a MessageEvent
     * with a fixed code and hands it to ToastUtils.postEvent. A JSONException only prints a trace,
     * and the event is still posted with whatever fields were already put.
     */
    public static void postBadgeEvent(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("num", type);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MessageEvent event = new MessageEvent();
        event.setData(jsonObject);
        event.setCode(700100);
        ToastUtils.postEvent(event);
    }

    public static void copyToClipboard(Context context, String str) {
        // getSystemService may return null; then nothing is copied and a failure toast is shown
        // instead of the success toast.
        ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (myClipboard != null) {
            ClipData myClip = ClipData.newPlainText("Copied Text", str);
            myClipboard.setPrimaryClip(myClip);
            ToastUtils.showToast("复制成功");
        } else {
            ToastUtils.showToast("复制失败,请检查权限");
        }
    }

    public static String formatDate(Date date, String format) {
        String result = "";
        try {
            SimpleDateFormat format1 = new SimpleDateFormat(format);
            // Formatting uses the device's default time zone, so the same Date can give different
            // text on devices set to different zones.
            format1.setTimeZone(TimeZone.getDefault());
            result = format1.format(date);
        } catch (Exception ignored) {
        }
        // A null date or an invalid pattern ends here as an empty string, because the catch
        // ignores the exception.
        return result;
    }

    /**
     * Scans the running app processes for the given pid and returns that entry's name, or null
     * when the list is unavailable or no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Turns a timestamp in seconds into a chat label relative to now. Within the current year, the
     * same day gives 刚刚 under one minute and HH:mm otherwise; yesterday and the day before give 昨天
     * or 前天 plus the time; anything under 168 hours old gives the weekday plus the time. Older
     * messages, and messages from another year, give yyyy/M/d plus the time.
     */
    public static String formatMessageTime(long timestamp) {
        String result = "";
        Date date = new Date(timestamp * 1000);
        try {
            Calendar nowDate = new GregorianCalendar();
            nowDate.setTime(new Date());
            int nowYear = nowDate.get(Calendar.YEAR);
            // MONTH is zero-based, hence the +1; the message month gets the same shift, so the two
            // compare directly.
            int nowMonth = nowDate.get(Calendar.MONTH) + 1;
            int nowDay = nowDate.get(Calendar.DAY_OF_MONTH);

            Calendar msgDate = new GregorianCalendar();
            msgDate.setTime(date);
            int msgYear = msgDate.get(Calendar.YEAR);
            int msgMonth = msgDate.get(Calendar.MONTH) + 1;
            int msgDay = msgDate.get(Calendar.DAY_OF_MONTH);

            // The time with a leading space is appended to every label except the same-day ones.
            String endDate = formatDate(date, "HH:mm");
            endDate = " " + endDate;

            if (nowYear == msgYear) {
                long msgTime = msgDate.getTimeInMillis();
                long nowTime = nowDate.getTimeInMillis();
                if (nowMonth == msgMonth && nowDay == msgDay) {
                    if (nowTime - msgTime < 1000 * 60) {
                        result = "刚刚";
                    } else {
                        result = formatDate(date, "HH:mm");
                    }
                } else {
                    // Each calendar starts at now and is moved back one or two days; only its
                    // month and day are compared with the message.
                    GregorianCalendar cal1 = new GregorianCalendar();
                    // 昨天
                    cal1.add(GregorianCalendar.DATE, -1);
                    GregorianCalendar cal2 = new GregorianCalendar();
                    // 前天
                    cal2.add(GregorianCalendar.DATE, -2);
                    if (msgMonth == (cal1.get(Calendar.MONTH) + 1)
                            && msgDay == (cal1.get(Calendar.DAY_OF_MONTH))) {
                        result = "昨天" + endDate;
                    } else if (msgMonth == (cal2.get(Calendar.MONTH) + 1)
                            && msgDay == (cal2.get(Calendar.DAY_OF_MONTH))) {
                        result = "前天" + endDate;
                    } else if ((nowTime - msgTime) / (3600 * 1000) < 24 * 7) {
                        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
                        // indexes weekDays from 0 to 6.
                        int week = msgDate.get(Calendar.DAY_OF_WEEK) - 1;
                        result = weekDays[week] + endDate;
                    } else {
                        result = formatDate(date, "yyyy/M/d") + endDate;
                    }
                }
            } else {
                result = formatDate(date, "yyyy/M/d") + endDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs the elements together with commas; a null or empty list returns an empty string at
     * once.
     */
    public static String listToString(List<String> list) {
        if (list == null || list.size() <= 0) {
            return "";
        }
        // 去掉“[”、“]”、“null”和空格
        String str = "(?:\\[|null|\\]| +)";
        // List.toString gives [a, null, b c]. Removing the brackets, every null text and every
        // space leaves a,,bc, so spaces inside elements and the letters null inside an element are
        // removed as well.
        return list.toString().replaceAll(str, "");
    }

}
