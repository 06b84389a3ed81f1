package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates by name; it delegates to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Layouts of this app resolve to their binding classes through the app's own mapper.
    addMapper(new ru.dorvaro.appforemp.DataBinderMapperImpl());
  }
}
