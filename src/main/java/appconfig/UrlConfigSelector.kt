/*
 * Chooses an AppConfig subclass from the URL_CONFIG value in AppSettings and constructs it, and
 * that constructor rewrites the shared main URL. Values outside 1 to 6 change nothing.
 */
package appconfig

public object UrlConfigSelector {
    private var current: AppConfig? = null

    /**
     * The setting is read on each call, so set URL_CONFIG before calling this.
     */
    fun setUrlConfig() {
        when(AppSettings.getURL_CONFIG()){
            6 -> {
                current = ProdConfig()
            }
            5 -> {
                current = PreConfig()
            }
            4 -> {
                current = Uat2Config()
            }
            3 -> {
                current = UatConfig()
            }
            2 -> {
                current = TestConfig()
            }
            1 -> {
                current = DevLocalConfig()
            }
        }
    }
}
