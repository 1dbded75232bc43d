package com.cydaren.monitor.view;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.core.util.Predicate;

/**
 * Drops typed characters that fail the predicate and cuts the input where the text would exceed
 * max characters.
 */
public class NameLengthFilter implements InputFilter {
    private final Predicate<String> predicate;
    private final int max;

    public NameLengthFilter(Predicate<String> predicate, int max) {
        this.predicate = predicate;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int room = max - length(dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()));
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; ) {
            String c = new String(Character.toChars(Character.codePointAt(source, i)));
            i += c.length();
            if (!predicate.test(c)) {
                continue;
            }
            if (length(kept + c) > room) {
                break;
            }
            kept.append(c);
        }
        // null keeps the input unchanged, spans included.
        return kept.length() == end - start ? null : kept;
    }

    protected int length(String text) {
        return text.length();
    }
}
