/*
 * Checks what PayRequests posts and how its replies are read, against a fresh PayServer on a free
 * port in each test. setUp grants phone-state permission and stores the app key, and tearDown
 * stops the server. The tests cover the init post, order posts for two pay types, and device id
 * and IMSI reuse. They also check that an empty URL or a 400 reply gives an empty string.
 */
package dxtx.dj.pay.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dxtx.dj.pay.enums.PayType;
import dxtx.dj.pay.model.OrderModel;
import dxtx.dj.pay.model.ResultModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import payserver.PayServer;

@RunWith(RobolectricTestRunner.class)
public class PayRequestsTest
{
    private Application context;
    private PayServer server;

    @Before
    public void setUp() throws Exception
    {
        context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        context.getSharedPreferences("dxtx_pay_sdk", Context.MODE_PRIVATE).edit().putString("app_key", "demo-key").apply();
        server = new PayServer(0);
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    /**
     * Parses the last value PayServer recorded under the field; it throws when that field was
     * never posted.
     */
    private JsonObject received(String field)
    {
        return JsonParser.parseString(server.received.get(field)).getAsJsonObject();
    }

    @Test
    public void initialPostsDeviceInfoWithMatchingKey()
    {
        String reply = PayRequests.postInitial(context, server.url());

        JsonObject info = received("Info");
        assertEquals("demo-key", info.get("t_appkey").getAsString());
        assertEquals("v2.2.2", info.get("t_sdkver").getAsString());
        assertEquals(DeviceInfo.getDeviceId(context), info.get("t_mark").getAsString());
        assertEquals(DeviceInfo.getScreenSize(context), info.get("t_screen").getAsString());
        assertEquals("mobile", info.get("t_network").getAsString());
        // Status "ok" means the posted t_key matched the MD5 of t_mark + t_imsi + t_appkey.
        assertEquals("{\"status\":\"ok\",\"appkey\":\"demo-key\",\"isnew\":1}", reply);
    }

    @Test
    public void payPostsOrderAndParseResultReadsReply()
    {
        // Init goes first so its t_key can be compared with the terminal key in each order.
        PayRequests.postInitial(context, server.url());
        String terminalKey = received("Info").get("t_key").getAsString();
        // PayServer keeps only the last value per field, so each pass reads the order it has just
        // posted.
        for (PayType type : new PayType[] { PayType.PAY_ZFB, PayType.PAY_WX })
        {
            OrderModel order = new OrderModel();
            // For a pay type with value 1, the order is "A1001", goods 8, "金币1" and price 6.5.
            order.orderId = "A100" + type.value();
            order.paymode_id = type;
            order.goods_id = 7 + type.value();
            order.goods_name = "金币" + type.value();
            order.price = 6.5 * type.value();

            ResultModel result = PayRequests.parseResult(PayRequests.postPay(context, server.url(), order));

            JsonObject pay = received("Pay");
            assertEquals(order.orderId, pay.get("o_bizcode").getAsString());
            assertEquals("demo-key", pay.get("o_appkey").getAsString());
            assertEquals(terminalKey, pay.get("o_term_key").getAsString());
            assertEquals(type.value(), pay.get("o_paymode_id").getAsInt());
            assertEquals(order.goods_id, pay.get("o_goods_id").getAsInt());
            assertEquals(type, result.getPayType());
            assertEquals("tk_" + order.orderId, result.getData().getToken_id());
            // Both sides turn the price into text the same way, through Java double concatenation,
            // so 6.5 × 2 matches as "13.0".
            assertEquals("out_trade_no=" + order.orderId + "&subject=" + order.goods_name + "&total_fee=" + order.price,
                    result.getData().getPay());
        }
    }

    @Test
    public void storedIdsAreReusedUnlessTelephonyHasItsOwn()
    {
        // With telephony reporting nothing, a non-empty id is still produced, and repeated calls
        // return that same id.
        String deviceId = DeviceInfo.getDeviceId(context);
        String imsi = DeviceInfo.getImsi(context);
        assertNotEquals("", deviceId);
        assertEquals(deviceId, DeviceInfo.getDeviceId(context));
        assertEquals(imsi, DeviceInfo.getImsi(context));

        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setDeviceId("860000000000001");
        shadowOf(telephony).setSubscriberId("460001234567890");
        // Once telephony reports its own ids, those win over the stored ones.
        assertEquals("860000000000001", DeviceInfo.getDeviceId(context));
        assertEquals("460001234567890", DeviceInfo.getImsi(context));
    }

    @Test
    public void emptyUrlOrRefusedPostGivesEmptyReply()
    {
        // An empty URL gives an empty reply rather than an exception.
        assertEquals("", PayRequests.postInitial(context, ""));

        // Without the app key, SdkPreferences yields "" and PayServer answers 400 with no body.
        context.getSharedPreferences("dxtx_pay_sdk", Context.MODE_PRIVATE).edit().remove("app_key").apply();
        for (int i = 0; i < 3; i++)
            assertEquals("", PayRequests.postInitial(context, server.url()));
        // The post was still sent with an empty t_appkey, so the empty reply comes from the 400,
        // not from a skipped post.
        assertEquals("", received("Info").get("t_appkey").getAsString());

        /* refused replies give their connection back: the next post still gets through */
        context.getSharedPreferences("dxtx_pay_sdk", Context.MODE_PRIVATE).edit().putString("app_key", "demo-key").apply();
        assertEquals("{\"status\":\"ok\",\"appkey\":\"demo-key\",\"isnew\":1}",
                PayRequests.postInitial(context, server.url()));
    }
}
