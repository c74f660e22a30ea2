/*
 * Shared helpers, including a Flow operator that turns BaseResult responses into their body or a
 * ResponseThrowable. Others compare against SDK_INT, deserialize with Gson, commit fragment
 * transactions and inflate views. The rest map and observe LiveData and fill Bundles. Each
 * function stands alone; applyTransform reports failures to the collector as exceptions, and both
 * observe variants skip null values before calling body.
 */
@file:JvmName("ExtensionsKt")

package com.zenvonex.libcommon.util.ext

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libnetwork.ResponseThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * 作用：数据处理
 */
fun <T> Flow<BaseResult<T>>.applyTransform(): Flow<T> {
    // flowOn changes only the upstream context, so the request runs on IO while map runs in the
    // collector's context.
    return this.flowOn(Dispatchers.IO)
        .map {
            // A failure ends the flow with an exception the collector must catch; errors is used
            // unless it is null or empty, in which case message is used.
            if (!it.isSuccess()) {
                //请求失败
                val errorMsg = if (!TextUtils.isEmpty(it.errors)) it.errors else it.message
                throw ResponseThrowable(
                    code = it.code,
                    msg = errorMsg
                )
            } else {
                // On success only the body is emitted, and the BaseResult wrapper is dropped.
                return@map it.body
            }
        }
}


/**
 * 是否在API23之前的系统上运行
 */
fun beforeM(): Boolean = beforeSpecificVersion(Build.VERSION_CODES.M)

/**
 * 是否在API24之前的系统上运行
 */
fun beforeN(): Boolean = beforeSpecificVersion(Build.VERSION_CODES.N)

/**
 * 是否在API26之前的系统上运行
 */
fun beforeO(): Boolean = beforeSpecificVersion(Build.VERSION_CODES.O)

/**
 * 是否在API28之前的系统上运行
 */
fun beforeP(): Boolean = beforeSpecificVersion(Build.VERSION_CODES.P)

/**
 * 是否在指定版本之前的系统上运行
 * @param version 指定的版本
 */
fun beforeSpecificVersion(version: Int): Boolean = Build.VERSION.SDK_INT < version

/**
 * 消耗lambda，保证调用该方法后一定返回true
 */
fun consume(f: () -> Unit) = run { f.invoke();true }

/**
 * 快速反序列化
 * class A(val name:String, val age:Int)
 * @param json "{\"name\":\"zhangsan\", \"age\":18}"
 * @return A
 */
inline fun <reified T> Gson.fromJson(json: String) = this.fromJson(json, T::class.java)

/**
 * 是否运行在android 6.0流程下
 */
fun fromM(): Boolean = fromSpecificVersion(Build.VERSION_CODES.M)

/**
 * 是否运行在android 7.0流程下
 */
fun fromN(): Boolean = fromSpecificVersion(Build.VERSION_CODES.N)

/**
 * 是否运行在android 8.0流程下
 */
fun fromO(): Boolean = fromSpecificVersion(Build.VERSION_CODES.O)

/**
 * 是否运行在android 9.0流程下
 */
fun fromP(): Boolean = fromSpecificVersion(Build.VERSION_CODES.P)

/**
 * 是否运行在指定版本或更高版本流程下
 * @param version 指定的版本
 */
fun fromSpecificVersion(version: Int): Boolean = Build.VERSION.SDK_INT >= version

/**
 * 强制when表达式返回明确的值，而不是Unit
 */
val <T> T.checkAllMatched: T get() = this

/**
* 开启事务
* @param func Lambda表达式接收事务的开启与提交，例如  supportFragmentManager.inTransaction { replace(R.id.fl_fragment_container, demoFragment) }
*/
fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    // commit() is asynchronous and throws IllegalStateException after the host state is saved;
    // func must return the transaction, which the chained FragmentTransaction methods do.
    beginTransaction().func().commit()
}

/**
 * 填充view
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View {
    // Passing this as the parent applies its layout params to the inflated root; with attachToRoot
    // true, the returned view is this ViewGroup rather than the inflated root.
    return LayoutInflater.from(this.context).inflate(layout, this, attachToRoot)
}

/**
* 转换liveData。使用该方法可以省略一个[Transformations.map]括号，还可以免去方法体中return 关键字
* 例如：
* val liveDataPrivate = MutableLiveData<User>()
* val liveDataPublic = liveDataPrivate.map {
*     it.nickname
* }
*/
fun <X, Y> LiveData<X>.map(body: (X) -> Y): LiveData<Y> = Transformations.map(this, body)

/**
 * See [LiveData.observe]。使用该方法可以省略一个 'this' 关键字
 * 例如：
 * mViewModel.getUser(mViewModel.userId).observe(this@MainActivity) {
 *              tv.text = it.nickname
 * }
 */
fun <T : Any> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit = {}) = liveData.observe(this@observe) { p -> if (p != null) body(p) }

/** The same, with the owner passed first: observe(this, liveData) { }. */
@JvmName("observeWithOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit = {}) = liveData.observe(owner) { p -> if (p != null) body(p) }

/**
 * 简化 bundleOf(), 与 putAll() 组合使用省去创建临时Bundle的开销
 */
@SuppressLint("NewApi")
fun Bundle.putAny(key: String, value: Any?) = putAll(bundleOf(key to value))

/**
 * 替代[MutableLiveData.setValue]
 * 作用设置数据操作
 */
fun <T> MutableLiveData<T>.setValueIfNew(newValue: T) {
    val ld = this
    // The comparison uses equals, so an equal but distinct object is skipped and observers are not
    // notified; setting value must happen on the main thread.
    if (ld.value != newValue) ld.value = newValue
}
