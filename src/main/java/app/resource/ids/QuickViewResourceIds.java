package app.resource.ids;

/**
 * 库资源resid获取类
 */
public final class QuickViewResourceIds {

    /**
     * 加载更多
     */
	public static final int brvah_quick_view_load_more = R.layout.brvah_quick_view_load_more;

}
