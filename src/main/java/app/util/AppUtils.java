/*
 * Holds static helpers for the UI layer: formatting dates and labels, validating input, looking up
 * colours, icons and resources, and querying system services. Apart from lastActionTime, which
 * isDoubleClick reads and writes, the methods share no state, so they can be called in any order.
 * createShakeAnimator reuses dpToPx. Failures in list copying, geocoding and version lookups are
 * caught and turned into an empty or default result rather than thrown.
 */
package app.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import com.caltarel.remind.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppUtils {

    /**
     * Time of the last click that isDoubleClick accepted. It is shared by every caller in the
     * process, so a quick click anywhere is measured against the last accepted click anywhere.
     */
    public static long lastActionTime;

    public static void copyToClipboard(Activity activity, String content) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "shareUrl" is only the clip's label; the copied text is content. The toast is shown
        // after setPrimaryClip returns.
        ClipData clipData = ClipData.newPlainText("shareUrl", content);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showToast("已复制到剪贴板");
    }

    /**
     * 深拷贝实现
     *
     * @param src 集合
     * @param <E> 集合内容类型
     * @return 新的集合
     */
    @SuppressWarnings("unchecked")
    public static <E> List<E> deepCopyList(List<E> src) {
        // Round-trips the whole list through Java serialization, so every element and everything
        // it references must be Serializable, and the copy shares no objects with src. Any
        // failure, e.g. a non-serializable element, is printed and yields a new empty ArrayList,
        // never null.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List<E>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 格式化时间，今天和明天只显示时分，今年显示月日时分，其他年份显示年月日
     *
     * @param time 要格式化的时间
     * @return 格式化之后的时间
     */
    public static String formatSmartTime(long time) {
        String dateStr = null;
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        String pattern;
        // Relative labels apply only within the same calendar year. diff is today's day-of-year
        // minus the target's, so -1 is tomorrow and 0 is today: today day 64, target day 65 at
        // 10:30 → "明天 10:30". Yesterday (diff 1) and other days get month, day and time. A time in
        // another year takes the year branch and shows no time, even the day after New Year.
        if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            int diff = today.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            if (diff == -1) {
                dateStr = "明天";
                pattern = "HH:mm";
            } else if (diff == 0) {
                dateStr = "今天";
                pattern = "HH:mm";
            } else {
                pattern = "MM月dd日 HH:mm";
            }
        } else {
            pattern = "yyyy年MM月dd日";
        }
        // A new SimpleDateFormat is built on each call, so concurrent calls never share a
        // formatter.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        String timeStr = sdf.format(calendar.getTime());
        if (!TextUtils.isEmpty(dateStr)) {
            return dateStr + " " + timeStr;
        } else {
            return timeStr;
        }
    }

    /**
     * 格式化时间，根据时间智能显示，精确到分
     *
     * @param time 要格式化的时间
     * @return 格式化之后的时间
     */
    public static String formatSmartDateTime(long time) {
        String dateStr = null;
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        String pattern;

        // Same branching as formatSmartTime, but with dash-separated numeric patterns, and other
        // years still show the time (yyyy-MM-dd HH:mm).
        if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            int diff = today.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            if (diff == -1) {
                dateStr = "明天";
                pattern = "HH:mm";
            } else if (diff == 0) {
                dateStr = "今天";
                pattern = "HH:mm";
            } else {
                pattern = "MM-dd HH:mm";
            }
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        String timeStr = sdf.format(calendar.getTime());
        if (!TextUtils.isEmpty(dateStr)) {
            return dateStr + " " + timeStr;
        } else {
            return timeStr;
        }
    }

    /**
     * 格式化时间，根据时间智能显示，精确到天
     *
     * @param time 要格式化的时间
     * @return 格式化之后的时间
     */
    public static String formatSmartDate(long time) {
        String dateStr = null;
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        String pattern;
        // All three same-year branches use the same month-day pattern. Today and tomorrow differ
        // only by the "今天 " or "明天 " prefix before the month and day.
        if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            int diff = today.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            if (diff == -1) {
                dateStr = "明天";
                pattern = "MM月dd日";
            } else if (diff == 0) {
                dateStr = "今天";
                pattern = "MM月dd日";
            } else {
                pattern = "MM月dd日";
            }
        } else {
            pattern = "yyyy年MM月dd日";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        String timeStr = sdf.format(calendar.getTime());
        if (!TextUtils.isEmpty(dateStr)) {
            return dateStr + " " + timeStr;
        } else {
            return timeStr;
        }
    }

    public static Address getAddress(Activity activity, double latitude, double longitude) {
        Address address = null;
        try {
            Geocoder gcd = new Geocoder(activity, Locale.getDefault());
            // Asks the Geocoder for at most one match. The loop keeps the last non-null entry, so
            // an empty list returns null. Any exception, such as the IOException getFromLocation
            // throws when the lookup fails, is printed and also ends in null.
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            for (Address adr : addresses) {
                if (adr != null) {
                    address = adr;
                }
            }
            if (address == null) {
                return null;
            }
            address.toString();
            return address;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }


    public static long daysBetween(long smalldate, long bigdate) {
        Date date = new Date(smalldate);
        Date endDate = new Date(bigdate);
        // Counts whole days by integer division of the millisecond gap, truncating toward zero: 36
        // hours gives 1, minus 36 hours gives -1. There is no calendar or time-zone handling, so
        // it counts 24-hour spans, not date changes.
        return (endDate.getTime() - date.getTime()) / 86400000;
    }

    /**
     * 根据事件id取对应的图标资源id
     */
    public static int getEventIconId(Context context, long id) {
        Resources resources = context.getResources();
        // Cycles ids through the names event0 to event6 for non-negative ids, e.g. id 15 →
        // "event1". A negative id gives a negative remainder and a name such as "event-3".
        // getIdentifier returns 0 when no mipmap of that name exists.
        long localId = id % 7;
        String drawableName = "event" + localId;
        return resources.getIdentifier(drawableName, "mipmap", context.getPackageName());
    }

    /**
     * 将字符串的第4到第7位变为*号显示，长度不超过6时返回空字符串
     *
     * @param string 原字符串
     * @return 加码之后的字符串
     */
    public static String maskMiddle(String string) {
        StringBuilder sb = new StringBuilder();
        // Null, empty or up to 6 characters gives "", not the input. Otherwise indices 3 to 6 are
        // starred and the length is kept: "abcdefghij" → "abc****hij".
        if (!TextUtils.isEmpty(string) && string.length() > 6) {
            // 把第4到第7位替换成星号
            for (int i = 0; i < string.length(); i++) {
                char c = string.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }

    public static int getTintColor(int position) {
        int color;
        // Positions 1 to 4 get fixed colours; anything else, including 0 and negatives, gets the
        // default. These #AARRGGBB strings lead with alpha 0x0d, so the tints are nearly
        // transparent, except case 4, which has no alpha byte and is opaque.
        switch (position) {
            case 1:
                color = Color.parseColor("#0d007AFF");
                break;
            case 2:
                color = Color.parseColor("#0dFFD586");
                break;
            case 3:
                color = Color.parseColor("#0dF17A73");
                break;
            case 4:
                color = Color.parseColor("#F7F7F7");
                break;
            default:
                color = Color.parseColor("#0d7E96E9");
                break;
        }
        return color;
    }

    public static int getStrongTintColor(int position) {
        int color;
        // Same mapping and the same RGB values as getTintColor for cases 1 to 3 and the default,
        // but with alpha 0xd9, so these colours are mostly opaque. Case 4 is again an opaque
        // colour of its own.
        switch (position) {
            case 1:
                color = Color.parseColor("#d9007AFF");
                break;
            case 2:
                color = Color.parseColor("#d9FFD586");
                break;
            case 3:
                color = Color.parseColor("#d9F17A73");
                break;
            case 4:
                color = Color.parseColor("#D9D9D9");
                break;
            default:
                color = Color.parseColor("#d97E96E9");
                break;
        }
        return color;
    }

    public static Integer getVersionCode(Context context) {
        // Falls back to 0 when the package lookup fails; getVersionName falls back to "" in the
        // same way.
        Integer versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 搜索关键字高亮显示
     *
     * @param target 需要显示的文字
     * @param text   需要高亮的关键字（按原文匹配）
     * @return spannable 处理完后的结果，记得 setText(spannable);
     */
    public static SpannableString highlightText(String target, String text) {
        SpannableString spannableString = new SpannableString(target);
        // text is matched as written, as the searches filter by it, so characters like '.' or '('
        // are plain text. Every match is coloured, not only the first.
        Pattern pattern = Pattern.compile(text, Pattern.LITERAL);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find())
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7E96E9")), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 防止连续点击事件，屏蔽0.6s内的点击事件
     *
     * @return true代表是快速点击，false相反
     */
    public static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();//系统当前时间
        long timeD = currentTime - lastActionTime;
        // Only a gap strictly between 0 and 600 ms counts as a repeat. A rejected click leaves
        // lastActionTime as it is, so taps are refused until 600 ms after the last accepted one. A
        // gap of 0, or a negative gap after the clock moves back, is accepted and resets the
        // reference time.
        if (0 < timeD && timeD < 600) {
            return true;
        }
        lastActionTime = currentTime;
        return false;
    }

    public static boolean isServiceRunning(Activity activity, String serviceName) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for up to Integer.MAX_VALUE entries so that no running service is left out, then
        // compares each fully qualified class name exactly with serviceName.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : runningService) {
            String className = runningServiceInfo.service.getClassName();
            if (serviceName.equals(className)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    public static boolean isWeChatInstalled(Context context) {
        // Checks MyApplication.wxApi first. Only if that reports false does it scan every
        // installed package name for a case-insensitive match with the hard-coded name, returning
        // false when nothing matches or the list is null.
        if (MyApplication.wxApi.isWXAppInstalled()) {
            return true;
        }
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 一个摇一摇动画
     */
    public static ObjectAnimator createShakeAnimator(View view) {
        // Animates View.TRANSLATION_X through keyframes alternating ±8 dp, starting and ending at
        // 0 so the view returns to place. The first swing takes 10% of the 500 ms and each later
        // swing 16%. The animator is returned unstarted, so the caller must call start().
        int DELTA = dpToPx(8);
        Keyframe kf0 = Keyframe.ofFloat(0, 0);
        Keyframe kf1 = Keyframe.ofFloat(.10000f, -DELTA);
        Keyframe kf2 = Keyframe.ofFloat(.26000f, +DELTA);
        Keyframe kf3 = Keyframe.ofFloat(.42000f, -DELTA);
        Keyframe kf4 = Keyframe.ofFloat(.58000f, +DELTA);
        Keyframe kf5 = Keyframe.ofFloat(.74000f, -DELTA);
        Keyframe kf6 = Keyframe.ofFloat(.90000f, +DELTA);
        Keyframe kf7 = Keyframe.ofFloat(1f, 0);
        PropertyValuesHolder pvhRotation =
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7);
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhRotation).setDuration(500);
    }

    /**
     * 验证邮箱的正则表达式
     *
     * @param email 邮箱
     * @return boolean类型
     */
    public static boolean isValidEmail(String email) {
        String check = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }

    /**
     * 验证含有英文和数字，且长度在8-20之间
     *
     * @param pwd 密码
     * @return boolean类型
     */
    public static boolean isValidPassword(String pwd) {
        // The lookaheads require at least one ASCII letter and one digit anywhere. The 8 to 20
        // length counts any characters except line terminators. "abc12345" passes; "abcdefgh" and
        // "1234567" fail.
        String check = "^(?=.*[a-zA-Z])(?=.*\\d).{8,20}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(pwd);
        return matcher.matches();
    }

    public static void sortList(List list, boolean desc) {
        // Sorts list in place. The order comes from OrderComparator, which gets desc, and because
        // the list is raw its elements must suit that comparator.
        Collections.sort(list, new OrderComparator(desc));
    }

    /**
     * 将dp值转换为px值，保证尺寸大小不变
     */
    public static int dpToPx(int dp) {
        // Uses the system display metrics instead of an app Context, and the cast truncates: at
        // density 2.75, 8 dp → 22 px and 3 dp → 8.25 → 8 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 根据距现在的时长返回对应的文字资源id
     *
     * @param time 时间戳，为0时按刚发生处理
     * @return 文字资源id
     */
    public static int getTimeAgoStringRes(long time) {
        //获取现在时间
        Date dateNow = new Date();
        // 距现在的时长
        long timeAgo = dateNow.getTime() - time;
        // A time of 0 is treated like a moment under ten minutes old. A future time makes timeAgo
        // negative, so it lands in the first bucket too. Three hours ago is 10,800,000 ms, below
        // 36,000,000, so it gets the second id.
        if (time == 0) {
            return 2131624163;
        } else if (timeAgo < 600000L) { //不足10分钟
            return 2131624163;
        } else if (timeAgo < 36000000L) {//不足10小时
            return 2131624164;
        } else if (timeAgo < 216000000L) {//不足60小时
            return 2131624165;
        } else if (timeAgo < 864000000L) {//不足10天
            return 2131624166;
        } else {
            return 2131624167;
        }
    }

    /**
     * 若desc为空则返回src
     *
     * @param src  原始字符串
     * @param desc 目标字符串
     */
    public static String valueOrDefault(String src, String desc) {
        // A null or empty desc falls back to src, so ("x", "") gives "x"; otherwise desc is
        // returned.
        return TextUtils.isEmpty(desc) ? src : desc;
    }

    /**
     * 返回提醒时间相对应的文字
     *
     * @param value 提前提醒的分钟数
     * @return 对应的文字
     */
    public static String getReminderText(int value) {
        String result;
        // Only the listed minute counts have labels. Any other value, e.g. 15 or a negative
        // number, gets "无".
        switch (value) {
            case 0:
                result = "提醒开始时";
                break;
            case 5:
                result = "5分钟前";
                break;
            case 10:
                result = "10分钟前";
                break;
            case 30:
                result = "30分钟前";
                break;
            case 60:
                result = "1小时前";
                break;
            case 120:
                result = "2小时前";
                break;
            case 1440:
                result = "1天前";
                break;
            case 2880:
                result = "2天前";
                break;
            case 10080:
                result = "1周天前";
                break;
            default:
                result = "无";
                break;
        }
        return result;
    }
}
