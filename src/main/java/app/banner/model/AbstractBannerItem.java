/*
 * Gives banner items a default null title; subclasses must supply the image URL or resource id.
 */
package app.banner.model;

public abstract class AbstractBannerItem implements BannerItem{

    @Override
    public String getXBannerTitle() {
        return null;
    }

    @Override
    public abstract Object getXBannerUrl() ;
    
}
