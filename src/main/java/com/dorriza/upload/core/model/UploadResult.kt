/*
 * Holds the result strings and message of an upload.
 */
package com.dorriza.upload.core.model

data class UploadResult(
    val data: Array<String>,
    val message: String,
) {
    /**
     * Data-class equality would compare the array by reference, so equals, hashCode and toString
     * are overridden to use its contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadResult

        if (!data.contentEquals(other.data)) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "UploadResult(data=${data.contentToString()}, message='$message')"
    }
}
