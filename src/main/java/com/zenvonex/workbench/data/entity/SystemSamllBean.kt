/*
 * Defines a parcelable second-tier row that serves as the child type of SystemItemBean; it shares
 * that class's field layout but cannot expand.
 */
package com.zenvonex.workbench.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

class SystemSamllBean {
    data class SystemSecondItemBean(
        var name: String? = "",
        var id: Int,
        var type: Int,
        var parentId: Int,
        var isSelect: Boolean = false
    ) : MultiItemEntity, Parcelable {
        /**
         * Reads name, id, type, parentId and a selection byte in the same order writeToParcel
         * writes them; any nonzero byte means selected.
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
         * Item type 1 separates these rows from SystemItemBean's type 0 in a multi-type adapter.
         */
        override fun getItemType(): Int {
            return 1
        }

        /**
         * Android finds this creator by the CREATOR name when it rebuilds the object from a
         * parcel.
         */
        companion object CREATOR : Parcelable.Creator<SystemSecondItemBean> {
            override fun createFromParcel(parcel: Parcel): SystemSecondItemBean {
                return SystemSecondItemBean(parcel)
            }

            override fun newArray(size: Int): Array<SystemSecondItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
