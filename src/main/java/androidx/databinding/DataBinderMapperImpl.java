/*
 * Registers the app's generated mapper in a merged mapper, so data binding can resolve the app's
 * layouts.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it hands it the app's LayoutBinderMapper, which
 * brings in the adapters library's mapper through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can create the mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new unnamed.LayoutBinderMapper());
    }
}
