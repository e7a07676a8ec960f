package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, as the data binding compiler generates it: it
 * hands on to the app's mapper, and through that to the library mappers it collects.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.privivia.braintrainingapp23.DataBinderMapperImpl());
  }
}
