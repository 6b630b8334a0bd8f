/*
 * Serializable order payload that PayRequests.buildPayParams fills through its setters. JsonUtil
 * then turns it into the JSON string sent under the "Pay" key. toString lists every field for
 * debug output.
 */
package dxtx.dj.pay.model;

import java.io.Serializable;

/**
 * 支付实体
 */
public final class PayModel implements Serializable
{
    public String o_bizcode;
    public String o_appkey;
    /**
     * The same hash of device id, IMSI and app key that the init request carries as t_key.
     */
    public String o_term_key;
    public String o_address;
    /**
     * Integer value of the order's pay mode, copied from OrderModel via value().
     */
    public int o_paymode_id;
    public int o_goods_id;
    public String o_goods_name;
    /**
     * Price is stored as a double, copied directly from OrderModel.
     */
    public double o_price;
    /**
     * Caller-supplied private info, copied unchanged from OrderModel.
     */
    public String o_privateinfo;
    public int o_paytype;

    public void setO_bizcode(String o_bizcode)
    {
        this.o_bizcode = o_bizcode;
    }

    public void setO_appkey(String o_appkey)
    {
        this.o_appkey = o_appkey;
    }

    public void setO_term_key(String o_term_key)
    {
        this.o_term_key = o_term_key;
    }

    public void setO_address(String o_address)
    {
        this.o_address = o_address;
    }

    public void setO_paymode_id(int o_paymode_id)
    {
        this.o_paymode_id = o_paymode_id;
    }

    public void setO_goods_name(String o_goods_name)
    {
        this.o_goods_name = o_goods_name;
    }

    public void setO_goods_id(int o_goods_id)
    {
        this.o_goods_id = o_goods_id;
    }

    public void setO_price(double o_price)
    {
        this.o_price = o_price;
    }

    public void setO_privateinfo(String o_privateinfo)
    {
        this.o_privateinfo = o_privateinfo;
    }

    public void setO_paytype(int o_paytype)
    {
        this.o_paytype = o_paytype;
    }

    @Override
    public String toString()
    {
        return "PayModel{" + "o_bizcode='" + o_bizcode + '\'' + ", o_appkey='" + o_appkey + '\'' + ", o_term_key='"
                + o_term_key + '\'' + ", o_address='" + o_address + '\'' + ", o_paymode_id=" + o_paymode_id
                + ", o_goods_id=" + o_goods_id + ", o_goods_name='" + o_goods_name + '\'' + ", o_price=" + o_price
                + ", o_privateinfo='" + o_privateinfo + '\'' + ", o_paytype=" + o_paytype + '}';
    }
}
