/*
 * Stand-in for the WeChat pay provider's SDK (com.switfpass.pay): the pay request that its callers fill.
 */
package com.switfpass.pay.bean;

public class RequestMsg
{
    private String tokenId;
    private String tradeType;

    public String getTokenId()
    {
        return tokenId;
    }

    public void setTokenId(String tokenId)
    {
        this.tokenId = tokenId;
    }

    public String getTradeType()
    {
        return tradeType;
    }

    public void setTradeType(String tradeType)
    {
        this.tradeType = tradeType;
    }
}
