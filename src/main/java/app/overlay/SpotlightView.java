/*
 * Paints the spotlight overlay itself: a translucent black dim over the whole view, then one
 * layout picked by mode and expanded. Mode 109 shows the image as a cached rounded bitmap with a
 * second icon below it. When expanded, it shows a bottom panel whose revealed height is
 * animatedOffset, set by the two listener classes; otherwise a centred dark box holds the image
 * above the config label. In mode 109 a release on either picture calls the owner's
 * dismissSpotlight. Attach allocates drawing objects and minimum sizes; detach frees the bitmap
 * and marks the owner hidden.
 */
package app.overlay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Objects;

import action.ActionItem;

@SuppressLint("AppCompatCustomView")
public final class SpotlightView extends ImageView {
    /**
     * Rounded copy of the image, built on the first mode 109 draw and reused until detach recycles
     * it.
     */
    public Bitmap cachedIcon;
    /**
     * Second drawable, drawn under the image in mode 109 and loaded once; its half sizes also
     * position the other layouts.
     */
    public Drawable icon;
    /**
     * animatedOffset is the revealed panel height in pixels, set by the listeners as maxOffset
     * times an animated fraction.
     */
    public float animatedOffset, maxOffset, density, minWidth, minHeight;
    public OverlayHolder config;
    /**
     * Layout code; the shown code tests 102, 107, 109 and 110, and detach sets 104.
     */
    public int mode;
    /**
     * Starts empty rather than null, so length checks pass before items are set; detach nulls it.
     */
    public ActionItem[] items = new ActionItem[0];
    /**
     * viewWidth and viewHeight are read only while viewWidth is 0 and are then kept; iconOffsetX/Y
     * store the mode 109 canvas shift that onTouchEvent subtracts for hit-testing.
     */
    public int viewWidth, viewHeight, iconHalfWidth, iconOffsetX, iconHalfHeight, iconOffsetY;
    public Paint paint;
    /**
     * backgroundRect holds the drawn box in view coordinates; bubbleRect is reused for each
     * rounded shape on the translated canvas.
     */
    public RectF backgroundRect;
    public Rect textBounds;
    public boolean expanded;
    public RectF bubbleRect;
    public Spotlight owner;

