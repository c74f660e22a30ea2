// Stand-in for XBanner (xiaohaibin, not served): what a banner item gives.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
