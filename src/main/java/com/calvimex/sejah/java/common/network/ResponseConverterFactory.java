/*
 * Retrofit converter factory that reads the whole response body as text when a call's declared
 * response type is exactly String.
 */
package com.calvimex.sejah.java.common.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * String类型的返回体直接给出原文，其他类型交给Gson
 */
public class ResponseConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory declines, so the next registered factory is
        // asked; only String.class itself matches, so a List<String> falls through.
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                return value.string();
            }
        };
    }
}
