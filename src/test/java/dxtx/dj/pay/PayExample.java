/*
 * Runs the whole host flow under Robolectric against a local PayServer and prints each step
 * instead of asserting. It stores the app key, posts init, posts an order and parses the reply. It
 * then starts PayActivity with that reply and waits for the activity to finish. The pay type comes
 * from the "paytype" system property.
 */
package dxtx.dj.pay;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import dxtx.dj.pay.channel.PayRequests;
import dxtx.dj.pay.enums.PayType;
import dxtx.dj.pay.iter.PayBack;
import dxtx.dj.pay.model.OrderModel;
import dxtx.dj.pay.model.ResultModel;
import dxtx.dj.pay.ui.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import payserver.PayServer;

/**
 * The host app's part, under Robolectric: mvn test -Dtest=PayExample [-Dpaytype=2]
 */
@RunWith(RobolectricTestRunner.class)
public class PayExample
{
    @Test
    public void payAsHostApp() throws Exception
    {
        // Port 0 lets the system pick a free port; url() reports the one chosen.
        PayServer server = new PayServer(0);
        Application app = RuntimeEnvironment.getApplication();
        // Writes the app key straight into the SDK's preferences file, under the names
        // SdkPreferences reads.
        app.getSharedPreferences("dxtx_pay_sdk", Context.MODE_PRIVATE).edit().putString("app_key", "demo-key").apply();
        // Grants phone-state permission so the device id and IMSI can be read from telephony.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        // Init runs before the order, as in the tests, where the order post carries the terminal
        // key that init sent.
        System.out.println("init reply: " + PayRequests.postInitial(app, server.url()));
        OrderModel order = new OrderModel();
        order.orderId = "A" + System.currentTimeMillis();
        // Integer.getInteger reads the "paytype" system property and falls back to PAY_ZFB's value
        // when it is unset or not a number.
        order.paymode_id = PayType.valueOf(Integer.getInteger("paytype", PayType.PAY_ZFB.value()));
        order.goods_id = 1;
        order.goods_name = "coins";
        order.price = 6.0;
        String reply = PayRequests.postPay(app, server.url(), order);
        System.out.println("order reply: " + reply);
        ResultModel result = PayRequests.parseResult(reply);

        // The callback is registered before the activity is built, as PayActivityTest does.
        PayActivity.setPayCallBack(new PayBack()
        {
            @Override
            public void success()
            {
                System.out.println("payment: success");
            }

            @Override
            public void failure(int code, String error)
            {
                System.out.println("payment: failure " + code + " " + error);
            }
        });
        // The parsed ResultModel travels as a Serializable extra under "KEY_RESULT_MODEL".
        PayActivity activity = Robolectric.buildActivity(PayActivity.class,
                new Intent(app, PayActivity.class).putExtra("KEY_RESULT_MODEL", result)).create().get();
        // Polls up to 50 times at 100 ms, about 5 seconds. Each pass idles the main looper so work
        // posted back from background threads runs, and the loop stops early once the activity is
        // finishing.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++)
        {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Some paths end with a toast instead of a callback, so the latest toast is printed when
        // there is one.
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("activity finished: " + activity.isFinishing());
        server.stop();
    }
}
