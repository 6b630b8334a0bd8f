/*
 * Drives PayActivity through both pay paths under Robolectric and records each callback in told.
 * AsyncTasks are held on a paused executor until start runs them and then idles the main looper.
 * Pay type 1 goes through PayTask, whose static paid flag decides the answer. Pay type 2 depends
 * on whether WeChat is installed: without it a toast appears, and with it a pay page is started
 * whose returned resultCode decides the outcome.
 */
package dxtx.dj.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import dxtx.dj.pay.channel.PayRequests;
import dxtx.dj.pay.iter.PayBack;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest
{
    /**
     * Records outcomes in order: "success", or the failure code and message joined by a space.
     */
    private final List<String> told = new ArrayList<>();
    /**
     * Holds queued tasks until runAll, so the test decides when background work happens.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void setUp()
    {
        // Sends PayActivity's AsyncTasks to the paused executor instead of real threads.
        ShadowPausedAsyncTask.overrideExecutor(background);
        PayActivity.setPayCallBack(new PayBack()
        {
            @Override
            public void success()
            {
                told.add("success");
            }

            @Override
            public void failure(int code, String error)
            {
                told.add(code + " " + error);
            }
        });
    }

    @After
    public void tearDown()
    {
        // Resets PayTask's static paid flag so the next test starts unpaid.
        PayTask.answerPaid(false);
        background.shutdown();
    }

    /* as the host starts it: the order reply's ResultModel as the extra */
    private PayActivity start(int payType)
    {
        // paytype picks the path; the token "tk_A1" and the pay string come back in the asserts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("KEY_RESULT_MODEL",
                PayRequests.parseResult("{\"paytype\":" + payType
                        + ",\"data\":{\"token_id\":\"tk_A1\",\"pay\":\"out_trade_no=A1&total_fee=6.5\"}}"));
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).create().get();
        // The background work runs first, then the looper is idled so anything it posted back
        // runs; idling first would leave nothing to run.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void installWeChat()
    {
        // A package named com.tencent.mm counts as WeChat being installed in these tests.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void alipayReportsUnpaidThenPaid()
    {
        assertTrue(start(1).isFinishing());
        // An unpaid answer carries resultStatus 6001 and is reported as -1 with the memo text.
        // remove(0) empties told for the next check.
        assertEquals("-1 unpaid, no Alipay app here: out_trade_no=A1&total_fee=6.5", told.remove(0));

        // From here PayTask answers resultStatus 9000, which is reported as success.
        PayTask.answerPaid(true);
        assertTrue(start(1).isFinishing());
        assertEquals(List.of("success"), told);
    }

    @Test
    public void weChatMissingShowsToastAndFinishes()
    {
        assertTrue(start(2).isFinishing());
        assertEquals("手机没有安装微信，请先安装微信", ShadowToast.getTextOfLatestToast());
        // Nothing reaches the callback; only the toast tells the user.
        assertEquals(List.of(), told);
    }

    @Test
    public void weChatPayPageResultDecides()
    {
        installWeChat();
        // null stands for a result that comes back with no data intent at all.
        String[] results = { "success", "fail", null };
        for (String result : results)
        {
            PayActivity activity = start(2);
            ShadowActivity shadow = shadowOf(activity);
            // The pay page was started for a result with the reply's token_id.
            Intent page = shadow.getNextStartedActivityForResult().intent;
            assertEquals("tk_A1", page.getStringExtra("token_id"));
            // The activity stays open until the pay page answers.
            assertFalse(activity.isFinishing());
            // RESULT_OK is sent every time, so only the resultCode extra decides the outcome.
            shadow.receiveResult(page, Activity.RESULT_OK,
                    result == null ? null : new Intent().putExtra("resultCode", result));
            assertTrue(activity.isFinishing());
        }
        // Only "success" counts as paid; anything else is -1 with the extra's text, or "null" when
        // no intent came back.
        assertEquals(List.of("success", "-1 fail", "-1 null"), told);
    }
}
