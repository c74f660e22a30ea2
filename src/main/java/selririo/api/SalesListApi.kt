/*
 * Retrofit service posting a caller-built body, returning the sales list in BaseResult.
 */
package selririo.api

import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.selririo.data.entity.CommissionListBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface SalesListApi {

    @POST("/employee/sales/list")
    suspend fun getSalesList(@Body requestBody: RequestBody): BaseResult<CommissionListBean>
}
