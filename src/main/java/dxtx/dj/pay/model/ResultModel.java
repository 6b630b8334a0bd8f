/*
 * An order reply read from JSON. paytype stays the raw int and getPayType turns it into a PayType;
 * data holds the token and the pay string.
 */
package dxtx.dj.pay.model;

import java.io.Serializable;

import dxtx.dj.pay.enums.PayType;

/**
 * 下单结果实体
 */
public final class ResultModel implements Serializable
{
    public int paytype;
    public PayDetailModel data;

    public PayType getPayType()
    {
        return PayType.valueOf(paytype);
    }

    public PayDetailModel getData()
    {
        return data;
    }
}
