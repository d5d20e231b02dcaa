/*
 * Carries one failed REST call as an unchecked exception, built through three static factories
 * that each set a Kind and the fields that kind has. HTTP errors keep the URL, the Response and
 * the Retrofit instance, which getErrorBodyAs needs to convert the error body. NETWORK and
 * UNEXPECTED errors keep only the cause and its message.
 */
package com.miredor.sman17bekasi.util;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Error of a REST call, as RxErrorHandlingCallAdapterFactory delivers it: an HTTP error response
 * (whose body can be read with getErrorBodyAs), a network failure, or an unexpected error.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        /** An IOException occurred while talking to the server. */
        NETWORK,
        /** The server answered with a non-2xx status code. */
        HTTP,
        /** Any other error, for example a body that could not be converted. */
        UNEXPECTED
    }

    private final String url;
    private final Response response;
    private final Kind kind;
    private final Retrofit retrofit;

    /**
     * The factories pass null for whatever their kind lacks, so url, response and retrofit are
     * non-null only for HTTP errors.
     */
    RetrofitException(String message, String url, Response response, Kind kind, Throwable exception,
                      Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        // The message is the status code followed by the reason phrase, so a 404 with reason Not
        // Found gives "404 Not Found".
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        // The message comes from the IOException, so it is null when that exception has none.
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    public String getUrl() {
        return url;
    }

    public Response getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * The HTTP error body converted to type; null when there is no response or no body (network
     * and unexpected errors).
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        if (response == null || response.errorBody() == null || retrofit == null) {
            return null;
        }
        // This uses the converter Retrofit has registered for the type, with no annotations, so
        // the error body is parsed the same way as a successful body of that type. A body that
        // does not fit the type fails inside the converter.
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(response.errorBody());
    }
}
