package app.network.result

/**
 * Server result codes: "1" is success; "401" means the login is no longer valid.
 */
object ResultCode {
    const val SUCCESS = "1"
    const val LOGIN_INVALID = "401"

    fun equalsCode(code: String?): Boolean = SUCCESS == code

    fun equalsCodeIsInvalid(code: String?): Boolean = LOGIN_INVALID == code
}
