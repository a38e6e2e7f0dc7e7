package com.jalmedor.konkanikantaram.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jalmedor.konkanikantaram.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows timed lyrics (LRC: lines like "[01:02.50]text", a line may carry several times): the
 * line sung at the time given to updateTime is highlighted and scrolled to the middle of the view.
 */
public class LrcView extends View {

    /**
     * [mm:ss], [mm:ss.x], [mm:ss.xx] or [mm:ss.xxx]; tags like [ar:Artist] do not match.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    /**
     * Milliseconds.
     */
    private static final long SCROLL_DURATION = 300;

    private final List<LrcLine> lines = new ArrayList<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /**
     * White at 0x99 alpha, about 60%, for every line but the current one.
     */
    private final int normalColor = Color.argb(0x99, 0xff, 0xff, 0xff);
    private final int currentColor = Color.WHITE;
    private final float dividerHeight;
    private final String label;
    private int currentLine;
    /**
     * How far the lines are moved up, so that the current line's middle is the view's middle.
     */
    private float offset;
    private ValueAnimator animator;
    private int layoutWidth;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setColor(currentColor);
        // CENTER is used only for the no-lyrics label. Each line's paint switches to LEFT, because
        // its StaticLayout does the centring.
        paint.setTextAlign(TextPaint.Align.CENTER);
        dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        label = context.getString(R.string.lrc_no_lyrics);
    }

    /**
     * Shows these lyrics (the text of an LRC file) from their first line; text without timed
     * lines leaves the view empty but for the no-lyrics label.
     */
    public void loadLrc(String lrcText) {
        lines.clear();
        if (lrcText != null) {
            // \r?\n splits files with either line ending.
            for (String row : lrcText.split("\\r?\\n")) {
                parseRow(row);
            }
        }
        // The binary search in findLine needs lines in time order. The sort is stable, so lines
        // with equal times keep their file order.
        Collections.sort(lines, (a, b) -> Long.compare(a.time, b.time));
        // Reset so that buildLayouts makes layouts for the new lines even when the width has not
        // changed.
        layoutWidth = 0;
        currentLine = 0;
        if (animator != null) {
            animator.cancel();
        }
        offset = 0;
        // Layouts need a width. Until the view has one, onSizeChanged builds them and sets the
        // offset.
        if (hasLrc() && getWidth() > 0) {
            buildLayouts();
            offset = offsetOf(0);
        }
        invalidate();
    }

    private void parseRow(String row) {
        Matcher matcher = TIME_TAG.matcher(row);
        List<Long> times = new ArrayList<>();
        int textStart = 0;
        // Only tags at the very start of the row, back to back, count. "[00:01]a[00:02]b" gives
        // one line at 1000 ms with text "a[00:02]b". Rows without a leading tag add nothing.
        while (matcher.find() && matcher.start() == textStart) {
            // [01:02.50] gives 1·60000 + 2·1000 = 62000, plus 50·10 below, so 62500 ms.
            long time = Long.parseLong(matcher.group(1)) * 60_000 + Long.parseLong(matcher.group(2)) * 1000;
            String fraction = matcher.group(3);
            if (fraction != null) {
                // .5 is 500 ms, .50 is 500 ms, .500 is 500 ms
                time += Long.parseLong(fraction) * (fraction.length() == 1 ? 100 : fraction.length() == 2 ? 10 : 1);
            }
            times.add(time);
            textStart = matcher.end();
        }
        // A timed row with no text still adds a line, with empty text.
        String text = row.substring(textStart).trim();
        for (long time : times) {
            lines.add(new LrcLine(time, text));
        }
    }

    public boolean hasLrc() {
        return !lines.isEmpty();
    }

    /**
     * Highlights the last line whose time is at or before time (ms) and scrolls it to the middle;
     * before the first line's time, the first line.
     */
    public void updateTime(long time) {
        if (lines.isEmpty()) {
            return;
        }
        int line = findLine(time);
        // Scrolls only when the line changes; repeated calls within one line cost only the search.
        if (line != currentLine) {
            currentLine = line;
            scrollToCurrentLine();
        }
    }

    private int findLine(long time) {
        int low = 0;
        int high = lines.size() - 1;
        int found = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
            int mid = (low + high) >>> 1;
            if (lines.get(mid).time <= time) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return found;
    }

    private void scrollToCurrentLine() {
        if (animator != null) {
            animator.cancel();
        }
        // Without a width no layouts can be built. onSizeChanged later sets the offset for
        // currentLine directly.
        if (getWidth() == 0) {
            invalidate();
            return;
        }
        buildLayouts();
        // Starts from the present offset, so a scroll cut short by a newer line continues from
        // where it stopped.
        animator = ValueAnimator.ofFloat(offset, offsetOf(currentLine));
        animator.setDuration(SCROLL_DURATION);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * The offset that puts the middle of line at the top of the lines' area plus half its height.
     */
    private float offsetOf(int line) {
        float top = 0;
        for (int i = 0; i < line; i++) {
            top += lines.get(i).layout.getHeight() + dividerHeight;
        }
        // With heights 40 and 60 and a divider of 16, offsetOf(1) = 40 + 16 + 60/2 = 86.
        return top + lines.get(line).layout.getHeight() / 2f;
    }

    private void buildLayouts() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The same width keeps the existing layouts. A width of 0 or less builds none.
        if (width <= 0 || width == layoutWidth) {
            return;
        }
        layoutWidth = width;
        for (LrcLine line : lines) {
            // each line has its own paint, whose colour says whether it is the current line
            line.paint = new TextPaint(paint);
            // LEFT, because ALIGN_CENTER on the layout already centres the text; a CENTER paint
            // would shift it a second time.
            line.paint.setTextAlign(TextPaint.Align.LEFT);
            line.layout = StaticLayout.Builder.obtain(line.text, 0, line.text.length(), line.paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (hasLrc()) {
            buildLayouts();
            offset = offsetOf(currentLine);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        if (!hasLrc()) {
            // ascent is negative, so this places the baseline where the text's vertical middle
            // lands on centerY.
            canvas.drawText(label, getWidth() / 2f, centerY - (paint.descent() + paint.ascent()) / 2, paint);
            return;
        }
        buildLayouts();
        // No layouts yet because there is no usable width, so nothing is drawn.
        if (layoutWidth == 0) {
            return;
        }
        // The first line's top, placed so that the current line's middle sits at centerY.
        float y = centerY - offset;
        for (int i = 0; i < lines.size(); i++) {
            LrcLine line = lines.get(i);
            Layout layout = line.layout;
            // Only lines overlapping the view are drawn, but y advances past every line so
            // positions stay right.
            if (y + layout.getHeight() > 0 && y < getHeight()) {
                // Set on every draw, because the current line changes between frames.
                line.paint.setColor(i == currentLine ? currentColor : normalColor);
                canvas.save();
                canvas.translate(getPaddingLeft(), y);
                layout.draw(canvas);
                canvas.restore();
            }
            y += layout.getHeight() + dividerHeight;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer invalidates a view that is off screen.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private static class LrcLine {
        final long time;
        final String text;
        TextPaint paint;
        StaticLayout layout;

        LrcLine(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }
}
