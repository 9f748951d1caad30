/*
 * Finds the APK Signing Block just before the ZIP central directory of the installed APK and
 * returns the walle JSON stored there as a map. readWalleJson goes from the
 * end-of-central-directory record to the block footer, then scans the block's ID-value pairs.
 * readChannelInfo closes the file and turns any exception, such as one from a truncated file, into
 * null.
 */
package com.cyrilia.dcdy.utils

import android.content.Context
import org.json.JSONObject
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 读取 walle 写入已安装 APK 签名块（APK Signing Block）中的渠道信息。
 */
object ChannelParser {

    private const val EOCD_MAGIC = 0x06054b50
    private const val WALLE_ID = 0x71777777
    private const val BLOCK_MAGIC = "APK Sig Block 42"

    /** 渠道信息（walle 的 JSON 键值），没有时为 null */
    fun readChannelInfo(context: Context): Map<String, String>? = try {
        RandomAccessFile(context.applicationInfo.sourceDir, "r").use { readWalleJson(it) }?.let { json ->
            val obj = JSONObject(json)
            obj.keys().asSequence().associateWith { obj.getString(it) }
        }
    } catch (e: Exception) {
        null
    }

    fun getChannel(info: Map<String, String>?): String? = info?.get("channel")

    private fun readWalleJson(file: RandomAccessFile): String? {
        // The end record is at least 22 bytes plus up to 0xffff bytes of comment, so only that
        // tail is read, and it is searched backwards.
        val tail = ByteBuffer.wrap(ByteArray(minOf(file.length(), 22L + 0xffff).toInt())).order(ByteOrder.LITTLE_ENDIAN)
        file.seek(file.length() - tail.capacity())
        file.readFully(tail.array())
        var eocd = tail.capacity() - 22
        while (eocd >= 0 && tail.getInt(eocd) != EOCD_MAGIC) eocd--
        if (eocd < 0) return null
        // Offset 16 of the end record holds the start of the central directory, read as unsigned.
        val centralDir = tail.getInt(eocd + 16).toLong() and 0xffffffffL
        if (centralDir < 24) return null
        val footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
        file.seek(centralDir - 24)
        file.readFully(footer.array())
        if (String(footer.array(), 8, 16, Charsets.US_ASCII) != BLOCK_MAGIC) return null
        val blockSize = footer.getLong(0)
        // The size field leaves out its own leading 8 bytes but includes the 24-byte footer, e.g.
        // size 1024 with the directory at 100000 reads 1000 bytes of pairs starting at 98976.
        val pairs = ByteBuffer.allocate((blockSize - 24).toInt()).order(ByteOrder.LITTLE_ENDIAN)
        file.seek(centralDir - blockSize)
        file.readFully(pairs.array())
        while (pairs.remaining() >= 12) {
            // Each pair is an 8-byte length that covers a 4-byte ID and the value.
            val length = pairs.getLong().toInt()
            val id = pairs.getInt()
            if (id == WALLE_ID) return String(pairs.array(), pairs.position(), length - 4, Charsets.UTF_8)
            pairs.position(pairs.position() + length - 4)
        }
        return null
    }
}
