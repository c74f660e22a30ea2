/*
 * Holds the SDK configuration as one shared, chainable object whose values live in PreferenceStore
 * under fixed keys rather than in fields. init must run first, because it stores the Context that
 * every set and update method writes through. It also clears the saved session and restores OTP
 * from a stored seed. Each set method writes its key only when the store lacks it, so values
 * survive later runs and repeated calls, while the matching update method overwrites
 * unconditionally. The get methods read the same keys with defaults, and a few helpers delegate to
 * API, random, crypto and device utilities.
 */
package sdk.core;

import android.content.Context;

import app.api.ApiClient;
import app.api.ComponentInitializer;
import app.crypto.AesCrypto;
import app.hash.RandomUtil;
import app.log.Logger;
import app.otp.OtpManager;
import app.storage.PreferenceStore;

/**
 * 单例的链式配置入口，配置项保存在本地存储中。
 * 已存在的配置项不会被set方法再次覆盖，需使用对应的update方法修改。
 * */

public class SdkClient {

    /**
     * Set by init and used by every set and update method; the get methods instead take their own
     * Context argument.
     */
    public Context context;

    /**
     * Created eagerly when the class loads; Builder hands out this same object, so every
     * configuration chain mutates one shared state.
     */
    public static final SdkClient INSTANCE = new SdkClient();

    /**
     * Returns the shared instance, not a new builder, so calling it twice yields the same object.
     */
    public static SdkClient Builder() {
        return INSTANCE;
    }

    /**
     * 初始化Context[必须在最开始，方法链第一个就是初始化Context]
     *
     * @param context
     *        上下文
     *
     * */
    public SdkClient init(Context context) {
        // Stored first because the calls below and all later chain steps read this.context.
        this.context = context;
        // Resets the stored session to an empty string on every init, so getSession returns an
        // empty string until something writes a new one.
        PreferenceStore.put(this.context, "bambooclound_request_ep_session", "");
        // Rebuilds OTP from a seed saved by an earlier run; nothing happens when no seed is
        // stored.
        initOtpFromStorage(context);
        ComponentInitializer.getInstance().init(context);
        return this;
    }

    /**
     * 设置AppID
     *
     * @param appID
     *          AppID
     *
     * */
    public SdkClient setAppID(String appID) {
        // Only the empty string is rejected; "".equals(null) is false, so a null value passes this
        // check.
        if("".equals(appID)) {
            // Empty input is reported as a NullPointerException with a message, not an
            // IllegalArgumentException, so callers catching by type must catch that.
            throw new NullPointerException("AppID不能为空!");
        }
        // Unlike the other setters, an existing AppID is kept silently, with no log entry;
        // updateAppID is the way to replace it.
        if(!PreferenceStore.contains(this.context, "bambooclound_app_id")) {
            PreferenceStore.put(this.context, "bambooclound_app_id", appID);
        }
        return this;
    }

    /**
     * 设置鉴权秘钥(AuthKey)
     *
     * @param authKey
     *          鉴权秘钥
     * */
    public SdkClient setAuthKey(String authKey) {
        if("".equals(authKey)) {
            throw new NullPointerException("鉴权秘钥不能为空!");
        }
        // This is the set-once rule shared by the setters below: when the key exists, the call
        // only logs an error and keeps the stored value. It still returns this, so the chain
        // continues.
        if(PreferenceStore.contains(this.context, "bambooclound_key_auth")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_key_auth", authKey);
        }
        return this;
    }

    /**
     * 设置单次语音录取时长
     * <p>取值范围为3到20，不设置默认为5</p>
     *
     * @param audioAuthTime
     *          声纹注册单次倒计时设置
     * */
    public SdkClient setAudioAuthTime(int audioAuthTime) {
        // The bounds are inclusive: 3 and 20 pass, while 2 or 21 throw before anything is stored.
        // If the key is never set, getAudioCountDownTime returns 5.
        if(audioAuthTime < 3 || audioAuthTime > 20) {
            throw new NullPointerException("声纹认证倒计时不合法!");
        }
        if(PreferenceStore.contains(this.context, "bambooclound_audio_record_countdown")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_audio_record_countdown",audioAuthTime);
        }
        return this;
    }

