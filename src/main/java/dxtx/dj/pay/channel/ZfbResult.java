/*
 * Parses Alipay's reply, a string of key={value} parts separated by semicolons, into resultStatus,
 * result and memo. Each part is matched by its leading key, and extract takes the text between
 * "key={" and the last "}". An empty or null reply leaves all three null, which PayAsyncTask
 * treats as a failure.
 */
package dxtx.dj.pay.channel;

import android.text.TextUtils;

class ZfbResult
{
    final WxPayHandler owner;
    //判断resultStatus 为9000则代表支付成功
    private String resultStatus;
    private String memo;
    private String result;

    public ZfbResult(WxPayHandler owner, String rawResult)
    {
        this.owner = owner;
        if (TextUtils.isEmpty(rawResult))
            return;

        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams)
        {
            if (resultParam.startsWith("resultStatus"))
            {
                resultStatus = extract(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result"))
            {
                result = extract(resultParam, "result");
            }
            if (resultParam.startsWith("memo"))
            {
                memo = extract(resultParam, "memo");
            }
        }
    }

    private String extract(String target, String key)
    {
        String prefix = key + "={";
        int beginIndex = target.indexOf(prefix);
        // For "memo={paid}" the prefix "memo={" starts at index 0 and has length 6, and the last
        // "}" is at 10, so substring(6, 10) gives "paid".
        return target.substring(beginIndex + prefix.length(), target.lastIndexOf("}"));
    }

    public String getResultStatus()
    {
        return resultStatus;
    }

    public String getMemo()
    {
        return memo;
    }

    @Override
    public String toString()
    {
        return "Zfb{" + "memo='" + memo + '\'' + ", resultStatus='" + resultStatus + '\'' + ", result='" + result + '\''
                + '}';
    }
}
