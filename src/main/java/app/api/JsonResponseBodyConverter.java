/*
 * Reads a whole response body as text and parses it with fastjson into the Type captured at
 * construction.
 */
package app.api;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Type type;

    public JsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) {
        try {
            BufferedSource source = Okio.buffer(value.source());
            // The body is decoded as UTF-8 whatever charset the response declares.
            String jsonData = source.readUtf8();
            source.close();
            return JSON.parseObject(jsonData, type);
        } catch (Throwable t) {
            // Any failure, checked or unchecked, leaves convert unwrapped through rethrow.
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
