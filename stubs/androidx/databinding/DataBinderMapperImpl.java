// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates: it hands in
// the modules' mappers, each named <module package>.DataBinderMapperImpl like com.zenvonex.workbench.DataBinderMapperImpl.
// A layout two modules bind (item_detail_file: news and workbench) goes to the first that lists it; only the news screens use that binding.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.zenvonex.staff");
        addMapper("com.zenvonex.login");
        addMapper("com.zenvonex.news");
        addMapper("com.zenvonex.my");
        addMapper("com.zenvonex.cloudfile");
        addMapper("com.zenvonex.workbench");
    }
}
