package ke;

/** Stands in for Retrofit's Converter (retrofit2.Converter): convert(value) turns one value into another. */
public interface n_2 extends retrofit2.Converter<Object, Object> {
    @Override
    Object convert(Object value);
}
