/*
 * Creating an instance overwrites the shared main URL; the selector uses it for setting 4.
 */
package appconfig

class Uat2Config : AppConfig() {

    init {
        setURL_MAIN("http://uat2.employee-app.example/")
    }
}
