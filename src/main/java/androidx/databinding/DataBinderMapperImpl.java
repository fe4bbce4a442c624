package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name; the data-binding compiler writes it into every app. It hands
 * layouts on to the mappers of the modules that have bound layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.melvono.yq.DataBinderMapperImpl());
    }
}
