/*
 * Creating an instance overwrites the shared main URL; the selector uses it for setting 3.
 */
package appconfig

class UatConfig : AppConfig() {

    init {
        setURL_MAIN("https://uat.employee-app.example/")
    }
}
