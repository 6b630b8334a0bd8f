/*
 * Hosts one payment: onCreate reads a ResultModel from the intent extra "KEY_RESULT_MODEL" and
 * starts the matching channel through WxPayHandler. onActivityResult turns a returned "resultCode"
 * extra into success or failure, and Alipay results arrive through this activity's own success and
 * failure methods. Both forward to the static PayBack set by setPayCallBack and then close the
 * activity.
 */
package dxtx.dj.pay.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import dxtx.dj.pay.channel.WxPayHandler;
import dxtx.dj.pay.enums.PayType;
import dxtx.dj.pay.iter.PayBack;
import dxtx.dj.pay.iter.PayHandler;
import dxtx.dj.pay.iter.PayResultListener;
import dxtx.dj.pay.model.ResultModel;

public class PayActivity extends Activity implements PayBack, PayResultListener
{
    /**
     * Static, so one callback is shared by every instance; it must be set before the activity
     * starts and is kept after the activity finishes.
     */
    private static PayBack payBack;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (null != getIntent())
        {
            startPay(this, (ResultModel) getIntent().getSerializableExtra("KEY_RESULT_MODEL"));
        }
    }

    private final void startPay(Context context, ResultModel model)
    {
        final PayType payType = model.getPayType();
        final PayHandler handler = new WxPayHandler(context, model.getData());
        switch (payType)
        {
            case PAY_WX:
                handler.pay(payType);
                break;
            case PAY_UINON:
            case PAY_ZFB:
                // The activity itself serves as the PayBack, so results from PayAsyncTask pass
                // through success and failure here and reach the static callback.
                handler.pay(payType, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            if (data == null)
            {
                // Missing result data counts as a failure with code -1 and no message.
                this.failure(-1, null);
                return;
            }
            String result = data.getStringExtra("resultCode");
            // A case-insensitive "success" counts as success; any other value is reported as the
            // message, so "fail" gives failure(-1, "fail").
            if (!TextUtils.isEmpty(result) && result.equalsIgnoreCase("success"))
            {
                this.success();
            } else
            {
                this.failure(-1, result);
            }
        } catch (Exception e)
        {
            // An exception closes the activity without notifying the callback.
            this.finish();
        }
    }

    public static void setPayCallBack(PayBack payBack)
    {
        PayActivity.payBack = payBack;
    }

    @Override
    public void success()
    {
        if (null != payBack)
            payBack.success();
        // finish runs after the callback whether or not a callback was set.
        finish();
    }

    @Override
    public void failure(int code, String error)
    {
        if (null != payBack)
        {
            payBack.failure(code, error);
        }
        finish();
    }
}
