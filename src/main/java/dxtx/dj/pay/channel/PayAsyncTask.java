/*
 * Runs an Alipay payment off the main thread and reports the outcome to a PayBack. doInBackground
 * calls the owner's payAlipay with the owner's context and detail, then wraps the raw reply in a
 * ZfbResult. onPostExecute runs on the main thread and maps status "9000" to success and any other
 * status to failure(-1, memo).
 */
package dxtx.dj.pay.channel;

import android.os.AsyncTask;
import android.text.TextUtils;

import dxtx.dj.pay.enums.PayType;
import dxtx.dj.pay.iter.PayBack;

final class PayAsyncTask extends AsyncTask
{
    final WxPayHandler owner;
    private PayType payType;
    private PayBack callback;

    public PayAsyncTask(WxPayHandler owner, PayType payType, PayBack callback)
    {
        super();
        this.owner = owner;
        this.payType = payType;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        try
        {
            // Only PAY_ZFB is handled; any other type returns null, and no callback is made.
            switch (payType)
            {
                case PAY_ZFB:
                    return new ZfbResult(owner, owner.payAlipay(owner.context, owner.detail));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o)
    {
        super.onPostExecute(o);
        // A null result, from an unhandled type or an exception, ends here without calling the
        // callback.
        if (null != o && o instanceof ZfbResult)
        {
            ZfbResult zfbResult = (ZfbResult) o;
            if (TextUtils.equals(zfbResult.getResultStatus(), "9000"))
            {
                callback.success();
            } else
            {
                callback.failure(-1, zfbResult.getMemo());
            }
        }
    }
}
