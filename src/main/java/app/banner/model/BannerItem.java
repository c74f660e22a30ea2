package app.banner.model;

/**
 * @description <br>XBanner要求所有的广告栏对象bean必须实现此接口
 *              <br>
 *
 */
public interface BannerItem extends com.stx.xhb.androidx.entity.BaseBannerInfo {

    /**
     * Can be null, which is what AbstractBannerItem returns.
     */
    String getXBannerTitle();

    /**
     * @return 图片url 或者 资源id
     */
    Object getXBannerUrl();
}
