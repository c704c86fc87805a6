/* Stand-in for XBanner's entity.SimpleBannerInfo (com.stx.xhb.xbanner, not served by any registry): the base of
   a banner page's model. */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();

    public abstract String getXBannerTitle();
}
