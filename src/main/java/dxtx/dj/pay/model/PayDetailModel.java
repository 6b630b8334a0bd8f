/*
 * Serializable holder for one payment's details, which PayActivity takes from a ResultModel and
 * passes to WxPayHandler. WxPayHandler uses token_id for the WeChat H5 payment and pay as the
 * order string given to Alipay. toString prints every field for logging.
 */
package dxtx.dj.pay.model;

import java.io.Serializable;

public final class PayDetailModel implements Serializable
{
    /**
     * Passed to PayPlugin as the token for the WeChat H5 payment.
     */
    public String token_id;
    public String services;
    public String sign;
    public String status;
    public String charset;
    public String version;
    public String sign_type;
    /**
     * Order string handed unchanged to Alipay's PayTask.pay.
     */
    public String pay;

    public String getToken_id()
    {
        return token_id;
    }

    public String getServices()
    {
        return services;
    }

    public String getSign()
    {
        return sign;
    }

    public String getStatus()
    {
        return status;
    }

    public String getCharset()
    {
        return charset;
    }

    public String getVersion()
    {
        return version;
    }

    public String getSign_type()
    {
        return sign_type;
    }

    public String getPay()
    {
        return pay;
    }

    @Override
    public String toString()
    {
        return "PayDetailModel{" + "token_id='" + token_id + '\'' + ", services='" + services + '\'' + ", sign='" + sign
                + '\'' + ", status='" + status + '\'' + ", charset='" + charset + '\'' + ", version='" + version + '\''
                + ", sign_type='" + sign_type + '\'' + ", pay='" + pay + '\'' + '}';
    }
}
