/*
 * Builds the init and order request bodies and posts them. postInitial and postPay call
 * buildParams with type 1 or 2, which puts a single JSON string under the key "Info" or "Pay".
 * That JSON comes from an InitialModel filled from DeviceInfo and SdkPreferences, or from a
 * PayModel filled from the caller's OrderModel. Both bodies carry the same hash of device id, IMSI
 * and app key. parseResult maps the JSON reply into a ResultModel.
 */
package dxtx.dj.pay.channel;

import android.content.Context;

import dxtx.dj.pay.enums.SdkMode;
import dxtx.dj.pay.iter.SdkConfig;
import dxtx.dj.pay.model.InitialModel;
import dxtx.dj.pay.model.OrderModel;
import dxtx.dj.pay.model.PayModel;
import dxtx.dj.pay.model.ResultModel;
import dxtx.dj.pay.util.HashUtil;
import dxtx.dj.pay.util.JsonUtil;
import dxtx.dj.pay.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 下单初始化接口
 */
public class PayRequests
{

    /*请求参数: 1 初始化, 2 下单*/
    private final static Map buildParams(Context context, int type, OrderModel model)
    {
        final Map map = new HashMap();
        // Any type other than 1 or 2 returns an empty map, which HttpHelper still posts with no
        // fields.
        if (type == 1)
        {
            map.put("Info", buildInitParams(context));
        } else if (type == 2)
        {
            map.put("Pay", buildPayParams(context, model));
        }
        return map;
    }

    /*初始化*/
    private final static String buildInitParams(Context context)
    {
        final InitialModel model = new InitialModel();
        // The hash input is the three strings joined without separators; DeviceInfo may generate
        // and store fallback ids here on first use, and later calls reuse them.
        model.setT_key(HashUtil.hash(DeviceInfo.getDeviceId(context) + DeviceInfo.getImsi(context)
                + SdkPreferences.getAppKey(context)));
        model.setT_appkey(SdkPreferences.getAppKey(context));
        model.setT_mark(DeviceInfo.getDeviceId(context));
        model.setT_imsi(DeviceInfo.getImsi(context));
        model.setT_brand(DeviceInfo.getBrand());
        model.setT_system(DeviceInfo.getSystemVersion());
        model.setT_hardware(DeviceInfo.getModel());
        // Fixed SDK version string sent with every init request.
        model.setT_sdkver("v2.2.2");
        model.setT_screen(DeviceInfo.getScreenSize(context));
        // 1 when no user record is stored, else 0.
        model.setT_isnew(DeviceInfo.isNewUser(context));
        model.setT_network(NetworkUtil.getNetworkType(context).str());
        if (SdkMode.RELEASE != SdkConfig.mode)
            System.out.println("Init Param : " + model.toString());
        return JsonUtil.toJson(model);
    }

    /*下单*/
    private final static String buildPayParams(Context context, OrderModel model)
    {
        PayModel pModel = new PayModel();
        pModel.setO_bizcode(model.getOrderId());
        pModel.setO_appkey(SdkPreferences.getAppKey(context));
        pModel.setO_term_key(HashUtil.hash(DeviceInfo.getDeviceId(context) + DeviceInfo.getImsi(context)
                + SdkPreferences.getAppKey(context)));
        pModel.setO_address(model.getAddress());
        // The pay mode is sent as its integer value.
        pModel.setO_paymode_id(model.getPaymode_id().value());
        pModel.setO_goods_id(model.getGoods_id());
        pModel.setO_goods_name(model.getGoods_name());
        pModel.setO_price(model.getPrice());
        pModel.setO_privateinfo(model.getPrivateinfo());
        if (SdkMode.RELEASE != SdkConfig.mode)
            System.out.println("Pay Param : " + pModel.toString());
        return JsonUtil.toJson(pModel);
    }

    /*初始化接口*/
    public final static String postInitial(Context context, String url)
    {
        try
        {
            if (SdkMode.RELEASE != SdkConfig.mode)
                System.out.println("postInitial URL : " + url);
            // Exceptions while building or posting are printed and turn into null, while
            // HttpHelper returns "" for network failures, so callers can receive either value.
            return HttpHelper.post(url, buildParams(context, 1, null));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /*支付接口*/
    public final static String postPay(Context context, String url, OrderModel model)
    {
        try
        {
            if (SdkMode.RELEASE != SdkConfig.mode)
                System.out.println("postPay URL : " + url);
            return HttpHelper.post(url, buildParams(context, 2, model));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /*转换结果*/
    public final static ResultModel parseResult(String result)
    {
        return JsonUtil.fromJson(result, ResultModel.class);
    }
}
