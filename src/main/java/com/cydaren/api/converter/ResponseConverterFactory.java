/*
 * Supplies Retrofit with Gson-based converters in both directions, sharing one Gson and an
 * optional ConvertInterceptor. Every response type gets a JsonResponseBodyConverter, and every
 * request body type gets a GsonRequestBodyConverter built from Gson's adapter for that type.
 */
package com.cydaren.api.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ResponseConverterFactory extends Converter.Factory {

    /**
     * Uses a new default Gson, so no custom type adapters or naming policies apply.
     */
    public static ResponseConverterFactory create(ConvertInterceptor convert) {
        return create(new Gson(), convert);
    }

    public static ResponseConverterFactory create(Gson gson, ConvertInterceptor convertInterceptor) {
        return new ResponseConverterFactory(gson, convertInterceptor);
    }

    private final Gson gson;
    private final ConvertInterceptor convertInterceptor;

    private ResponseConverterFactory(Gson gson, ConvertInterceptor convertInterceptor) {
        // The interceptor may be null, but Gson may not, since both converters need it.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        this.convertInterceptor = convertInterceptor;
    }

    @Override
    public JsonResponseBodyConverter<Object> responseBodyConverter(Type type, Annotation[] annotations,
                                                                   Retrofit retrofit) {
        // Never returns null, so Retrofit stops here for every response type; converter factories
        // added after this one are never asked about responses.
        return new JsonResponseBodyConverter<>(gson, type, convertInterceptor);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);

    }

    /**
     * Hook applied to successful API envelopes; returning null keeps the original object.
     */
    public interface ConvertInterceptor {
        <T> T interceptResp(T resp);
    }
}
