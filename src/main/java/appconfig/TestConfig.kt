/*
 * Creating an instance overwrites the shared main URL; the selector uses it for setting 2.
 */
package appconfig

class TestConfig : AppConfig() {

    init {
        setURL_MAIN("http://test.employee-app.example/")
    }
}
