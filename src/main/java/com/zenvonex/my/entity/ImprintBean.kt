/*
 * Pairs a list of version records with a total that defaults to zero and is set separately from
 * records.size.
 */
package com.zenvonex.my.entity

class ImprintBean(
        val total:Int=0,
        val records:List<ImprintItemBean>
)
