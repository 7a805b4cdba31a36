/*
 * Image helpers for ImageView. Several load a URL through Glide with a cross-fade and fall back to
 * a drawable when the URL is null or empty. Two others play a frame animation and run a callback
 * once it has had time to finish; the end time is computed by summing frame durations, not by
 * listening to the animation.
 */
@file:JvmName("ImageViewExtensionsKt")

package unnamed

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.ImageView
import com.beanstalkdata.tacocabanaordering.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadImageUrl(url: String?, drawble: Drawable?) {
    when (url) {
        null, "" -> setImageDrawable(drawble)
        else -> Glide.with(this)
                .load(url)
                .transition(withCrossFade())
                .into(this)
    }
}

// Runs block once all frames have played, plus a short extra delay.
fun AnimationDrawable.onAnimationFinished(block: () -> Unit) {
    // Adds up each frame's duration in milliseconds. For example, 10 frames of 50 ms give 500, and
    // the block runs 800 ms after this call.
    var count: Long = 0;
    for (frame in 0 until this.numberOfFrames) {
        count += this.getDuration(frame)
    }
    // The no-argument Handler uses the calling thread's Looper, so this must be called on a thread
    // that has one, such as the main thread.
    Handler().postDelayed({ block.invoke() }, count + 300)
}

fun ImageView.setCircleImage(drawable: Drawable) {
    Glide.with(this)
            .load(drawable)
            .apply(RequestOptions.circleCropTransform())
            .into(this)
}

/**
 * The delay is scheduled just before start(), so it counts from the start of playback. The current
 * drawable must be an AnimationDrawable for the cast to succeed.
 */
fun ImageView.setEndAction(action: () -> Unit) {
    (drawable as AnimationDrawable).onAnimationFinished { action() }
    (drawable as AnimationDrawable).start()
}

fun ImageView.setImageUrl(url: String?) {
    when (url) {
        null, "" -> setImageDrawable(resources.getDrawable(R.drawable.ic_menu_img_placeholder))
        else -> Glide.with(this)
                .load(url)
                .transition(withCrossFade())
                .placeholder(R.drawable.ic_menu_img_placeholder)
                .error(R.drawable.ic_menu_img_placeholder)
                .into(this)
    }
}


fun ImageView.setItemOptionImage(url: String?, draw: Drawable?) {
    when (url) {
        null, "" -> {
            // The image is cleared so that the fallback set as the background is what shows.
            setImageDrawable(null)
            setBackgroundDrawable(draw)
        }
        else -> {
            // A transparent background keeps any earlier fallback from showing behind the loaded
            // image.
            setBackgroundResource(R.color.transparent)
            Glide.with(this)
                    .load(url)
                    .transition(withCrossFade())
                    .into(this)
        }
    }
}
