/*
 * Keeps the scanned documents that wait to be sent: one file per document, named by its id, in
 * the app's temporary folder. processPendingDocuments hands each to the block in name order and
 * drops those the block took; it is true when every one was taken.
 */
package com.yandex.mobile.drive.scan.service

import java.io.File

class Grabber(private val folder: File) {
    suspend fun processPendingDocuments(block: suspend (id: String, file: File) -> Boolean): Boolean {
        var allTaken = true
        folder.listFiles()?.filter { it.isFile }?.sortedBy { it.name }?.forEach { file ->
            if (block(file.name, file)) {
                file.delete()
            } else {
                allTaken = false
            }
        }
        return allTaken
    }

    companion object {
        val instance = Grabber(File(System.getProperty("java.io.tmpdir"), "scan_documents"))
    }
}
