package androidx.databinding;

/**
 * What the data binding compiler generates for the app module: the mapper DataBindingUtil creates,
 * holding the app's own mapper (which brings the base adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.weather.radar.liveforecast.livewidget.DataBinderMapperImpl());
    }
}
