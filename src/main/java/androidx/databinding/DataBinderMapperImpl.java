package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name. It merges the app's own mapper, which in turn
 * brings the library mappers it depends on. The Gradle plugin would generate this class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new it.ixvavo.bquadroapp.DataBinderMapperImpl());
  }
}
