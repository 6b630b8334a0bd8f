/*
 * Stand-in for the WeChat pay provider's SDK (com.switfpass.pay): starts the provider's pay page for a result,
 * the intent carrying the token id and trade type. Nothing here answers it; whatever comes back reaches the
 * calling activity's onActivityResult.
 */
package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.Intent;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin extends Activity
{
    private static final int REQUEST_CODE = 1;

    public static void unifiedH5Pay(Activity activity, RequestMsg msg)
    {
        Intent intent = new Intent(activity, PayPlugin.class);
        intent.putExtra("token_id", msg.getTokenId());
        intent.putExtra("trade_type", msg.getTradeType());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
