/*
 * Maps file names or extensions to numeric file-type codes, maps those codes to list icons, and
 * maps numeric order states to localized status labels. setFileType produces the string code that
 * setFileIcon consumes, and any name it cannot classify becomes "unknown", which setFileIcon sends
 * to its fallback icon. Order-state labels are read through BaseApp.instance, so the application
 * object must exist before setOrderStateText runs.
 */
package com.zenvonex.libcommon.util

import android.widget.ImageView
import app.base.DrawableRes
import app.base.StringIds
import com.zenvonex.libcommon.base.BaseApp

class DisplayHelper {

    /**
     * 根据fileType 来显示不同的fileIcon
     *
     * @param fileType
     */
    fun setFileIcon(fileType: String?, iv: ImageView) {
        // Any value outside "1" to "7" gets the unknown-file icon, including null and the
        // "unknown" returned by setFileType. The icon is set as the view's background, not as its
        // image source.
        when (fileType) {
            "1" -> iv.setBackgroundResource(DrawableRes.detail_file_list_word)
            "2" -> iv.setBackgroundResource(DrawableRes.detail_file_list_excel)
            "3" -> iv.setBackgroundResource(DrawableRes.detail_file_list_ppt)
            "4" -> iv.setBackgroundResource(DrawableRes.detail_file_list_pdf)
            "5" -> iv.setBackgroundResource(DrawableRes.detail_file_list_picture)
            "6" -> iv.setBackgroundResource(DrawableRes.detail_file_list_video)
            "7" -> iv.setBackgroundResource(DrawableRes.detail_file_list_zip)
            else -> iv.setBackgroundResource(DrawableRes.detail_file_list_unknow)
        }
    }


    fun setFileType(fileType: String): String {
        // Each check is a case-sensitive substring test, and the first match wins. So
        // "report.docx" gives "1", "a.PDF" gives "unknown", and "docs.zip" gives "1" because "doc"
        // is tested before "zip".
        return if (fileType.contains("doc")) {
            "1"
        } else if (fileType.contains("xls")) {
            "2"
        } else if (fileType.contains("ppt")) {
            "3"
        } else if (fileType.contains("pdf")) {
            "4"
        } else if (fileType.contains("png") || fileType.contains("jpg") || fileType.contains(
                "jpeg"
            )
        ) {
            "5"
        } else if (fileType.contains("mp4") || fileType.contains("mpeg") || fileType.contains(
                "avi"
            )
            || fileType.contains("mov") || fileType.contains("3gp") || fileType.contains("wmv")
        ) {
            "6"
        } else if (fileType.contains("zip")) {
            "7"
        } else {
            "unknown"
        }

    }


    /**
     * state	int	非必须	工单状态 参数值
     * 0	未分派
     * 1	待响应
     * 2	挂起
     * 3	进行中
     * 4	已转交
     * 5	已解决
     * 6	已关闭
     * 7	工单重开
     * 8	已指派
     * 9	已拒绝
     * 10	工单主动拒绝
     * 11	未到达
     * 12	已签到
     * 13	已到达
     * 14	未完成
     * 15	已完成（客户已确认）
     * 16	已关闭（报表展示）
     * 17	已关闭（已完成，报表展示）
     * 18	工单完成（工单拒绝，报表展示）
     * 19	未检验
     * 20	已检测
     * 21	待检测
     * @param state
     */
    fun setOrderStateText(state: Int): String {
        // States with no branch, such as 15, 19 or anything outside 0 to 21, fall through and
        // return this empty string.
        var text = ""
        when (state) {
            0 -> {
                text = BaseApp.instance.getString(StringIds.undone_order)
            }
            // These ten states share one label, so callers cannot tell them apart from the
            // returned text alone.
            1, 2, 3, 7, 11, 12, 13, 14,20, 21 -> {
                text = BaseApp.instance.getString(StringIds.processing_order)
            }
            4 -> {
                text = BaseApp.instance.getString(StringIds.pass_on_order)
            }
            5 -> {
                text = BaseApp.instance.getString(StringIds.resolved_order)
            }
            6, 16, 17 -> {
                text = BaseApp.instance.getString(StringIds.closed_order)
            }
            8 -> {
                text = BaseApp.instance.getString(StringIds.dispatched_order)
            }
            9, 10, 18 -> {
                text = BaseApp.instance.getString(StringIds.rejected_order)
            }
            else -> {
            }
        }
        return text
    }
}
