/*
 * Wraps Retrofit's RxJava 2 adapter factory. get() asks the standard factory for an adapter and,
 * when it gets one, returns a wrapper that adapts calls the same way and then maps errors. Only
 * Observable results get the error mapping; Single, Completable, Maybe and Flowable results pass
 * through unchanged.
 */
package com.miredor.sman17bekasi.util;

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
 * RxJava 2 call adapter that turns every error of a call into a RetrofitException, so callers can
 * read the server's error body.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * This is built with RxJava2CallAdapterFactory.create(), which runs calls synchronously on the
     * subscribing thread, so callers choose the thread, for example with RxUtil.applySchedulersIo.
     */
    private final RxJava2CallAdapterFactory original;

    private RxErrorHandlingCallAdapterFactory() {
        original = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        // A null tells Retrofit that this factory cannot adapt the return type, so Retrofit tries
        // the next registered factory.
        if (wrapped == null) return null;
        return new RxCallAdapterWrapper(retrofit, wrapped);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, Object> wrapped;

        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, Object> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            // The response type is unchanged from the wrapped adapter, so Retrofit picks the body
            // converter for the same type.
            return wrapped.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object adapt(Call<R> call) {
            Object adapted = wrapped.adapt(call);
            if (adapted instanceof Observable) {
                // onErrorResumeNext swaps the error for the mapped one. Items already emitted are
                // kept, and the stream still ends with an error.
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
            // An error that is already a RetrofitException passes through as it is, so it is never
            // wrapped twice.
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            // A non-2xx response: keep it so its error body can be read.
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();
                return RetrofitException.httpError(
                        response.raw().request().url().toString(), response, retrofit);
            }
            // Connection, timeout and read failures are IOExceptions and become NETWORK. Anything
            // else, such as a RuntimeException from a converter, becomes UNEXPECTED.
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
