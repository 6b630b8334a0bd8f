/*
 * Reads device and user identifiers plus hardware and system details for request payloads.
 * getDeviceId and getImsi share the same fallback order: first the TelephonyManager value, then a
 * copy kept in SdkPreferences, then a generated number that is saved so later calls return it
 * again. The Build-based getters turn a null or empty field into "", and isNewUser reports whether
 * SdkPreferences holds a user record.
 */
package dxtx.dj.pay.channel;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * 实时获取设备信息
 */
public class DeviceInfo
{
    /**
     * <p>设备识别码获取
     * <br>
     * <p>如果存在则返回
     * <p>不存在,读取本地存储的备用值
     * <p>存在则返回,不存在随机生成备用值
     */
    public static String getDeviceId(Context context)
    {
        String value = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        if (TextUtils.isEmpty(value))
        {
            value = SdkPreferences.getDeviceId(context);
            if (TextUtils.isEmpty(value))
            {
                // The generated value is milliseconds since boot plus a random 0 to 999; for
                // example 5,000,000 ms and 42 give "5000042". Saving it on the next line keeps
                // later calls from generating a different one.
                value = String.valueOf(SystemClock.elapsedRealtime() /* 开机距离现在的时间 */
                        + (int) (Math.random() * 1000));
                SdkPreferences.saveDeviceId(context, value);
            }
        }
        return value.trim();
    }

    /**
     * 用户识别码获取
     */
    public static String getImsi(Context context)
    {
        String value = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        if (TextUtils.isEmpty(value))
        {
            value = SdkPreferences.getImsi(context);
            if (TextUtils.isEmpty(value))
            {
                value = String.valueOf(SystemClock.elapsedRealtime() /* 开机距离现在的时间 */
                        + (int) (Math.random() * 1000));
                SdkPreferences.saveImsi(context, value);
            }
        }
        return value.trim();
    }

    public static String getScreenSize(Context context)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // Width and height in pixels joined by an asterisk, for example 1080 and 1920 give
        // "1080*1920"; both follow the display's current orientation.
        return w + "*" + h;
    }

    /**
     * 设备品牌
     */
    public static String getBrand()
    {
        return TextUtils.isEmpty(Build.BRAND) ? "" : Build.BRAND.trim();
    }

    /**
     * 系统版本
     */
    public static String getSystemVersion()
    {
        return TextUtils.isEmpty(Build.VERSION.RELEASE) ? "" : Build.VERSION.RELEASE.trim();
    }

    /**
     * 机器型号
     */
    public static String getModel()
    {
        return TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL.trim();
    }

    /**
     * 是否是新用户
     *
     * @return 0 假 <br> 1 真
     */
    public static int isNewUser(Context context)
    {
        // Returns 1 when the stored user record is null or empty and 0 otherwise, as an int for
        // the request model.
        return TextUtils.isEmpty(SdkPreferences.getUserRecord(context)) ? 1 : 0;
    }
}