    /**
     * 设置语音录取类型
     * <p>不设置默认为audio_type_normal</p>
     *
     * @param audioAuthType
     *          声纹认证类型
     * */
    public SdkClient setAudioAuthType(String audioAuthType) {
        // If the key is never set, getAudioAuthType falls back to audio_type_normal.
        if("".equals(audioAuthType)) {
            throw new NullPointerException("声纹认证类型不能为空!");
        }
        if(PreferenceStore.contains(this.context, "bambooclound_audio_auth_type")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_audio_auth_type",audioAuthType);
        }
        return this;
    }

    /**
     * 设置请求服务的BaseURL
     *
     * @param baseUrl
     *          API BaseUrl
     * */

    public SdkClient setBaseUrl(String baseUrl) {
        if("".equals(baseUrl)) {
            throw new NullPointerException("后台地址不能为空!");
        }
        if(PreferenceStore.contains(this.context, "bambooclound_base_url")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_base_url",baseUrl);
        }
        return this;
    }

    /**
     * 设置签名秘钥(SignKey)
     *
     * @param signKey
     *          签名秘钥(SignKey)
     * */

    public SdkClient setSign(String signKey) {
        if("".equals(signKey)) {
            throw new NullPointerException("签名秘钥不能为空!");
        }
        if(PreferenceStore.contains(this.context, "bambooclound_key_sign")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_key_sign",signKey);
        }
        return this;
    }

    /**
     * 设定加密秘钥(EncryptKey)
     *
     * @param encryptKey
     *          加密秘钥(EncryptKey)
     * */

    public SdkClient setEncryptKey(String encryptKey) {

        if("".equals(encryptKey)) {
            throw new NullPointerException("加密秘钥不能为空!");
        }
        if(PreferenceStore.contains(this.context, "bambooclound_key_encrypt")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_key_encrypt",encryptKey);
        }
        return this;
    }

    /**
     * 设定请求的鉴权方式
     *
     * @param authType
     *          鉴权方式
     * */

    public SdkClient setAuthType(String authType) {
        // There is no empty check here, so an empty auth type is stored, yet getGlobalAuthType
        // then reports it the same as unset.
        if(PreferenceStore.contains(this.context, "bambooclound_global_auth_type")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_global_auth_type",authType);
        }
        return this;
    }

    /**
     * 设置标准OTP环绕步长
     * <p>不设置默认为30</p>
     *
     * @param otpStep
     *          步长
     * */

    public SdkClient setOtpStep(int otpStep) {
        if(PreferenceStore.contains(this.context, "bambooclound_user_otp_step")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_user_otp_step",otpStep);
            // Re-initializes OTP right after storing, so initialization runs with the step now in
            // the store. When the key already exists, neither the step nor OTP changes. getOtpStep
            // returns 30 if the key is never set.
            initOtpFromStorage(this.context);
        }
        return this;
    }

    /**
     * 更新OTP步长，并按已保存的种子重新初始化OTP
     *
     * @param step
     *          步长
     * */


    public void updateOtpStep(int step) {
        PreferenceStore.put(this.context, "bambooclound_user_otp_step",step);
        // Runs after the write so OTP is re-initialized once the new step is stored; with no saved
        // seed, the re-initialization is skipped.
        initOtpFromStorage(this.context);
    }

    /**
     * 设置用户所属应用QR解密秘钥
     *
     * @param key
     *          QR解密秘钥
     * */

    public SdkClient setQrDecryptKey(String key) {

        // The QR key and prefix setters accept any value, including an empty string, which their
        // getters also return when the key is unset.
        if(PreferenceStore.contains(this.context, "bambooclound_qr_decrypt_key")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_qr_decrypt_key",key);
        }
        return this;
    }

    /**
     * 设置用户所属应用QR解密前缀
     *
     * @param prefix
     *          QR解密前缀
     * */

    public SdkClient setQrDecryptPrefix(String prefix) {
        if(PreferenceStore.contains(this.context, "bambooclound_qr_decrypt_prefix")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_qr_decrypt_prefix",prefix);
        }
        return this;
    }

    /**
     * Boolean flags follow the same set-once check, so passing false first fixes the flag at false
     * until the matching update method runs.
     */
    public  SdkClient isEncrypt(boolean isEncrypt) {
        if (PreferenceStore.contains(this.context, "bambooclound_body_is_encrypt")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_body_is_encrypt", isEncrypt);
        }
        return this;
    }

    public  SdkClient isSign(boolean isSign) {
        if (PreferenceStore.contains(this.context, "bambooclound_body_is_sign")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_body_is_sign",isSign);
        }
        return this;
    }

