/*
 * Draws a translucent grey panel with one curved edge, anchored on the left when fast-forward is
 * off and on the right when it is on. updatePath rebuilds the shape from the stored size and
 * direction and then invalidates; onSizeChanged and setIsFastForward call it. onDraw paints the
 * path into an offscreen bitmap, then copies that bitmap onto the view's canvas.
 */
package de.br.mediathek.video.player.seekview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import br.mediathek.R

import tracking.DensityUtils

class SeekViewBackground(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val path: Path = Path()
    private val paint: Paint

    private var width = 0.toFloat()
    private var height = 0.toFloat()
    private var fastForward = false
    private var canvas: Canvas? = null
    private var bitmap: Bitmap? = null

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.translucentGrey)
            isAntiAlias = true
        }
        // The view is not yet measured here, so the size starts at 0 and the real shape comes from
        // onSizeChanged.
        setSize(getWidth(), getHeight())
        updatePath()
    }

    private fun allocateBuffer(width: Int, height: Int) {
        // Skips zero sizes, for which Bitmap.createBitmap throws; onDraw retries while bitmap is
        // null.
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap?.let { canvas = Canvas(it) }
        }
    }

    private fun updatePath() {
        path.reset()

        val startX = if (fastForward) width else 0F
        val endX = if (fastForward) arcSize else width - arcSize
        val controlX = if (fastForward) 0F else width

        with(path) {
            moveTo(startX, 0F)
            lineTo(endX, 0F)
            // The control point sits on the far edge, so the curve bulges halfway to it: with
            // width 300 and arcSize 150 px, the edge runs from x 150 at top and bottom to 225 at
            // mid-height.
            quadTo(controlX, getHeight() / 2F, endX, height)
            lineTo(startX, height)
            close()
        }

        invalidate()
    }

    private val arcSize: Float
        get() { return DensityUtils.dpToPx(context, 50F) }

    private fun setSize(width: Int, height: Int) {
        this.width = width.toFloat()
        this.height = height.toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (bitmap == null) {
            allocateBuffer(width.toInt(), height.toInt())
        }

        // Clearing to transparent first removes the previous shape, so a direction change leaves
        // no trace.
        this.canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        this.canvas?.drawPath(path, paint)

        val buffer = bitmap
        if (buffer != null && canvas != null) {
            canvas.drawBitmap(buffer, 0F, 0F, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)

        setSize(w, h)
        updatePath()
        allocateBuffer(w, h)
    }

    fun setIsFastForward(fastForward: Boolean) {
        this.fastForward = fastForward
        updatePath()
    }
}
