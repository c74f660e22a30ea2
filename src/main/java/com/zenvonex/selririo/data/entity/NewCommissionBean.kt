/*
 * Holds Bean, an expandable list entry whose children are typed as NewTwoCommissionBean. It
 * reports item type 0 and level 0, and it can travel through a Parcel.
 */
package com.zenvonex.selririo.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class NewCommissionBean {
    data class Bean(
        var name: String? = "",
        var id: Int,
        var type: Int,
        var parentId: Int,
        var isSelect: Boolean = false

    ) : AbstractExpandableItem<NewTwoCommissionBean>(), MultiItemEntity, Parcelable {
        override fun getItemType(): Int {
            return 0
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them: name, id, type,
         * parentId, then isSelect as one byte, where any non-zero byte means true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(id)
            parcel.writeInt(type)
            parcel.writeInt(parentId)
            // isSelect is written as byte 1 or 0, which matches the != 0 check in the Parcel
            // constructor.
            parcel.writeByte(if (isSelect) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Level 0 places every Bean at the top depth of the expandable list.
         */
        override fun getLevel(): Int {
            return 0
        }

    }
}
