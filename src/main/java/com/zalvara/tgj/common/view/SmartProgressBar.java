/*
 * Draws a progress indicator in one of four shapes picked by shape (horizontal bar, vertical bar,
 * ring or pie), filled with a three-color gradient and optionally labeled with the percentage. The
 * constructors read XML attributes and then build the paints. onSizeChanged records the center and
 * builds the gradient shader for the current shape. onDraw hands off to one drawing method, and
 * all of them share one Path and the paints. With auto start on, attaching to a window animates
 * progress from 0 up to its value, and only progress survives instance-state save and restore.
 */
package com.zalvara.tgj.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zalvara.tgj.R;

public class SmartProgressBar
    extends View
{

    /**
     * Built once, on the first attach with autoStart set, and kept for later attaches. Each attach
     * replays 0 to the progress value held at that attach.
     */
    private ValueAnimator animator;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    private int           backgroundColor= 0xFFFFFFFF;
    private int           borderColor    = 0xFFFF0000;
    private float         borderWidth;
    private float         bottomLeftRadius;
    private float         bottomRightRadius;
    private float         cornerRadius;
    /**
     * centerX and centerY are only set in onSizeChanged. They stay 0 until the view has a size,
     * and every shape and the text are placed from them.
     */
    private float         centerX;
    private float         centerY;
    private int           centerColor    = 0xFF0000FF;
    private boolean       clockwise      = true;
    private int           endColor       = 0xFF0000FF;
    private Paint         borderPaint;
    private Paint         backgroundPaint;
    private Paint         progressPaint;
    /**
     * Eight floats, an x/y radius pair per corner in the order top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect expects. It is built in initPaints and is not rebuilt
     * afterwards.
     */
    private float[]       radii;
    /**
     * Always kept within 0..max by loadAttributes and setProgress. While the auto-start animation
     * runs, it is overwritten on every frame.
     */
    private int           progress;
    /**
     * Forced to 100 in loadAttributes when the attribute is zero or negative, so the progress /
     * max divisions never divide by zero.
     */
    private int           max            = 100;
    private boolean       showPercent;
    private boolean       showText;
    private int           startColor     = 0xFF0000FF;
    // 0 横向条, 1 纵向条, 2 环形, 3 扇形
    private int           shape          = 0;
    private int           textColor      = 0xFF000000;
    /**
     * A raw pixel size passed straight to Paint.setTextSize. The attribute value comes from
     * getDimension, which already converts to pixels.
     */
    private float         textSize       = 15;
    private Paint         textPaint;
    private boolean       autoStart      = true;
    /**
     * One path shared by all draw methods. Each method resets it between sub-shapes, and onDraw
     * resets it at the end, so the next frame starts empty.
     */
    private Path          path;
    private long          animationDuration= 500;
    private float         topLeftRadius;
    private float         topRightRadius;

    /**
     * Parcels only the current progress on top of the View's own state. No colors, shape or other
     * settings are saved.
     */
    private static final class SavedState
        extends BaseSavedState
    {

        int progress;

        private SavedState(Parcelable superState)
        {
            super(superState);
        }

        private SavedState(Parcel in)
        {
            super(in);
            // Reads progress in the same position writeToParcel wrote it, after the superclass
            // state.
            this.progress= in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags)
        {
            super.writeToParcel(out, flags);
            out.writeInt(this.progress);
        }

        /**
         * Required by the Parcelable contract so the framework can rebuild a SavedState from a
         * Parcel during restore.
         */
        public static final Parcelable.Creator<SavedState>                    CREATOR= new Parcelable.Creator<SavedState>()
                                                                                     {
            @Override
            public SavedState createFromParcel(Parcel in)
            {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size)
            {
                return new SavedState[size];
            }
        };
    }

    public SmartProgressBar(Context context)
    {
        this(context, null);
    }

    /**
     * Converts dp to pixels and rounds to the nearest integer. For example, 100 dp at density 2.75
     * gives 275.5, truncated to 275.
     */
    private int dpToPx(Context context, float dp)
    {
        final float scale= context.getResources().getDisplayMetrics().density;
        return (int)(dp * scale + 0.5f);
    }

    /**
     * The background and border share one rounded rect inset by half the border width, so the
     * border stroke stays inside the view. The fill is inset by the full border width and grows
     * with progress. For example, width 200, border 4 and 50 of 100 give a right edge of 0.5 * 192
     * + 4 = 100.
     */
    private void drawHorizontalBar(Canvas canvas)
    {
        //绘制背景
        path.addRoundRect(new RectF(borderWidth / 2, borderWidth / 2,
            getWidth() - borderWidth / 2, getHeight() - borderWidth / 2),
            radii, Path.Direction.CW);
        canvas.drawPath(path, backgroundPaint);

        //绘制边框
        if (borderWidth > 0)
        {
            canvas.drawPath(path, borderPaint);
        }

        path.reset();
        path.addRoundRect(new RectF(borderWidth, borderWidth,
            progress / (float)max * (getWidth() - borderWidth * 2) + borderWidth,
            getHeight() - borderWidth), radii, Path.Direction.CW);

        canvas.drawPath(path, progressPaint);

        //绘制进度文字
        if (showText)
        {
            drawProgressText(canvas);
        }
    }

    private void drawProgressText(Canvas canvas)
    {
        // Integer percentage, truncated. For example, progress 1 of max 3 shows "33", or "33%"
        // with showPercent.
        String text= String.valueOf(progress * 100 / max);
        if (showPercent)
        {
            text+= "%";
        }
        Rect bounds= new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        float textWidth= bounds.width();
        float textHeight= bounds.height();
        // The measured text size is capped at the view size, so the centering offsets never push
        // the start point past the view's own width or height.
        if (textWidth >= getWidth())
        {
            textWidth= getWidth();
        }

        if (textHeight >= getHeight())
        {
            textHeight= getHeight();
        }

        // x is moved left by half the text width, and the baseline is moved down by half the text
        // height, which roughly centers the glyphs on the view center.
        canvas.drawText(text, centerX - textWidth / 2, centerY + textHeight / 2, textPaint);
    }

    private void drawRingProgress(Canvas canvas)
    {
        // Stroke width of the ring, so cornerRadius acts as the radius of the hole. For example,
        // width 200, cornerRadius 60 and border 4 give 100 - 60 - 4 = 36, and a stroke centered at
        // radius 78 spans 60 to 96.
        float paintSize= centerX - cornerRadius - borderWidth;
        //绘制空心圆或者扇形
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(paintSize);
        // backgroundPaint is switched to STROKE here and left that way. Only the ring shape does
        // this.
        canvas.drawCircle(centerX, centerY, centerX - borderWidth - paintSize / 2,
            backgroundPaint);

        //绘制边框
        if (borderWidth > 0)
        {
            path.addCircle(centerX, centerY, centerX - borderWidth / 2, Path.Direction.CW);
            canvas.drawPath(path, borderPaint);
        }

        path.reset();
        //绘制进度条
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(paintSize);

        //旋转画布的原因:stroke默认是以矩形的右边中点开始的，不需要旋转就是正常的顺时针方向
        canvas.rotate(-90, centerX, centerY);
        // The oval is inset by half the stroke so the thick arc stays inside the border.
        final RectF oval= new RectF(borderWidth + paintSize / 2, borderWidth + paintSize / 2,
            getWidth() - borderWidth - paintSize / 2, getHeight() - borderWidth - paintSize / 2);

        if (clockwise)
        {
            // Starts at 0 degrees, which the -90 rotation above turns to the top. A negative sweep
            // draws counter-clockwise, for example 25 of 100 gives -90 degrees.
            path.addArc(oval, 0, progress * 360f / max);
        } else
        {
            path.addArc(oval, 0, progress * -360f / max);
        }
        canvas.drawPath(path, progressPaint);

        if (showText)
        {
            // Undoes the -90 rotation so the text is drawn upright. The rotation from onDraw's
            // save is still undone by its restore.
            canvas.rotate(90, centerX, centerY);
            drawProgressText(canvas);
        }
    }

    /**
     * The background is a filled circle, and the progress is a wedge: drawArc with useCenter set
     * joins the arc ends to the center, and its sweep is counted the same way as in the ring.
     */
    private void drawPieProgress(Canvas canvas)
    {
        //绘制空心圆或者扇形
        canvas.drawCircle(centerX, centerY, centerX - borderWidth, backgroundPaint);

        //绘制边框
        if (borderWidth > 0)
        {
            path.addCircle(centerX, centerY, centerX - borderWidth / 2, Path.Direction.CW);
            canvas.drawPath(path, borderPaint);
        }

        //旋转画布的原因:arc默认是以矩形的右边中点开始的，不需要旋转就是正常的顺时针方向
        canvas.rotate(-90, centerX, centerY);

        final RectF oval= new RectF(borderWidth, borderWidth, getWidth() - borderWidth,
            getHeight() - borderWidth);

        if (clockwise)
        {
            canvas.drawArc(oval, 0, progress * 360f / max, true, progressPaint);
        } else
        {
            canvas.drawArc(oval, 0, progress * -360f / max, true, progressPaint);
        }

        if (showText)
        {
            canvas.rotate(90, centerX, centerY);
            drawProgressText(canvas);
        }
    }

    /**
     * Same layout as the horizontal bar, but the fill grows upward from the bottom inner edge. For
     * example, height 200, border 4 and 25 of 100 give a top of 200 - 0.25 * 192 - 4 = 148.
     */
    private void drawVerticalBar(Canvas canvas)
    {
        //绘制背景
        path.addRoundRect(new RectF(borderWidth / 2, borderWidth / 2,
            getWidth() - borderWidth / 2, getHeight() - borderWidth / 2),
            radii, Path.Direction.CW);
        canvas.drawPath(path, backgroundPaint);

        //绘制边框
        if (borderWidth > 0)
        {
            canvas.drawPath(path, borderPaint);
        }

        path.reset();

        path.addRoundRect(new RectF(borderWidth,
            getHeight() - progress / (float)max * (getHeight() - borderWidth * 2) - borderWidth,
            getWidth() - borderWidth, getHeight() - borderWidth), radii, Path.Direction.CW);

        canvas.drawPath(path, progressPaint);

        if (showText)
        {
            drawProgressText(canvas);
        }
    }

    /**
     * Must run after loadAttributes, because every paint and the corner radii read values loaded
     * there. Gradient shaders are added later, in onSizeChanged.
     */
    private void initPaints()
    {
        //初始化progress画笔
        progressPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        //初始化背景画笔
        backgroundPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        //初始化边框画笔
        borderPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        //初始化文字画笔
        textPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        //是否设置角度
        if (cornerRadius > 0)
        {
            // A positive cornerRadius overrides all four per-corner radii. The ring shape also
            // reuses cornerRadius as its hole radius.
            topLeftRadius= topRightRadius= bottomRightRadius= bottomLeftRadius= cornerRadius;
        }
        radii= new float[]
            {
                topLeftRadius, topLeftRadius, /*左上*/ topRightRadius, topRightRadius, /*右上*/
                bottomRightRadius, bottomRightRadius, /*右下*/ bottomLeftRadius,
                bottomLeftRadius /*左下*/
            };
        path= new Path();
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyle)
    {
        // The attributes are read with positional indexes into the SmartProgressBar styleable, so
        // the indexes must match the declared attribute order.
        final TypedArray a= context.getTheme()
            .obtainStyledAttributes(attrs, R.styleable.SmartProgressBar, defStyle, 0);
        try
        {
            //最大值
            max= a.getInteger(7, 100);
            //进度默认值
            progress= a.getInteger(10, 0);
            //进度开始颜色
            startColor= a.getColor(14, 0xFF0000FF);
            //进度中间颜色
            centerColor= a.getColor(12, 0xFF0000FF);
            //进度结束颜色
            endColor= a.getColor(13, 0xFF0000FF);
            //背景颜色
            backgroundColor= a.getColor(11, 0xFFFFFFFF);
            //进度文字开关
            showText= a.getBoolean(18, false);
            //进度文字百分比开关
            showPercent= a.getBoolean(17, false);
            //进度文字颜色
            textColor= a.getColor(8, 0xFF000000);
            //进度文字大小
            textSize= a.getDimension(9, 15);
            //边框颜色
            borderColor= a.getColor(2, 0xFFFF0000);
            //边框大小
            borderWidth= a.getDimension(3, 0);
            //圆角角度
            cornerRadius= a.getDimension(15, 0);
            //顺时针OR逆时针
            clockwise= a.getBoolean(6, true);
            //左上角角度
            topLeftRadius= a.getDimension(19, 0);
            //右上角角度
            topRightRadius= a.getDimension(20, 0);
            //左下角角度
            bottomLeftRadius= a.getDimension(4, 0);
            //右下角角度
            bottomRightRadius= a.getDimension(5, 0);
            //形状
            shape= a.getInt(16, 0);
            //自动播放动画
            autoStart= a.getBoolean(0, true);
            //动画时长
            animationDuration= a.getInt(1, 500);
            // Sanitizes the loaded values: first max, so that progress can then be clamped into
            // 0..max.
            if (max <= 0)
            {
                max= 100;
            }
            if (progress > max)
            {
                progress= max;
            } else if (progress < 0)
            {
                progress= 0;
            }
        } finally
        {
            a.recycle();
        }
    }

    public int getProgress()
    {
        return progress;
    }

    /**
     * Clamps into 0..max. postInvalidate lets this be called off the UI thread, and it returns
     * this for chaining. The gradient shader is rebuilt on the UI thread for the new value.
     */
    public SmartProgressBar setProgress(int progress)
    {
        if (progress > max)
        {
            this.progress= max;
        } else if (progress < 0)
        {
            this.progress= 0;
        } else
        {
            this.progress= progress;
        }
        post(new Runnable()
        {
            @Override
            public void run()
            {
                onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
                invalidate();
            }
        });
        postInvalidate();
        return this;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (autoStart)
        {
            if (animator == null)
            {
                animator= new ValueAnimator();
                // Animates from 0 to the progress value at this moment, once, at constant speed.
                // The result replaces the instance created on the line above.
                animator= ValueAnimator.ofFloat(0f, progress);
                animator.setRepeatCount(0);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(animationDuration);
                updateListener= new ValueAnimator.AnimatorUpdateListener()
                {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation)
                    {
                        float value= (float)animation.getAnimatedValue();
                        // The animated float is truncated to int, so the bar moves in whole steps
                        // and may stop just below the target until the final frame.
                        progress= (int)value;
                        invalidate();
                    }
                };
                animator.addUpdateListener(updateListener);
            }
            animator.setFloatValues(0f, progress);
            // Start is posted rather than called directly, so it runs on a later pass of the UI
            // thread's message queue.
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    animator.start();
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // The animator is stopped only when autoStart is set, which matches the only case in
        // which it is created. A running animation is ended so progress keeps its target.
        if (autoStart)
        {
            if (animator != null && animator.isRunning())
            {
                animator.end();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // save and restore undo the canvas rotations made by the ring and pie methods. The shape
        // values are 0 for horizontal, 1 for vertical, 2 for ring and 3 for pie, and any other
        // value draws nothing.
        canvas.save();
        if (shape == 0)
        {
            drawHorizontalBar(canvas);
        } else if (shape == 1)
        {
            drawVerticalBar(canvas);
        } else if (shape == 2)
        {
            drawRingProgress(canvas);
        } else if (shape == 3)
        {
            drawPieProgress(canvas);
        }
        canvas.restore();
        this.path.reset();
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int widthMode= MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize= MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode= MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize= MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // Only an EXACTLY spec is honored. AT_MOST and UNSPECIFIED both give 100 dp, even when
        // that exceeds the AT_MOST limit.
        if (widthMode == MeasureSpec.EXACTLY)
        {
            width= widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST)
        {
            width= dpToPx(getContext(), 100);
        } else
        {
            width= dpToPx(getContext(), 100);
        }

        if (heightMode == MeasureSpec.EXACTLY)
        {
            height= heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST)
        {
            height= dpToPx(getContext(), 100);
        } else
        {
            height= dpToPx(getContext(), 100);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // The cast assumes the state came from onSaveInstanceState. Restored progress goes through
        // setProgress, so it is clamped again.
        SavedState ss= (SavedState)state;

        super.onRestoreInstanceState(ss.getSuperState());
        setProgress(ss.progress);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        final Parcelable superState= super.onSaveInstanceState();
        final SavedState ss= new SavedState(superState);
        ss.progress= progress;
        return ss;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The center and shader are rebuilt here, on size changes and after setProgress. Each linear gradient spans
        // the filled length at that moment's progress.
        centerX= getWidth() / 2f;
        centerY= getHeight() / 2f;

        if (shape == 0)
        {
            //横向条
            LinearGradient lg= new LinearGradient(borderWidth, (getHeight() - borderWidth * 2) / 2,
                borderWidth + progress / (float)max * (getWidth() - borderWidth * 2),
                (getHeight() - borderWidth * 2) / 2, new int[]
                    {
                        startColor, centerColor, endColor
                    }, new float[]
                        {
                            0, 0.5f, 1
                        }, Shader.TileMode.MIRROR);
            progressPaint.setShader(lg);
        } else if (shape == 1)
        {
            //纵向条
            LinearGradient lg= new LinearGradient((getWidth() - borderWidth * 2) / 2,
                getHeight() - borderWidth,
                (getWidth() - borderWidth * 2) / 2, getHeight() - progress / (float)max * (getHeight() - borderWidth * 2) - borderWidth, new int[]
                    {
                        startColor, centerColor, endColor
                    }, new float[]
                        {
                            0, 0.5f, 1
                        }, Shader.TileMode.MIRROR);
            progressPaint.setShader(lg);
        } else if (shape == 2)
        {
            //环形
            int[] colors= new int[]
                {
                    startColor, centerColor, endColor, startColor
                };
            float[] positions= new float[]
                {
                    0.0f, 0.45f, 0.90f, 1f
                };
            // A sweep gradient is centered at the origin and moved to the view center by the local
            // matrix. Because the canvas is rotated before drawing, the gradient's start turns
            // with the arc.
            SweepGradient mSweepGradient= new SweepGradient(0, 0, colors, positions);
            progressPaint.setShader(mSweepGradient);
            Matrix gradientMatrix= new Matrix();
            gradientMatrix.setTranslate(centerX, centerY);
            mSweepGradient.setLocalMatrix(gradientMatrix);
        }

        if (shape == 3)
        {
            //扇形
            SweepGradient sweepGradient= new SweepGradient(0, 0,
                new int[]
                    {
                        startColor, centerColor, endColor
                    }, null);
            progressPaint.setShader(sweepGradient);
            Matrix gradientMatrix= new Matrix();
            gradientMatrix.setTranslate(centerX, centerY);
            sweepGradient.setLocalMatrix(gradientMatrix);
        }
    }

    public SmartProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SmartProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // loadAttributes runs only when attrs is non-null. Without attrs, the field initializers
        // keep their defaults.
        if (attrs != null)
        {
            loadAttributes(context, attrs, defStyle);
        }
        initPaints();
    }
}
