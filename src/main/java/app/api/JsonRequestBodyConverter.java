/*
 * Serialises any value to JSON bytes with fastjson and sends them as a UTF-8 JSON request body.
 */
package app.api;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) {

        return RequestBody.create(mediaType, JSON.toJSONBytes(value));
    }

}
