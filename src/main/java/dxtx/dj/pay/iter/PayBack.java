/*
 * Callback for a payment's end: success with no data, or failure with a code and message, such as
 * the -1 the tests see.
 */
package dxtx.dj.pay.iter;

/**
 * 支付结果回调
 */
public interface PayBack
{
    public void success();

    public void failure(int code, String error);
}
