/*
 * Contract for starting a payment of a given type, either with a PayBack for the outcome or
 * without one.
 */
package dxtx.dj.pay.iter;

import dxtx.dj.pay.enums.PayType;

public interface PayHandler
{
    /**
     * 支付
     */
    public void pay(PayType payType);

    public void pay(PayType payType, PayBack payBack);
}