    public  SdkClient isCheckSession(boolean isCheckSession) {
        if (PreferenceStore.contains(this.context, "bambooclound_body_is_check_session")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_body_is_check_session",isCheckSession);
        }
        return this;
    }

    public  SdkClient isCheckReInstall(boolean isReInstall) {
        if (PreferenceStore.contains(this.context, "bambooclound_is_check_reinstall")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_is_check_reinstall",isReInstall);
        }
        return this;
    }

    /**
     * Overwrites the reinstall flag even if isCheckReInstall already stored one.
     */
    public  void updateIsCheckReInstall(boolean isReInstall) {
        PreferenceStore.put(this.context, "bambooclound_is_check_reinstall",isReInstall);
    }

    public  SdkClient isBrushMachine(boolean isBM) {
        if (PreferenceStore.contains(this.context, "bambooclound_is_check_bm")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_is_check_bm",isBM);
        }
        return this;
    }

    public  SdkClient isCheckRoot(boolean isRoot) {
        if (PreferenceStore.contains(this.context, "bambooclound_is_check_root")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_is_check_root",isRoot);
        }
        return this;
    }

    /**
     * Empty-string check as in setAppID, but an existing operator is logged rather than kept
     * silently.
     */
    public  SdkClient setOperator(String operator) {
        if("".equals(operator)) {
            throw new NullPointerException("鉴权用户不能为空!");
        }
        if(PreferenceStore.contains(this.context, "bambooclound_user_operator")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_user_operator",operator);
        }
        return this;
    }

    private void initOtpFromStorage(Context context){
        // Reads the seed with an empty-string default; the cast assumes the key holds a String.
        String otpKey = (String) PreferenceStore.get(context, "bambooclound_user_otpkey","");
        // Skips OTP setup for an empty or null seed, so init and step changes are harmless before
        // any seed is saved.
        if(!"".equals(otpKey) && otpKey != null){
            OtpManager.initOtp(context, otpKey);
        }
    }

    /**
     * 设定服务器请求超时时间
     * <p>不设置默认为5</p>
     *
     * @param timeOut
     *          超时时间
     * */

    public  SdkClient setHttpRequestTimeOut(long timeOut) {
        if (PreferenceStore.contains(this.context, "bambooclound_http_request_time_out")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            // Stored as a long; getRequestTimeOut casts it back to Long and returns 5 when the key
            // is never set.
            PreferenceStore.put(this.context, "bambooclound_http_request_time_out",timeOut);
        }
        return this;
    }



    public Long getRequestTimeOut(Context context){
       // The default is the Long 5L, not an int, so the cast also holds when the key is missing.
       return  (Long) PreferenceStore.get(context, "bambooclound_http_request_time_out",5L);
    }


    public  void updateHttpRequestTimeOut(long timeOut) {
        PreferenceStore.put(this.context, "bambooclound_http_request_time_out",timeOut);
    }


    /**
     * 设定人脸检测动作重复次数
     *
     * @param faceRegCount
     *          人脸检测动作重复次数
     * */


    public  SdkClient setFaceRegCount(int faceRegCount) {
        // Face and voice repeat counts take any int with no range check, unlike the audio time.
        if (PreferenceStore.contains(this.context, "bambooclound_face_reg_repeat_count")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_face_reg_repeat_count",faceRegCount);
        }
        return this;
    }


    public void updateFaceRegCount(int faceRegCount) {
        PreferenceStore.put(this.context, "bambooclound_face_reg_repeat_count",faceRegCount);
    }



    /**
     * 设定语音短句循环数量上限
     * <p>默认为3</p>
     *
     * @param voiceCount
     *          语音短句循环数量上限
     * */


    public  SdkClient setVoiceRegCount(int voiceCount) {
        if (PreferenceStore.contains(this.context, "bambooclound_voice_reg_repeat_count")) {
            Logger.getInstance().e("已初始化,无法再次初始化");
        }else{
            PreferenceStore.put(this.context, "bambooclound_voice_reg_repeat_count",voiceCount);
        }
        return this;
    }

    public  void updateVoiceRegCount(int voiceCount) {
        PreferenceStore.put(this.context, "bambooclound_voice_reg_repeat_count",voiceCount);
    }



    /**
     * 设定是否开启全局日志
     *
     * @param logEnable
     *          是否开启日志
     * */

