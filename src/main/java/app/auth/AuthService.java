/*
 * Retrofit POST endpoints whose full path is supplied per call; encoded = true keeps its slashes
 * unescaped, and replies arrive as RxJava Observables.
 */
package app.auth;

import io.reactivex.Observable;

import app.net.response.BaseResponse;
import app.net.response.EncryptedResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AuthService {
    @POST("{url}")
    Observable<BaseResponse<Object>> post(@Path(encoded = true, value = "url") String url, @Body Object data);

    @POST("{url}")
    Observable<EncryptedResponse> postEncrypted(@Path(encoded = true, value = "url") String url, @Body Object data);
}
