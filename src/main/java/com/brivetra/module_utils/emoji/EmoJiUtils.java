package com.brivetra.module_utils.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.brivetra.module_utils.bean.EmoJiBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji travel in text as their name in square brackets, e.g. "[smile]", and are drawn from
 * assets/emoji/NAME@2x.png.
 */
public class EmoJiUtils {
    private static final Pattern EMOJI = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final Map<String, Bitmap> cache = new HashMap<>();

    /**
     * Sets the text on the view with every known emoji name shown as its picture, sized to the
     * text; an EditText keeps the cursor at the end.
     */
    public static void handlerEmojiText(Context context, TextView textView, String text) {
        SpannableString spannable = new SpannableString(text);
        int size = (int) (textView.getTextSize() * 1.3f);
        Matcher matcher = EMOJI.matcher(text);
        while (matcher.find()) {
            Bitmap bitmap = getBitmap(context, matcher.group());
            if (bitmap != null) {
                ImageSpan span = new ImageSpan(context, Bitmap.createScaledBitmap(bitmap, size, size, true));
                spannable.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
        if (textView instanceof EditText) {
            ((EditText) textView).setSelection(spannable.length());
        }
    }

    /**
     * Backspace: removes the whole emoji name or the one character before the cursor.
     */
    public static void deleteEdit(EditText editText) {
        int end = editText.getSelectionStart();
        if (end <= 0) {
            return;
        }
        Editable text = editText.getText();
        int start = end - 1;
        if (text.charAt(start) == ']') {
            int open = text.toString().lastIndexOf('[', start);
            if (open >= 0 && EMOJI.matcher(text.subSequence(open, end)).matches()) {
                start = open;
            }
        }
        text.delete(start, end);
    }

    public static EmoJiBean getImageFromAssetsFile(Context context, String name, String path) {
        Bitmap bitmap = null;
        try (InputStream in = context.getAssets().open(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException ignored) {
        }
        return new EmoJiBean(bitmap, name);
    }

    private static Bitmap getBitmap(Context context, String name) {
        if (!cache.containsKey(name)) {
            cache.put(name, getImageFromAssetsFile(context, name, "emoji/" + name + "@2x.png").getEmoji());
        }
        return cache.get(name);
    }
}
