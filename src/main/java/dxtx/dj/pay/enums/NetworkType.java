/*
 * Network states with an int code each; str maps code 1 to "wifi", 2 to "mobile" and any other
 * code, including NETWORK_NONE's 0, to "none".
 */
package dxtx.dj.pay.enums;

/**
 * 网络类型
 */
public enum NetworkType
{
    NETWORK_NONE(0), NETWORK_WIFI(1), NETWORK_MOBILE(2);

    private int type = 0;

    NetworkType(int type)
    {
        this.type = type;
    }

    public String str()
    {
        switch (this.type)
        {
            case 1:
                return "wifi";
            case 2:
                return "mobile";
            default:
                return "none";
        }
    }
}