    public SdkClient logEnable(boolean logEnable){
        // Only changes Logger's state; unlike the other options, it is not written to
        // PreferenceStore.
        Logger.getInstance().logEnable(logEnable);
        return this;
    }

    /**
     * Builds an implementation of the given API interface from ApiClient's shared Retrofit
     * instance; Retrofit.create generates a proxy for that interface.
     */
    public <T>T getAPi(Context context, Class<T> clazzApi){
        ApiClient apiClient = ApiClient.getInstance(context);
        return apiClient.getRetrofit().create(clazzApi);
    }

    public  String getSession( Context context){
        return (String) PreferenceStore.get(context, "bambooclound_request_ep_session","");
    }

    public  String getQrDecryptPrefix( Context context){
        return (String) PreferenceStore.get(context, "bambooclound_qr_decrypt_prefix","");
    }

    public  String getQrDecryptKey( Context context){
        return (String) PreferenceStore.get(context, "bambooclound_qr_decrypt_key","");
    }


    /**
     * Each getter casts PreferenceStore's Object result to the type the matching setter stored.
     * The default has that same type, so the cast also works when the key is missing; for example,
     * isEncrypt returns false until isEncrypt(true) has run.
     */
    public  boolean isEncrypt( Context context){
        return (boolean) PreferenceStore.get(context,"bambooclound_body_is_encrypt",false);
    }

    public  boolean isSetLocalGesturePassword(Context context,String name) {
        // Reads a per-user key built by putting the name in front of the global auth type key, so
        // it does not read the key setAuthType writes.
        String userAuthType=(String)PreferenceStore.get(context,name+"bambooclound_global_auth_type","");
        // Any non-empty stored value counts as set; only the empty default gives false.
        if(userAuthType.equals("")){
            return false;
        }
        return true;
    }

    public int getOtpStep( Context context){
        return (int) PreferenceStore.get(context,"bambooclound_user_otp_step", 30);
    }

    public  String getGlobalAuthType( Context context){
        return (String) PreferenceStore.get(context,"bambooclound_global_auth_type","");
    }

    public  String getEncryptKey( Context context){
        return (String) PreferenceStore.get(context,"bambooclound_key_encrypt","");
    }

    public  String getSignKey( Context context){
        return (String) PreferenceStore.get(context,"bambooclound_key_sign","");
    }

    public  String getBaseUrl( Context context){
        return (String) PreferenceStore.get(context,"bambooclound_base_url","");
    }

    public  String getAuthKey( Context context){
        return (String) PreferenceStore.get(context,"bambooclound_key_auth","");
    }

    public  String getAudioAuthType( Context context){
        return (String) PreferenceStore.get(context,"bambooclound_audio_auth_type","audio_type_normal");
    }

    public  int getAudioCountDownTime( Context context){
        return (int) PreferenceStore.get(context,"bambooclound_audio_record_countdown",5);
    }

    public  boolean getSignStatus( Context context){
        return (boolean) PreferenceStore.get(context,"bambooclound_body_is_sign", false);
    }


    public  boolean getIsSessionStatus( Context context){
        return (boolean) PreferenceStore.get(context,"bambooclound_body_is_check_session", false);
    }

    public  boolean getCheckReinstallStatus( Context context){
        return (boolean) PreferenceStore.get(context,"bambooclound_is_check_reinstall", false);
    }


    public  boolean isCheckBM( Context context){
        return (boolean) PreferenceStore.get(context,"bambooclound_is_check_bm", false);
    }

    public  boolean getCheckRootStatus( Context context){
        return (boolean) PreferenceStore.get(context,"bambooclound_is_check_root", false);
    }

    public  int getVoiceRegCount( Context context){
        return (int) PreferenceStore.get(context,"bambooclound_voice_reg_repeat_count", 3);
    }

    /**
     * Device id, random string and encryption calls pass their arguments straight to the named
     * helpers without touching stored configuration.
     */
    public String getDeviceID(Context context){
        return AppInfoUtils.get().getDeviceID(context);
    }

    public  String getRandomString(int length){
        return RandomUtil.getNumRandomString(length);
    }

    public  String encryt(String pin, String audioData){
        return AesCrypto.encryt(pin,audioData);
    }

    public void clearSession(Context context){
        // Writes the same empty session value that init writes.
        PreferenceStore.put(context, "bambooclound_request_ep_session","");
    }

