/*
 * A TextView that paints its own text in onDraw and uses the platform Layout only to find where
 * each line starts and ends. onDraw resets the per-draw fields, derives a line height from font
 * metrics and the layout's spacing, then walks the lines top to bottom, moving the yOffset
 * baseline down each time. A line that does not end in a newline is justified by spreading the
 * spare width over its character gaps. The gap returned by that step becomes letterSpacing, which
 * later lines ending in a newline, and the final line, are drawn with character by character. The
 * helpers read fields such as viewWidth, yOffset, lineIndex and lineCount, so they depend on
 * onDraw having set those first.
 */
package com.obtalio.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.crypto.text.TextBuilder;
import app.bitmap.util.AppLog2;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;
import static com.m.codec.NativeStringDecoder.decodeString;

public class JustifiedTextView extends TextView {

    /**
     * Set from the layout in onDraw; drawIndentedLine compares lineIndex with lineCount - 1 to
     * detect the final line.
     */
    private int lineCount;
    private int lineStart;
    private int lineEnd;

    /**
     * Bounds of the final line, filled in only when the loop reaches the last pair of lines.
     */
    private int nextLineStart;
    private int nextLineEnd;

    /**
     * Measured width of the view, which is the width that justification fills.
     */
    private int viewWidth;
    /**
     * Pixels between consecutive baselines.
     */
    private int lineHeight;

    private int lineIndex = 0;
    private int nextLineIndex = 0;

    /**
     * Holds the unspaced width of the line being drawn, which drawJustifiedLine subtracts from
     * viewWidth to find the spare width.
     */
    private float lastLineWidth;
    /**
     * Baseline y of the line being drawn; it starts at the text size.
     */
    private int yOffset;

    /**
     * Extra pixels per character gap, carried from the last justified line into later
     * letter-spaced lines of the same draw.
     */
    private float letterSpacing = 0;

    private String currentLine;
    private String nextLine;

