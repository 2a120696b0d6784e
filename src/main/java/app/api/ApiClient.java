/*
 * Builds one shared ApiService object when the class loads. A builder gets an entry added to each
 * of its two lists, a base URL and a client from AppUtils.buildClient, then e().g() produces the
 * object that is cast to ApiService.
 */
package app.api;

import app.observable.AppUtils;

import le.i_2;

import m.b_2;

import v5.n_2;

import java.util.List;

import me.a_2;

public abstract class ApiClient {

    public static final AppUtils serviceFactory;

    public static final b_2 retrofitBuilder;

    public static final ApiService service;

    static {
        // Every field here is static final and set once, so an exception in this block fails class
        // initialization and leaves ApiClient unusable.
        serviceFactory = new AppUtils();

        b_2 builder = new b_2(3);
        ((List) builder.f).add(new i_2());
        ((List) builder.e).add(new a_2(new n_2()));
        // The app.backend.url system property points the app at another server, such as the stand-in.
        builder.c(System.getProperty("app.backend.url", "https://api.app-backend.example/"));
        retrofitBuilder = builder;
        // Field c is assigned after the base URL call and before e(); keep that order when
        // editing.
        retrofitBuilder.c = AppUtils.buildClient(serviceFactory, null, false, 7);
        Object retrofitInterface = retrofitBuilder.e().g();

        service = (ApiService) retrofitInterface;
    }
}
