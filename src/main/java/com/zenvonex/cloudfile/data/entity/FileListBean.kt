/*
 * Models a paged file-list response. It holds page counters and a list of records, and each record
 * groups notice files under a date string. Outside code can read the private-set counters but
 * cannot assign them. The lateinit fields throw if read before they are assigned.
 */
package com.zenvonex.cloudfile.data.entity

class FileListBean {

    var current=0
        private set
    var orders: List<Any>? = null
        private set
    var pages = 0
        private set
    lateinit var records: List<RecordsListBean>
    var searchCount = false
        private set
    var size = 0
        private set
    var total = 0

    class RecordsListBean {
        lateinit var date: String
        lateinit var noticeFileDTOS: List<NoticeFileDTOSBean>

        class NoticeFileDTOSBean {
            var id = 0
                private set
            var noticeId = 0
                private set
            var name: String = ""
            var url: String = ""
            var fileType: String = ""
            var fileSize: String = ""
            var state: String = ""
            var createDate: String = ""
            lateinit var createUser: Any
            lateinit var updateDate: Any
            lateinit var updateUser: Any
            // Both flags hold the string "1" until they are assigned.
            var isDownload: String = "1"
            var isScreen: String = "1"
        }
    }
}
