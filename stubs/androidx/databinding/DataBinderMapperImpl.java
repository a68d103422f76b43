// Stand-in for the androidx.databinding.DataBinderMapperImpl that the binding compiler generates for the app: merges the app module's mapper (com.ixvavan.newcode.DataBinderMapperImpl) and its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /** The app module's mapper; looked up by name so that these stand-ins also compile without the app. */
    private static final String APP_MAPPER = "com.ixvavan.newcode.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the app's binder mapper " + APP_MAPPER, e);
        }
    }
}
