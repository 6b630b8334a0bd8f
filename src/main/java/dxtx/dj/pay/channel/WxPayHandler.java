/*
 * Carries out a payment for one PayDetailModel from an Activity context. The single-argument pay
 * handles WeChat only: it checks that the WeChat package is installed, then starts an H5 payment
 * through PayPlugin with the detail's token id. The two-argument pay hands the work to a
 * PayAsyncTask, which calls payAlipay on a background thread with this object's context and detail
 * fields. The context must be an Activity, because both paths cast it.
 */
package dxtx.dj.pay.channel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.alipay.sdk.app.PayTask;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import dxtx.dj.pay.enums.PayType;
import dxtx.dj.pay.iter.PayBack;
import dxtx.dj.pay.iter.PayHandler;
import dxtx.dj.pay.model.PayDetailModel;
import dxtx.dj.pay.util.TaskExecutor;
import dxtx.dj.pay.util.ToastUtil;

import java.util.List;

/**
 * 微信及支付宝支付
 */
public class WxPayHandler implements PayHandler
{
    Context context = null;
    PayDetailModel detail = null;

    public WxPayHandler(Context context, PayDetailModel detail)
    {
        this.context = context;
        this.detail = detail;
    }

    @Override
    public void pay(PayType payType)
    {
        switch (payType)
        {
            case PAY_WX:
                payWeChat(context, detail);
                break;
            default:
                break;
        }
    }

    @Override
    public void pay(PayType payType, PayBack payBack)
    {
        // Runs the task through TaskExecutor; only PAY_ZFB produces a result, so other types end
        // without calling payBack.
        TaskExecutor.execute(new PayAsyncTask(this, payType, payBack));
    }

    /**
     * 微信支付
     */
    private final void payWeChat(Context context, PayDetailModel detail)
    {
        if (!isWeChatInstalled(context))
        {
            // Without WeChat the user sees a toast and the hosting Activity is closed, so no
            // PayBack callback is made on this path.
            ToastUtil.with(context).show("手机没有安装微信，请先安装微信");
            ((Activity) context).finish();
            return;
        }

        RequestMsg msg = new RequestMsg();
        msg.setTokenId(detail.getToken_id());
        msg.setTradeType(MainApplication.PAY_WX_WAP);
        PayPlugin.unifiedH5Pay((Activity) context, msg);
    }

    final String payAlipay(Context context, PayDetailModel detail)
    {
        PayTask alipay = new PayTask((Activity) context);
        // PayTask.pay blocks until Alipay replies, so it is called only from PayAsyncTask's
        // background thread; true asks Alipay to show its loading indicator.
        return alipay.pay(detail.getPay(), true);
    }

    /**
     * 检测设备上是否安装微信
     */
    private final boolean isWeChatInstalled(Context context)
    {
        boolean bWechat = false;
        // Scans every installed package for the WeChat package name; flag 0 requests no extra
        // package details.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null)
        {
            for (int i = 0; i < packages.size(); i++)
            {
                if (packages.get(i).packageName.equals("com.tencent.mm"))
                {
                    bWechat = true;
                    break;
                }
            }
        }
        return bWechat;
    }
}