    public  void setJwtContent(Context context){
        // Writes an empty string to the JWT key, using the Context argument rather than
        // this.context, as the getters do.
        PreferenceStore.put(context, "bambooclound_jwt","");
    }

    public void clearUserInfo(Context context){
        // Which keys are removed is decided inside PreferenceStore.clearUserInfo.
        PreferenceStore.clearUserInfo(context);
    }

    /**
     * Update methods skip the set-once check and overwrite. Those for operator, auth key, AppID,
     * base URL, sign key, encrypt key and the audio settings repeat their setter's validation; the
     * others accept any value.
     */
    public void updateOperator(String operator) {
        if("".equals(operator)) {
            throw new NullPointerException("鉴权用户不能为空!");
        }
        PreferenceStore.put(this.context, "bambooclound_user_operator",operator);
    }


    public  void updateAuthKey(String authKey) {
        if("".equals(authKey)) {
            throw new NullPointerException("鉴权秘钥不能为空!");
        }
        PreferenceStore.put(this.context, "bambooclound_key_auth",authKey);
    }

    public  void updateAuthType(String authType) {
        PreferenceStore.put(this.context, "bambooclound_global_auth_type",authType);
    }

    public  void updateAppID(String appID) {
        if("".equals(appID)) {
            throw new NullPointerException("AppID不能为空!");
        }
        PreferenceStore.put(this.context, "bambooclound_app_id",appID);
    }

    public  void updateBaseUrl(String baseUrl) {
        if("".equals(baseUrl)) {
            throw new NullPointerException("后台地址不能为空!");
        }
        PreferenceStore.put(this.context, "bambooclound_base_url",baseUrl);
    }


    public  void updateSign(String signKey) {
        if("".equals(signKey)) {
            throw new NullPointerException("签名秘钥不能为空!");
        }
        PreferenceStore.put(this.context, "bambooclound_key_sign",signKey);
    }
    /**
     * These flag updates overwrite unconditionally and return nothing, so they cannot be chained.
     */
    public  void updateIsSign(boolean isSign) {
        PreferenceStore.put(this.context, "bambooclound_body_is_sign",isSign);
    }
    public  void updateIsCheckSession(boolean isSign) {
        PreferenceStore.put(this.context, "bambooclound_body_is_check_session",isSign);
    }
    public  void updateBrushMachine(boolean isSign) {
        PreferenceStore.put(this.context, "bambooclound_is_check_bm",isSign);
    }
    public  void updateCheckRoot(boolean isSign) {
        PreferenceStore.put(this.context, "bambooclound_is_check_root",isSign);
    }
    public  void updateIsEncrypt(boolean isSign) {
        PreferenceStore.put(this.context, "bambooclound_body_is_encrypt",isSign);
    }

    public  void updateQrDecrypt(String qrDecrypt) {
        PreferenceStore.put(this.context, "bambooclound_qr_decrypt_key",qrDecrypt);
    }


    public  void updateQrDecryptPrefix(String qrDecryptPrefix) {
        PreferenceStore.put(this.context, "bambooclound_qr_decrypt_prefix",qrDecryptPrefix);
    }

    public  void updateEncryptKey(String encryptKey) {
        if("".equals(encryptKey)) {
            throw new NullPointerException("加密秘钥不能为空!");
        }
        PreferenceStore.put(this.context, "bambooclound_key_encrypt",encryptKey);
    }

    public  void updateAudioAuthType(String audioAuthType) {
        if("".equals(audioAuthType)) {
            throw new NullPointerException("声纹认证类型不能为空!");
        }
        PreferenceStore.put(this.context, "bambooclound_audio_auth_type",audioAuthType);
    }

    public  void updateAudioAuthTime(int audioAuthTime) {
        // Same inclusive 3 to 20 range as setAudioAuthTime.
        if(audioAuthTime < 3 || audioAuthTime > 20) {
            throw new NullPointerException("声纹认证倒计时不合法!");
        }
        PreferenceStore.put(this.context, "bambooclound_audio_record_countdown",audioAuthTime);
    }

    /**
     * Unlike the other set methods, this one writes unconditionally and returns void, so it cannot
     * be chained.
     */
    public void setLocalUserName(String name){
        PreferenceStore.put(this.context, "bambooclound_offline_user_name",name);
    }

    public String getLocalUserName(Context context){
        return (String) PreferenceStore.get(context,"bambooclound_offline_user_name","");
    }

}
