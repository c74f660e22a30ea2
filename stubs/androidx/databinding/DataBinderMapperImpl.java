// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates: it hands in
// the modules' mappers, each named <module package>.DataBinderMapperImpl like com.zenvonex.workbench.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.zenvonex.staff");
        addMapper("com.zenvonex.workbench");
        addMapper("com.zenvonex.login");
        addMapper("com.zenvonex.news");
        addMapper("com.zenvonex.my");
        addMapper("com.zenvonex.cloudfile");
    }
}
