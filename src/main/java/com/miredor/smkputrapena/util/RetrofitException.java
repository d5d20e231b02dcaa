/*
 * Carries one API failure as a single unchecked exception. The three factory methods fill in only
 * the fields their kind has. An HTTP failure keeps the url, the response and the Retrofit
 * instance, while network and unexpected failures keep only the cause. getErrorBodyAs depends on
 * that split: it returns null before it touches retrofit whenever response is null.
 */
package com.miredor.smkputrapena.util;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The error every API call fails with. For an HTTP error it keeps the response, so the error body
 * can be read as a model with getErrorBodyAs.
 */
public class RetrofitException extends RuntimeException {

    /**
     * The message is the status code and reason phrase, for example "401 Unauthorized". The
     * retrofit argument is kept so that its converters can read the error body later.
     */
    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    /**
     * The message is the IOException's own message, which may be null, and url, response and
     * retrofit stay null.
     */
    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    /**
     * What kind of failure this is.
     */
    public enum Kind {
        /** An IOException occurred while talking to the server. */
        NETWORK,
        /** A non-2xx HTTP status code was received from the server. */
        HTTP,
        /** An internal error occurred while attempting to execute a request. */
        UNEXPECTED
    }

    private final String url;
    private final Response response;
    private final Kind kind;
    private final Retrofit retrofit;

    /**
     * exception becomes the cause, so getCause() returns the original failure for the NETWORK and
     * UNEXPECTED kinds.
     */
    RetrofitException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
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
     * The HTTP error body converted to type, or null when there is no response or no body.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        if (response == null || response.errorBody() == null) {
            return null;
        }
        // The converter comes from the Retrofit instance that made the call, so the error body is
        // parsed the same way as success bodies of that type.
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        // Reading the error body consumes its stream, so a second call on the same exception
        // cannot parse the body again.
        return converter.convert(response.errorBody());
    }
}
