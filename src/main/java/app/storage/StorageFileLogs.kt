/*
 * Produces log messages on demand: invoking an instance casts the owner's tag to String and
 * appends the method name and text picked by caseIndex.
 */
package app.storage

import filestorage.AccountOptionsBinding

class StorageFileLogs(val owner: AccountOptionsBinding, val caseIndex: Int) : () -> Any? {
    /**
     * Any index outside 0–3 yields the saveImageFile() text.
     */
    override fun invoke() = when (caseIndex) {
        0 -> (owner.tag as String) + " createBaseFolderIfRequired() : Creating base folder"
        1 -> (owner.tag as String) + " createBaseFolderIfRequired() : Folder exists"
        2 -> (owner.tag as String) + " doesDirectoryExists() : "
        3 -> (owner.tag as String) + " saveFile() : "
        4 -> (owner.tag as String) + " saveImageFile() : "
        else -> (owner.tag as String) + " saveImageFile() : "
    }
}
