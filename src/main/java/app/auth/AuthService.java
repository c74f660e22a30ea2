package app.auth;

import io.reactivex.Observable;

import app.net.response.BaseResponse;
import app.net.response.EncryptedResponse;
import ma.o_2;
import ma.s_2;

/**
 * Callers pass the full endpoint path as url, so one pair of methods serves any endpoint. The two
 * differ only in the response type returned.
 */
public interface AuthService {
    @o_2("{url}")
    Observable<BaseResponse<Object>> postJson(@s_2(encoded = true, value = "url") String url, @ma.a_2 Object data);

    @o_2("{url}")
    Observable<EncryptedResponse> postEncrypted(@s_2(encoded = true, value = "url") String url, @ma.a_2 Object data);
}
