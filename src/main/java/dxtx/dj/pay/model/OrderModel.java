/*
 * An order the host fills through public fields before posting a payment, read back through
 * getters. The tests show orderId sent as "o_bizcode", paymode_id as the int "o_paymode_id" and
 * goods_id as "o_goods_id". The reply's token and pay string are built from orderId, goods_name
 * and price.
 */
package dxtx.dj.pay.model;

import java.io.Serializable;

import dxtx.dj.pay.enums.PayType;

/**
 * 订单实体, 由宿主应用填写
 */
public final class OrderModel implements Serializable
{
    public String orderId;
    public String address;
    public PayType paymode_id;
    public int goods_id;
    public String goods_name;
    /**
     * PayServer writes the price back as Java double text, so 13 comes back as "13.0", not "13".
     */
    public double price;
    public String privateinfo;

    public String getOrderId()
    {
        return orderId;
    }

    public String getAddress()
    {
        return address;
    }

    public PayType getPaymode_id()
    {
        return paymode_id;
    }

    public int getGoods_id()
    {
        return goods_id;
    }

    public String getGoods_name()
    {
        return goods_name;
    }

    public double getPrice()
    {
        return price;
    }

    public String getPrivateinfo()
    {
        return privateinfo;
    }
}
