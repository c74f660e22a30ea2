package com.zenvonex.libcommon.entity

/** The catalog chosen on the service-catalog screen, posted to the transfer screen that asked for it. */
class SystemEventAddBean(var serviceCatalogOneId: Int,
                         var serviceCatalogTwoId: Int,
                         var serviceCatalogId: Int,
                         var serviceThreeName: String? = "")
