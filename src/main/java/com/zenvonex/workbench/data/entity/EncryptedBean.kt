/*
 * Carries an encrypted string together with a username and a JWT.
 */
package com.zenvonex.workbench.data.entity

data class EncryptedBean(val encryptedString: String,
                         val username: String,
                         val jwt: String)
