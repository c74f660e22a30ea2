/*
 * Holds three integer catalog ids plus two nullable names that default to empty strings.
 */
package com.zenvonex.workbench.data.entity

class SystemEventBean(var serviceCatalogOneId: Int,
                      var serviceCatalogTwoId: Int,
                      var serviceCatalogId: Int,
                      var serviceName: String? = "",
                      var serviceThreeName: String? = ""
)
