// Stand-in for the maker's widget library com.pelletro.mylibrary: a TextView whose 《…》 titles
// are coloured links.
package com.pelletro.mylibrary.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Every 《…》 part of the text (brackets included) is drawn in the T colour and is a link: a tap
 * reports that part to newTextClick. setT_start(start, end) marks the characters start..end-1:
 * when they overlap no 《…》 title they become one more coloured link, whose tap reports them to
 * newTextClick02; when they overlap a title (as 《隐私政策》 sits at 14..19 of
 * "我已阅读并同意《服务协议》和《隐私政策》") the title's own link is all there is. Taps elsewhere
 * reach the view's own OnClickListener as usual. The links are made from the text the view holds
 * when a setter runs.
 */
public class MyTexttview01 extends TextView {
    private int start;
    private int end;
    private int color = Color.BLUE;
    private OnclickColorTextListner listner;

    public interface OnclickColorTextListner {
        void newTextClick(String text);

        void newTextClick02(String text);
    }

    public MyTexttview01(Context context) {
        super(context);
    }

    public MyTexttview01(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setT_start(int start, int end) {
        this.start = start;
        this.end = end;
        mark();
    }

    public void setT_color(int color) {
        this.color = color;
        mark();
    }

    public void setNewclick(OnclickColorTextListner listner) {
        this.listner = listner;
        mark();
    }

    private void mark() {
        String text = getText().toString();
        SpannableString span = new SpannableString(text);
        int s = Math.max(0, Math.min(start, text.length()));
        int e = Math.max(s, Math.min(end, text.length()));
        boolean onTitle = false;
        int open = text.indexOf('《');
        while (open >= 0) {
            int close = text.indexOf('》', open);
            if (close < 0) {
                break;
            }
            span.setSpan(new Link(text.substring(open, close + 1), false), open, close + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (s < close + 1 && open < e) {
                onTitle = true;
            }
            open = text.indexOf('《', close);
        }
        if (s < e && !onTitle) {
            span.setSpan(new Link(text.substring(s, e), true), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setHighlightColor(Color.TRANSPARENT);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(span);
    }

    private class Link extends ClickableSpan {
        private final String part;
        private final boolean marked;

        Link(String part, boolean marked) {
            this.part = part;
            this.marked = marked;
        }

        @Override
        public void onClick(View widget) {
            if (listner == null) {
                return;
            }
            if (marked) {
                listner.newTextClick02(part);
            } else {
                listner.newTextClick(part);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
