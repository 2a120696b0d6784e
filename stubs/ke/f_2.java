package ke;

/** Stands in for Retrofit's Call (retrofit2.Call): it is one; callers cancel it. */
public interface f_2 extends retrofit2.Call<Object> {
}
