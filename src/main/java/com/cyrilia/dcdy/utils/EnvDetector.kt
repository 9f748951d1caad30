/*
 * Checks whether a target package, given as a decoded string, shows up on the device. It runs five
 * probes in a fixed order and returns the number of the first one that hits. Probes 1 and 2 ask
 * PackageManager to resolve two named activities, and probe 3 looks up the package itself. Probe 4
 * scans every installed package name for the target as a substring, and probe 5 runs a decoded
 * command and searches its output. Package lookups go through PrivacyProxyCall.
 */
package com.cyrilia.dcdy.utils

import android.content.Context
import android.content.Intent
import com.android.base.helper.LogUtil
import com.cyrilia.dcdy.StringDecoder
import com.cyrilia.dcdy.proxy.PrivacyProxyCall
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 运行环境探测。
 */
object EnvDetector {

    @JvmField
    val TAG = StringDecoder.decode("")

    /** 返回首个命中的检测项序号，均未命中则 0。 */
    fun detectEnvironment(context: Context): Int {
        val targetPackage = StringDecoder.decode("")
        val firstActivity = StringDecoder.decode("")
        val secondActivity = StringDecoder.decode("")

        // 检查第一个 Activity 是否可解析
        if (isActivityResolvable(context, targetPackage, firstActivity)) {
            return 1
        }
        // 检查第二个 Activity 是否可解析
        if (isActivityResolvable(context, targetPackage, secondActivity)) {
            return 2
        }
        // 检查目标包是否已安装
        if (isPackageInstalled(context, targetPackage)) {
            return 3
        }
        // 扫描已安装包名是否包含目标包名
        if (hasPackageContaining(context, targetPackage)) {
            return 4
        }
        // 检查命令输出中是否包含目标包名
        if (execContains(targetPackage)) {
            return 5
        }
        // Reached only when all five probes miss.
        return 0
    }

    /**
     * Reads the command output line by line and returns true at the first line containing keyword.
     * Exec or read failures are logged and yield false. The finally block destroys the process in
     * every case, including the early return.
     */
    fun execContains(keyword: String): Boolean {
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(StringDecoder.decode(""))
            BufferedReader(InputStreamReader(process.inputStream)).use { bufferedReader ->
                while (true) {
                    val line = bufferedReader.readLine() ?: break
                    if (line.contains(keyword)) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.log(TAG, StringDecoder.decode("") + e)
        } finally {
            process?.destroy()
        }
        return false
    }

    fun isPackageInstalled(context: Context, pkg: String): Boolean {
        val pm = context.packageManager
        return try {
            // Any exception, including a failed lookup, is logged and treated as not installed.
            PrivacyProxyCall.Proxy.getPackageInfo(pm, pkg, 0).packageName == pkg
        } catch (e: Exception) {
            LogUtil.log(TAG, StringDecoder.decode("") + e)
            false
        }
    }

    fun hasPackageContaining(context: Context, keyword: String): Boolean {
        val pm = context.packageManager
        val packages = PrivacyProxyCall.Proxy.getInstalledPackages(pm, 0)
        // Uses a substring match, so keyword "a.b" also matches "a.b.c". Unlike the other probes,
        // exceptions here are not caught.
        return packages.any { it.packageName.contains(keyword) }
    }

    fun isActivityResolvable(context: Context, pkg: String, cls: String): Boolean {
        val intent = Intent()
        intent.setClassName(pkg, cls)
        // Builds an explicit intent for pkg/cls; a non-empty result means PackageManager resolved
        // that component.
        val resolved = context.packageManager.queryIntentActivities(intent, 0)
        return resolved.isNotEmpty()
    }
}
