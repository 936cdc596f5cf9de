package com.foodsoul.presentation.base.view

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import network.HttpClients
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** An ImageView that shows the picture at a URL, loaded off the main thread through the app's client. */
class WebImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {

    // The download of the picture last asked for: a reused view cancels the one before and shows only this one's.
    private var loading: Call? = null

    /** [clearFirst] drops the picture shown before, so that a reused view shows nothing until the new one arrives. */
    fun loadImage(url: String?, clearFirst: Boolean, imageFittingType: ScaleType) {
        scaleType = imageFittingType
        if (clearFirst) setImageDrawable(null)
        // Cancelling before the blank check means a null or blank URL also stops the previous
        // download.
        loading?.cancel()
        loading = null
        if (url.isNullOrBlank()) return
        loading = HttpClients.client().newCall(Request.Builder().url(url).build())
        loading!!.enqueue(object : Callback {
            // A failure, cancellation included, leaves the view as it is.
            override fun onFailure(call: Call, e: IOException) = Unit

            override fun onResponse(call: Call, response: Response) {
                // Decoding runs on the callback thread. A non-success reply or an undecodable body
                // gives null, and nothing is shown.
                val bitmap = response.use { if (it.isSuccessful) BitmapFactory.decodeStream(it.body()!!.byteStream()) else null }
                // Checked on the main thread: a later loadImage replaces loading, so a reply to an
                // older call is dropped.
                if (bitmap != null) post { if (call == loading) setImageBitmap(bitmap) }
            }
        })
    }
}