    public SpotlightView(Activity activity, OverlayHolder config, Spotlight spotlight) {
        super(activity);
        this.config = config;
        this.owner = spotlight;
        this.density = getResources().getDisplayMetrics().density;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // MATRIX draws the drawable unscaled through the image matrix, which the manual translate
        // before super.onDraw relies on.
        setScaleType(ScaleType.MATRIX);
        if (this.paint == null) {
            this.paint = new Paint();
        }
        if (this.textBounds == null) {
            this.textBounds = new Rect();
        }
        if (this.bubbleRect == null) {
            this.backgroundRect = new RectF();
        }
        // Recomputed on each attach, which undoes any mode 107 widening of minWidth; at density 3
        // these are 360 and 132 px.
        this.minWidth = 120.0f * this.density;
        this.minHeight = 44.0f * this.density;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.cachedIcon != null) {
            this.cachedIcon.recycle();
        }
        this.cachedIcon = null;
        this.items = null;
        // Any removal, animated or not, marks the owner hidden.
        this.owner.visible = false;
        this.mode = 104;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // No Paint exists until the view is attached.
        if (this.paint == null) {
            return;
        }
        if (this.viewWidth == 0) {
            this.viewWidth = getWidth();
            this.viewHeight = getHeight();
        }
        this.paint.reset();
        this.paint.setAntiAlias(true);
        Objects.requireNonNull(this.config);
        this.paint.setColor(-16777216);
        Objects.requireNonNull(this.config);
        // Black at alpha 90 of 255 dims the whole view before any layout is drawn.
        this.paint.setAlpha(90);
        canvas.drawRect(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewHeight, this.paint);
        if (this.mode == 109) {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                return;
            }
            Rect bounds = drawable.getBounds();
            // Centres the image and lifts it by a tenth of its height: a 400x400 image in a
            // 1080x1920 view gives offsets 340 and 960 - 200 - 40 = 720.
            this.iconOffsetX = (this.viewWidth / 2) - (bounds.width() / 2);
            this.iconOffsetY = ((this.viewHeight / 2) - (bounds.height() / 2)) - (bounds.height() / 10);
            canvas.translate((float) this.iconOffsetX, (float) this.iconOffsetY);
            if (this.cachedIcon == null) {
                // Opacity -1 is PixelFormat.OPAQUE, so opaque drawables use RGB_565 and all others
                // keep alpha with ARGB_8888.
                Bitmap.Config bitmapConfig = drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
                Bitmap source = Bitmap.createBitmap(drawable.getMinimumWidth(), drawable.getMinimumHeight(), bitmapConfig);
                Canvas sourceCanvas = new Canvas(source);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                drawable.draw(sourceCanvas);
                Paint maskPaint = new Paint();
                maskPaint.setAntiAlias(true);
                Bitmap rounded = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas roundedCanvas = new Canvas(rounded);
                // The rounded rectangle with 50 px corners acts as a mask, and SRC_IN keeps source
                // pixels only inside it.
                roundedCanvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) source.getWidth(), (float) source.getHeight()), 50.0f, 50.0f, maskPaint);
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                roundedCanvas.drawBitmap(source, 0.0f, 0.0f, maskPaint);
                this.cachedIcon = rounded;
            }
            // This bitmap replaces ImageView's own drawing, because the branch returns before
            // super.onDraw.
            canvas.drawBitmap(this.cachedIcon, 0.0f, 0.0f, null);
            if (this.icon == null) {
                this.icon = getResources().getDrawable(2131165395);
            }
            this.iconHalfWidth = this.icon.getMinimumWidth() / 2;
            this.iconHalfHeight = this.icon.getMinimumHeight() / 2;
            // Centres the icon under the image with a gap of half the icon's height: a 400 px
            // image and a 60 px icon place the icon from y 430 to 490.
            int left = (bounds.width() / 2) - this.iconHalfWidth;
            int top = bounds.height() + this.iconHalfHeight;
            this.icon.setBounds(left, top, (this.iconHalfWidth * 2) + left, (this.iconHalfHeight * 2) + top);
            this.icon.draw(canvas);
            canvas.save();
            return;
        }
        if (this.expanded) {
            String label = this.config.label;
            boolean hasLabel = label != null && label.length() > 0;
            if (this.backgroundRect == null) {
                this.backgroundRect = new RectF();
            }
            // The panel fills the bottom animatedOffset pixels; translating by the same amount
            // puts y = 0 at its visible top, so shapes laid out against maxOffset slide up as
            // animatedOffset grows.
            this.backgroundRect.set(0.0f, ((float) this.viewHeight) - this.animatedOffset, (float) this.viewWidth, (float) this.viewHeight);
            canvas.translate(0.0f, ((float) this.viewHeight) - this.animatedOffset);
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setColor(-1);
            Objects.requireNonNull(this.config);
            this.paint.setAlpha(120);
            Objects.requireNonNull(this.config);
            // Bottom row: a 48 dp bubble one margin above the full panel bottom; at density 2 with
            // maxOffset 400 it spans y 278 to 374.
            float margin = this.density * 13.0f;
            Objects.requireNonNull(this.config);
            float top = (this.maxOffset - margin) - (this.density * 48.0f);
            float right = ((float) this.viewWidth) - margin;
            float bottom = this.maxOffset - margin;
            Objects.requireNonNull(this.config);
            float cornerRadius = 8.0f * this.density;
            if (this.bubbleRect == null) {
                this.bubbleRect = new RectF();
            }
            this.bubbleRect.set(margin, top, right, bottom);
            canvas.drawRoundRect(this.bubbleRect, cornerRadius, cornerRadius, this.paint);
            float listBottom = top - (margin / 2.0f);
            float listTop;
            if (hasLabel) {
                this.paint.reset();
                Objects.requireNonNull(this.config);
                this.paint.setColor(-1);
                this.paint.setStrokeWidth(1.0f * this.density);
                Objects.requireNonNull(this.config);
                this.paint.setTextSize(this.density * 14.0f);
                this.paint.setAntiAlias(true);
                this.paint.getTextBounds(label, 0, label.length(), this.textBounds);
                float textHeight = (float) this.textBounds.height();
                Objects.requireNonNull(this.config);
                // With a label, the list bubble starts above the panel origin by the text height
                // plus 19.5 dp; without one it starts at y = 0.
                listTop = -textHeight - ((13.0f * 1.5f) * this.density);
            } else {
                listTop = 0.0f;
            }
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setColor(-1);
            Objects.requireNonNull(this.config);
            this.paint.setAlpha(120);
            this.bubbleRect.set(margin, listTop, right, listBottom);
            canvas.drawRoundRect(this.bubbleRect, cornerRadius, cornerRadius, this.paint);
            this.paint.setColor(-7829368);
            this.paint.setAlpha(100);
            this.paint.setStrokeWidth(1.0f);
            this.paint.setAntiAlias(true);
            Objects.requireNonNull(this.config);
            // This line marks off the bottom 48 dp of the list bubble; the optional line at y = 0
            // separates the label area.
            float dividerY = listBottom - (48.0f * this.density);
            canvas.drawLine(margin, dividerY, right, dividerY, this.paint);
            Objects.requireNonNull(this.config);
            if (hasLabel) {
                canvas.drawLine(margin, 0.0f, right, 0.0f, this.paint);
            }
            ActionItem item = this.items[0];
            throw null;
        }
        OverlayHolder overlayHolder = this.config;
        String label = overlayHolder.label;
        Objects.requireNonNull(overlayHolder);
        float padding = 15.0f * this.density;
        Objects.requireNonNull(this.config);
        float cornerRadius = 8.0f * this.density;
        this.paint.reset();
        Objects.requireNonNull(this.config);
        this.paint.setColor(-1);
        this.paint.setStrokeWidth(1.0f * this.density);
        Objects.requireNonNull(this.config);
        this.paint.setTextSize(this.density * 14.0f);
        this.paint.setAntiAlias(true);
        // label must be non-null here, since its length is read to measure it at the same 14 dp
        // size used to draw it.
        this.paint.getTextBounds(label, 0, label.length(), this.textBounds);
        float contentHeight;
        float extraHeight;
        float boxWidth;
        // In other modes the box is at least 100 dp wide and fitted to the label: at density 2 a
        // 200 px label gives max(200, 260) = 260 px. Its height is three paddings plus the text
        // plus the icon.
        if (this.mode != 107) {
            boxWidth = Math.max(this.density * 100.0f, (padding * 2.0f) + this.textBounds.width());
            contentHeight = (3.0f * padding) + this.textBounds.height();
            extraHeight = this.iconHalfHeight * 2;
        } else {
            float textWidth = this.textBounds.width();
            float doublePadding = padding * 2.0f;
            // In mode 107 the box is at least twice minWidth wide, with a minHeight row added; a
            // wider label raises minWidth to half the box width.
            boxWidth = Math.max(textWidth + doublePadding, this.minWidth * 2.0f);
            if (this.minWidth * 2.0f < this.textBounds.width() + doublePadding) {
                this.minWidth = (this.textBounds.width() + doublePadding) / 2.0f;
            }
            contentHeight = (3.0f * padding) + this.textBounds.height() + (this.iconHalfHeight * 2);
            extraHeight = this.minHeight;
        }
        float boxHeight = contentHeight + extraHeight;
        // Centres the box using integer halves of the view size; the canvas then works relative to
        // the box corner, while backgroundRect stays in view coordinates.
        float top = this.viewHeight / 2 - boxHeight / 2.0f;
        float centerX = this.viewWidth / 2;
        float halfWidth = boxWidth / 2.0f;
        float left = centerX - halfWidth;
        canvas.translate(left, top);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        Objects.requireNonNull(this.config);
        this.paint.setColor(-16777216);
        Objects.requireNonNull(this.config);
        this.paint.setAlpha(120);
        if (this.backgroundRect == null) {
            this.backgroundRect = new RectF();
        }
        this.backgroundRect.set(left, top, left + boxWidth, top + boxHeight);
        if (this.bubbleRect == null) {
            this.bubbleRect = new RectF(0.0f, 0.0f, boxWidth, boxHeight);
        }
        this.bubbleRect.set(0.0f, 0.0f, boxWidth, boxHeight);
        canvas.drawRoundRect(this.bubbleRect, cornerRadius, cornerRadius, this.paint);
        this.paint.reset();
        Objects.requireNonNull(this.config);
        this.paint.setColor(-1);
        this.paint.setStrokeWidth(1.0f * this.density);
        Objects.requireNonNull(this.config);
        this.paint.setTextSize(this.density * 14.0f);
        this.paint.setAntiAlias(true);
        // The icon is drawn from y = padding, so the text top sits one padding below the icon, at
        // 2·padding plus the icon height.
        float baseline = (padding * 2.0f) + (this.iconHalfHeight * 2) + this.textBounds.height();
        canvas.drawText(label, halfWidth - this.textBounds.width() / 2, baseline, this.paint);
        if (this.mode == 107) {
            // Mode 107 puts a full-width divider one padding below the baseline; with several
            // items, a centre line splits the row beneath it.
            float dividerY = baseline + padding;
            this.paint.setColor(-7829368);
            this.paint.setStrokeWidth(1.0f);
            this.paint.setAntiAlias(true);
            canvas.drawLine(0.0f, dividerY, boxWidth, dividerY, this.paint);
            ActionItem[] items = this.items;
            if (items.length == 1) {
                ActionItem item = items[0];
                throw null;
            }
            if (items.length > 1) {
                canvas.drawLine(halfWidth, dividerY, halfWidth, boxHeight, this.paint);
                if (this.items.length > 0) {
                    ActionItem item = this.items[0];
                    throw null;
                }
            }
        }
        // Centres a width of twice iconHalfWidth one padding down; super.onDraw then paints the
        // ImageView drawable from there.
        canvas.translate(halfWidth - this.iconHalfWidth, padding);
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getX();
        motionEvent.getY();
        if (this.mode == 107) {
            Objects.requireNonNull(this.config);
            if (this.items.length > 0) {
                ActionItem item = this.items[0];
                throw null;
            } else if (motionEvent.getAction() == 1 && this.items.length > 0) {
                ActionItem item = this.items[0];
                throw null;
            }
        } else if (this.mode == 109 && motionEvent.getAction() == 1) {
            // A release on the icon, or failing that on the image, dismisses the overlay; a
            // release elsewhere is ignored.
            if (this.icon == null || !this.icon.getBounds().contains(((int) motionEvent.getX()) - this.iconOffsetX, ((int) motionEvent.getY()) - this.iconOffsetY)) {
                Objects.requireNonNull(this.config);
                if (getDrawable() != null && getDrawable().getBounds().contains(((int) motionEvent.getX()) - this.iconOffsetX, ((int) motionEvent.getY()) - this.iconOffsetY)) {
                    Objects.requireNonNull(this.owner);
                    this.owner.dismissSpotlight();
                }
            } else {
                this.owner.dismissSpotlight();
            }
        }
        // Reporting the touch as handled keeps it from views under the overlay.
        Objects.requireNonNull(this.config);
        return true;
    }
}
