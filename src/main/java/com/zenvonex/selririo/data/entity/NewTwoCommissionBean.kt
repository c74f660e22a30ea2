/*
 * Defines a nested data class that shares the outer class's name. It is an expandable list entry
 * with the same fields and Parcel layout as NewCommissionBean.Bean, and it also reports item type
 * 0 and level 0.
 */
package com.zenvonex.selririo.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class NewTwoCommissionBean {
    data class NewTwoCommissionBean(
        var name: String? = "",
        var id: Int,
        var type: Int,
        var parentId: Int,
        var isSelect: Boolean = false
        ) : AbstractExpandableItem<NewTwoCommissionBean>(), MultiItemEntity,Parcelable{
        override fun getItemType(): Int {
            return 0
        }
        /**
         * Fields are read back in write order: name, id, type, parentId, then isSelect, which is
         * true for any non-zero byte.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readByte() != 0.toByte()) {
        }
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(id)
            parcel.writeInt(type)
            parcel.writeInt(parentId)
            // isSelect becomes byte 1 or 0 so that the constructor's != 0 check restores it.
            parcel.writeByte(if (isSelect) 1 else 0)
        }
        override fun describeContents(): Int {
            return 0
        }
        /**
         * Returning 0 puts these entries at the same depth as NewCommissionBean.Bean.
         */
        override fun getLevel(): Int {
            return 0
        }

    }
}
