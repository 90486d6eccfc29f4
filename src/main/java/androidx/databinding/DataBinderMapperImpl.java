package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by name. Adding this module's mapper also adds its
 * dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solrino.module_main.DataBinderMapperImpl());
    }
}
