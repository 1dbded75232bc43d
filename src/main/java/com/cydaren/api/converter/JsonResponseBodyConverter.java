/*
 * Turns a response body into the requested type with Gson, then treats API envelopes specially: a
 * failed one becomes a ResultException carrying the raw text, and a successful one may be swapped
 * by the ConvertInterceptor. Other types, and a null parse result, are returned as parsed.
 */
package com.cydaren.api.converter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.cydaren.api.IApiBaseResponse;
import com.cydaren.api.exception.ResultException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;
    private final ResponseConverterFactory.ConvertInterceptor convertInterceptor;

    public JsonResponseBodyConverter(Gson gson, Type type, ResponseConverterFactory.ConvertInterceptor convertInterceptor) {
        this.gson = gson;
        this.type = type;
        this.convertInterceptor = convertInterceptor;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body into memory, so the raw text can be both parsed and kept
        // for the exception.
        String response = value.string();
        T t = gson.fromJson(response, type);
        if (t instanceof IApiBaseResponse) {
            IApiBaseResponse tBaseResponse = (IApiBaseResponse) t;
            // Throwing here makes Retrofit report a failed envelope as an error rather than as a
            // result.
            if (!tBaseResponse.isSuccess()) {
                LogUtils.dTag(" ", "convert: ", response);
                throw new ResultException(tBaseResponse.getErrorCode(), tBaseResponse.getErrorMsg(), tBaseResponse, response);
            } else if (this.convertInterceptor != null) {
                T temp = this.convertInterceptor.interceptResp(t);
                // A null from the interceptor means keep the parsed object.
                if (temp != null) {
                    return temp;
                }
            }
            return t;
        } else {
            /**
             * 非 IApiBaseResponse 直接返回 Bean
             */
            return t;
        }
    }
}