    public JustifiedTextView(Context context) {
        super(context);
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only available from API 21, matching the four-argument super constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Draws at the yOffset field, not a passed y, advancing x by each character's width plus the
     * spacing. Because the possibly reduced spacing is written back to the field, a reduction also
     * applies to later lines in the same draw.
     */
    private void drawLetterSpaced( Canvas canvas, String string, float x) {
        if(letterSpacing < 0) {
            letterSpacing = 0;
        }

        letterSpacing =  computeLetterSpacing(string, x, letterSpacing);
        for(int i = 0; i < string.length(); i++) {
            String letter = String.valueOf(string.charAt(i));

            float  letterWidth = StaticLayout.getDesiredWidth(letter, getPaint());

            canvas.drawText(letter, x, yOffset, getPaint());
            x += (letterWidth + letterSpacing);
        }
    }

    /**
     * Null and empty input return false, so such lines take the letter-spaced path rather than the
     * justified one.
     */
    private boolean doesNotEndWithNewline(String s) {
        if (s == null || s.length() == 0 || s.charAt(s.length() - 1) == '\n') {
            return false;
        }
        return true;
    }

    /**
     * Needs at least three characters, a digit first and a dot second: "3. Item" is true, "3." is
     * false by length, and "12. Item" is false because its second character is '2'.
     */
    private boolean isNumberedItem(String currentLine) {
        if(currentLine == null) return false;

        if(currentLine.isEmpty() || currentLine.length() <= 2) {
            return false;
        } else {
            return Character.isDigit(currentLine.charAt(0)) && currentLine.charAt(1) == '.';
        }
    }

    // Shrinks the spacing by a third when the spaced line would overflow the view width
    private float computeLetterSpacing(String line, float x, float spacing) {
        if(line == null || TextUtils.isEmpty(line)) {
            return spacing;
        }

        // The last letter's width is added once more after the loop, so the overflow test leaves
        // room for one extra character.
        String lastLetter = line.substring(line.length() - 1);
        float lastLetterWidth = StaticLayout.getDesiredWidth(lastLetter, getPaint());

        // Repeats the same x advance that drawLetterSpaced will make.
        for (int i = 0; i < line.length(); i++) {

            String letter = String.valueOf(line.charAt(i));
            float letterWidth = StaticLayout.getDesiredWidth(letter, getPaint());
            x += (letterWidth + spacing);
        }

        float offsetX = (x + lastLetterWidth);

        // Only one reduction is made per call. For example, with viewWidth 300, an end position of
        // 310 and spacing 9, the spacing becomes 6.
        if(offsetX >= viewWidth) {
            // The unary plus has no effect, so this subtracts a third of the spacing.
            spacing -=  + (spacing / 3f);
        }

        return spacing;
    }

    /**
     * Draws a two-character prefix such as "1." at x = 0, then draws the rest starting after the
     * summed widths of those two characters.
     */
    private void drawIndentedLine(Canvas canvas, String line, float y) {
        if (line == null || line.isEmpty() || line.length() < 2) return;

        String indentedText = line.substring(0, 2);
        String restOfText = line.substring(2);

        canvas.drawText(indentedText, 0, y, getPaint());

        float w1 = StaticLayout.getDesiredWidth(indentedText.substring(0, 1), getPaint());
        float w2 = StaticLayout.getDesiredWidth(indentedText.substring(1, 2), getPaint());
        float indentWidth = w1 + w2;

        // The spare width comes from the whole line including its prefix, so the rest of the line
        // still ends near viewWidth even though it starts at indentWidth.
        if(doesNotEndWithNewline(restOfText) && lineIndex != (lineCount -1)) {
            letterSpacing = drawJustifiedLine(canvas, restOfText, lastLineWidth, yOffset, indentWidth);
        } else {
            drawLetterSpaced(canvas, restOfText, indentWidth);
        }
    }

    /**
     * Only lines longer than three characters that begin with two spaces qualify.
     */
    private boolean startsWithIndent(String line) {
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    /**
     * Runs at the start of every onDraw so positions from the previous frame do not carry over;
     * viewWidth and lineCount are reassigned in onDraw instead.
     */
    private void resetState() {
        yOffset = 0;
        letterSpacing = 0;

        lineStart = 0;
        lineEnd = 0;

        nextLineStart = 0;
        nextLineEnd = 0;
        lastLineWidth = 0f;

        currentLine = "";
        nextLine = "";

        lineHeight = 0;
        lineIndex = 0;
        nextLineIndex = 0;
    }

    // Spreads the free width of the view evenly between the characters of the line
    private float drawJustifiedLine(Canvas canvas, String line, float lastLineWidthPx, int yOffsetPx, float xOffset) {

        // xOffset is non-zero only for the remainder of a numbered line.
        float x = xOffset;

        // The first three characters are replaced by a string returned from decryptBase64, and x
        // advances by the width of another such string.
        if (startsWithIndent(line)) {
            canvas.drawText(decryptBase64(new byte[0], 23), x, yOffsetPx, getPaint());

            x += StaticLayout.getDesiredWidth(decryptBase64(new byte[0], 226), getPaint());
            line = line.substring(3);
        }

        // Counted before any ideographic indent is skipped, so those two characters are included
        // in the gap count.
        int gapCount = line.length() - 1;

        // Two leading U+3000 characters are drawn together as one block, with no extra spacing
        // added after them.
        boolean hasTwoIdeographicSpaces = (line.length() > 2 && line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000');
        int start = 0;

        if (hasTwoIdeographicSpaces) {
            String indent = line.substring(0, 2);
            float indentWidth = StaticLayout.getDesiredWidth(indent, getPaint());
            canvas.drawText(indent, x, yOffsetPx, getPaint());
            x += indentWidth;
            start = 2;
        }

        // For example, viewWidth 400, a line width of 370 and 11 characters give 10 gaps of 3 px
        // each. A single character gives 0.
        float extraSpacePerGap = gapCount > 0 ? (viewWidth - lastLineWidthPx) / gapCount : 0;

        for (int j = start; j < line.length(); j++) {
            String character = String.valueOf(line.charAt(j));
            float w = StaticLayout.getDesiredWidth(character, getPaint());

            canvas.drawText(character, x, yOffsetPx, getPaint());
            x += w + extraSpacePerGap;
        }

        return extraSpacePerGap;
    }

    /**
     * super.onDraw is not called, so all visible text comes from the drawing below.
     */
    @Override
    public void onDraw(Canvas canvas) {

        resetState();

        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        // Padding is not subtracted, and every line is drawn from x = 0.
        viewWidth = getMeasuredWidth();

        String text = getText().toString();

        yOffset = (int) (yOffset + getTextSize());

        StringBuilder builder = new StringBuilder();
        AppLog2.debug2(decryptBase64(new byte[0], 197),
                TextBuilder.appendDecoded(new byte[0], 26, builder, text) != null ? "" + text.length() : decodeString(new byte[0], 221));

        Layout layout = getLayout();
        // getLayout returns null before the first layout pass, in which case nothing is drawn.
        if (layout == null) return;

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so this gives the full glyph height: an ascent of -30.2 and a
        // descent of 7.9 give 38.1, rounded up to 39.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);

        float scaledHeight = layout.getSpacingMultiplier() * textHeight;
        // For example, a multiplier of 1.2 and 39 px give 46.8, and adding 4 gives 50.8, which
        // truncates to 50.
        lineHeight = (int) (scaledHeight + layout.getSpacingAdd());

        lineCount = layout.getLineCount();

        AppLog2.debug2(decodeString(new byte[0], 77), decryptBase64(new byte[0], 237) + lineCount);


        // With exactly two lines, the first iteration already enters the final-pair branch and
        // skips the loop's own first-line numbered check, so that branch repeats the check when
        // this flag is set.
        boolean isTwoLines = (lineCount == 2);
        int maxIndex = lineCount - 1;

        // A single line is drawn unjustified. With zero lines, nothing is drawn.
        if(lineCount == 1) {
            canvas.drawText(text, 0, yOffset, getPaint());
        } else if(lineCount > 1) {
            // Each pass draws one line. When the next line is the last, the pair branch draws both
            // and breaks, so the last index is never drawn on its own.
            while(lineIndex < lineCount) {

                nextLineIndex = (lineIndex + 1);

                // The last two lines are laid out together
                if (nextLineIndex == (lineCount - 1)) {

                    AppLog2.debug2(decryptBase64(new byte[0], 213), decryptBase64(new byte[0], 195));

                    lineStart = layout.getLineStart(lineIndex);
                    lineEnd = layout.getLineEnd(lineIndex);

                    nextLineStart = layout.getLineStart(nextLineIndex);
                    nextLineEnd = layout.getLineEnd(nextLineIndex);

                    String secondLastLine = decryptBase64(new byte[0], 174) + lineStart +
                            decryptBase64(new byte[0], 68) + lineEnd;
                    AppLog2.debug2(decryptBase64(new byte[0], 157), secondLastLine);

                    String lastLine = decodeString(new byte[0], 195) + nextLineStart +
                            decodeString(new byte[0], 193) + nextLineEnd + decodeString(new byte[0], 25) + (nextLineEnd - nextLineStart);
                    AppLog2.debug2(decodeString(new byte[0], 83), lastLine);

                    // A very short last line takes over the last character of the line before it
                    if ((nextLineEnd - nextLineStart) < 3) {

                        AppLog2.debug2(decryptBase64(new byte[0], 222), decodeString(new byte[0], 179));

                        // Example: with a last line "ab" after "...word", currentLine becomes
                        // "...wor" and nextLine becomes "dab". The width is measured without the
                        // moved character.
                        lastLineWidth = StaticLayout.getDesiredWidth(text, lineStart, (lineEnd - 1), getPaint());

                        currentLine = text.substring(lineStart, (lineEnd - 1));
                        nextLine = text.substring((nextLineStart - 1), nextLineEnd);

                        String secondLastLineInfo = decryptBase64(new byte[0], 57) + nextLine +
                                decodeString(new byte[0], 82) +
                                currentLine + decodeString(new byte[0], 251) +  lastLineWidth;

                        AppLog2.debug2(decryptBase64(new byte[0], 232), secondLastLineInfo);

                    } else {

                        AppLog2.debug2(decryptBase64(new byte[0], 58), decryptBase64(new byte[0], 222));

                        lastLineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());

                        currentLine = text.substring(lineStart, lineEnd);
                        nextLine = text.substring(nextLineStart, nextLineEnd);

                        String lastTwoLinesInfo = decryptBase64(new byte[0], 253) + nextLine +
                                decryptBase64(new byte[0], 178) +
                                currentLine + decodeString(new byte[0], 134) +  lastLineWidth;

                        AppLog2.debug2(decryptBase64(new byte[0], 117), lastTwoLinesInfo);
                    }


                    // The numbered prefix is honoured here only when the whole text has two lines.
                    if(isTwoLines && isNumberedItem(currentLine)) {

                        AppLog2.debug2(decodeString(new byte[0], 204), decodeString(new byte[0], 231));
                        String lm = decryptBase64(new byte[0], 19) + currentLine + decryptBase64(new byte[0], 54) + lastLineWidth +
                                decodeString(new byte[0], 84) + yOffset;
                        AppLog2.debug2(decodeString(new byte[0], 32), lm);
                        drawIndentedLine(canvas, currentLine, yOffset);
                    } else {
                        // The returned gap becomes letterSpacing, which the final line below
                        // reuses.
                        letterSpacing = drawJustifiedLine(canvas, currentLine, lastLineWidth, yOffset, 0);
                    }

                    yOffset += lineHeight;

                    // The final line is never justified. It reuses the gap of the line above,
                    // shrunk by a third if it would overflow.
                    drawLetterSpaced(canvas, nextLine, 0);
                    break;
                }

                lineStart = layout.getLineStart(lineIndex);
                lineEnd = layout.getLineEnd(lineIndex);

                // Covers the range up to getLineEnd, so any trailing space or newline is included
                // in the measured width.
                lastLineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());

                String logMessage = decryptBase64(new byte[0], 42) + (lineEnd - lineStart) +
                        decodeString(new byte[0], 45) + lineStart +
                        decodeString(new byte[0], 150) + lineEnd;

                AppLog2.debug2(decryptBase64(new byte[0], 129), logMessage);

                currentLine = text.substring(lineStart, lineEnd);

                // The numbered prefix is checked only on the first line.
                if(lineIndex == 0 && isNumberedItem(currentLine)) {
                    AppLog2.debug2(decryptBase64(new byte[0], 125), decodeString(new byte[0], 103));
                    String lm = decodeString(new byte[0], 119) + currentLine + decryptBase64(new byte[0], 156) + lastLineWidth +
                            decodeString(new byte[0], 183) + yOffset;
                    AppLog2.debug2(decodeString(new byte[0], 85), lm);
                    drawIndentedLine(canvas, currentLine, yOffset);
                }
                else if(doesNotEndWithNewline(currentLine) && lineIndex != maxIndex) {
                    letterSpacing = drawJustifiedLine(canvas, currentLine, lastLineWidth, yOffset, 0);
                } else {
                    // Uses whatever spacing the most recent justified line left behind, or 0 if no
                    // line has been justified yet.
                    drawLetterSpaced(canvas, currentLine, 0);
                }

                yOffset += lineHeight;

                lineIndex++;
            }
        }
    }

    /**
     * Adds nothing to TextView's layout; the line breaks that onDraw reads come from the Layout
     * built there.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
