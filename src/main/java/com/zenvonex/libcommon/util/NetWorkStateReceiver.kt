/*
 * Watches connectivity broadcasts and shows a toast when no network is listed, and another when a
 * network appears after such a loss.
 */
package com.zenvonex.libcommon.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast

/**
 * @description 监听网络变化的广播接收器,高版本
 */
class NetWorkStateReceiver : BroadcastReceiver() {
    private val NULL = 1 //断网
    private val NETWORKED = 2 //断网后重新连接
    /**
     * Starts at 0. It becomes NULL when the network list is empty and NETWORKED at the next
     * non-empty list. A new receiver starts at 0, so its first broadcast with networks shows
     * nothing.
     */
    private var netWorkState: Int = 0

    override fun onReceive(context: Context?, intent: Intent?) {
        println("网络状态发生变化")
        //API level 大于23
        println("API level 大于23")
        //1.获得ConnectivityManager对象
        val connMgr = context!!
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        //获取所有网络连接的信息
        val networks = connMgr.allNetworks
        if (networks.isEmpty()) {
            netWorkState = NULL
            Toast.makeText(context, "没网了", Toast.LENGTH_SHORT).show()
        } else {
            //断网之后重新连接
            if (netWorkState == NULL) {
                // Reached once per loss: the state moves to NETWORKED at the end, so later
                // broadcasts with networks stay silent.
                val sb = StringBuilder()
                //通过循环将网络信息逐个取出来
                for (network in networks) {
                    val networkInfo = connMgr.getNetworkInfo(network)
                    networkInfo?.apply {
                        sb.append(typeName + " connect is " + isConnected)
                    }
                }
                Toast.makeText(context, sb.toString() + "断网之后连接的网络,,进行是否更新请求", Toast.LENGTH_SHORT).show()
                netWorkState = NETWORKED
            }
        }
    }
}
