package androidx.databinding;

/**
 * The mapper DataBindingUtil creates in its static init. It only merges the app's mapper; the base
 * adapters mapper comes in through that mapper's collectDependencies, which addMapper follows.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.priberio.DataBinderMapperImpl());
  }
}
