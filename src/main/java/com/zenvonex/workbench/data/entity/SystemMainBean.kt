/*
 * Defines a parcelable top-tier list row that can expand to hold SystemSecondItemBean children,
 * and reports level 0 and item type 0 to the adapter library.
 */
package com.zenvonex.workbench.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class SystemMainBean {

    data class SystemItemBean(
        var name: String? = "",
        var id: Int,
        var type: Int,
        var parentId: Int,
        var isSelect: Boolean = false
    ) :
        AbstractExpandableItem<SystemSamllBean.SystemSecondItemBean>(), MultiItemEntity, Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them, and any nonzero byte
         * becomes isSelect true; changing the order on either side corrupts the copy.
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
            parcel.writeByte(if (isSelect) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Level 0 marks this row as the top tier of the expandable list, above its children.
         */
        override fun getLevel(): Int {
            return 0
        }

        /**
         * Item type 0 lets a multi-type adapter tell this row apart from SystemSecondItemBean,
         * which returns 1.
         */
        override fun getItemType(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SystemItemBean> {
            override fun createFromParcel(parcel: Parcel): SystemItemBean {
                return SystemItemBean(parcel)
            }

            override fun newArray(size: Int): Array<SystemItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
