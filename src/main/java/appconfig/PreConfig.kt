/*
 * Creating an instance overwrites the shared main URL; the selector uses it for setting 5.
 */
package appconfig

class PreConfig : AppConfig() {

    init {
        setURL_MAIN("http://pre.employee-app.example/appService/")
    }
}
