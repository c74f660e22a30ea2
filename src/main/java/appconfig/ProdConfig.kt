/*
 * Creating an instance overwrites the shared main URL; the selector uses it for setting 6.
 */
package appconfig

class ProdConfig: AppConfig() {

    init {
        setURL_MAIN("https://api.employee-app.example/")
    }
}
