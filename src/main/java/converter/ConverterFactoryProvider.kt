package converter

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The JSON converter every service uses.
 */
object ConverterFactoryProvider {
    fun create(): Converter.Factory = GsonConverterFactory.create()
}
