/*
 * Device data posted at initialisation; the tests read these field names as the JSON keys of the
 * posted "Info" field, so renaming a field changes what is sent. Setters only assign, and every
 * field is also public.
 */
package dxtx.dj.pay.model;

import java.io.Serializable;

/**
 * 初始化实体
 */
public final class InitialModel implements Serializable
{
    /**
     * PayServer expects the lowercase hex MD5 of t_mark + t_imsi + t_appkey here; any other value
     * gets status "bad key".
     */
    public String t_key;
    /**
     * An empty app key makes PayServer answer 400 with no body.
     */
    public String t_appkey;
    /**
     * The tests expect the device id from DeviceInfo here.
     */
    public String t_mark;
    public String t_imsi;
    public String t_brand;
    public String t_system;
    public String t_hardware;
    /**
     * The tests expect "v2.2.2".
     */
    public String t_sdkver;
    public String t_screen;
    /**
     * An int that PayServer echoes back as "isnew"; the tests' reply shows 1.
     */
    public int t_isnew;
    /**
     * A network label; under Robolectric the tests expect "mobile".
     */
    public String t_network;

    public void setT_key(String t_key)
    {
        this.t_key = t_key;
    }

    public void setT_appkey(String t_appkey)
    {
        this.t_appkey = t_appkey;
    }

    public void setT_mark(String t_mark)
    {
        this.t_mark = t_mark;
    }

    public void setT_imsi(String t_imsi)
    {
        this.t_imsi = t_imsi;
    }

    public void setT_brand(String t_brand)
    {
        this.t_brand = t_brand;
    }

    public void setT_system(String t_system)
    {
        this.t_system = t_system;
    }

    public void setT_hardware(String t_hardware)
    {
        this.t_hardware = t_hardware;
    }

    public void setT_sdkver(String t_sdkver)
    {
        this.t_sdkver = t_sdkver;
    }

    public void setT_screen(String t_screen)
    {
        this.t_screen = t_screen;
    }

    public void setT_isnew(int t_isnew)
    {
        this.t_isnew = t_isnew;
    }

    public void setT_network(String t_network)
    {
        this.t_network = t_network;
    }

    /**
     * Prints every field, the key and IMSI included.
     */
    @Override
    public String toString()
    {
        return "InitialModel{" + "t_key='" + t_key + '\'' + ", t_appkey='" + t_appkey + '\'' + ", t_mark='" + t_mark
                + '\'' + ", t_imsi='" + t_imsi + '\'' + ", t_brand='" + t_brand + '\'' + ", t_system='" + t_system
                + '\'' + ", t_hardware='" + t_hardware + '\'' + ", t_sdkver='" + t_sdkver + '\'' + ", t_screen='"
                + t_screen + '\'' + ", t_isnew=" + t_isnew + ", t_network='" + t_network + '\'' + '}';
    }
}
