package com.zenvonex.libcommon.entity

/**
 * The last notice of one type (/employee/notice/lastNoticeList); no screen reads its fields.
 */
class UnReadCountBean
