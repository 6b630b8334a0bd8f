/*
 * Stand-in for Alipay's SDK (com.alipay.sdk.app.PayTask), which no registry here serves. The real pay() waits on
 * the Alipay app; this one answers at once, unpaid, in the reply form the SDK reads
 * (resultStatus={...};memo={...};result={...}). Only a test's own call to answerPaid makes it answer 9000.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask
{
    private static volatile boolean paid;

    public PayTask(Activity activity)
    {
    }

    /** For tests only: whether the next replies say paid (9000) or not. */
    public static void answerPaid(boolean value)
    {
        paid = value;
    }

    public String pay(String orderInfo, boolean showLoading)
    {
        if (paid)
            return "resultStatus={9000};memo={paid: " + orderInfo + "};result={" + orderInfo + "}";
        return "resultStatus={6001};memo={unpaid, no Alipay app here: " + orderInfo + "};result={" + orderInfo + "}";
    }
}
