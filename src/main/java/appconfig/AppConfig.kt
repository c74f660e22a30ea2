/*
 * Holds the main server URL in a companion field that every subclass and caller shares.
 */
package appconfig

open class AppConfig (){

    companion object {
        @get:JvmName("urlMain") @set:JvmName("urlMain")
        var URL_MAIN = ""

        fun getURL_MAIN():String{
            return URL_MAIN
        }

        fun setURL_MAIN(url:String){
            URL_MAIN = url
        }
    }
}
