/*
 * Call adapter factory that lets the standard RxJava 2 factory build each adapter and then wraps
 * it. When the wrapped adapter returns an Observable, whatever error that Observable emits is
 * swapped for a RetrofitException. Retrofit asks get() for each service method's return type, and
 * a null from the inner factory passes through so Retrofit can try other factories. The wrapper
 * keeps the Retrofit instance so HTTP errors can later convert their error bodies.
 */
package com.miredor.smpwb.util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Wraps RxJava2CallAdapterFactory so that every error an Observable call emits is a
 * RetrofitException: HTTP errors keep their response, IOExceptions become network errors.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory original;

    private RxErrorHandlingCallAdapterFactory() {
        // Created without a scheduler, so a call runs on the thread that subscribes, e.g. the io
        // scheduler from RxUtil.applySchedulersIo.
        original = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        if (wrapped == null) {
            return null;
        }
        return new RxCallAdapterWrapper<>(retrofit, wrapped);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            this.retrofit = retrofit;
            // Unchecked cast: the wrapper takes R from the Call it is handed and only forwards
            // that Call.
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object adapt(Call<R> call) {
            Object adapted = wrapped.adapt(call);
            // Only Observable results are wrapped; other adapted types such as Single or Flowable
            // are returned unchanged, with their original errors.
            if (adapted instanceof Observable) {
                return ((Observable<Object>) adapted).onErrorResumeNext(
                        new Function<Throwable, ObservableSource<Object>>() {
                            @Override
                            public ObservableSource<Object> apply(Throwable throwable) {
                                return Observable.error(asRetrofitException(throwable));
                            }
                        });
            }
            return adapted;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            // Errors that are already converted pass through, so a second pass does not wrap one
            // inside another.
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            // We had non-200 http error
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response<?> response = httpException.response();
                // The URL is read from the raw OkHttp request that produced the response.
                return RetrofitException.httpError(
                        response.raw().request().url().toString(), response, retrofit);
            }
            // A network error happened
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            // We don't know what happened. We need to simply convert to an unknown error
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
