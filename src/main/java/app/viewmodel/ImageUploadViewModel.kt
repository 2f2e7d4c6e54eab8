/*
 * Handles account and image requests. Verification codes and third-party login go straight to the
 * service. Image upload builds a multipart part by hand and enqueues it. Its result reaches the
 * caller's ResultCallback through UploadCallback.
 */
package app.viewmodel

import app.network.ApiClient
import androidx.lifecycle.ViewModel
import com.evvivo.audio.data.response.CommonResponse
import com.evvivo.audio.data.response.LoginResponse
import java.io.File
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback

class ImageUploadViewModel : ViewModel() {

    @JvmField
    val api = ApiClient.getService()
    /** Sends a verification code: type 1 register, 2 reset password, 3 bind email, 4 login. */
    fun sendVerifyCode(areaCode: String, account: String, type: String, lang: String, callback: Callback<CommonResponse>) {
        // Every plus sign is removed, so an area code of "+86" is sent as "86".
        val newPhone = areaCode.replace("+", "")
        api.sendVerifyCode(newPhone, account, type, lang).enqueue(callback)
    }

    fun thirdPartyLogin(type: String, identity: String, email: String, nickName: String, iconUrl: String): Call<LoginResponse> =
        api.thirdPartyLogin(type, identity, email, nickName, iconUrl)

    fun uploadImage(imagePath: String,callback: ResultCallback) {
        // An empty path reports failure at once and makes no request.
        if (com.bumptech.glide.StringAndIntentHelper.isEmpty(imagePath))  {
            callback.onFailure()
            return
        }
        val file = File(imagePath)

        // If the media type can't be parsed, the body is built with no content type instead of
        // aborting the upload.
        val mediaType: MediaType? = try {
            "image/*".toMediaType()
        } catch (_: IllegalArgumentException) {
            null
        }
        val requestFile = file.asRequestBody(mediaType)

        // Set the form field name and the file name explicitly
        val fileName: String? = file.name
        // For a file named a.jpg the header value becomes form-data; name="image";
        // filename="a.jpg".
        val disposition = StringBuilder("form-data; name=")
        appendQuoted(disposition, "image")
        if (fileName != null) {
            disposition.append("; filename=")
            appendQuoted(disposition, fileName)
        }
        val headerName = "Content-Disposition"
        // This rejects any header-name character below '!' or at or above DEL; the fixed name here
        // passes.
        for (index in headerName.indices) {
            val ch = headerName[index]
            if ('!' > ch || ch >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(java.util.Locale.US, "Unexpected char %#04x at %d in header name: %s", ch.code, index, headerName)
                )
            }
        }
        val headers = headersOf(headerName, disposition.toString().trim())
        // The part's own headers must not set Content-Type or Content-Length, because the request
        // body supplies those.
        require(headers["Content-Type"] == null) { "Unexpected header: Content-Type" }
        require(headers["Content-Length"] == null) { "Unexpected header: Content-Length" }
        val body = MultipartBody.Part.create(headers, requestFile)
        api.uploadPicture(body).enqueue(UploadCallback(callback))
    }

    // A quoted form-data value: quote, line feed and carriage return are percent-escaped.
    private fun appendQuoted(target: StringBuilder, value: String) {
        target.append('"')
        // A name like a"b.jpg is written as "a%22b.jpg", so the header stays on one line with
        // balanced quotes.
        for (ch in value) {
            when (ch) {
                '\n' -> target.append("%0A")
                '\r' -> target.append("%0D")
                '"' -> target.append("%22")
                else -> target.append(ch)
            }
        }
        target.append('"')
    }
}
