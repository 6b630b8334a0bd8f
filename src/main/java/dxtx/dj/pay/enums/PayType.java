/*
 * Payment channels with fixed integer codes 0 to 3. valueOf(int) maps a code back to its constant
 * and returns PAY_ERROR for any unknown number. value() returns the code, and str() gives the
 * Chinese display name for it.
 */
package dxtx.dj.pay.enums;

/**
 * 支付类型
 */
public enum PayType
{
    PAY_ERROR(0), PAY_ZFB(1), PAY_WX(2), PAY_UINON(3);

    private int type = 0;

    PayType(int type)
    {
        this.type = type;
    }

    /**
     * For example 2 gives PAY_WX and 7 falls to the default, PAY_ERROR.
     */
    public static PayType valueOf(int type)
    {
        switch (type)
        {
            case 0:
                return PAY_ERROR;
            case 1:
                return PAY_ZFB;
            case 2:
                return PAY_WX;
            case 3:
                return PAY_UINON;
            default:
                return PAY_ERROR;
        }
    }

    public int value()
    {
        return this.type;
    }

    public String str()
    {
        switch (value())
        {
            case 0:
                return "未知";
            case 1:
                return "支付宝";
            case 2:
                return "微信";
            case 3:
                return "银联";
            default:
                return "未知";
        }
    }
}
