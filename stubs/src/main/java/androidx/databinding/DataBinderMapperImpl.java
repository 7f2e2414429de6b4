// Stands in for the merged androidx.databinding.DataBinderMapperImpl that the data binding compiler generates.
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name; it hands every lookup on to the app's
 * mapper, which in turn collects the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evredor.DataBinderMapperImpl());
  }
}
