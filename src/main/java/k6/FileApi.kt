package k6

import com.zenvonex.cloudfile.data.entity.FileListBean
import com.zenvonex.cloudfile.data.entity.FileTagBean
import com.zenvonex.libcommon.base.BaseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The cloud-file service: the user's file tags (as NoticeService.getUserAllTag, tagSearchType "2")
 * and one tag's files, paged, grouped by date.
 */
interface FileApi {
    @POST("/employee/file/getFileList")
    suspend fun getFileList(@Body requestBody: RequestBody): BaseResult<FileListBean>

    @POST("/employee/userTag/getUserAllTag")
    suspend fun getUserAllTag(@Body requestBody: RequestBody): BaseResult<List<FileTagBean>>
}
