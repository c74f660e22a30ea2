/*
 * Gathers view ids from R.id into public static final int constants. Adapter code can then reach
 * the loading indicator, load-more states, prompt text and BaseQuickAdapter support ids through
 * this one holder. Each constant just copies the matching R.id value, and none is computed.
 */
package app.resource.ids;

public final class AdapterResourceIds {
	/*以下属性属于adpater*/
	public static final int loading_progress = R.id.loading_progress;
	public static final int loading_text = R.id.loading_text;	
	public static final int load_more_loading_view = R.id.load_more_loading_view;
	public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;
	public static final int load_more_load_end_view = R.id.load_more_load_end_view;
	public static final int tv_prompt = R.id.tv_prompt;
	
	public static final int BaseQuickAdapter_databinding_support = R.id.BaseQuickAdapter_databinding_support;
	public static final int BaseQuickAdapter_dragging_support = R.id.BaseQuickAdapter_dragging_support;
	public static final int BaseQuickAdapter_swiping_support = R.id.BaseQuickAdapter_swiping_support;
	public static final int BaseQuickAdapter_viewholder_support = R.id.BaseQuickAdapter_viewholder_support;


}
