/*
 * Classifies the active network as none, wifi or mobile.
 */
package dxtx.dj.pay.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import dxtx.dj.pay.enums.NetworkType;

public class NetworkUtil
{
    /**
     * 当前连接的网络类型
     */
    public static NetworkType getNetworkType(Context context)
    {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as NETWORK_NONE.
        if (info == null || !info.isConnected())
            return NetworkType.NETWORK_NONE;
        // Any connected type other than wifi, such as ethernet, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.NETWORK_WIFI : NetworkType.NETWORK_MOBILE;
    }
}
