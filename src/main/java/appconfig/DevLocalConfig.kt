/*
 * Creating an instance points the shared main URL at the local development server.
 */
package appconfig

class DevLocalConfig : AppConfig() {

    init {
        setURL_MAIN("http://203.0.113.13:80/")
    }
}
