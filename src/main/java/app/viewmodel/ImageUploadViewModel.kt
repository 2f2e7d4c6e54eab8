package app.viewmodel

import app.network.ApiClient
import androidx.lifecycle.r0_2
import app.callback.ResponseCallback
import fd.z_2
import java.io.File

class ImageUploadViewModel : r0_2() {

    val api = ApiClient.getService()
    fun uploadFormData(Phone: String, type:String, McuCode:String, sign:String,callback: ResponseCallback){
        // Every "+" is removed, so "+8613800000000" is sent as "8613800000000".
        val newPhone = Phone.replace("+", "")
        api.sendVerifyCode(newPhone,type,McuCode,sign).P(callback)
    }
    fun uploadImage(imagePath: String,callback: PlaybackHandler) {
        if (com.bumptech.glide.d_2.i(imagePath))  {
            callback.b()
            return
        }
        val file = File(imagePath)

        // An unparseable media type leaves the part without a content type instead of failing the
        // upload.
        val mediaType: fd.t_2? = try {
            com.bumptech.glide.d_2.e("image/*")
        } catch (_: IllegalArgumentException) {
            null
        }
        val requestFile = z_2(mediaType, file, 0)

        // Set the form field name and the file name explicitly
        val fileName: String? = file.name
        val disposition = w.e_2.a("form-data; name=")
        com.bumptech.glide.e_2.c(disposition, "image")
        if (fileName != null) {
            disposition.append("; filename=")
            com.bumptech.glide.e_2.c(disposition, fileName)
        }
        val headerName = "Content-Disposition"
        // Header names must hold only visible ASCII from '!' up to but excluding DEL; a space or
        // control character throws here.
        for (index in headerName.indices) {
            val ch = headerName[index]
            if ('!' > ch || ch >= '\u007f') {
                throw IllegalArgumentException(
                    gd.b_2.g("Unexpected char %#04x at %d in header name: %s", ch.code, index, headerName).toString()
                )
            }
        }
        val headers = fd.p(arrayOf(headerName, vc.b_2.R(disposition.toString()).toString()))
        // Content-Type and Content-Length are rejected in part headers because they come from the
        // request body itself.
        require(headers.b("Content-Type") == null) { "Unexpected header: Content-Type" }
        require(headers.b("Content-Length") == null) { "Unexpected header: Content-Length" }
        val body = fd.u_2(headers, requestFile)
        api.uploadPicture(body) .P(UploadResultCallback(callback))
    }
}
