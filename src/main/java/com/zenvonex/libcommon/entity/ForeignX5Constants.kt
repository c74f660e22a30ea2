package com.zenvonex.libcommon.entity

/** The names the web pages' JsBackParamMethod receives in ForeignX5Bean.method, and its codes. */
const val GET_ENCRYPTED_STRING_METHOD = "GetEncryptedStringMethod"
const val GET_STATUS_BAR_HEIGHT_METHOD = "GetStatusBarHeightMethod"
const val GET_CAMERA_PERMISSIONS_METHOD = "GetCameraPermissionsMethod"
const val SCAN_METHOD = "ScanMethod"
const val SUCCESS_CODE = 1
const val SUCCESS_MSG = "success"
const val PERMISSION_CODE_SUCCESS = 1
const val PERMISSION_CODE_ERROR = 0
