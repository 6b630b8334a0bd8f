/*
 * Stand-in for the WeChat pay provider's SDK (com.switfpass.pay), which no registry here serves: the trade type
 * constant that the SDK's callers use.
 */
package com.switfpass.pay;

public class MainApplication
{
    public static final String PAY_WX_WAP = "pay.weixin.wappay";
}
