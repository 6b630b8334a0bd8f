/*
 * Wraps a context so callers can chain with(context).show(text); each with call builds a new
 * wrapper.
 */
package dxtx.dj.pay.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil
{
    private final Context context;

    private ToastUtil(Context context)
    {
        this.context = context;
    }

    public static ToastUtil with(Context context)
    {
        return new ToastUtil(context);
    }

    public void show(String text)
    {
        // Toasts need a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
