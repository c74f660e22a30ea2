package com.zenvonex.libcommon.entity

/** The catalog chosen on the service-catalog screen when it is opened with istransfer_intent 1. */
class SystemEventTransferBean(var serviceCatalogOneId: Int,
                              var serviceCatalogTwoId: Int,
                              var serviceCatalogId: Int,
                              var serviceThreeName: String? = "")
