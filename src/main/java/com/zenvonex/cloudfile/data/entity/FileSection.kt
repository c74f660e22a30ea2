/*
 * Wraps a notice file for a sectioned list adapter, as either a titled header row or an item row.
 */
package com.zenvonex.cloudfile.data.entity

import com.chad.library.adapter.base.entity.SectionEntity

class FileSection : SectionEntity<FileListBean.RecordsListBean.NoticeFileDTOSBean> {
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)
    constructor(fileListBean: FileListBean.RecordsListBean.NoticeFileDTOSBean) : super(
        fileListBean
    )
}
