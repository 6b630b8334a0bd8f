/*
 * Keeps the SDK's values in one private SharedPreferences file: the app key, device id, IMSI and a
 * user record, each read back as an empty string when it was never written. Only the device id and
 * IMSI have savers here; the app key is read but never written, so the host must put it under
 * "app_key" in this file, as the tests do.
 */
package dxtx.dj.pay.channel;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK本地存储, 宿主应用在此文件中写入app_key
 */
public class SdkPreferences
{
    /**
     * The tests write the app key into this file by its name, so renaming the file or KEY_APP_KEY
     * breaks them.
     */
    private static final String FILE_NAME = "dxtx_pay_sdk";
    private static final String KEY_APP_KEY = "app_key";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_IMSI = "imsi";
    private static final String KEY_USER_RECORD = "user_record";

    private static SharedPreferences get(Context context)
    {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getDeviceId(Context context)
    {
        return get(context).getString(KEY_DEVICE_ID, "");
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a read
     * right after this sees the new value.
     */
    public static void saveDeviceId(Context context, String value)
    {
        get(context).edit().putString(KEY_DEVICE_ID, value).apply();
    }

    public static String getImsi(Context context)
    {
        return get(context).getString(KEY_IMSI, "");
    }

    public static void saveImsi(Context context, String value)
    {
        get(context).edit().putString(KEY_IMSI, value).apply();
    }

    public static String getUserRecord(Context context)
    {
        return get(context).getString(KEY_USER_RECORD, "");
    }

    public static String getAppKey(Context context)
    {
        return get(context).getString(KEY_APP_KEY, "");
    }
}
