/*
 * Two SDK run modes, release and debug, carrying no data.
 */
package dxtx.dj.pay.enums;

/**
 * SDK模式
 */
public enum SdkMode
{
    RELEASE, DEBUG
}
