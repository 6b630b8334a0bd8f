/*
 * Holds the build-wide SdkMode; the other classes print debug output only when it is not RELEASE.
 */
package dxtx.dj.pay.iter;

import dxtx.dj.pay.enums.SdkMode;

public interface SdkConfig
{
    /**
     * 模式
     */
    public static final SdkMode mode = SdkMode.RELEASE;
}
