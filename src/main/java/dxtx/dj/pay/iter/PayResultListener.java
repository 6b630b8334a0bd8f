package dxtx.dj.pay.iter;

/**
 * 支付结果监听
 */
public interface PayResultListener
{
}
